/*
 * Public fields type, resouceid and id, with no behavior.
 */
package com.raltazo.robot.entity;

public class MenuOption {

    public String type;
    public int resouceid;
    public int id;
}

/*
 * Plain public fields for one robot list entry, with no behavior.
 */
package com.raltazo.robot.entity;

public class RobotItem {

    public int smallIcon;
    public String name;
    public boolean hasBind;
    public String nickname;
    public boolean selected;
    public int resouceid;
}

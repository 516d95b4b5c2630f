/*
 * Pairs a name with an integer time in public mutable fields, without accessors.
 */
package com.raltazo.robot.entity;

public class TimeItem {
    public String name;
    public int time;
}

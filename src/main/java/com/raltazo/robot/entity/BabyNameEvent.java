package com.raltazo.robot.entity;

/**
 * An event that carries a name string.
 */
public class BabyNameEvent {
    public BabyNameEvent(String name) {
        this.name = name;
    }

    public String name;
}

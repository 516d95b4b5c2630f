/*
 * Carries one name string in a public field set by the constructor.
 */
package com.raltazo.robot.entity;

public class NameEvent {
    public NameEvent(String name) {
        this.name = name;
    }

    public String name;
}

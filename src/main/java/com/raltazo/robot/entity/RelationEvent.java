/*
 * Carries one relation string in a public field set by the constructor.
 */
package com.raltazo.robot.entity;

public class RelationEvent {
    public RelationEvent(String relation) {
        this.relation = relation;
    }

    public String relation;
}

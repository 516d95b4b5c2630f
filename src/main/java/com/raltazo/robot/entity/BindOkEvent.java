package com.raltazo.robot.entity;

/**
 * An empty event; only its type matters.
 */
public class BindOkEvent {
}

package com.raltazo.robot.core.event;

/**
 * Posted once the phone's socket to the dance robot's hotspot is up.
 */
public class ApConnectedEvent {
}

/*
 * Holds one compile-time debug switch, set to false.
 */
package com.raltazo.robot.common;

public class DebugFlags {
	public static final boolean DEBUG  = false;
}

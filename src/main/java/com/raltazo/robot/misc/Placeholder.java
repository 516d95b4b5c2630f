/*
 * Empty class with no fields, methods or behavior of its own.
 */
package com.raltazo.robot.misc;

public class Placeholder {
}

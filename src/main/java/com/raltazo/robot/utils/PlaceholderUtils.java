/*
 * An empty public class that declares no members of its own.
 */
package com.raltazo.robot.utils;

public class PlaceholderUtils {

}

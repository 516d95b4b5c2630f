/*
 * Declares a package-private class that has no members at all.
 */
package com.raltazo.robot.api;

class ApiHolder {

}

/*
 * Subclass of TResponse that adds no fields or methods of its own.
 */
package com.raltazo.robot.bzcomponent.entity;

public class CreateAccount extends TResponse {
}

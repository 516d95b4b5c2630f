/*
 * Class with no fields or methods; instances carry only their type.
 */
package com.raltazo.robot.bzcomponent.entity;

public class LoginEvent {
}

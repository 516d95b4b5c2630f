package com.raltazo.robot.bzcomponent.entity;

/**
 * Response body; no caller reads its fields.
 */
public class UpdatePW {
}

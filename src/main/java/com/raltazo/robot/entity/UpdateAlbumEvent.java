/*
 * Carries no data; an instance conveys meaning only through its type.
 */
package com.raltazo.robot.entity;

public class UpdateAlbumEvent {
}

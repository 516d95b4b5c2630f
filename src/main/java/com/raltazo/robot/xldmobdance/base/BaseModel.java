package com.raltazo.robot.xldmobdance.base;

/**
 * Marks the data side of a screen's presenter.
 */
public interface BaseModel {
}

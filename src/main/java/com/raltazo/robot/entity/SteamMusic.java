/*
 * Serializable pair of a track name and a selection flag, both set by the constructor.
 */
package com.raltazo.robot.entity;

import java.io.Serializable;

public class SteamMusic implements Serializable {

    public SteamMusic(String title, boolean selected) {
        this.name = title;
        this.select = selected;
    }

    public String name;
    public boolean select;
}

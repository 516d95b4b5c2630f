/*
 * Holds two mutable integers in public fields, both set by the constructor.
 */
package com.raltazo.robot.ui.steam.edit.view;

public class CellPair {

    public int first;
    public int second;

    public CellPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}

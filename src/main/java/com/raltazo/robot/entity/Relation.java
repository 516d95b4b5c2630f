package com.raltazo.robot.entity;

/**
 * One choice of the baby relation list: its shown name, the key sent to the server, and whether
 * it is the selected one.
 */
public class Relation {

    public String name;
    public String key;
    /**
     * Only select has a setter. name and key are public fields set directly.
     */
    private boolean select;

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

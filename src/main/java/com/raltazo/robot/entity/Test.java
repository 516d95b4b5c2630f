/*
 * A plain bean carrying a description, directives, durition, name and type, the same-named subset
 * of SteamRaw's fields, with getters and setters that store values as given.
 */
package com.raltazo.robot.entity;

import java.util.List;

public class Test {

    private String desc;
    /**
     * Inner lists are integer sequences, one per directive; the list is kept by reference, not
     * copied.
     */
    private List<List<Integer>> directives;
    private int durition;
    private String name;
    private String type;

    public String getDesc() {
        return desc;
    }

    public List<List<Integer>> getDirectives() {
        return directives;
    }

    public int getDurition() {
        return durition;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDirectives(List<List<Integer>> directives) {
        this.directives = directives;
    }

    public void setDurition(int durition) {
        this.durition = durition;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}

package com.raltazo.robot.entity;

import java.io.Serializable;

/**
 * A content category: its id, shown name and filter key. Passed to AlbumListActivity as an intent
 * extra, so it is Serializable.
 */
public class IndexMenu implements Serializable {

    private int id;
    private String name;
    /**
     * Any field added must itself be Serializable, or passing this as an intent extra fails.
     */
    private String key;

    public IndexMenu(int id, String name, String key) {
        this.id = id;
        this.name = name;
        this.key = key;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }
}

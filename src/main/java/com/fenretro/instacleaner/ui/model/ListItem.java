package com.fenretro.instacleaner.ui.model;

/**
 * One selected item of a list: its position in the adapter and its remote id.
 */
public class ListItem {
    private final int position;
    private final long id;

    public ListItem(int position, long id) {
        this.position = position;
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public long getId() {
        return id;
    }
}

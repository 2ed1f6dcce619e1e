package com.velrito.civilengineering.adapter;

/**
 * A subject tile of the home grid: its title, the number shown under it, and its cover.
 */
public class Album {
    private final String name;
    private final int number;
    private final int thumbnail;

    public Album(String name, int number, int thumbnail) {
        this.name = name;
        this.number = number;
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}

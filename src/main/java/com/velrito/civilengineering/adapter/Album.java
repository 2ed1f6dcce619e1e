package com.velrito.civilengineering.adapter;

/**
 * A subject tile of the home grid: its title, the number shown under it, and its cover.
 */
public class Album {
    private final String name;
    private final int numOfSongs;
    private final int thumbnail;

    public Album(String name, int numOfSongs, int thumbnail) {
        this.name = name;
        this.numOfSongs = numOfSongs;
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    public int getNumOfSongs() {
        return numOfSongs;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}

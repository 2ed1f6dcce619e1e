/*
 * Immutable value that holds only a section's title, set once and read back unchanged.
 */
package com.velrito.civilengineering;

public class RecyclerSection {
    private String title;

    public RecyclerSection(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

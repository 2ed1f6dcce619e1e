/*
 * Immutable holder for one list entry: an image address, its text, the title of the section it
 * belongs to and a page address, all set once in the constructor and read only through getters.
 */
package com.velrito.civilengineering;

public class RecyclerListItem {
    private String imageUrl;
    private String text;
    private String sectionTitle;
    private String webUrl;

    public RecyclerListItem(String imageUrl, String text, String sectionTitle, String webUrl) {
        this.imageUrl = imageUrl;
        this.text = text;
        this.sectionTitle = sectionTitle;
        this.webUrl = webUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public String getText() {
        return text;
    }

    public String getWebUrl() {
        return webUrl;
    }
}

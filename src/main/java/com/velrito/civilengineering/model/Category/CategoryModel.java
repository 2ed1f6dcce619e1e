package com.velrito.civilengineering.model.Category;

/**
 * A category of the site's posts.
 */
public class CategoryModel {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

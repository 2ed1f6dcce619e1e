package com.velrito.civilengineering.cache.constant;

public class AppConstants {

    /** How a list of posts is laid out. */
    public enum ListLayoutType {
        LINEAR
    }
}

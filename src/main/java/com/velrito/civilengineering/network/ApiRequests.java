package com.velrito.civilengineering.network;

import java.util.HashMap;

/**
 * Query parameters of the posts route. Each request asks for _embed, which brings the featured
 * image and the category names.
 */
public class ApiRequests {

    /** Sticky (featured) or non-sticky posts, perPage of them. */
    public static HashMap<String, String> buildPostTaxonomy(boolean sticky, int perPage) {
        HashMap<String, String> params = embedded();
        params.put("sticky", String.valueOf(sticky));
        params.put("per_page", String.valueOf(perPage));
        return params;
    }

    /** One page of a category's posts, 10 a page. */
    public static HashMap<String, String> buildCategoryPosts(int categoryId, int pageNumber) {
        HashMap<String, String> params = embedded();
        params.put("categories", String.valueOf(categoryId));
        params.put("page", String.valueOf(pageNumber));
        params.put("per_page", "10");
        return params;
    }

    /** The posts whose title or content holds the term. */
    public static HashMap<String, String> buildSearchPosts(String searchTerm) {
        HashMap<String, String> params = embedded();
        params.put("search", searchTerm);
        return params;
    }

    /** The one post with this id. */
    public static HashMap<String, String> buildPostDetails(int postId) {
        HashMap<String, String> params = embedded();
        params.put("include", String.valueOf(postId));
        return params;
    }

    private static HashMap<String, String> embedded() {
        HashMap<String, String> params = new HashMap<>();
        params.put("_embed", "true");
        return params;
    }
}

package com.velrito.civilengineering.model.posts.post;

import com.google.gson.annotations.SerializedName;
import com.velrito.civilengineering.model.Category.CategoryModel;

import java.util.List;

/**
 * A post as the site's REST API gives it, with what the screens show. The image and the category
 * come from the _embedded part, which the requests ask for.
 */
public class PostModel {
    private int id;
    private String date;
    private String link;
    private Rendered title;
    private Rendered content;
    @SerializedName("_embedded")
    private Embedded embedded;

    /** A post known by its id and title only, as a notification names it. */
    public PostModel(int id, String title, String date) {
        this.id = id;
        this.title = new Rendered(title);
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getLink() {
        return link;
    }

    public Rendered getTitle() {
        return title;
    }

    public Rendered getContent() {
        return content;
    }

    /** The featured image's address, or null when the post has none. */
    public String getImageUrl() {
        if (embedded == null || embedded.featuredMedia == null || embedded.featuredMedia.isEmpty()) {
            return null;
        }
        return embedded.featuredMedia.get(0).sourceUrl;
    }

    /** The name of the post's first category, or "" when none came with it. */
    public String getCategoryName() {
        if (embedded == null || embedded.terms == null || embedded.terms.isEmpty()
                || embedded.terms.get(0).isEmpty()) {
            return "";
        }
        return embedded.terms.get(0).get(0).getName();
    }

    public static class Rendered {
        private String rendered;

        Rendered(String rendered) {
            this.rendered = rendered;
        }

        public String getRendered() {
            return rendered;
        }
    }

    private static class Embedded {
        @SerializedName("wp:featuredmedia")
        private List<Media> featuredMedia;
        @SerializedName("wp:term")
        private List<List<CategoryModel>> terms;
    }

    private static class Media {
        @SerializedName("source_url")
        private String sourceUrl;
    }
}

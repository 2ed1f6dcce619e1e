package com.velrito.civilengineering.network;

import com.velrito.civilengineering.model.posts.post.PostModel;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The site's WordPress REST routes that the app reads.
 */
public interface ApiInterface {
    @GET("wp-json/wp/v2/posts")
    Call<List<PostModel>> getPosts(@QueryMap HashMap<String, String> params);
}

/*
 * Loads one post over the network and shows its image, title, category and HTML content. onCreate
 * wires the buttons and calls loadPost, whose callback hands the first post of the response to
 * showPost. showPost stores the post in a field that toggleFavourite and sharePost check first, so
 * taps before the load finishes do nothing. The bookmark icon is redrawn from the favourites store
 * after the load and after each toggle.
 */
package com.velrito.civilengineering.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.velrito.civilengineering.R;
import com.velrito.civilengineering.app.BaseActivity;
import com.velrito.civilengineering.cache.FavouritesStore;
import com.velrito.civilengineering.databinding.RecyclerActivityImageBinding;
import com.velrito.civilengineering.helper.AppHelper;
import com.velrito.civilengineering.model.posts.post.PostModel;
import com.velrito.civilengineering.network.ApiClient;
import com.velrito.civilengineering.network.ApiRequests;
import com.velrito.civilengineering.receiver.NetworkChangeReceiver;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One post of the site, loaded from the "post_id" extra, with "page_title" as the screen's title.
 * save_post adds it to the favourites or takes it out; share_post sends its title and link.
 */
public class PostDetailActivity extends BaseActivity {
    private RecyclerActivityImageBinding binding;
    private FavouritesStore favourites;
    /**
     * Stays null until a successful response arrives; both click handlers return early while it is
     * null.
     */
    private PostModel post;

    /**
     * Builds the two extras that onCreate reads. BaseActivity.initPostList calls it with a post's
     * id and its rendered title.
     */
    public static void start(Context context, int postId, String pageTitle) {
        context.startActivity(new Intent(context, PostDetailActivity.class)
                .putExtra("post_id", postId)
                .putExtra("page_title", pageTitle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecyclerActivityImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String pageTitle = getIntent().getStringExtra("page_title");
        // The title can contain HTML, since the post list passes the rendered title; fromHtml
        // turns it into text. A missing extra gives an empty title instead of passing null to
        // fromHtml.
        setTitle(pageTitle == null ? "" : HtmlCompat.fromHtml(pageTitle, HtmlCompat.FROM_HTML_MODE_LEGACY));
        favourites = new FavouritesStore(this);
        binding.webView.setWebViewClient(new WebViewClient());
        binding.savePost.setOnClickListener(view -> toggleFavourite());
        binding.sharePost.setOnClickListener(view -> sharePost());
        // A missing post_id extra gives 0, which is passed on to the request unchanged.
        loadPost(getIntent().getIntExtra("post_id", 0));
    }

    private void loadPost(int postId) {
        // With no connection, a warning is shown and no request is sent; nothing retries the load
        // later.
        if (!NetworkChangeReceiver.isNetworkConnected()) {
            AppHelper.noInternetWarning(this, binding.getRoot());
            return;
        }
        ApiClient.getInstance().getApiInterface().getPosts(ApiRequests.buildPostDetails(postId))
                .enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // An empty list counts as a failure; otherwise only the first post of the
                        // response is shown.
                        if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                            showPost(response.body().get(0));
                        } else {
                            AppHelper.failedWarning(PostDetailActivity.this, binding.getRoot());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PostModel>> call, Throwable t) {
                        AppHelper.failedWarning(PostDetailActivity.this, binding.getRoot());
                    }
                });
    }

    private void showPost(PostModel post) {
        this.post = post;
        Glide.with(this).load(post.getImageUrl()).into(binding.imageView);
        binding.postTitle.setText(HtmlCompat.fromHtml(post.getTitle().getRendered(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        binding.postCategory.setText(post.getCategoryName());
        // The post's link serves as the base URL, so relative links and images in the content
        // resolve against the post's page.
        binding.webView.loadDataWithBaseURL(post.getLink(), post.getContent().getRendered(), "text/html", "UTF-8", null);
        // showSaved reads post.getId(), so it must run after the field is set above.
        showSaved();
    }

    private void toggleFavourite() {
        if (post == null) {
            return;
        }
        // The stored state decides which way the toggle goes. showSaved then reads the store
        // again, so the icon follows what was actually stored.
        if (favourites.contains(post.getId())) {
            favourites.remove(post.getId());
        } else {
            favourites.add(post);
        }
        showSaved();
    }

    private void showSaved() {
        binding.savePost.setImageResource(favourites.contains(post.getId())
                ? R.drawable.ic_bookmark : R.drawable.ic_bookmark_border);
    }

    private void sharePost() {
        if (post == null) {
            return;
        }
        // The title is turned into plain text, so "A &amp; B" becomes "A & B". The message body is
        // that title, then a newline, then the post's link.
        String title = HtmlCompat.fromHtml(post.getTitle().getRendered(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, title + "\n" + post.getLink());
        // A null chooser title leaves the chooser with the system's default heading.
        startActivity(Intent.createChooser(send, null));
    }
}

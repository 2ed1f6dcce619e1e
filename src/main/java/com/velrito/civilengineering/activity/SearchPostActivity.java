/*
 * Builds a screen in code, with a search toolbar stacked above a post list, and fills the list
 * with the site's search results. The keyboard's search action trims the term and, if anything is
 * left, calls search. search checks the connection, sends one request, and hands a successful body
 * to BaseActivity.showPostList to replace the list. Clearing empties both the field and the list
 * without sending a request.
 */
package com.velrito.civilengineering.activity;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import com.velrito.civilengineering.app.BaseActivity;
import com.velrito.civilengineering.databinding.RecyclerMainLayoutBinding;
import com.velrito.civilengineering.databinding.SearchToolbarLayoutBinding;
import com.velrito.civilengineering.helper.AppHelper;
import com.velrito.civilengineering.model.posts.post.PostModel;
import com.velrito.civilengineering.network.ApiClient;
import com.velrito.civilengineering.network.ApiRequests;
import com.velrito.civilengineering.receiver.NetworkChangeReceiver;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches the site's posts: the keyboard's search action sends the term, clear_search empties the
 * term and the list.
 */
public class SearchPostActivity extends BaseActivity {
    private SearchToolbarLayoutBinding searchBinding;
    private RecyclerMainLayoutBinding listBinding;
    private final List<PostModel> posts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A vertical LinearLayout puts the toolbar above the list. Both bindings attach to it
        // before it becomes the content view.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        searchBinding = SearchToolbarLayoutBinding.inflate(getLayoutInflater(), root, true);
        listBinding = RecyclerMainLayoutBinding.inflate(getLayoutInflater(), root, true);
        setContentView(root);
        // Must run before any showPostList call, because that calls notifyDataSetChanged on the
        // adapter set here.
        initPostList(listBinding, posts);

        searchBinding.searchTerm.setOnEditorActionListener((view, actionId, event) -> {
            // Returning false leaves other actions to the default handling. Returning true
            // consumes the search action even when the term is blank.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            String term = searchBinding.searchTerm.getText().toString().trim();
            // Example: "  beam  " becomes "beam" and is searched, while "   " becomes empty and
            // sends no request.
            if (!term.isEmpty()) {
                search(term);
            }
            return true;
        });
        searchBinding.clearSearch.setOnClickListener(view -> {
            searchBinding.searchTerm.setText("");
            // Passing an empty list makes showPostList hide the list and show the no-data view.
            showPostList(listBinding, posts, new ArrayList<>());
        });
    }

    private void search(String term) {
        if (!NetworkChangeReceiver.isNetworkConnected()) {
            AppHelper.noInternetWarning(this, listBinding.getRoot());
            return;
        }
        ApiClient.getInstance().getApiInterface().getPosts(ApiRequests.buildSearchPosts(term))
                .enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // A successful but empty body is not treated as a failure; it reaches
                        // showPostList and shows the no-data view.
                        if (!response.isSuccessful() || response.body() == null) {
                            AppHelper.failedWarning(SearchPostActivity.this, listBinding.getRoot());
                            return;
                        }
                        showPostList(listBinding, posts, response.body());
                    }

                    @Override
                    public void onFailure(Call<List<PostModel>> call, Throwable t) {
                        AppHelper.failedWarning(SearchPostActivity.this, listBinding.getRoot());
                    }
                });
    }
}

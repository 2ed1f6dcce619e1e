/*
 * Shows one category's posts in a paged list: it requests page 1 when the view is created, appends
 * the next page when the outer scroll view reaches its bottom, and reloads page 1 on pull to
 * refresh. pageNumber, isDataLoading and canLoadMore are shared between the scroll listener and
 * the request callbacks. Together they allow only one page request at a time, stop paging after an
 * empty page or a 400, and step pageNumber back when a later page fails. The binding is released
 * in onDestroyView, and late callbacks check for that before touching views.
 */
package com.velrito.civilengineering.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velrito.civilengineering.R;
import com.velrito.civilengineering.activity.PostDetailActivity;
import com.velrito.civilengineering.adapter.recycler.CategoryLinearPostListAdapter;
import com.velrito.civilengineering.app.BaseActivity;
import com.velrito.civilengineering.databinding.FragmentCategoryPostLayoutBinding;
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
 * The posts of one category, as the subjects' online lists show them: page 1 at once, the next
 * page when the list is scrolled to its bottom, and pull to refresh. A row tap opens the post.
 */
public class CategoryPostsFragment extends Fragment {
    /**
     * The Bundle key under which newInstance stores the category id, and from which onCreateView
     * reads it back.
     */
    private static final String CATEGORY_ID = "category_id";

    private FragmentCategoryPostLayoutBinding binding;
    private CategoryLinearPostListAdapter linearPostListAdapter;
    private final List<PostModel> postList = new ArrayList<>();
    private int categoryId;
    private int pageNumber = 1;
    private boolean isDataLoading = false;
    /**
     * Stays false until a page comes back non-empty, so scrolling cannot request page 2 before
     * page 1 has arrived.
     */
    private boolean canLoadMore = false;

    public static CategoryPostsFragment newInstance(int categoryId) {
        CategoryPostsFragment fragment = new CategoryPostsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CATEGORY_ID, categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCategoryPostLayoutBinding.inflate(inflater, container, false);
        // Assumes the fragment was made with newInstance; getArguments() is used without a null
        // check.
        categoryId = getArguments().getInt(CATEGORY_ID);

        linearPostListAdapter = new CategoryLinearPostListAdapter(getActivity(), postList);
        binding.postRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.postRecycler.setItemAnimator(new DefaultItemAnimator());
        // Paging relies on the outer NestedScrollView's scroll events, since the RecyclerView does
        // not scroll on its own here.
        binding.postRecycler.setNestedScrollingEnabled(false);
        binding.postRecycler.setAdapter(linearPostListAdapter);
        // Positions index postList, the list handed to the adapter, so a tapped row and the opened
        // post match.
        linearPostListAdapter.setItemClickListener((position, view) ->
                PostDetailActivity.start(getActivity(), postList.get(position).getId(),
                        postList.get(position).getTitle().getRendered()));

        binding.swipeRefresh.setOnRefreshListener(() -> {
            pageNumber = 1;
            loadCategoryPosts(1, true);
            // The spinner stops as soon as the request is queued. The shimmer shown for page 1
            // covers the wait.
            binding.swipeRefresh.setRefreshing(false);
        });
        binding.nestedscrollView.setOnScrollChangeListener(
                (NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    // A positive direction asks whether the view can still scroll down. With
                    // scrollY > 0 a list resting at its top never pages, and isDataLoading is set
                    // first so a burst of bottom events sends one request.
                    if (scrollY > 0 && !v.canScrollVertically(1) && canLoadMore && !isDataLoading) {
                        isDataLoading = true;
                        binding.progressBar.setVisibility(View.VISIBLE);
                        pageNumber++;
                        loadCategoryPosts(pageNumber, false);
                    }
                });

        loadCategoryPosts(1, true);
        return binding.getRoot();
    }

    /**
     * page is the page to fetch. isFirstTimeLoad true makes a successful answer replace postList
     * instead of adding to it.
     */
    private void loadCategoryPosts(int page, boolean isFirstTimeLoad) {
        if (!NetworkChangeReceiver.isNetworkConnected()) {
            binding.noInternetLayout.setVisibility(View.VISIBLE);
            isDataLoading = false;
            binding.progressBar.setVisibility(View.GONE);
            // Undoes the scroll listener's increment, so the same page is asked for again later.
            // For example, page 3 offline takes pageNumber from 3 back to 2, and the next bottom
            // scroll requests 3. The pageNumber == page check skips this if a refresh has already
            // reset the counter.
            if (page > 1 && pageNumber == page) pageNumber--;
            return;
        }
        binding.noInternetLayout.setVisibility(View.GONE);
        // Only page 1 swaps the list for the shimmer. Later pages keep the list visible and use
        // the progress bar.
        if (page == 1) {
            binding.postRecycler.setVisibility(View.GONE);
            binding.emptyListLayout.setVisibility(View.GONE);
            binding.linearShimmerView.shimmerView.setVisibility(View.VISIBLE);
        }
        ApiClient.getInstance().getApiInterface().getPosts(ApiRequests.buildCategoryPosts(categoryId, page))
                .enqueue(new Callback<List<PostModel>>() {
                    @Override
                    public void onResponse(Call<List<PostModel>> call, Response<List<PostModel>> response) {
                        // binding is null once onDestroyView has run, so answers arriving after
                        // that change nothing.
                        if (binding == null) {
                            return;
                        }
                        binding.progressBar.setVisibility(View.GONE);
                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                        isDataLoading = false;
                        if (response.isSuccessful() && response.body() != null) {
                            // An empty page ends paging until a refresh brings back a non-empty
                            // page 1.
                            canLoadMore = !response.body().isEmpty();
                            if (isFirstTimeLoad) {
                                postList.clear();
                            }
                            postList.addAll(response.body());
                            linearPostListAdapter.notifyDataSetChanged();
                            // The empty state appears only when nothing is listed at all. An empty
                            // later page leaves the earlier posts in view.
                            if (postList.isEmpty()) {
                                binding.emptyListLayout.removeAllViews();
                                binding.emptyListLayout.addView(BaseActivity.setEmptyLayout(getActivity(), getString(R.string.no_data)));
                                binding.emptyListLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.postRecycler.setVisibility(View.VISIBLE);
                            }
                        } else if (response.code() == 400) {
                            // WordPress answers 400 past the last page.
                            canLoadMore = false;
                        } else {
                            // Same step-back as for a missing connection, so a failed page 3 is
                            // retried on the next bottom scroll.
                            if (page > 1 && pageNumber == page) pageNumber--;
                            binding.postRecycler.setVisibility(View.VISIBLE);
                            AppHelper.failedWarning(getContext(), binding.getRoot());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PostModel>> call, Throwable t) {
                        if (binding == null) {
                            return;
                        }
                        isDataLoading = false;
                        // Steps pageNumber back only if it still points at the failed page.
                        if (page > 1 && pageNumber == page) pageNumber--;
                        binding.progressBar.setVisibility(View.GONE);
                        binding.linearShimmerView.shimmerView.setVisibility(View.GONE);
                        binding.postRecycler.setVisibility(View.VISIBLE);
                        AppHelper.failedWarning(getContext(), binding.getRoot());
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets pending callbacks detect that the view is gone.
        binding = null;
    }
}

/*
 * Binds the image post detail layout, whose root is a NestedScrollView, to typed fields for an
 * image, the category and title texts, the save and share icons and a WebView. inflate never lets
 * the inflater attach the view; it adds the root to the parent itself when asked, so both paths
 * end in bind. bind checks each required child in turn and throws a NullPointerException naming
 * the first id it cannot find. The root doubles as postDetailLayout, so getRoot and that field
 * return the same view.
 */
package com.velrito.civilengineering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrito.civilengineering.R;

public final class RecyclerActivityImageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView postCategory;

  @NonNull
  public final NestedScrollView postDetailLayout;

  @NonNull
  public final TextView postTitle;

  @NonNull
  public final AppCompatImageView savePost;

  @NonNull
  public final AppCompatImageView sharePost;

  @NonNull
  public final WebView webView;

  private RecyclerActivityImageBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imageView, @NonNull TextView postCategory,
      @NonNull NestedScrollView postDetailLayout, @NonNull TextView postTitle,
      @NonNull AppCompatImageView savePost, @NonNull AppCompatImageView sharePost,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.postCategory = postCategory;
    this.postDetailLayout = postDetailLayout;
    this.postTitle = postTitle;
    this.savePost = savePost;
    this.sharePost = sharePost;
    this.webView = webView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves attaching to the caller; the root's XML layout parameters are not applied until it
    // has a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so inflate returns the root and not the
    // parent, and the root can be bound. parent must be non-null whenever attachToParent is true,
    // or addView throws.
    View root = inflater.inflate(R.layout.recycler_activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerActivityImageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id being
    // searched for. The code after the block turns that id into a resource name, and only a full
    // success returns from inside the block.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.post_category;
      TextView postCategory = ViewBindings.findChildViewById(rootView, id);
      if (postCategory == null) {
        break missingId;
      }

      // No lookup is needed because the root is the detail layout. A root that is not a
      // NestedScrollView fails here with ClassCastException instead of the missing-view error.
      NestedScrollView postDetailLayout = (NestedScrollView) rootView;

      id = R.id.post_title;
      TextView postTitle = ViewBindings.findChildViewById(rootView, id);
      if (postTitle == null) {
        break missingId;
      }

      id = R.id.save_post;
      AppCompatImageView savePost = ViewBindings.findChildViewById(rootView, id);
      if (savePost == null) {
        break missingId;
      }

      id = R.id.share_post;
      AppCompatImageView sharePost = ViewBindings.findChildViewById(rootView, id);
      if (sharePost == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new RecyclerActivityImageBinding((NestedScrollView) rootView, imageView, postCategory,
          postDetailLayout, postTitle, savePost, sharePost, webView);
    }
    // getResourceName returns the package:type/entry form; a missing WebView, for example, gives
    // "com.velrito.civilengineering:id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

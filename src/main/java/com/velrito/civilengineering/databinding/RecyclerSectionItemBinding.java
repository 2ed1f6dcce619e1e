/*
 * Binds a section item whose root is a CardView, exposing that card and a title TextView. inflate
 * never lets the inflater attach the view; it adds the root to the parent itself when asked and
 * then calls bind. bind throws a NullPointerException naming the title id when that child is
 * absent. cardView and getRoot return the same view.
 */
package com.velrito.civilengineering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrito.civilengineering.R;

public final class RecyclerSectionItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView sectionTitle;

  private RecyclerSectionItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves attaching to the caller, such as a list adapter that adds the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the root comes back and can be bound. parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.recycler_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerSectionItemBinding bind(@NonNull View rootView) {
    // The root itself is the card; only the title has to be looked up.
    CardView cardView = (CardView) rootView;

    int id;
    // A failed lookup breaks out of this labelled block with id still set, so the code after it
    // can name the missing view.
    missingId: {
      id = R.id.sectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      return new RecyclerSectionItemBinding((CardView) rootView, cardView, sectionTitle);
    }
    // The name has the package:type/entry form, here
    // "com.velrito.civilengineering:id/sectionTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

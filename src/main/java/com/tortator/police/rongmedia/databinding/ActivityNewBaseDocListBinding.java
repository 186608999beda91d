/*
 * Gives typed access to the views of the activity_new_base_doc_list layout: a filter area, the
 * included title, a pull-to-refresh frame, a RecyclerView and a secondary title TextView. inflate
 * builds the tree and passes it to bind. bind checks each child by id, in field order, before
 * constructing the instance. The root must be a LinearLayout, and a missing child ends in a
 * NullPointerException naming its resource.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class ActivityNewBaseDocListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout lyFilter;

  /**
   * Nested binding over the included title view, so its inner views are reached as lyTitle's own
   * fields.
   */
  @NonNull
  public final LayoutTitleBinding lyTitle;

  /**
   * A PtrFrameLayout from the in.srain.cube library. It is found by id like the other views, and
   * this class sets none of its refresh behaviour.
   */
  @NonNull
  public final PtrFrameLayout ptrFrame;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSecondaryTitle;

  private ActivityNewBaseDocListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout lyFilter, @NonNull LayoutTitleBinding lyTitle,
      @NonNull PtrFrameLayout ptrFrame, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSecondaryTitle) {
    this.rootView = rootView;
    this.lyFilter = lyFilter;
    this.lyTitle = lyTitle;
    this.ptrFrame = ptrFrame;
    this.recyclerView = recyclerView;
    this.tvSecondaryTitle = tvSecondaryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewBaseDocListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to size the root during inflation. It is attached afterwards with addView
   * when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityNewBaseDocListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_base_doc_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewBaseDocListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.lyFilter;
      RelativeLayout lyFilter = rootView.findViewById(id);
      if (lyFilter == null) {
        break missingId;
      }

      id = R.id.lyTitle;
      View lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
        break missingId;
      }
      // Wraps the title view only after it has been found non-null; a missing title breaks out
      // before this call.
      LayoutTitleBinding binding_lyTitle = LayoutTitleBinding.bind(lyTitle);

      id = R.id.ptrFrame;
      PtrFrameLayout ptrFrame = rootView.findViewById(id);
      if (ptrFrame == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvSecondaryTitle;
      TextView tvSecondaryTitle = rootView.findViewById(id);
      if (tvSecondaryTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must receive the root of this layout, not one of
      // its children.
      return new ActivityNewBaseDocListBinding((LinearLayout) rootView, lyFilter, binding_lyTitle,
          ptrFrame, recyclerView, tvSecondaryTitle);
    }
    // For example, when every view up to ptrFrame exists but recyclerView does not, id is
    // R.id.recyclerView, and its resource name appears in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

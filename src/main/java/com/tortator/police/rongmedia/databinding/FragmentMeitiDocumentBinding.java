/*
 * Wraps the views of the fragment_meiti_document layout in a single object. inflate builds the
 * layout and passes its top view to bind, which looks up six child views by id and stops at the
 * first one that is absent. The result holds the root LinearLayout and an EditText, a
 * PtrFrameLayout, an ImageView, a RecyclerView and two TextViews as final fields, so callers can
 * read them directly without calling findViewById again. bind is the only place an instance is
 * created, whether it is called directly or through either inflate overload.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class FragmentMeitiDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final PtrFrameLayout fragmentPtrHomePtrFrame;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMineTitle;

  @NonNull
  public final TextView tvSearch;

  private FragmentMeitiDocumentBinding(@NonNull LinearLayout rootView, @NonNull EditText etKeyword,
      @NonNull PtrFrameLayout fragmentPtrHomePtrFrame, @NonNull ImageView ivSearch,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvMineTitle, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.fragmentPtrHomePtrFrame = fragmentPtrHomePtrFrame;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.tvMineTitle = tvMineTitle;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeitiDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root get no container to turn them
    // into layout params, and the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeitiDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A parent, when one is given, still lets the root's layout
    // params be built for that container, and attaching is done separately below. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_meiti_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeitiDocumentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id. The code
    // after the block therefore runs only on failure, because the success path returns from inside
    // it.
    missingId: {
      id = R.id.etKeyword;
      EditText etKeyword = rootView.findViewById(id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.fragment_ptr_home_ptr_frame;
      PtrFrameLayout fragmentPtrHomePtrFrame = rootView.findViewById(id);
      if (fragmentPtrHomePtrFrame == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMineTitle;
      TextView tvMineTitle = rootView.findViewById(id);
      if (tvMineTitle == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new FragmentMeitiDocumentBinding((LinearLayout) rootView, etKeyword,
          fragmentPtrHomePtrFrame, ivSearch, recyclerView, tvMineTitle, tvSearch);
    }
    // getResourceName turns the int id into a package-qualified name ending in id/tvSearch when
    // tvSearch is the first absent view. Checking stops at the first gap, so only one view is ever
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

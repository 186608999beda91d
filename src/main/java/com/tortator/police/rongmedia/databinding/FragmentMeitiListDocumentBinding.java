/*
 * Binds the fragment_meiti_list_document layout to an object with one final field per needed view.
 * Either inflate overload creates the view tree and hands its top view to bind, and bind can also
 * take a tree built elsewhere. bind searches for seven ids in a fixed order: etKeyword, the
 * PtrFrameLayout, ivSearch, recyclerView, tvCreate, tvSearch and tvSecondaryTitle. It builds the
 * binding only when every lookup succeeds and throws as soon as one fails. After that, the fields
 * and getRoot give the views without any further lookups.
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

public final class FragmentMeitiListDocumentBinding implements ViewBinding {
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
  public final TextView tvCreate;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSecondaryTitle;

  private FragmentMeitiListDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etKeyword, @NonNull PtrFrameLayout fragmentPtrHomePtrFrame,
      @NonNull ImageView ivSearch, @NonNull RecyclerView recyclerView, @NonNull TextView tvCreate,
      @NonNull TextView tvSearch, @NonNull TextView tvSecondaryTitle) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.fragmentPtrHomePtrFrame = fragmentPtrHomePtrFrame;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.tvCreate = tvCreate;
    this.tvSearch = tvSearch;
    this.tvSecondaryTitle = tvSecondaryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeitiListDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the case with no container: no parent to size against and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeitiListDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params match that container, and the view is
    // never attached by inflate itself. If attachToParent is true with a null parent, the addView
    // call throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_meiti_list_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeitiListDocumentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order. If both tvCreate and tvSearch are absent, id still holds
    // R.id.tvCreate when the block is left, so the error names tvCreate.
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

      // tvCreate and tvSecondaryTitle are the two views this binding adds to those of the document
      // binding. Each one is checked the same way and is just as required.
      id = R.id.tvCreate;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSecondaryTitle;
      TextView tvSecondaryTitle = rootView.findViewById(id);
      if (tvSecondaryTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view, so none of the @NonNull fields can be
      // null.
      return new FragmentMeitiListDocumentBinding((LinearLayout) rootView, etKeyword,
          fragmentPtrHomePtrFrame, ivSearch, recyclerView, tvCreate, tvSearch, tvSecondaryTitle);
    }
    // id still holds whichever lookup failed. Its resource name makes the exception message say
    // which view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

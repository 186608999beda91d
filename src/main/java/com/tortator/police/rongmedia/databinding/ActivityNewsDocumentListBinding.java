/*
 * Gives typed access to the activity_news_document_list layout, which holds a RecyclerView, a
 * TextView and four included layouts, each wrapped in its own binding object. inflate creates the
 * view tree and passes its root to bind. bind checks six ids in order and either builds a fully
 * populated instance or throws, naming the first missing id. getRoot returns the LinearLayout that
 * bind received.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;

/**
 * A view binding class for the layout {@code activity_news_document_list.xml}
 */
public final class ActivityNewsDocumentListBinding implements ViewBinding {
  /**
   * Same object bind received, cast to LinearLayout; getRoot hands it back.
   */
  private final LinearLayout rootView;

  /**
   * The {@code R.id.lvDocuments} view from {@code activity_news_document_list.xml}.
   */
  @NonNull
  public final RecyclerView lvDocuments;

  /**
   * The {@code R.id.lyNoData} view from {@code activity_news_document_list.xml}.
   */
  @NonNull
  public final LayoutNoDataBinding lyNoData;

  /**
   * The {@code R.id.lySearch0} view from {@code activity_news_document_list.xml}.
   */
  @NonNull
  public final LayoutSearchBinding lySearch0;

  /**
   * The {@code R.id.lySearch1} view from {@code activity_news_document_list.xml}.
   */
  @NonNull
  public final LayoutSearchBinding lySearch1;

  /**
   * The {@code R.id.lyTitle} view from {@code activity_news_document_list.xml}.
   */
  @NonNull
  public final LayoutTitleBinding lyTitle;

  /**
   * The {@code R.id.tvCategory} view from {@code activity_news_document_list.xml}.
   */
  @NonNull
  public final TextView tvCategory;

  /**
   * Called only from bind once all six views are found, so every final field is non-null.
   */
  private ActivityNewsDocumentListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lvDocuments, @NonNull LayoutNoDataBinding lyNoData,
      @NonNull LayoutSearchBinding lySearch0, @NonNull LayoutSearchBinding lySearch1,
      @NonNull LayoutTitleBinding lyTitle, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.lvDocuments = lvDocuments;
    this.lyNoData = lyNoData;
    this.lySearch0 = lySearch0;
    this.lySearch1 = lySearch1;
    this.lyTitle = lyTitle;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller places the root.
   */
  @NonNull
  public static ActivityNewsDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater never attaches; a parent, if given,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_news_document_list, parent, false);
    // A true flag with a null parent throws NullPointerException here; attaching comes before
    // bind, so a failed bind still leaves the view attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDocumentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.lvDocuments;
      RecyclerView lvDocuments = rootView.findViewById(id);
      if (lvDocuments == null) {
        break missingId;
      }

      id = R.id.lyNoData;
      // Each included layout is found as a plain View and wrapped right away, so nested bind calls
      // for earlier includes have already run when a later id turns out to be missing.
      View lyNoData = rootView.findViewById(id);
      if (lyNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_lyNoData = LayoutNoDataBinding.bind(lyNoData);

      id = R.id.lySearch0;
      // lySearch0 and lySearch1 have different ids, so they are separate views, each bound by its
      // own LayoutSearchBinding.bind call.
      View lySearch0 = rootView.findViewById(id);
      if (lySearch0 == null) {
        break missingId;
      }
      LayoutSearchBinding binding_lySearch0 = LayoutSearchBinding.bind(lySearch0);

      id = R.id.lySearch1;
      View lySearch1 = rootView.findViewById(id);
      if (lySearch1 == null) {
        break missingId;
      }
      LayoutSearchBinding binding_lySearch1 = LayoutSearchBinding.bind(lySearch1);

      id = R.id.lyTitle;
      View lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_lyTitle = LayoutTitleBinding.bind(lyTitle);

      id = R.id.tvCategory;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      // Reached only when none of the six lookups broke out; the root must be a LinearLayout or
      // this cast throws ClassCastException.
      return new ActivityNewsDocumentListBinding((LinearLayout) rootView, lvDocuments,
          binding_lyNoData, binding_lySearch0, binding_lySearch1, binding_lyTitle, tvCategory);
    }
    // Example: a tree lacking only tvCategory passes the first five checks and breaks with id
    // equal to R.id.tvCategory, and the message ends with a name like <package>:id/tvCategory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

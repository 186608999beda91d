/*
 * Binds the views of the app_my_dai_ban_layout screen: a RecyclerView, a SmartRefreshLayout, a
 * text view and two included sub-layouts. bind finds each view by id in order. For the two
 * included layouts, it wraps the found view in that layout's own binding class through its bind
 * method. A binding is constructed only once all five lookups succeed, and the first absent id is
 * reported in a NullPointerException.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppMyDaiBanLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lvDocuments;

  /**
   * Holds a nested binding rather than a raw view. Its child views are reached through this
   * object's fields.
   */
  @NonNull
  public final LayoutNoDataBinding lyNoData;

  @NonNull
  public final LayoutTitleBinding lyTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCreate;

  private AppMyDaiBanLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lvDocuments, @NonNull LayoutNoDataBinding lyNoData,
      @NonNull LayoutTitleBinding lyTitle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvCreate) {
    this.rootView = rootView;
    this.lvDocuments = lvDocuments;
    this.lyNoData = lyNoData;
    this.lyTitle = lyTitle;
    this.refreshLayout = refreshLayout;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMyDaiBanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMyDaiBanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and the addView below attaches it, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_my_dai_ban_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMyDaiBanLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lvDocuments;
      RecyclerView lvDocuments = rootView.findViewById(id);
      if (lvDocuments == null) {
        break missingId;
      }

      id = R.id.lyNoData;
      // Kept as a plain View because the nested binding, not this class, interprets the included
      // layout's children.
      View lyNoData = rootView.findViewById(id);
      if (lyNoData == null) {
        break missingId;
      }
      // Built only after the null check above, so LayoutNoDataBinding.bind always receives a found
      // view. Failures inside the nested bind propagate out of this method.
      LayoutNoDataBinding binding_lyNoData = LayoutNoDataBinding.bind(lyNoData);

      id = R.id.lyTitle;
      View lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
        break missingId;
      }
      // Same pattern as the no-data include. The title sub-layout is wrapped in LayoutTitleBinding
      // before lookups continue.
      LayoutTitleBinding binding_lyTitle = LayoutTitleBinding.bind(lyTitle);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      // Passes the nested bindings, not the included root views, so callers reach the included
      // layouts through them.
      return new AppMyDaiBanLayoutBinding((LinearLayout) rootView, lvDocuments, binding_lyNoData,
          binding_lyTitle, refreshLayout, tvCreate);
    }
    // id holds whichever of the five lookups failed first, including the two included-layout ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

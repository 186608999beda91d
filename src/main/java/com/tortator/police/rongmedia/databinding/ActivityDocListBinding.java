/*
 * Gives typed access to the required views of the activity_doc_list layout. Either inflate
 * overload builds the view tree and hands it to bind. bind finds each view by id in a fixed order,
 * wraps the four included layouts in their own bindings, and calls the private constructor only
 * once every lookup has succeeded. Fields are final and set once, so an instance keeps pointing at
 * the same views, and getRoot returns the private root with its LinearLayout type.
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

public final class ActivityDocListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lvDocs;

  @NonNull
  public final LayoutSearchBinding lyKeyword;

  @NonNull
  public final LayoutNoDataBinding lyNoData;

  @NonNull
  public final LayoutPopWinSelectBinding lyPopWin;

  @NonNull
  public final LayoutTitleBinding lyTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSecondaryTitle;

  private ActivityDocListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView lvDocs,
      @NonNull LayoutSearchBinding lyKeyword, @NonNull LayoutNoDataBinding lyNoData,
      @NonNull LayoutPopWinSelectBinding lyPopWin, @NonNull LayoutTitleBinding lyTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvSecondaryTitle) {
    this.rootView = rootView;
    this.lvDocs = lvDocs;
    this.lyKeyword = lyKeyword;
    this.lyNoData = lyNoData;
    this.lyPopWin = lyPopWin;
    this.lyTitle = lyTitle;
    this.refreshLayout = refreshLayout;
    this.tvSecondaryTitle = tvSecondaryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root is added at most once, by the step below; a
    // given parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_doc_list, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lvDocs;
      RecyclerView lvDocs = rootView.findViewById(id);
      if (lvDocs == null) {
        break missingId;
      }

      id = R.id.lyKeyword;
      View lyKeyword = rootView.findViewById(id);
      if (lyKeyword == null) {
        break missingId;
      }
      // The include's root is typed only as View, so it is wrapped in its own binding before the
      // next lookup.
      LayoutSearchBinding binding_lyKeyword = LayoutSearchBinding.bind(lyKeyword);

      id = R.id.lyNoData;
      View lyNoData = rootView.findViewById(id);
      if (lyNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_lyNoData = LayoutNoDataBinding.bind(lyNoData);

      id = R.id.lyPopWin;
      View lyPopWin = rootView.findViewById(id);
      if (lyPopWin == null) {
        break missingId;
      }
      LayoutPopWinSelectBinding binding_lyPopWin = LayoutPopWinSelectBinding.bind(lyPopWin);

      id = R.id.lyTitle;
      View lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_lyTitle = LayoutTitleBinding.bind(lyTitle);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvSecondaryTitle;
      TextView tvSecondaryTitle = rootView.findViewById(id);
      if (tvSecondaryTitle == null) {
        break missingId;
      }

      return new ActivityDocListBinding((LinearLayout) rootView, lvDocs, binding_lyKeyword,
          binding_lyNoData, binding_lyPopWin, binding_lyTitle, refreshLayout, tvSecondaryTitle);
    }
    // Reached only by a break, so id names the first absent view. If lvDocs is found but lyKeyword
    // is not, the message names lyKeyword and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

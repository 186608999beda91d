/*
 * Gives typed access to the views of the activity_task_module_detail layout, whose top-level view
 * is a LinearLayout. Callers either use inflate, which builds the view tree and passes it straight
 * to bind, or call bind on a tree that was inflated elsewhere. bind looks up six views by id and
 * wraps the two included layouts, lyNoData and lyTitle, in their own binding classes. It then
 * hands everything to the private constructor, so an instance exists only when every view was
 * found. The first missing view ends binding with a NullPointerException that names its id.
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

public final class ActivityTaskModuleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included no-data layout rather than its raw view, so that layout's
   * children are reached through this object.
   */
  @NonNull
  public final LayoutNoDataBinding lyNoData;

  @NonNull
  public final LayoutTitleBinding lyTitle;

  @NonNull
  public final RecyclerView rlContainer;

  @NonNull
  public final SmartRefreshLayout rlLayout;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvSecondaryTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null for the life
   * of the binding.
   */
  private ActivityTaskModuleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoDataBinding lyNoData, @NonNull LayoutTitleBinding lyTitle,
      @NonNull RecyclerView rlContainer, @NonNull SmartRefreshLayout rlLayout,
      @NonNull TextView tvCreate, @NonNull TextView tvSecondaryTitle) {
    this.rootView = rootView;
    this.lyNoData = lyNoData;
    this.lyTitle = lyTitle;
    this.rlContainer = rlContainer;
    this.rlLayout = rlLayout;
    this.tvCreate = tvCreate;
    this.tvSecondaryTitle = tvSecondaryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskModuleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskModuleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params for the root, and attaching is done separately below, so the root of the new
    // tree is what gets bound.
    View root = inflater.inflate(R.layout.activity_task_module_detail, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws
    // NullPointerException. The one-argument overload always passes false, so it never reaches
    // this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskModuleDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw after it. Only a complete
    // set of views reaches the return inside the block.
    missingId: {
      id = R.id.lyNoData;
      View lyNoData = rootView.findViewById(id);
      if (lyNoData == null) {
        break missingId;
      }
      // The included layout is wrapped as soon as it is found. If its own bind throws, the
      // exception propagates and the later lookups here never run.
      LayoutNoDataBinding binding_lyNoData = LayoutNoDataBinding.bind(lyNoData);

      id = R.id.lyTitle;
      View lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_lyTitle = LayoutTitleBinding.bind(lyTitle);

      id = R.id.rl_container;
      RecyclerView rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      SmartRefreshLayout rlLayout = rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvSecondaryTitle;
      TextView tvSecondaryTitle = rootView.findViewById(id);
      if (tvSecondaryTitle == null) {
        break missingId;
      }

      // The cast assumes the tree's root is a LinearLayout. Any other root type fails here with
      // ClassCastException, even though all six lookups succeeded.
      return new ActivityTaskModuleDetailBinding((LinearLayout) rootView, binding_lyNoData,
          binding_lyTitle, rlContainer, rlLayout, tvCreate, tvSecondaryTitle);
    }
    // id still holds the last id tried. For example, a tree with the first four views but no
    // tvCreate produces a message naming tvCreate's resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

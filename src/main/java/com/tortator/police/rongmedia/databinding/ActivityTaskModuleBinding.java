/*
 * Gives typed access to the activity_task_module layout: a RecyclerView, two included layouts and
 * a SmartRefreshLayout. inflate creates the root and calls bind. bind finds the four children in
 * order, turns each include into its own binding, and builds the instance. A missing child stops
 * binding with a NullPointerException naming that id.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTaskModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lvTask;

  /**
   * Holds the included no-data layout as its binding object, not as a raw view.
   */
  @NonNull
  public final LayoutNoDataBinding lyNoData;

  @NonNull
  public final LayoutTitleBinding lyTitle;

  @NonNull
  public final SmartRefreshLayout rlRefresh;

  private ActivityTaskModuleBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView lvTask,
      @NonNull LayoutNoDataBinding lyNoData, @NonNull LayoutTitleBinding lyTitle,
      @NonNull SmartRefreshLayout rlRefresh) {
    this.rootView = rootView;
    this.lvTask = lvTask;
    this.lyNoData = lyNoData;
    this.lyTitle = lyTitle;
    this.rlRefresh = rlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root rather than attaching it. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_task_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskModuleBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it names the view that was missing when a break occurs.
    int id;
    missingId: {
      id = R.id.lvTask;
      RecyclerView lvTask = rootView.findViewById(id);
      if (lvTask == null) {
        break missingId;
      }

      id = R.id.lyNoData;
      View lyNoData = rootView.findViewById(id);
      if (lyNoData == null) {
        break missingId;
      }
      // Both includes are bound as soon as they are found, so their bindings rather than their
      // views are kept.
      LayoutNoDataBinding binding_lyNoData = LayoutNoDataBinding.bind(lyNoData);

      id = R.id.lyTitle;
      View lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_lyTitle = LayoutTitleBinding.bind(lyTitle);

      // The id is R.id.rl_refresh, while the field is rlRefresh.
      id = R.id.rl_refresh;
      SmartRefreshLayout rlRefresh = rootView.findViewById(id);
      if (rlRefresh == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityTaskModuleBinding((LinearLayout) rootView, lvTask, binding_lyNoData,
          binding_lyTitle, rlRefresh);
    }
    // Example: if lvTask is missing, id is still R.id.lvTask and no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

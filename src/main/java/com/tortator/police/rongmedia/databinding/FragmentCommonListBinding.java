/*
 * Binds the common list screen: a RelativeLayout root holding an empty-state LinearLayout, a
 * RecyclerView and an included no-data layout. inflate reads R.layout.fragment_common_list and
 * passes the root to bind. bind resolves each id in turn and wraps the included layout in its own
 * LayoutNoDataBinding. Callers typically switch between lvDatas and the empty views through these
 * fields.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;

public final class FragmentCommonListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llempty;

  @NonNull
  public final RecyclerView lvDatas;

  /**
   * This field is a nested binding, not a View; reach the included layout's own root through
   * lyNoData.getRoot().
   */
  @NonNull
  public final LayoutNoDataBinding lyNoData;

  private FragmentCommonListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llempty,
      @NonNull RecyclerView lvDatas, @NonNull LayoutNoDataBinding lyNoData) {
    this.rootView = rootView;
    this.llempty = llempty;
    this.lvDatas = lvDatas;
    this.lyNoData = lyNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching it lets the view get suitable layout params
    // even when it is not added.
    View root = inflater.inflate(R.layout.fragment_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llempty;
      LinearLayout llempty = rootView.findViewById(id);
      if (llempty == null) {
        break missingId;
      }

      id = R.id.lvDatas;
      RecyclerView lvDatas = rootView.findViewById(id);
      if (lvDatas == null) {
        break missingId;
      }

      id = R.id.lyNoData;
      // An included layout is found by the id on its include tag, as a plain View. It is then
      // handed to the nested binding.
      View lyNoData = rootView.findViewById(id);
      if (lyNoData == null) {
        break missingId;
      }
      // The nested bind runs its own child lookups and can throw for a missing view inside the
      // include, before this binding is built.
      LayoutNoDataBinding binding_lyNoData = LayoutNoDataBinding.bind(lyNoData);

      return new FragmentCommonListBinding((RelativeLayout) rootView, llempty, lvDatas,
          binding_lyNoData);
    }
    // id still holds the last id tried, so the exception names the first missing view in lookup
    // order: llempty, lvDatas, then lyNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

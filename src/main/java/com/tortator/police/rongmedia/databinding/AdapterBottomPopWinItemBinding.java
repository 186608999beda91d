/*
 * Binds the adapter_bottom_pop_win_item layout, whose LinearLayout root doubles as itemPopWin and
 * holds one TextView. inflate builds the tree and hands it to bind. bind needs only a single id
 * lookup, so it uses a direct null check instead of a labelled block.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;

public final class AdapterBottomPopWinItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * itemPopWin is the same object as rootView, because bind passes the root itself for both.
   */
  @NonNull
  public final LinearLayout itemPopWin;

  @NonNull
  public final TextView tvPopWinItem;

  private AdapterBottomPopWinItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemPopWin, @NonNull TextView tvPopWinItem) {
    this.rootView = rootView;
    this.itemPopWin = itemPopWin;
    this.tvPopWinItem = tvPopWinItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBottomPopWinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBottomPopWinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_bottom_pop_win_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBottomPopWinItemBinding bind(@NonNull View rootView) {
    // Cast without a check, so a root that is not a LinearLayout fails with ClassCastException
    // before the TextView is searched.
    LinearLayout itemPopWin = (LinearLayout) rootView;

    int id = R.id.tvPopWinItem;
    TextView tvPopWinItem = rootView.findViewById(id);
    // With only one required child, this null check is the only way binding can fail once the cast
    // succeeds.
    if (tvPopWinItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast a second time here and passed as both rootView and itemPopWin.
    return new AdapterBottomPopWinItemBinding((LinearLayout) rootView, itemPopWin, tvPopWinItem);
  }
}

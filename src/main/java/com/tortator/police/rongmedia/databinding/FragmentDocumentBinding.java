/*
 * Binds the document fragment layout: a LinearLayout root with a folder RecyclerView, a title
 * TextView and three included layouts. The included layouts are search, no-data and popup-select.
 * inflate reads R.layout.fragment_document and calls bind. bind resolves each id in order and
 * wraps every include in its matching binding class. Callers then work through this one object
 * instead of calling findViewById.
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

public final class FragmentDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lvFolders;

  /**
   * The include fields hold binding objects whose views are reached as members, for example
   * lyKeyword.getRoot().
   */
  @NonNull
  public final LayoutSearchBinding lyKeyword;

  @NonNull
  public final LayoutNoDataBinding lyNoData;

  @NonNull
  public final LayoutPopWinSelectBinding lyPopWin;

  @NonNull
  public final TextView tvMineTitle;

  private FragmentDocumentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView lvFolders,
      @NonNull LayoutSearchBinding lyKeyword, @NonNull LayoutNoDataBinding lyNoData,
      @NonNull LayoutPopWinSelectBinding lyPopWin, @NonNull TextView tvMineTitle) {
    this.rootView = rootView;
    this.lvFolders = lvFolders;
    this.lyKeyword = lyKeyword;
    this.lyNoData = lyNoData;
    this.lyPopWin = lyPopWin;
    this.tvMineTitle = tvMineTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first missing id ends the block, so later ids are
      // never checked on failure.
      id = R.id.lvFolders;
      RecyclerView lvFolders = rootView.findViewById(id);
      if (lvFolders == null) {
        break missingId;
      }

      id = R.id.lyKeyword;
      View lyKeyword = rootView.findViewById(id);
      if (lyKeyword == null) {
        break missingId;
      }
      // The search include is bound as soon as it is found. If a child inside it is missing, its
      // bind throws before the remaining ids here are looked up.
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
      // The same pattern as the two includes above: find the include's root by id, then let its
      // binding resolve the children.
      LayoutPopWinSelectBinding binding_lyPopWin = LayoutPopWinSelectBinding.bind(lyPopWin);

      id = R.id.tvMineTitle;
      TextView tvMineTitle = rootView.findViewById(id);
      if (tvMineTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this layout's top-level element must be a
      // LinearLayout or the cast fails.
      return new FragmentDocumentBinding((LinearLayout) rootView, lvFolders, binding_lyKeyword,
          binding_lyNoData, binding_lyPopWin, tvMineTitle);
    }
    // If, for example, tvMineTitle alone is missing, id equals R.id.tvMineTitle, and the message
    // carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

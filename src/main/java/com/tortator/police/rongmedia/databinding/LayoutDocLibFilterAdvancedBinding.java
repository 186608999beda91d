/*
 * Binds the layout_doc_lib_filter_advanced filter panel: a LinearLayout root holding llWendang,
 * tvWendang and two included layouts. bind looks up each view by id, wrapping the included
 * lyKeyword view with LayoutSearchBinding.bind and the lyPopWin view with
 * LayoutPopWinSelectBinding.bind, so the nested bindings check their own children. Any missing id
 * ends in a NullPointerException naming it. inflate simply builds the tree and hands its root to
 * bind.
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

public final class LayoutDocLibFilterAdvancedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWendang;

  @NonNull
  public final LayoutSearchBinding lyKeyword;

  @NonNull
  public final LayoutPopWinSelectBinding lyPopWin;

  @NonNull
  public final TextView tvWendang;

  private LayoutDocLibFilterAdvancedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWendang, @NonNull LayoutSearchBinding lyKeyword,
      @NonNull LayoutPopWinSelectBinding lyPopWin, @NonNull TextView tvWendang) {
    this.rootView = rootView;
    this.llWendang = llWendang;
    this.lyKeyword = lyKeyword;
    this.lyPopWin = lyPopWin;
    this.tvWendang = tvWendang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocLibFilterAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocLibFilterAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation, so passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_doc_lib_filter_advanced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocLibFilterAdvancedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.llWendang;
      LinearLayout llWendang = rootView.findViewById(id);
      if (llWendang == null) {
        break missingId;
      }

      id = R.id.lyKeyword;
      View lyKeyword = rootView.findViewById(id);
      if (lyKeyword == null) {
        break missingId;
      }
      // This call can throw its own NullPointerException if lyKeyword lacks etKeyword, ivSearch or
      // tvSearch, before the outer checks for lyPopWin and tvWendang run.
      LayoutSearchBinding binding_lyKeyword = LayoutSearchBinding.bind(lyKeyword);

      id = R.id.lyPopWin;
      View lyPopWin = rootView.findViewById(id);
      if (lyPopWin == null) {
        break missingId;
      }
      // LayoutPopWinSelectBinding.bind needs lyPopWin itself to be a TextView; any other type
      // throws ClassCastException.
      LayoutPopWinSelectBinding binding_lyPopWin = LayoutPopWinSelectBinding.bind(lyPopWin);

      id = R.id.tvWendang;
      TextView tvWendang = rootView.findViewById(id);
      if (tvWendang == null) {
        break missingId;
      }

      return new LayoutDocLibFilterAdvancedBinding((LinearLayout) rootView, llWendang,
          binding_lyKeyword, binding_lyPopWin, tvWendang);
    }
    // id still holds the last id tried, e.g. R.id.tvWendang when only that view is absent.
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the common_fragment_load_refresh layout: a PtrFrameLayout, a RecyclerView,
 * three text views and two LinearLayouts. Both inflate overloads create the tree and call bind.
 * bind checks each child id in order and throws with the first absent one. The root is used twice,
 * as the private rootView and as the public llMain.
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

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class CommonFragmentLoadRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PtrFrameLayout fragmentPtrHomePtrFrame;

  @NonNull
  public final LinearLayout llAddTab;

  /**
   * Refers to the same LinearLayout as rootView, because bind assigns the root itself rather than
   * searching for a child.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvKey1;

  @NonNull
  public final TextView tvKey2;

  @NonNull
  public final TextView tvKey3;

  private CommonFragmentLoadRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull PtrFrameLayout fragmentPtrHomePtrFrame, @NonNull LinearLayout llAddTab,
      @NonNull LinearLayout llMain, @NonNull RecyclerView recyclerView, @NonNull TextView tvKey1,
      @NonNull TextView tvKey2, @NonNull TextView tvKey3) {
    this.rootView = rootView;
    this.fragmentPtrHomePtrFrame = fragmentPtrHomePtrFrame;
    this.llAddTab = llAddTab;
    this.llMain = llMain;
    this.recyclerView = recyclerView;
    this.tvKey1 = tvKey1;
    this.tvKey2 = tvKey2;
    this.tvKey3 = tvKey3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentLoadRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentLoadRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately passed as false here. Attachment happens through addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_fragment_load_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentLoadRefreshBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id fragment_ptr_home_ptr_frame maps to the camel-case local
      // fragmentPtrHomePtrFrame. The tv_key ids below follow the same conversion.
      id = R.id.fragment_ptr_home_ptr_frame;
      PtrFrameLayout fragmentPtrHomePtrFrame = rootView.findViewById(id);
      if (fragmentPtrHomePtrFrame == null) {
        break missingId;
      }

      id = R.id.ll_add_tab;
      LinearLayout llAddTab = rootView.findViewById(id);
      if (llAddTab == null) {
        break missingId;
      }

      // Taken from the root with a cast instead of findViewById, so no null check applies. It
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The three key text views are looked up in order 1, 2, 3, so a missing tv_key2 is reported
      // only if tv_key1 was found.
      id = R.id.tv_key1;
      TextView tvKey1 = rootView.findViewById(id);
      if (tvKey1 == null) {
        break missingId;
      }

      id = R.id.tv_key2;
      TextView tvKey2 = rootView.findViewById(id);
      if (tvKey2 == null) {
        break missingId;
      }

      id = R.id.tv_key3;
      TextView tvKey3 = rootView.findViewById(id);
      if (tvKey3 == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and again through llMain.
      return new CommonFragmentLoadRefreshBinding((LinearLayout) rootView,
          fragmentPtrHomePtrFrame, llAddTab, llMain, recyclerView, tvKey1, tvKey2, tvKey3);
    }
    // id names the first child lookup that returned null. llMain can never be the cause because it
    // is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

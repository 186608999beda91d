/*
 * Binds the layout_doc_lib_filter_news panel: a LinearLayout root with llWendang, tvWendang and
 * two included search bars, lyDoc and lyKeyword. Both included views go through
 * LayoutSearchBinding.bind, so each is checked for its own etKeyword, ivSearch and tvSearch.
 * inflate builds the tree and passes its root to bind. The first missing id ends the lookup with a
 * NullPointerException that names it.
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

public final class LayoutDocLibFilterNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWendang;

  @NonNull
  public final LayoutSearchBinding lyDoc;

  @NonNull
  public final LayoutSearchBinding lyKeyword;

  @NonNull
  public final TextView tvWendang;

  private LayoutDocLibFilterNewsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWendang, @NonNull LayoutSearchBinding lyDoc,
      @NonNull LayoutSearchBinding lyKeyword, @NonNull TextView tvWendang) {
    this.rootView = rootView;
    this.llWendang = llWendang;
    this.lyDoc = lyDoc;
    this.lyKeyword = lyKeyword;
    this.tvWendang = tvWendang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocLibFilterNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocLibFilterNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only feeds layout params to the inflater. With attachToParent true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_doc_lib_filter_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocLibFilterNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.llWendang;
      LinearLayout llWendang = rootView.findViewById(id);
      if (llWendang == null) {
        break missingId;
      }

      id = R.id.lyDoc;
      View lyDoc = rootView.findViewById(id);
      if (lyDoc == null) {
        break missingId;
      }
      // lyDoc is bound before lyKeyword is even looked up, so a broken lyDoc include fails inside
      // LayoutSearchBinding.bind first.
      LayoutSearchBinding binding_lyDoc = LayoutSearchBinding.bind(lyDoc);

      id = R.id.lyKeyword;
      View lyKeyword = rootView.findViewById(id);
      if (lyKeyword == null) {
        break missingId;
      }
      LayoutSearchBinding binding_lyKeyword = LayoutSearchBinding.bind(lyKeyword);

      id = R.id.tvWendang;
      TextView tvWendang = rootView.findViewById(id);
      if (tvWendang == null) {
        break missingId;
      }

      // The two LayoutSearchBinding fields wrap views with different ids, so code must pick lyDoc
      // or lyKeyword to reach the intended EditText.
      return new LayoutDocLibFilterNewsBinding((LinearLayout) rootView, llWendang, binding_lyDoc,
          binding_lyKeyword, tvWendang);
    }
    // For example, if tvWendang is missing, id is R.id.tvWendang at this point and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

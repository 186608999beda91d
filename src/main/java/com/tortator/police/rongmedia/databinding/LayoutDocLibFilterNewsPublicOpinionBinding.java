/*
 * Binds the layout_doc_lib_filter_news_public_opinion panel: a LinearLayout root with llWendang,
 * an included search bar lyKeyword, and the text views tvDocumentType and tvWendang. inflate
 * builds the tree and hands it to bind. bind checks the ids in the order llWendang, lyKeyword,
 * tvDocumentType, tvWendang and throws a NullPointerException naming the first one absent.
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

public final class LayoutDocLibFilterNewsPublicOpinionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWendang;

  @NonNull
  public final LayoutSearchBinding lyKeyword;

  @NonNull
  public final TextView tvDocumentType;

  @NonNull
  public final TextView tvWendang;

  private LayoutDocLibFilterNewsPublicOpinionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWendang, @NonNull LayoutSearchBinding lyKeyword,
      @NonNull TextView tvDocumentType, @NonNull TextView tvWendang) {
    this.rootView = rootView;
    this.llWendang = llWendang;
    this.lyKeyword = lyKeyword;
    this.tvDocumentType = tvDocumentType;
    this.tvWendang = tvWendang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocLibFilterNewsPublicOpinionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocLibFilterNewsPublicOpinionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards by addView, which needs a non-null parent. Until then
    // the inflater uses the parent only for the root's layout params.
    View root = inflater.inflate(R.layout.layout_doc_lib_filter_news_public_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocLibFilterNewsPublicOpinionBinding bind(@NonNull View rootView) {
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
      // The included view is wrapped by LayoutSearchBinding.bind, which throws on its own if its
      // etKeyword, ivSearch or tvSearch is missing. So the outer message is not the only failure
      // path.
      LayoutSearchBinding binding_lyKeyword = LayoutSearchBinding.bind(lyKeyword);

      id = R.id.tvDocumentType;
      TextView tvDocumentType = rootView.findViewById(id);
      if (tvDocumentType == null) {
        break missingId;
      }

      id = R.id.tvWendang;
      TextView tvWendang = rootView.findViewById(id);
      if (tvWendang == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new LayoutDocLibFilterNewsPublicOpinionBinding((LinearLayout) rootView, llWendang,
          binding_lyKeyword, tvDocumentType, tvWendang);
    }
    // For example, a layout with llWendang and lyKeyword but no tvDocumentType leaves id at
    // R.id.tvDocumentType. The message then names that view even if tvWendang is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

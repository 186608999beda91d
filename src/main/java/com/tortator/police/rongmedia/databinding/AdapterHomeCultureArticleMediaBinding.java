/*
 * Wraps the layout adapter_home_culture_article_media, whose LinearLayout root holds a single
 * ImageView, ivMedia. inflate creates the layout and passes the root to bind. bind needs that one
 * child and either returns the binding or throws with the absent id.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;

public final class AdapterHomeCultureArticleMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMedia;

  private AdapterHomeCultureArticleMediaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMedia) {
    this.rootView = rootView;
    this.ivMedia = ivMedia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeCultureArticleMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeCultureArticleMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_home_culture_article_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeCultureArticleMediaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // With one lookup, the labeled block has a single exit: either ivMedia is found and the
    // binding returned, or id is ivMedia for the message.
    missingId: {
      id = R.id.ivMedia;
      ImageView ivMedia = (ImageView) rootView.findViewById(id);
      if (ivMedia == null) {
        break missingId;
      }

      return new AdapterHomeCultureArticleMediaBinding((LinearLayout) rootView, ivMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

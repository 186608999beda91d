/*
 * Exposes the layout adapter_home_culture_article as typed fields: a RecyclerView, lvMedias, and
 * four TextViews under a LinearLayout root. Both inflate overloads end in bind, which is also
 * usable on its own for a root inflated elsewhere. bind resolves every child before constructing,
 * so a partly filled binding cannot exist; a missing child raises NullPointerException naming its
 * id.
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

public final class AdapterHomeCultureArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested RecyclerView found by id; this class only exposes it and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView lvMedias;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHomeWenDang;

  @NonNull
  public final TextView tvTitle;

  private AdapterHomeCultureArticleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lvMedias, @NonNull TextView tvAuthor, @NonNull TextView tvDate,
      @NonNull TextView tvHomeWenDang, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lvMedias = lvMedias;
    this.tvAuthor = tvAuthor;
    this.tvDate = tvDate;
    this.tvHomeWenDang = tvHomeWenDang;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeCultureArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeCultureArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_home_culture_article, parent, false);
    // The attach runs before bind, so the root is already in parent's hierarchy when lookups
    // happen; findViewById on rootView still searches only the root and its own descendants.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeCultureArticleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Lookups run in the order lvMedias, tvAuthor, tvDate, tvHomeWenDang, tvTitle, so when several
    // are absent the first in that order is the one reported.
    missingId: {
      id = R.id.lvMedias;
      // If lvMedias names a view that is not a RecyclerView, this cast throws ClassCastException
      // instead of reaching the missing-view path.
      RecyclerView lvMedias = (RecyclerView) rootView.findViewById(id);
      if (lvMedias == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = (TextView) rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHomeWenDang;
      TextView tvHomeWenDang = (TextView) rootView.findViewById(id);
      if (tvHomeWenDang == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterHomeCultureArticleBinding((LinearLayout) rootView, lvMedias, tvAuthor,
          tvDate, tvHomeWenDang, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_news_doc layout. These are six EditTexts, three
 * RecyclerViews for audio, picture and video lists, the included title view and two TextViews.
 * inflate creates the tree and passes its root to bind. bind looks up the twelve children by id,
 * one after another, and then constructs the instance around the root, cast to LinearLayout. The
 * first view found missing stops the process with a NullPointerException that names its resource.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;

public final class ActivityNewsDocBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot. It is the same view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six EditText fields that follow are stored exactly as found; this class sets no text, hint
   * or input state on them.
   */
  @NonNull
  public final EditText etEnteredBy;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final EditText etPersonnel;

  @NonNull
  public final EditText etPlace;

  @NonNull
  public final EditText etText;

  @NonNull
  public final EditText etTitle;

  /**
   * The three RecyclerView fields are only held here; no adapter or layout manager is attached by
   * the binding.
   */
  @NonNull
  public final RecyclerView lvAudios;

  @NonNull
  public final RecyclerView lvPics;

  @NonNull
  public final RecyclerView lvVideos;

  /**
   * Nested binding over the included title view found under R.id.lyTitle.
   */
  @NonNull
  public final LayoutTitleBinding lyTitle;

  /**
   * tvCreate and tvTime are the two plain TextViews, and they are the last views checked in bind.
   */
  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvTime;

  private ActivityNewsDocBinding(@NonNull LinearLayout rootView, @NonNull EditText etEnteredBy,
      @NonNull EditText etKeyword, @NonNull EditText etPersonnel, @NonNull EditText etPlace,
      @NonNull EditText etText, @NonNull EditText etTitle, @NonNull RecyclerView lvAudios,
      @NonNull RecyclerView lvPics, @NonNull RecyclerView lvVideos,
      @NonNull LayoutTitleBinding lyTitle, @NonNull TextView tvCreate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etEnteredBy = etEnteredBy;
    this.etKeyword = etKeyword;
    this.etPersonnel = etPersonnel;
    this.etPlace = etPlace;
    this.etText = etText;
    this.etTitle = etTitle;
    this.lvAudios = lvAudios;
    this.lvPics = lvPics;
    this.lvVideos = lvVideos;
    this.lyTitle = lyTitle;
    this.tvCreate = tvCreate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation does not attach the root. It is added through addView afterwards only when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityNewsDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_news_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDocBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // Lookups run in field order, so with both etKeyword and tvTime absent, the break happens at
      // etKeyword, and the exception names that view alone.
      id = R.id.etEnteredBy;
      EditText etEnteredBy = rootView.findViewById(id);
      if (etEnteredBy == null) {
        break missingId;
      }

      id = R.id.etKeyword;
      EditText etKeyword = rootView.findViewById(id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.etPersonnel;
      EditText etPersonnel = rootView.findViewById(id);
      if (etPersonnel == null) {
        break missingId;
      }

      id = R.id.etPlace;
      EditText etPlace = rootView.findViewById(id);
      if (etPlace == null) {
        break missingId;
      }

      id = R.id.etText;
      EditText etText = rootView.findViewById(id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.lvAudios;
      RecyclerView lvAudios = rootView.findViewById(id);
      if (lvAudios == null) {
        break missingId;
      }

      id = R.id.lvPics;
      RecyclerView lvPics = rootView.findViewById(id);
      if (lvPics == null) {
        break missingId;
      }

      id = R.id.lvVideos;
      RecyclerView lvVideos = rootView.findViewById(id);
      if (lvVideos == null) {
        break missingId;
      }

      id = R.id.lyTitle;
      View lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
        break missingId;
      }
      // Built only after the title view passed its null check, so LayoutTitleBinding.bind never
      // sees a missing view.
      LayoutTitleBinding binding_lyTitle = LayoutTitleBinding.bind(lyTitle);

      id = R.id.tvCreate;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // After all twelve lookups succeed, the root is cast to LinearLayout. Passing a root of
      // another type throws ClassCastException at this point.
      return new ActivityNewsDocBinding((LinearLayout) rootView, etEnteredBy, etKeyword, etPersonnel,
          etPlace, etText, etTitle, lvAudios, lvPics, lvVideos, binding_lyTitle, tvCreate, tvTime);
    }
    // id holds the value set just before the failed lookup, so getResourceName reports that exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_news_doc_detail layout. It holds the same set of
 * fields, in the same order, as ActivityNewsDocBinding, but is bound to its own layout resource.
 * The two inflate overloads create that layout and call bind. bind searches for six EditTexts,
 * three RecyclerViews, the included title and two TextViews. It then builds the instance around
 * the root, cast to LinearLayout. The first absent view causes a NullPointerException carrying
 * that view's resource name.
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

public final class ActivityNewsDocDetailBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The EditText fields from here to etTitle are exposed unchanged; the binding does not fill or
   * lock them.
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
   * lvAudios, lvPics and lvVideos are plain references; any adapter must be attached by the
   * caller.
   */
  @NonNull
  public final RecyclerView lvAudios;

  @NonNull
  public final RecyclerView lvPics;

  @NonNull
  public final RecyclerView lvVideos;

  /**
   * A nested title binding created from the view under R.id.lyTitle, so the title's children are
   * reached through it.
   */
  @NonNull
  public final LayoutTitleBinding lyTitle;

  /**
   * This view is found under R.id.tvCreate, one step before tvTime, which is the final lookup.
   */
  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvTime;

  private ActivityNewsDocDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEnteredBy, @NonNull EditText etKeyword, @NonNull EditText etPersonnel,
      @NonNull EditText etPlace, @NonNull EditText etText, @NonNull EditText etTitle,
      @NonNull RecyclerView lvAudios, @NonNull RecyclerView lvPics,
      @NonNull RecyclerView lvVideos, @NonNull LayoutTitleBinding lyTitle,
      @NonNull TextView tvCreate, @NonNull TextView tvTime) {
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
  public static ActivityNewsDocDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because inflation passes false, the inflater never attaches the root itself. addView is called
   * only when attachToParent is true, and a null parent then throws a NullPointerException.
   */
  @NonNull
  public static ActivityNewsDocDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_news_doc_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDocDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // Each lookup overwrites id before searching. When bind breaks out, id therefore names the
      // view that failed. For example, it is R.id.lvPics if all six EditTexts and lvAudios were
      // found.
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
      // The title view is wrapped immediately after it is found, before the remaining TextViews
      // are checked.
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

      // All twelve views exist at this point. The root cast still requires a LinearLayout, or
      // ClassCastException is thrown.
      return new ActivityNewsDocDetailBinding((LinearLayout) rootView, etEnteredBy, etKeyword,
          etPersonnel, etPlace, etText, etTitle, lvAudios, lvPics, lvVideos, binding_lyTitle,
          tvCreate, tvTime);
    }
    // The resource name of the failed id becomes part of the exception message, so the missing
    // view can be identified from the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

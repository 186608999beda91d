/*
 * Gives typed access to the twelve required views of the activity_edit_task layout: six EditTexts,
 * three RecyclerViews, one included title layout and two TextViews. An inflate overload creates
 * the tree and passes it to bind. bind resolves every id in declaration order and constructs the
 * binding only when none is missing. The private constructor just stores what bind found, so bind
 * is the only path in this class that produces an instance from a view.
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

public final class ActivityEditTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final RecyclerView lvAudios;

  @NonNull
  public final RecyclerView lvPics;

  @NonNull
  public final RecyclerView lvVideos;

  /**
   * Nested binding for the included layout, so its inner views hang off this field instead of the
   * tree root.
   */
  @NonNull
  public final LayoutTitleBinding lyTitle;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvTime;

  /**
   * Arguments are positional and six share the EditText type, so swapping two of them at the call
   * in bind still compiles but binds fields to the wrong inputs.
   */
  private ActivityEditTaskBinding(@NonNull LinearLayout rootView, @NonNull EditText etEnteredBy,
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
  public static ActivityEditTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is returned unattached and without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked, happens once through addView, so a
    // single path handles both cases.
    View root = inflater.inflate(R.layout.activity_edit_task, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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
      // lyTitle is the only view in this layout wrapped in a nested binding; every other view is
      // used as found.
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

      // The cast requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException here even after all lookups succeed.
      return new ActivityEditTaskBinding((LinearLayout) rootView, etEnteredBy, etKeyword,
          etPersonnel, etPlace, etText, etTitle, lvAudios, lvPics, lvVideos, binding_lyTitle,
          tvCreate, tvTime);
    }
    // id still holds the value set just before the failed lookup. For example, a tree lacking
    // etPlace reports etPlace, even if later views such as tvTime are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

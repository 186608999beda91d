/*
 * Gives typed access to the twelve required views of the activity_media_res_detail layout. The
 * field set and lookup order match ActivityEditTaskBinding; only the layout differs. Inflating
 * goes through bind, which resolves each id in declaration order, wraps the included lyTitle
 * layout, and builds the instance only after every lookup succeeds. A missing view ends binding
 * with a NullPointerException naming it, so a layout edit that drops or renames an id fails at
 * bind time.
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

public final class ActivityMediaResDetailBinding implements ViewBinding {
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

  @NonNull
  public final LayoutTitleBinding lyTitle;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvTime;

  /**
   * All arguments are positional and several share a type, so their order here and in the call
   * from bind must stay aligned with the fields.
   */
  private ActivityMediaResDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEnteredBy, @NonNull EditText etKeyword, @NonNull EditText etPersonnel,
      @NonNull EditText etPlace, @NonNull EditText etText, @NonNull EditText etTitle,
      @NonNull RecyclerView lvAudios, @NonNull RecyclerView lvPics, @NonNull RecyclerView lvVideos,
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
  public static ActivityMediaResDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaResDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the optional addView below does the single attach, while a non-null
    // parent still gives the root its layout parameters.
    View root = inflater.inflate(R.layout.activity_media_res_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, as the call is made on parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaResDetailBinding bind(@NonNull View rootView) {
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
      // Looked up as a plain View; the nested bind below supplies typed access to the included
      // layout's contents.
      View lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
        break missingId;
      }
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

      // The root must be a LinearLayout for this cast; otherwise ClassCastException is thrown
      // after all lookups have passed.
      return new ActivityMediaResDetailBinding((LinearLayout) rootView, etEnteredBy, etKeyword,
          etPersonnel, etPlace, etText, etTitle, lvAudios, lvPics, lvVideos, binding_lyTitle,
          tvCreate, tvTime);
    }
    // The id reported is the first absent one in lookup order: a tree missing both etText and
    // lvPics reports etText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_public_security_excellent_detail layout, with
 * one field per required view. The inflate overloads create the root view and delegate to bind.
 * bind resolves fourteen children by id: seven EditText fields, one RecyclerView, one included
 * title layout and five TextViews. It then passes them, together with the root, to the private
 * constructor. A missing view ends binding with a NullPointerException that names the missing
 * resource. Instances hold only references, and getRoot exposes the LinearLayout at the top of the
 * tree.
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

public final class ActivityPublicSecurityExcellentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAuthor;

  @NonNull
  public final EditText etAuthorOrgan;

  @NonNull
  public final EditText etEnteredBy;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etText0;

  @NonNull
  public final EditText etText1;

  @NonNull
  public final EditText etTitle;

  /**
   * The included title layout is held through its own binding type, not as a plain View.
   */
  @NonNull
  public final LayoutTitleBinding lyTitle;

  @NonNull
  public final RecyclerView rlMaterial;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvHonorLayer;

  @NonNull
  public final TextView tvHonorLevel;

  @NonNull
  public final TextView tvMaterialType;

  @NonNull
  public final TextView tvType;

  /**
   * Reachable only from bind, so every argument has already passed a null check.
   */
  private ActivityPublicSecurityExcellentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAuthor, @NonNull EditText etAuthorOrgan, @NonNull EditText etEnteredBy,
      @NonNull EditText etMobile, @NonNull EditText etText0, @NonNull EditText etText1,
      @NonNull EditText etTitle, @NonNull LayoutTitleBinding lyTitle,
      @NonNull RecyclerView rlMaterial, @NonNull TextView tvCreate, @NonNull TextView tvHonorLayer,
      @NonNull TextView tvHonorLevel, @NonNull TextView tvMaterialType, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etAuthor = etAuthor;
    this.etAuthorOrgan = etAuthorOrgan;
    this.etEnteredBy = etEnteredBy;
    this.etMobile = etMobile;
    this.etText0 = etText0;
    this.etText1 = etText1;
    this.etTitle = etTitle;
    this.lyTitle = lyTitle;
    this.rlMaterial = rlMaterial;
    this.tvCreate = tvCreate;
    this.tvHonorLayer = tvHonorLayer;
    this.tvHonorLevel = tvHonorLevel;
    this.tvMaterialType = tvMaterialType;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicSecurityExcellentDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to be measured against
    // and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicSecurityExcellentDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the inflated root itself; the
    // parent, when given, is used only for layout params. Attachment is then done by hand, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_public_security_excellent_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicSecurityExcellentDetailBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so it carries the last id tried when a lookup breaks
    // out.
    int id;
    // Reaching the return at the end of this block requires all fourteen lookups to succeed; any
    // null jumps straight to the exception below.
    missingId: {
      id = R.id.etAuthor;
      EditText etAuthor = rootView.findViewById(id);
      if (etAuthor == null) {
        break missingId;
      }

      id = R.id.etAuthorOrgan;
      EditText etAuthorOrgan = rootView.findViewById(id);
      if (etAuthorOrgan == null) {
        break missingId;
      }

      id = R.id.etEnteredBy;
      EditText etEnteredBy = rootView.findViewById(id);
      if (etEnteredBy == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etText0;
      EditText etText0 = rootView.findViewById(id);
      if (etText0 == null) {
        break missingId;
      }

      id = R.id.etText1;
      EditText etText1 = rootView.findViewById(id);
      if (etText1 == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.lyTitle;
      View lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
        break missingId;
      }
      // The title view is bound here, before the later lookups run; the binding replaces the raw
      // view in what is kept.
      LayoutTitleBinding binding_lyTitle = LayoutTitleBinding.bind(lyTitle);

      // The resource id is R.id.rl_material, while the field is named rlMaterial, so the layout
      // must define this exact id.
      id = R.id.rl_material;
      RecyclerView rlMaterial = rootView.findViewById(id);
      if (rlMaterial == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvHonorLayer;
      TextView tvHonorLayer = rootView.findViewById(id);
      if (tvHonorLayer == null) {
        break missingId;
      }

      id = R.id.tvHonorLevel;
      TextView tvHonorLevel = rootView.findViewById(id);
      if (tvHonorLevel == null) {
        break missingId;
      }

      id = R.id.tvMaterialType;
      TextView tvMaterialType = rootView.findViewById(id);
      if (tvMaterialType == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout root to be that type; a different root fails
      // here with a ClassCastException.
      return new ActivityPublicSecurityExcellentDetailBinding((LinearLayout) rootView, etAuthor,
          etAuthorOrgan, etEnteredBy, etMobile, etText0, etText1, etTitle, binding_lyTitle,
          rlMaterial, tvCreate, tvHonorLayer, tvHonorLevel, tvMaterialType, tvType);
    }
    // Example: if the seven EditText fields and lyTitle are all found but rl_material is missing,
    // id still holds R.id.rl_material and the message names that resource. Later views are never
    // checked once one lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

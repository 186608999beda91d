/*
 * Maps the activity_public_security_talent_detail layout onto typed fields, one for each required
 * view. The two inflate overloads produce the layout root and send it to bind. bind looks up
 * twenty-two children in a fixed order: eleven EditText fields, two ImageViews, two RecyclerViews,
 * a RelativeLayout, an included title layout and five TextViews. It then builds the instance
 * through the private constructor. The first lookup that returns null stops the process with a
 * NullPointerException naming that resource, so no partly filled binding is ever returned. getRoot
 * hands back the LinearLayout at the top.
 */
package com.tortator.police.rongmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.R;

public final class ActivityPublicSecurityTalentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEnteredBy;

  @NonNull
  public final EditText etEthnic;

  @NonNull
  public final EditText etJobTitle;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etProfessional;

  @NonNull
  public final EditText etSchool;

  @NonNull
  public final EditText etText0;

  @NonNull
  public final EditText etText1;

  @NonNull
  public final EditText etText2;

  @NonNull
  public final EditText etWork;

  @NonNull
  public final ImageView ivCertificate;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView lvPics0;

  @NonNull
  public final RecyclerView lvPics1;

  /**
   * Typed as RelativeLayout, so the view with this id in the layout must be a RelativeLayout or a
   * subclass of it.
   */
  @NonNull
  public final RelativeLayout lyCertificate;

  /**
   * Kept as the included layout's binding, so its inner views are reached through this object
   * rather than by searching the tree again.
   */
  @NonNull
  public final LayoutTitleBinding lyTitle;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvPolitical;

  @NonNull
  public final TextView tvSpecialty;

  /**
   * Private, so the only way to get an instance is through bind, after all twenty-three arguments
   * have been found. That count is the root plus the twenty-two children.
   */
  private ActivityPublicSecurityTalentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEnteredBy, @NonNull EditText etEthnic, @NonNull EditText etJobTitle,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull EditText etProfessional,
      @NonNull EditText etSchool, @NonNull EditText etText0, @NonNull EditText etText1,
      @NonNull EditText etText2, @NonNull EditText etWork, @NonNull ImageView ivCertificate,
      @NonNull ImageView ivDelete, @NonNull RecyclerView lvPics0, @NonNull RecyclerView lvPics1,
      @NonNull RelativeLayout lyCertificate, @NonNull LayoutTitleBinding lyTitle,
      @NonNull TextView tvCreate, @NonNull TextView tvEducation, @NonNull TextView tvGender,
      @NonNull TextView tvPolitical, @NonNull TextView tvSpecialty) {
    this.rootView = rootView;
    this.etEnteredBy = etEnteredBy;
    this.etEthnic = etEthnic;
    this.etJobTitle = etJobTitle;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etProfessional = etProfessional;
    this.etSchool = etSchool;
    this.etText0 = etText0;
    this.etText1 = etText1;
    this.etText2 = etText2;
    this.etWork = etWork;
    this.ivCertificate = ivCertificate;
    this.ivDelete = ivDelete;
    this.lvPics0 = lvPics0;
    this.lvPics1 = lvPics1;
    this.lyCertificate = lyCertificate;
    this.lyTitle = lyTitle;
    this.tvCreate = tvCreate;
    this.tvEducation = tvEducation;
    this.tvGender = tvGender;
    this.tvPolitical = tvPolitical;
    this.tvSpecialty = tvSpecialty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicSecurityTalentDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are left unresolved, because there is no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicSecurityTalentDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own here; it returns the root view, using the parent only
    // to build layout params. The manual addView then does the attaching, so passing true with a
    // null parent is not allowed.
    View root = inflater.inflate(R.layout.activity_public_security_talent_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicSecurityTalentDetailBinding bind(@NonNull View rootView) {
    // Before each lookup, that view's id is written here. When a lookup fails, this variable
    // therefore still names the view that was missing.
    int id;
    // A null from any of the twenty-two lookups breaks out of this labeled block to the throw
    // after it. Only a complete set of views reaches the return.
    missingId: {
      id = R.id.etEnteredBy;
      EditText etEnteredBy = rootView.findViewById(id);
      if (etEnteredBy == null) {
        break missingId;
      }

      id = R.id.etEthnic;
      EditText etEthnic = rootView.findViewById(id);
      if (etEthnic == null) {
        break missingId;
      }

      id = R.id.etJobTitle;
      EditText etJobTitle = rootView.findViewById(id);
      if (etJobTitle == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etProfessional;
      EditText etProfessional = rootView.findViewById(id);
      if (etProfessional == null) {
        break missingId;
      }

      id = R.id.etSchool;
      EditText etSchool = rootView.findViewById(id);
      if (etSchool == null) {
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

      id = R.id.etText2;
      EditText etText2 = rootView.findViewById(id);
      if (etText2 == null) {
        break missingId;
      }

      id = R.id.etWork;
      EditText etWork = rootView.findViewById(id);
      if (etWork == null) {
        break missingId;
      }

      id = R.id.ivCertificate;
      ImageView ivCertificate = rootView.findViewById(id);
      if (ivCertificate == null) {
        break missingId;
      }

      // This id is R.id.iv_delete, while the field is ivDelete, so the layout must declare the id
      // with the underscore spelling.
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.lvPics0;
      // lvPics0 and lvPics1 are two distinct RecyclerViews under separate ids, and each must be
      // present for binding to succeed.
      RecyclerView lvPics0 = rootView.findViewById(id);
      if (lvPics0 == null) {
        break missingId;
      }

      id = R.id.lvPics1;
      RecyclerView lvPics1 = rootView.findViewById(id);
      if (lvPics1 == null) {
        break missingId;
      }

      id = R.id.lyCertificate;
      RelativeLayout lyCertificate = rootView.findViewById(id);
      if (lyCertificate == null) {
        break missingId;
      }

      id = R.id.lyTitle;
      View lyTitle = rootView.findViewById(id);
      if (lyTitle == null) {
        break missingId;
      }
      // The title view is bound as soon as it is found, before the remaining TextView lookups.
      // Only the nested binding is stored.
      LayoutTitleBinding binding_lyTitle = LayoutTitleBinding.bind(lyTitle);

      id = R.id.tvCreate;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvEducation;
      TextView tvEducation = rootView.findViewById(id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvPolitical;
      TextView tvPolitical = rootView.findViewById(id);
      if (tvPolitical == null) {
        break missingId;
      }

      id = R.id.tvSpecialty;
      TextView tvSpecialty = rootView.findViewById(id);
      if (tvSpecialty == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top tag must be a LinearLayout or a
      // subclass; otherwise a ClassCastException is thrown here. Arguments follow the
      // constructor's parameter order, so adding a view means changing both in step.
      return new ActivityPublicSecurityTalentDetailBinding((LinearLayout) rootView, etEnteredBy,
          etEthnic, etJobTitle, etName, etPhone, etProfessional, etSchool, etText0, etText1, etText2,
          etWork, ivCertificate, ivDelete, lvPics0, lvPics1, lyCertificate, binding_lyTitle,
          tvCreate, tvEducation, tvGender, tvPolitical, tvSpecialty);
    }
    // Example: if all eleven EditText fields are found but ivCertificate is absent, id equals
    // R.id.ivCertificate and the exception message names that resource. Views after it are never
    // looked up, so only this first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

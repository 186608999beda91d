/*
 * Binds the views of the activity_advance_person layout into typed public fields so callers reach
 * them without their own lookups. Either inflate overload builds the view tree, optionally adds it
 * to a parent, and passes its root to bind. bind looks up 27 child views by id in a fixed order
 * and wraps the included title layout in its own binding. Only then does it call the private
 * constructor, so a binding object exists only when every view was found. The first missing id
 * ends binding with an exception that names it.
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

/**
 * A view binding for the layout file {@code R.layout.activity_advance_person}.
 * This class holds references to the layout's view objects.
 */
public final class ActivityAdvancePersonBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; its type is LinearLayout because bind casts the
     * view it receives to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText certificate;

    @NonNull
    public final RelativeLayout clickPhotoUrl;

    @NonNull
    public final TextView education;

    @NonNull
    public final TextView honorLayer;

    @NonNull
    public final TextView honorLevel;

    @NonNull
    public final EditText honorName;

    @NonNull
    public final EditText inputUserName;

    /**
     * Field names follow the layout ids in camel case, so the id iv_delete becomes ivDelete; the
     * same holds for tv_country_arrow and tv_level_arrow below.
     */
    @NonNull
    public final ImageView ivDelete;

    /**
     * Holds the binding of the included title layout, not a View, so the title's inner views are
     * reached as that binding's own fields.
     */
    @NonNull
    public final LayoutTitleBinding lyTitle;

    @NonNull
    public final TextView materialType;

    @NonNull
    public final EditText mobile;

    @NonNull
    public final EditText name;

    @NonNull
    public final EditText nation;

    @NonNull
    public final EditText organ;

    @NonNull
    public final ImageView photoUrl;

    @NonNull
    public final TextView politicalStatus;

    @NonNull
    public final EditText position;

    @NonNull
    public final EditText resume;

    @NonNull
    public final EditText school;

    @NonNull
    public final TextView sex;

    @NonNull
    public final EditText specialty;

    @NonNull
    public final EditText thingDone;

    @NonNull
    public final ImageView tvCountryArrow;

    @NonNull
    public final TextView tvCreate;

    @NonNull
    public final ImageView tvLevelArrow;

    @NonNull
    public final RecyclerView zhuanYeZhengShuImgList;

    @NonNull
    public final RecyclerView ziLiaoList;

    /**
     * Private so that bind is the only way to make an instance, which is what keeps every field
     * non-null; arguments arrive in the same order as the fields are declared.
     */
    private ActivityAdvancePersonBinding(@NonNull LinearLayout rootView,
            @NonNull EditText certificate, @NonNull RelativeLayout clickPhotoUrl,
            @NonNull TextView education, @NonNull TextView honorLayer,
            @NonNull TextView honorLevel, @NonNull EditText honorName,
            @NonNull EditText inputUserName, @NonNull ImageView ivDelete,
            @NonNull LayoutTitleBinding lyTitle, @NonNull TextView materialType,
            @NonNull EditText mobile, @NonNull EditText name, @NonNull EditText nation,
            @NonNull EditText organ, @NonNull ImageView photoUrl,
            @NonNull TextView politicalStatus, @NonNull EditText position,
            @NonNull EditText resume, @NonNull EditText school, @NonNull TextView sex,
            @NonNull EditText specialty, @NonNull EditText thingDone,
            @NonNull ImageView tvCountryArrow, @NonNull TextView tvCreate,
            @NonNull ImageView tvLevelArrow, @NonNull RecyclerView zhuanYeZhengShuImgList,
            @NonNull RecyclerView ziLiaoList) {
        this.rootView = rootView;
        this.certificate = certificate;
        this.clickPhotoUrl = clickPhotoUrl;
        this.education = education;
        this.honorLayer = honorLayer;
        this.honorLevel = honorLevel;
        this.honorName = honorName;
        this.inputUserName = inputUserName;
        this.ivDelete = ivDelete;
        this.lyTitle = lyTitle;
        this.materialType = materialType;
        this.mobile = mobile;
        this.name = name;
        this.nation = nation;
        this.organ = organ;
        this.photoUrl = photoUrl;
        this.politicalStatus = politicalStatus;
        this.position = position;
        this.resume = resume;
        this.school = school;
        this.sex = sex;
        this.specialty = specialty;
        this.thingDone = thingDone;
        this.tvCountryArrow = tvCountryArrow;
        this.tvCreate = tvCreate;
        this.tvLevelArrow = tvLevelArrow;
        this.zhuanYeZhengShuImgList = zhuanYeZhengShuImgList;
        this.ziLiaoList = ziLiaoList;
    }

    /**
     * Returns the same view that was passed to bind, so adding it to a window or parent shows
     * every view this binding refers to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching; with no parent the inflater cannot turn the
     * root's layout attributes from the XML into layout params, so the root gets params only when
     * it is later added to a container.
     */
    @NonNull
    public static ActivityAdvancePersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater only to build layout params, and attaching is done by
     * the explicit addView so that the view passed to bind is the inflated root and not the
     * parent; attachToParent true therefore needs a non-null parent.
     */
    @NonNull
    public static ActivityAdvancePersonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_advance_person, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first id, in lookup order, whose view is absent; the
     * view passed in must be a LinearLayout, or the final cast fails with ClassCastException.
     */
    @NonNull
    public static ActivityAdvancePersonBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The labelled block lets any failed lookup jump past the return to the shared error path
        // with id still holding the failing id. Example: if certificate and clickPhotoUrl are
        // found but education is not, id equals R.id.education at the break, no later lookup runs,
        // and the message ends with the resource name for education, in the form
        // package:id/education.
        missingId: {
            id = R.id.certificate;
            // findViewById is generic, so this assignment casts to EditText; a view under this id
            // of another class throws ClassCastException here rather than the missing-view error.
            EditText certificate = rootView.findViewById(id);
            if (certificate == null) {
                break missingId;
            }

            id = R.id.clickPhotoUrl;
            RelativeLayout clickPhotoUrl = rootView.findViewById(id);
            if (clickPhotoUrl == null) {
                break missingId;
            }

            id = R.id.education;
            TextView education = rootView.findViewById(id);
            if (education == null) {
                break missingId;
            }

            id = R.id.honorLayer;
            TextView honorLayer = rootView.findViewById(id);
            if (honorLayer == null) {
                break missingId;
            }

            id = R.id.honorLevel;
            TextView honorLevel = rootView.findViewById(id);
            if (honorLevel == null) {
                break missingId;
            }

            id = R.id.honorName;
            EditText honorName = rootView.findViewById(id);
            if (honorName == null) {
                break missingId;
            }

            id = R.id.inputUserName;
            EditText inputUserName = rootView.findViewById(id);
            if (inputUserName == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.lyTitle;
            // The included layout is looked up as a plain View and only after the null check
            // handed to LayoutTitleBinding.bind; any exception from that call passes out of this
            // method unchanged.
            View lyTitle = rootView.findViewById(id);
            if (lyTitle == null) {
                break missingId;
            }
            LayoutTitleBinding binding_lyTitle = LayoutTitleBinding.bind(lyTitle);

            id = R.id.materialType;
            TextView materialType = rootView.findViewById(id);
            if (materialType == null) {
                break missingId;
            }

            id = R.id.mobile;
            EditText mobile = rootView.findViewById(id);
            if (mobile == null) {
                break missingId;
            }

            id = R.id.name;
            EditText name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.nation;
            EditText nation = rootView.findViewById(id);
            if (nation == null) {
                break missingId;
            }

            id = R.id.organ;
            EditText organ = rootView.findViewById(id);
            if (organ == null) {
                break missingId;
            }

            id = R.id.photoUrl;
            ImageView photoUrl = rootView.findViewById(id);
            if (photoUrl == null) {
                break missingId;
            }

            id = R.id.politicalStatus;
            TextView politicalStatus = rootView.findViewById(id);
            if (politicalStatus == null) {
                break missingId;
            }

            id = R.id.position;
            EditText position = rootView.findViewById(id);
            if (position == null) {
                break missingId;
            }

            id = R.id.resume;
            EditText resume = rootView.findViewById(id);
            if (resume == null) {
                break missingId;
            }

            id = R.id.school;
            EditText school = rootView.findViewById(id);
            if (school == null) {
                break missingId;
            }

            id = R.id.sex;
            TextView sex = rootView.findViewById(id);
            if (sex == null) {
                break missingId;
            }

            id = R.id.specialty;
            EditText specialty = rootView.findViewById(id);
            if (specialty == null) {
                break missingId;
            }

            id = R.id.thingDone;
            EditText thingDone = rootView.findViewById(id);
            if (thingDone == null) {
                break missingId;
            }

            id = R.id.tv_country_arrow;
            ImageView tvCountryArrow = rootView.findViewById(id);
            if (tvCountryArrow == null) {
                break missingId;
            }

            id = R.id.tvCreate;
            TextView tvCreate = rootView.findViewById(id);
            if (tvCreate == null) {
                break missingId;
            }

            id = R.id.tv_level_arrow;
            ImageView tvLevelArrow = rootView.findViewById(id);
            if (tvLevelArrow == null) {
                break missingId;
            }

            id = R.id.zhuanYeZhengShuImgList;
            RecyclerView zhuanYeZhengShuImgList = rootView.findViewById(id);
            if (zhuanYeZhengShuImgList == null) {
                break missingId;
            }

            id = R.id.ziLiaoList;
            RecyclerView ziLiaoList = rootView.findViewById(id);
            if (ziLiaoList == null) {
                break missingId;
            }

            // Reached only when all 27 lookups succeeded; the cast of rootView is the one place
            // the root's class is checked.
            return new ActivityAdvancePersonBinding((LinearLayout) rootView, certificate,
                    clickPhotoUrl, education, honorLayer, honorLevel, honorName, inputUserName,
                    ivDelete, binding_lyTitle, materialType, mobile, name, nation, organ, photoUrl,
                    politicalStatus, position, resume, school, sex, specialty, thingDone,
                    tvCountryArrow, tvCreate, tvLevelArrow, zhuanYeZhengShuImgList, ziLiaoList);
        }
        // Runs only after a break; getResourceName turns the numeric id into its readable resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

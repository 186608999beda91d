// Stand-in for PictureSelector (com.wildma.pictureselector), written for this project: only the
// members the project calls. selectPicture starts PictureSelectActivity for a result; the caller's
// onActivityResult gets, on success, a PictureBean under PICTURE_RESULT ("picture_result"), and a
// null Intent when nothing was picked.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public class PictureSelector {

    /** Extra of the result Intent that holds the PictureBean. */
    public static final String PICTURE_RESULT = "picture_result";

    private final Activity activity;
    private final Fragment fragment;
    private final int requestCode;

    private PictureSelector(Activity activity, Fragment fragment, int requestCode) {
        this.activity = activity;
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    /** The result goes to activity.onActivityResult. */
    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, null, requestCode);
    }

    /** The result goes to fragment.onActivityResult. */
    public static PictureSelector create(Fragment fragment, int requestCode) {
        return new PictureSelector(null, fragment, requestCode);
    }

    /** Opens the system picture picker. Cropping is not offered here: the picture comes as picked. */
    @SuppressWarnings("deprecation")
    public void selectPicture(boolean cropEnabled) {
        if (fragment != null) {
            fragment.startActivityForResult(new Intent(fragment.requireContext(), PictureSelectActivity.class),
                    requestCode);
        } else {
            activity.startActivityForResult(new Intent(activity, PictureSelectActivity.class), requestCode);
        }
    }
}

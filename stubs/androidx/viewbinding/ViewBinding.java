// Stand-in for androidx.viewbinding:viewbinding (the ViewBinding interface), written for this project:
// the artifact is not served here; the project's own binding classes in databinding/ implement it.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding of a layout: gives the layout's root view. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}

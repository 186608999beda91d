package com.tortator.police.rongmedia.util;

import android.content.Context;
import android.net.Uri;

/**
 * Uri to path helper; the same job as UriUtil.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * Same as UriUtil.getRealPathFromUri.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        // Delegates, so both helpers always give the same path for a Uri.
        return UriUtil.getRealPathFromUri(context, uri);
    }
}

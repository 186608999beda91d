package com.tortator.police.rongmedia.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns the Uri a picker returns into a path that java.io.File can read, for uploading.
 */
public final class UriUtil {

    private UriUtil() {
    }

    /**
     * A file Uri (or one without a scheme) gives its path. A content Uri gives the provider's _data
     * column when it names a readable file; otherwise the content is copied into the cache
     * directory under its display name and the copy's path is returned. Returns null when the
     * content cannot be read.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        // A Uri without a scheme is treated like file:, so "/sdcard/a.jpg" is returned as is.
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        // A null cursor skips straight to copying under the last path segment.
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    String data = dataIndex == -1 ? null : cursor.getString(dataIndex);
                    // A _data path that cannot be read, as under scoped storage, falls back to
                    // copying.
                    if (!TextUtils.isEmpty(data) && new File(data).canRead()) {
                        return data;
                    }
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (nameIndex != -1) {
                        name = cursor.getString(nameIndex);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        // Only the last part is kept, so a name holding '/' cannot leave the cache directory.
        name = TextUtils.isEmpty(name) ? "picked" : new File(name).getName();
        // A later pick with the same name overwrites this copy.
        File copy = new File(context.getCacheDir(), name);
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) {
                // Returns null when the provider opens no stream; no copy is written then.
                return null;
            }
            try (OutputStream out = new FileOutputStream(copy)) {
                // Copies in 8 KB chunks, so a large file never has to fit in memory.
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Any read or write failure returns null, the same as unreadable content.
            return null;
        }
        return copy.getAbsolutePath();
    }
}

/*
 * getPath is the single public entry. It tries the URI's own path first, then a provider column
 * read through queryColumn, and only then copyToCache, which also uses queryColumn for the file
 * name. The failures these methods detect are raised as URISyntaxException.
 */
package com.finance.softmint.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;

/**
 * A file path for a picked file: file URIs give their path, content URIs their DATA column, or else
 * a copy of their content in the cache dir.
 */
public class GetPath {

    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        // Both scheme checks ignore case, and a null scheme matches neither, so a URI without a
        // scheme is rejected below.
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            throw new URISyntaxException(uri.toString(), "unsupported scheme");
        }
        // The DATA value is returned only when it names a file this process can read; otherwise,
        // or when the provider lacks the column, the content is copied.
        String data = queryColumn(context, uri, MediaStore.MediaColumns.DATA);
        if (data != null && new File(data).canRead()) {
            return data;
        }
        return copyToCache(context, uri);
    }

    /**
     * Returns the first row's value of one column, or null when the cursor is null or empty, the
     * column is unknown, or the query throws; it never throws an Exception itself.
     */
    private static String queryColumn(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                // getColumnIndex returns -1 for an unknown column, which becomes null here instead
                // of reaching getString.
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            // the provider has no such column
        }
        return null;
    }

    /**
     * Copies the whole stream into the app's cache directory and returns the copy's path,
     * overwriting any cached file of the same name.
     */
    private static String copyToCache(Context context, Uri uri) throws URISyntaxException {
        String name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME);
        // getName strips any directory part from the display name, so "../x.jpg" becomes "x.jpg"
        // inside the cache dir; with no name, a timestamp-based name is used.
        name = name != null ? new File(name).getName() : "upload_" + System.currentTimeMillis();
        File file = new File(context.getCacheDir(), name);
        // Try-with-resources closes both streams even when the copy throws.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null; the URISyntaxException raised for that case passes
            // straight out, because the IOException catch below does not match it.
            if (in == null) {
                throw new URISyntaxException(uri.toString(), "cannot open");
            }
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1, writing only the count actually read,
            // so a short final chunk is written without padding.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // Rewraps the IOException as the checked exception getPath declares, keeping its
            // message.
            throw new URISyntaxException(uri.toString(), "cannot copy: " + e.getMessage());
        }
        return file.getPath();
    }
}

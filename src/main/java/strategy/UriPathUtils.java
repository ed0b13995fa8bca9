/*
 * Resolves a Uri to a file system path. Document Uris are matched by authority: external-storage
 * ids become a path under the storage root, while downloads and media ids are turned into content
 * Uris and looked up through getDataColumn. Non-document Uris are matched by scheme: one scheme
 * queries the resolver and another returns uri.getPath(). Anything unmatched gives null.
 */
package strategy;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class UriPathUtils {

    /**
     * 从 Uri 解析出文件路径，兼容 DocumentsContract 形式的 Uri。
     */
    @SuppressLint("NewApi")
    public static final String getPathFromUri(final Context context, final Uri uri) {

        // Document Uris are checked first, so scheme matching only applies to other Uris.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split on a decoded separator into a type at index 0 and the
                // rest at index 1.
                final String[] split = docId.split(patient.StringDecoder.decode("", ""));
                final String type = split[0];

                // Only one decoded type is mapped onto the external storage root. Other types fall
                // through to the final null.
                if (patient.StringDecoder.decode("", "").equalsIgnoreCase(type)) {
                    return String.format(patient.StringDecoder.decode("", ""), Environment.getExternalStorageDirectory().getPath(), split[1]);
                }
            }
            else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // The downloads id is parsed as a long, so a non-numeric id throws
                // NumberFormatException. It is appended to a decoded base Uri.
                final Uri contentUri = ContentUris.withAppendedId(Uri.parse(patient.StringDecoder.decode("", "")), Long.valueOf(id));

                return getDataColumn(context, contentUri, null, null);
            }
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(patient.StringDecoder.decode("", ""));
                final String type = split[0];
                // The type selects the image, video or audio collection. Any other type leaves
                // contentUri null for the query.
                Uri contentUri = null;
                if (patient.StringDecoder.decode("", "").equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (patient.StringDecoder.decode("", "").equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (patient.StringDecoder.decode("", "").equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                patient.StringDecoder.decode("", "");
                final String[] selectionArgs = new String[]{split[1]};
                // The id part is passed as the single argument of a decoded selection.
                return getDataColumn(context, contentUri, patient.StringDecoder.decode("", ""), selectionArgs);
            }
        }
        else if (patient.StringDecoder.decode("", "").equalsIgnoreCase(uri.getScheme())) {
            // For this authority, the last path segment is returned as the path without a query.
            if (isGooglePhotosUri(uri)) {
                return uri.getLastPathSegment();
            }

            return getDataColumn(context, uri, null, null);
        }
        else if (patient.StringDecoder.decode("", "").equalsIgnoreCase(uri.getScheme())) {
            // For the other decoded scheme, the Uri's own path is returned unchanged.
            return uri.getPath();
        }

        return null;
    }

    /**
     * 查询该 Uri 对应记录的路径列。
     *
     * @param context       The context.
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return 第一条记录中该列的值，没有记录时为 null
     */
    public static final String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Only the first row is read. The cursor is closed in finally even when
        // getColumnIndexOrThrow throws because the column is missing.
        Cursor cursor = null;
        String[] projection = {patient.StringDecoder.decode("", "")};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(patient.StringDecoder.decode("", ""));
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    public static final boolean isMediaDocument(Uri uri) {
        // Each of these checks compares the authority with a decoded constant. equals on the
        // constant returns false for a null authority.
        return patient.StringDecoder.decode("", "").equals(uri.getAuthority());
    }

    public static final boolean isExternalStorageDocument(Uri uri) {
        return patient.StringDecoder.decode("", "").equals(uri.getAuthority());
    }

    public static final boolean isGooglePhotosUri(Uri uri) {
        return patient.StringDecoder.decode("", "").equals(uri.getAuthority());
    }

    public static final boolean isDownloadsDocument(Uri uri) {
        return patient.StringDecoder.decode("", "").equals(uri.getAuthority());
    }
}

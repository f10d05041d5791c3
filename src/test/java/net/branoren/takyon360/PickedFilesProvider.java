/*
 * For the tests: the content provider behind files "picked" in the system's document picker. It
 * serves the files of a folder by name, with the MIME type of their extension.
 */
package net.branoren.takyon360;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PickedFilesProvider extends ContentProvider {

    public static final String AUTHORITY = "net.branoren.takyon360.picked";
    /**
     * A relative path, so it resolves against the test run's working directory. The same folder is
     * used for writing and for serving.
     */
    static final File FOLDER = new File("target/picked-files");

    /**
     * Writes a file to be picked and gives its content Uri.
     */
    public static Uri picking(String name, byte[] content) throws IOException {
        // Creates the folder on first use; when it already exists, the false result is ignored.
        FOLDER.mkdirs();
        // A file already there under the same name is overwritten.
        try (FileOutputStream out = new FileOutputStream(new File(FOLDER, name))) {
            out.write(content);
        }
        return Uri.parse("content://" + AUTHORITY + "/" + name);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        // Takes the text after the last dot, so "photo.jpg" looks up "jpg". A name with no dot has
        // lastIndexOf of -1, so the whole name is used as the extension.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The requested mode is ignored and the file is always opened read-only. A missing file
        // throws FileNotFoundException.
        return ParcelFileDescriptor.open(new File(FOLDER, uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Gives one row whose DATA column is the file's absolute path, whatever the projection,
        // selection or sort order.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        cursor.addRow(new Object[]{new File(FOLDER, uri.getLastPathSegment()).getAbsolutePath()});
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writing is not supported: insert gives no Uri, and delete and update report zero rows
        // changed.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

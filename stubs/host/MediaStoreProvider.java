/*
 * Host stand-in for Android's MediaStore, which Robolectric lacks in a working form: it keeps the
 * rows that are inserted into its image and video collections and writes their files into a real
 * folder (<root>/<relative_path>/<display_name>). The start command and the tests register it
 * under the "media" authority.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore.MediaColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MediaStoreProvider extends ContentProvider {
    public static final String AUTHORITY = "media";
    private static final String[] COLUMNS = {MediaColumns._ID, MediaColumns.DISPLAY_NAME, MediaColumns.MIME_TYPE,
            MediaColumns.RELATIVE_PATH, MediaColumns.DATE_ADDED, MediaColumns.DATA};

    /** The folder that the saved files are written into. */
    public static File root;
    private static final Map<Long, ContentValues> rows = new LinkedHashMap<>();
    private static long lastId;

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The file of a row: the path that it names, or its place under root. */
    public static File fileOf(ContentValues row) {
        String data = row.getAsString(MediaColumns.DATA);
        if (data != null) {
            return new File(data);
        }
        String relativePath = row.getAsString(MediaColumns.RELATIVE_PATH);
        return new File(new File(root, relativePath == null ? "" : relativePath), row.getAsString(MediaColumns.DISPLAY_NAME));
    }

    private static ContentValues rowOf(Uri uri) throws FileNotFoundException {
        ContentValues row;
        synchronized (rows) {
            row = rows.get(ContentUris.parseId(uri));
        }
        if (row == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return row;
    }

    private static boolean isTaken(File file) {
        return file.exists() || rows.values().stream().anyMatch(other -> fileOf(other).equals(file));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        long id;
        synchronized (rows) {
            // As MediaStore does, a name that another row or a file already holds in the folder
            // gets " (1)", " (2)", ... before its extension.
            String name = row.getAsString(MediaColumns.DISPLAY_NAME);
            int end = name.contains(".") ? name.lastIndexOf('.') : name.length();
            for (int n = 1; row.getAsString(MediaColumns.DATA) == null && isTaken(fileOf(row)); n++) {
                row.put(MediaColumns.DISPLAY_NAME, name.substring(0, end) + " (" + n + ")" + name.substring(end));
            }
            id = ++lastId;
            row.put(MediaColumns._ID, id);
            rows.put(id, row);
        }
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        synchronized (rows) {
            for (ContentValues row : rows.values()) {
                if (uri.getLastPathSegment().equals(String.valueOf(row.getAsLong(MediaColumns._ID))) || uri.getPath().endsWith("/media")) {
                    MatrixCursor.RowBuilder builder = cursor.newRow();
                    for (String column : COLUMNS) {
                        builder.add(column, column.equals(MediaColumns.DATA) ? fileOf(row).getPath() : row.get(column));
                    }
                }
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        try {
            return rowOf(uri).getAsString(MediaColumns.MIME_TYPE);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        ContentValues row;
        synchronized (rows) {
            row = rows.remove(ContentUris.parseId(uri));
        }
        if (row == null) {
            return 0;
        }
        fileOf(row).delete();
        return 1;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = fileOf(rowOf(uri));
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }
}

package standins;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stand-in for the platform's MediaStore provider (authority "media"), which Robolectric does not
 * have. It keeps the rows of content://media/&lt;volume&gt;/file (_id, _display_name, relative_path,
 * date_added in seconds, mime_type) in SQLite and each row's bytes in a file of its own. Register it
 * with Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
 */
public final class MediaStoreProvider extends ContentProvider {
    private static final String TABLE = "files";

    private SQLiteDatabase database;
    private File folder;

    @Override
    public boolean onCreate() {
        database = SQLiteDatabase.create(null);
        database.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT,"
                + " relative_path TEXT, date_added INTEGER, mime_type TEXT)");
        folder = new File(getContext().getFilesDir(), "media-store");
        folder.mkdirs();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        long id = itemId(uri);
        // With an id in the uri, the selection and sort order are ignored, while MediaStore
        // applies the selection on top of the id.
        if (id >= 0) {
            return database.query(TABLE, projection, "_id=?", new String[]{String.valueOf(id)}, null, null, null);
        }
        return database.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        if (!row.containsKey("date_added")) {
            row.put("date_added", System.currentTimeMillis() / 1000L);
        }
        long id = database.insert(TABLE, null, row);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        long id = itemId(uri);
        if (id >= 0) {
            return database.update(TABLE, values, "_id=?", new String[]{String.valueOf(id)});
        }
        return database.update(TABLE, values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        long id = itemId(uri);
        // A uri without an id deletes nothing here and ignores the selection, while MediaStore
        // deletes the rows of the collection that match it.
        if (id < 0) {
            return 0;
        }
        int count = database.delete(TABLE, "_id=?", new String[]{String.valueOf(id)});
        new File(folder, String.valueOf(id)).delete();
        return count;
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor cursor = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** The bytes of a row; a uri that names no row is not found. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        long id = itemId(uri);
        try (Cursor cursor = query(uri, new String[]{"_id"}, null, null, null)) {
            if (id < 0 || !cursor.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
        }
        File file = new File(folder, String.valueOf(id));
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
    }

    /** The row id of content://media/&lt;volume&gt;/file/&lt;id&gt;, or -1 for the whole table. */
    private static long itemId(Uri uri) {
        return uri.getPathSegments().size() == 3 ? ContentUris.parseId(uri) : -1;
    }
}

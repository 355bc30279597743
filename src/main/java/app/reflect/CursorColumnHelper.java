/*
 * Finds a cursor column by name, then retries the backquoted name, e.g. `id`, and throws if
 * neither exists.
 */
package app.reflect;

import android.database.Cursor;

public abstract class CursorColumnHelper {
    public static int getColumnIndexSafe(Cursor cursor, String str) {
        int columnIndex = cursor.getColumnIndex(str);
        return columnIndex >= 0 ? columnIndex : cursor.getColumnIndexOrThrow("`" + str + "`");
    }
}

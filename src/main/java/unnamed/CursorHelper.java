package unnamed;

import android.database.Cursor;

/**
 * Hands a query's cursor to the caller; a failed query stays null.
 */
public final class CursorHelper {
    public static Cursor wrap(Cursor cursor) {
        return cursor;
    }
}

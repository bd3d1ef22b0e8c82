/*
 * Runs one compiled insert for each item of an array. Subclasses bind each value into the shared
 * statement before it executes.
 */
package app.db;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class InsertAdapter<T> extends SharedSqliteStatement {
    public InsertAdapter(RoomDatabase database) {
        super(database);
    }

    protected abstract void bind(SupportSQLiteStatement statement, T value);

    public final void insert(T[] items) {
        SupportSQLiteStatement stmt = acquire();
        try {
            for (T value : items) {
                bind(stmt, value);
                stmt.executeInsert();
            }
        } finally {
            // Releasing in finally frees the cached statement for the next caller even when an
            // insert or a bind throws.
            release(stmt);
        }
    }
}

/*
 * Typed base over SharedSqliteStatement; passes the database through and adds no behaviour.
 */
package app.db;

import androidx.room.RoomDatabase;

public abstract class DeleteOrUpdateAdapter<T> extends SharedSqliteStatement {
    public DeleteOrUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}

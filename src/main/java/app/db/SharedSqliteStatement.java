/*
 * Compiles a query supplied by a subclass into a statement and lets one caller at a time reuse a
 * cached copy. acquire hands out the cache when the inUse flag was clear and otherwise a freshly
 * compiled statement. release clears the flag only when it is given the cached one.
 */
package app.db;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSqliteStatement {
    private final RoomDatabase database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private volatile SupportSQLiteStatement cachedStatement;

    public SharedSqliteStatement(RoomDatabase database) {
        this.database = database;
    }

    private SupportSQLiteStatement createStatement() {
        String query = createQuery();
        return database.compileStatement(query);
    }

    private SupportSQLiteStatement getStatement(boolean canUseCached) {
        if (canUseCached) {
            if (cachedStatement == null) {
                cachedStatement = createStatement();
            }

            return cachedStatement;
        }

        return createStatement();
    }

    public SupportSQLiteStatement acquire() {
        assertNotMainThread();

        // compareAndSet succeeds for only one caller until release, so concurrent callers each get
        // their own newly compiled statement.
        boolean canUseCached = inUse.compareAndSet(false, true);
        return getStatement(canUseCached);
    }

    protected void assertNotMainThread() {
        database.assertNotMainThread();
    }

    protected abstract String createQuery();

    public void release(SupportSQLiteStatement statement) {
        if (statement == cachedStatement) {
            inUse.set(false);
        }
    }
}

/*
 * Concrete Room database over two tables, notifications and usernames. Each DAO is built on first
 * request and then reused. createOpenHelper gives the SQLite helper a delegate that creates, drops
 * and validates the schema and, on open, records the database and starts invalidation tracking
 * before running registered callbacks. clearAllTables empties both tables in one transaction.
 * Table names and columns must agree across createAllTables, onValidateSchema, clearAllTables and
 * createInvalidationTracker, and the hash written to room_master_table must equal the one passed
 * to RoomOpenHelper.
 */
package com.draratix.mobile.model.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.notifications.NotificationDao;
import app.notifications.NotificationDaoImpl;
import app.notifications.UsernameDao;
import app.notifications.UsernameDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Volatile so the unlocked fast-path read in the accessor sees a fully constructed DAO
     * published by another thread; the username DAO field works the same way.
     */
    private volatile NotificationDao notificationDaoImpl;

    private volatile UsernameDao usernameDaoImpl;

    @Override
    public NotificationDao notificationDao() {
        // Double-checked locking: once the field is set it is returned without locking, and the
        // second check under the lock stops two racing first callers from each building a DAO.
        if (notificationDaoImpl != null) {
            return notificationDaoImpl;
        } else {
            synchronized (this) {
                if (notificationDaoImpl == null) {
                    notificationDaoImpl = new NotificationDaoImpl(this);
                }
                return notificationDaoImpl;
            }
        }
    }

    @Override
    public UsernameDao usernameDao() {
        // Same double-checked pattern as notificationDao, locking on this database.
        if (usernameDaoImpl != null) {
            return usernameDaoImpl;
        } else {
            synchronized (this) {
                if (usernameDaoImpl == null) {
                    usernameDaoImpl = new UsernameDaoImpl(this);
                }
                return usernameDaoImpl;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread because the deletes block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction: if either throws, setTransactionSuccessful is
            // skipped and endTransaction in the finally block rolls both back, so neither table is
            // left half-cleared.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `notifications`");
            _db.execSQL("DELETE FROM `usernames`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views exist, so both maps are empty and only the two entity tables
        // are watched for changes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);

        return new InvalidationTracker(
                this,
                _shadowTablesMap,
                _viewTables,
                "notifications",
                "usernames");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _config) {
        // Delegate(1) declares schema version 1; the two strings after the delegate are the
        // identity and legacy hashes RoomOpenHelper compares with the one stored in
        // room_master_table to detect a changed schema.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(_config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // Constraints here, such as received being NOT NULL while the text columns allow
                // null, must match the Column entries in onValidateSchema or validation fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`mId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `message` TEXT, `account_number` TEXT, `received` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `usernames` (`mId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_name` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps one row under the fixed id, so running creation again
                // overwrites the stored hash instead of adding a row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '23ba1810771217c2656d2804a092df3e')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // Runs on destructive migration: both tables are dropped and each registered
                // callback, if any, gets onDestructiveMigration.
                db.execSQL("DROP TABLE IF EXISTS `notifications`");
                db.execSQL("DROP TABLE IF EXISTS `usernames`");
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            protected void onCreate(final SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // The database reference is stored before the tracker is initialized and callbacks
                // run, so both already see an open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                // Drops Room's FTS sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Expected shape of notifications, compared with what TableInfo.read finds in the
                // file. Column arguments are name, type, NOT NULL, primary-key position (1 for
                // mId, 0 otherwise) and default value.
                final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<>(5);
                _columnsNotifications.put("mId", new TableInfo.Column("mId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifications.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifications.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifications.put("account_number", new TableInfo.Column("account_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotifications.put("received", new TableInfo.Column("received", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<>(0);
                final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
                final TableInfo _existingNotifications = TableInfo.read(db, "notifications");
                // A mismatch returns an invalid result naming the table and entity with expected
                // and found dumps; usernames is then not checked.
                if (!_infoNotifications.equals(_existingNotifications)) {
                    return new RoomOpenHelper.ValidationResult(false, "notifications(com.draratix.mobile.model.database.NotificationMessage).\n"
                            + " Expected:\n" + _infoNotifications + "\n"
                            + " Found:\n" + _existingNotifications);
                }
                final HashMap<String, TableInfo.Column> _columnsUsernames = new HashMap<>(2);
                _columnsUsernames.put("mId", new TableInfo.Column("mId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUsernames.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUsernames = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesUsernames = new HashSet<>(0);
                final TableInfo _infoUsernames = new TableInfo("usernames", _columnsUsernames, _foreignKeysUsernames, _indicesUsernames);
                final TableInfo _existingUsernames = TableInfo.read(db, "usernames");
                if (!_infoUsernames.equals(_existingUsernames)) {
                    return new RoomOpenHelper.ValidationResult(false, "usernames(com.draratix.mobile.model.database.UsernameRecord).\n"
                            + " Expected:\n" + _infoUsernames + "\n"
                            + " Found:\n" + _existingUsernames);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "23ba1810771217c2656d2804a092df3e", "f0717e5c95f7959cc8759106b2f95336");
        // Registers the RoomOpenHelper as the SQLite callback so create, upgrade and open events
        // reach the delegate above; the configured factory supplies the actual helper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_config.context)
                .name(_config.name)
                .callback(_openHelper)
            .build();
        return _config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Lists, per DAO interface, the type converter classes its implementation reports as
        // required.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(NotificationDao.class, NotificationDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(UsernameDao.class, UsernameDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}

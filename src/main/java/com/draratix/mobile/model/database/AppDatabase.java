/*
 * Keeps one process-wide Room database, built lazily on first request; its two DAO accessors are
 * implemented by a concrete subclass.
 */
package com.draratix.mobile.model.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.notifications.NotificationDao;
import app.notifications.UsernameDao;

public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;

    public abstract NotificationDao notificationDao();

    public abstract UsernameDao usernameDao();

    /**
     * Synchronized so racing first callers build only one database; later calls ignore the context
     * passed in.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(
                            context.getApplicationContext(), AppDatabase.class, "draratix-database")
                    .build();
        }
        return instance;
    }
}

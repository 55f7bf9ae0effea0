/*
 * Declares the Room database with the ConsumableEpisode and SubscribedChannel tables at schema
 * version 1 and exposes one DAO per table.
 */
package com.cydario.user.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {ConsumableEpisode.class, SubscribedChannel.class}, version = 1)
public abstract class UserDatabase extends RoomDatabase {

    private static final String DB_NAME = "CydarioUserDatabase";

    public abstract ConsumableEpisodeDao getEpisodeProgressDao();

    public abstract SubscribedChannelDao getSubscribedChannelDao();

    public static UserDatabase createUserDatabase(Context context) {
        // Each call builds a new database object on the application context, and queries are
        // allowed on the main thread.
        return Room.databaseBuilder(context.getApplicationContext(), UserDatabase.class, DB_NAME)
                .allowMainThreadQueries()
                .build();
    }
}

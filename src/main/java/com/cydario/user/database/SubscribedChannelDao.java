/*
 * Room access to the SubscribedChannel table. The insert replaces any row with the same primary
 * key, so it also serves as an update, and each method blocks its caller until the database call
 * finishes.
 */
package com.cydario.user.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SubscribedChannelDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SubscribedChannel channel);

    @Delete
    void delete(SubscribedChannel channel);

    @Delete
    void delete(List<SubscribedChannel> channel);

    @Query("DELETE FROM SubscribedChannel")
    void deleteAll();

    @Query("DELETE FROM SubscribedChannel WHERE channelId == :channelId")
    void deleteChannel(String channelId);

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM SubscribedChannel WHERE channelId == :channelId")
    SubscribedChannel findChannelWithId(String channelId);

    @Query("SELECT * FROM SubscribedChannel")
    List<SubscribedChannel> getAllSync();

}

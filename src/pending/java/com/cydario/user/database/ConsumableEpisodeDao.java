/*
 * Reads and writes ConsumableEpisode rows through Room, splitting them at 95 percent: rows above
 * it count as consumed, rows at or below it as consuming. Every list query returns rows newest
 * first by lastConsumedDate. Sync methods return results directly, and Flowable methods emit again
 * whenever the table changes.
 */
package com.cydario.user.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface ConsumableEpisodeDao {

    @Query("DELETE FROM ConsumableEpisode")
    void deleteAll();

    @Query("SELECT * FROM ConsumableEpisode ORDER BY lastConsumedDate DESC")
    List<ConsumableEpisode> getAllSync();

    @Query("SELECT * FROM ConsumableEpisode ORDER BY lastConsumedDate DESC")
    Flowable<List<ConsumableEpisode>> getAll();

    /**
     * Also requires progress above 0, so a row with progress 0 and percent 0 is excluded here but
     * still appears in getAllConsumingEpisodes.
     */
    @Query("SELECT * FROM ConsumableEpisode WHERE progress > 0 AND progressInPercent <= 95 ORDER BY lastConsumedDate DESC LIMIT :limit")
    List<ConsumableEpisode> getConsumingEpisodesSync(int limit);

    @Query("SELECT * FROM ConsumableEpisode WHERE progressInPercent > 95 ORDER BY lastConsumedDate DESC LIMIT :limit")
    List<ConsumableEpisode> getConsumedEpisodesSync(int limit);

    @Query("SELECT * FROM ConsumableEpisode WHERE progressInPercent <= 95 ORDER BY lastConsumedDate DESC")
    Flowable<List<ConsumableEpisode>> getAllConsumingEpisodes();

    @Query("SELECT * FROM ConsumableEpisode WHERE progressInPercent > 95 ORDER BY lastConsumedDate DESC")
    Flowable<List<ConsumableEpisode>> getAllConsumedEpisodes();

    /**
     * Returns null when the id is missing or its percent is 95 or less.
     */
    @Query("SELECT * FROM ConsumableEpisode WHERE cydarioId == :cydarioId AND progressInPercent > 95")
    ConsumableEpisode findConsumedEpisodeWithId(String cydarioId);

    @Query("SELECT * FROM ConsumableEpisode WHERE cydarioId == :cydarioId AND progressInPercent <= 95")
    ConsumableEpisode findConsumingEpisodeWithId(String cydarioId);

    @Query("SELECT * FROM ConsumableEpisode WHERE cydarioId == :cydarioId")
    ConsumableEpisode findConsumingOrConsumedEpisodeWithId(String cydarioId);

    /**
     * REPLACE overwrites any row with the same cydarioId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ConsumableEpisode episode);

    /**
     * Each row in the list replaces any existing row with the same cydarioId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ConsumableEpisode> consumableEpisodes);

    /**
     * Room matches the row by primary key, so only the passed object's cydarioId matters.
     */
    @Delete
    void delete(ConsumableEpisode episodeToDelete);

    /**
     * Deletes by id alone, with no object needed; an unknown id deletes nothing.
     */
    @Query("DELETE FROM ConsumableEpisode WHERE cydarioId == :cydarioId")
    void deleteEpisode(String cydarioId);

    /**
     * Returns the number of updated rows, 0 when cydarioId is unknown. lastConsumedDate is left
     * unchanged.
     */
    @Query("UPDATE ConsumableEpisode SET progressInPercent = 100, progress = 0  WHERE cydarioId = :cydarioId")
    int setAsPlayed(String cydarioId);
}

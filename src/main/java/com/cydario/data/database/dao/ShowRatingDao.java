/*
 * Declares the Room queries for show ratings beyond the base DAO's writes: lookups and observation
 * by show id, the full list, a row count, and deletes.
 */
package com.cydario.data.database.dao;

import com.cydario.data.database.entities.ShowRating;

import io.reactivex.Observable;

import java.util.List;

/**
 * The user's ratings of shows, one row per show id.
 */
public abstract class ShowRatingDao extends BaseDao<ShowRating> {

    public abstract ShowRating getRatingForShow(String showId);

    public abstract Observable<ShowRating> observeRatingForShow(String showId);

    public abstract List<ShowRating> getShowRatings();

    public abstract int getRatingsCount();

    public abstract void deleteRatingForShow(String showId);

    public abstract void deleteRatings();
}

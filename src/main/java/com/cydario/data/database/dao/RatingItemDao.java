/*
 * Declares, as abstract methods for a subclass to implement, rating lookups and deletes keyed by
 * show and user id, plus an observable stream for one rating, on top of BaseDao<RatingItem>.
 */
package com.cydario.data.database.dao;

import com.cydario.data.database.entities.RatingItem;

import io.reactivex.Observable;

import java.util.List;

public abstract class RatingItemDao extends BaseDao<RatingItem> {

    public abstract RatingItem getRatingForShow(String showId, String userId);

    public abstract List<RatingItem> getRatingsForUser(String userId);

    public abstract Observable<RatingItem> observeRatingForShow(String showId, String userId);

    public abstract void deleteRatingForShow(String showId, String userId);

    public abstract void deleteAll();

    public abstract List<RatingItem> getAllRatings();
}

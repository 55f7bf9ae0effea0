/*
 * Declares the favorite-item operations that a concrete subclass must implement beyond what
 * BaseDao<FavoriteItems> offers. These are listing, lookup by show and id or by position, plain
 * and LiveData counts, a Flowable stream, and removal of one or all items.
 */
package com.cydario.data.database.dao;

import androidx.lifecycle.LiveData;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.FavoriteItems;

import io.reactivex.Flowable;

import java.util.List;

public abstract class FavoritesDao extends BaseDao<FavoriteItems> {

    public abstract List<FavoriteItems> getFavoriteItems();

    public abstract CydarioEntity getFavorite(String showId, String id);

    public abstract FavoriteItems getFavoriteFromPosition(int position);

    public abstract LiveData<Integer> getFavoritesCountLiveData();

    public abstract void removeAllFavoriteItems();

    public abstract void removeFromCache(String showId, String id);

    public abstract Flowable<List<CydarioEntity>> getFromCache();

    public abstract int getFavoritesCount();

}

/*
 * Declares the recommendation reads, which return ChannelEntity rows, and a bulk delete, on top of
 * the write methods inherited from BaseDao for UserRecommendationsItems.
 */
package com.cydario.data.database.dao;

import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.UserRecommendationsItems;

import io.reactivex.Observable;

import java.util.List;

public abstract class UserRecommendationsDao extends BaseDao<UserRecommendationsItems> {

    public abstract List<ChannelEntity> getUserRecommendations();

    public abstract Observable<List<ChannelEntity>> observeUserRecommendations();

    public abstract void deleteAll();
}

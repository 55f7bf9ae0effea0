/*
 * Wraps an IUser together with per-user database and ratings pieces. The constructor gets the
 * global user component, takes a new ratings repository and the shared entity database from it,
 * and caches the channel DAO. Follow queries and consumable lookups are passed straight to the
 * user, while toggleFollow saves the channel row before flipping the follow state. ratingsSource
 * is the stream that RatingSubmitAction and RatingErrorHandler push rating outcomes into.
 */
package app.user.session;

import android.text.TextUtils;

import com.cydario.base.interfaces.user.IConsumable;
import com.cydario.base.interfaces.user.IUser;
import com.cydario.data.database.EntityDatabase;
import com.cydario.data.database.dao.ChannelEntityDao;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.user.User;
import com.cydario.user.models.ShowRatingsRepository;

import app.identifiers.Identifiers;
import app.user.di.UserComponentImpl;
import app.user.observers.UserStateSource;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.CompositeDisposable;

public final class ChannelFollowManager {
    /**
     * The user whose channels and episodes are handled.
     */
    public final IUser user;

    /**
     * The DB instance.
     */
    public EntityDatabase entityDatabase;

    /**
     * Database DAO object.
     */
    public final ChannelEntityDao channelEntityDao;

    /**
     * Repository for show ratings.
     */
    public ShowRatingsRepository ratingsRepository;

    /**
     * Subscriptions held by this manager.
     */
    public final CompositeDisposable disposables;

    /**
     * Source announcing the outcome of rating submissions.
     */
    public final UserStateSource ratingsSource;

    public ChannelFollowManager(final IUser user) {
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;

        // The cast requires User.getUserComponent() to return a UserComponentImpl; any other
        // implementation throws ClassCastException here.
        UserComponentImpl userComponent = (UserComponentImpl) User.getUserComponent();
        this.ratingsRepository = userComponent.showRatingsRepository();

        this.entityDatabase = userComponent.entityDatabaseProvider.get();

        EntityDatabase entityDatabase = this.entityDatabase;
        // The provider's own null check throws first, so the else branch is reached only if that
        // changes. It then throws Kotlin's UninitializedPropertyAccessException.
        if (entityDatabase != null) {
            this.channelEntityDao = entityDatabase.channelEntityDao();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("entityDatabase");
            // Never runs, because the call above always throws; it tells the compiler that the
            // final field is assigned on every path.
            throw null;
        }
        this.disposables = new CompositeDisposable();
        this.ratingsSource = new UserStateSource();
    }

    public final boolean hasFollowingChannels() {
        final ArrayList<String> channels = this.user.getFollowingChannels();
        // A null list and an empty list both count as following nothing.
        return channels != null && channels.size() > 0;
    }

    public final IConsumable getConsumableCydario(final Identifiers episode, final String showId) {
        return this.user.getConsumableCydario(episode, showId);
    }

    public final IConsumable getConsumedCydario(final Identifiers episode, final String showId) {
        return this.user.getConsumedCydario(episode, showId);
    }

    /**
     * Checks the consumable entry first and falls back to the consumed lookup only when that
     * returns null. So an episode present in both returns its consumable entry.
     */
    public final IConsumable getConsumableOrConsumed(final Identifiers episode, final String showId) {
        final IConsumable consumable = this.user.getConsumableCydario(episode, showId);
        return (consumable == null) ? this.user.getConsumedCydario(episode, showId) : consumable;
    }

    public final ArrayList<String> getFollowingChannels() {
        final ArrayList<String> result = this.user.getFollowingChannels();
        // Throws when the user's list is null, whereas hasFollowingChannels treats null as false.
        Intrinsics.checkNotNullExpressionValue(result, "user.followingChannels");
        return result;
    }

    public final boolean isFollowingChannel(final String showId) {
        return this.user.isFollowingChannel(showId);
    }

    /**
     * A null entity, or one whose id is null or empty, is ignored without error. Otherwise the row
     * is written before the follow state changes, so the database holds the channel by the time
     * the user's follow list is updated.
     */
    public final void toggleFollow(final ChannelEntity channelEntity) {
        if (channelEntity != null) {
            final String showId = channelEntity.getId();
            if (!TextUtils.isEmpty(showId)) {
                this.channelEntityDao.insertOrUpdate(channelEntity);
                this.user.toggleFollowChannel(showId, channelEntity.isPrivateFeed());
            }
        }
    }
}

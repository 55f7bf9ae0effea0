/*
 * Turns a JWT string into the service call that fetches the user's followed channels. The request
 * body is built from every channel the user is subscribed to. Case 0 reads the user and service
 * from a MyShowsRepository, while case 1 reads them from a FollowingChannelsViewModel through its
 * BaseRepository fields. Otherwise the two paths are the same, and both return the service result
 * unchanged.
 */
package unnamed;

import com.cydario.app.repositories.models.following.FollowingBodyV3;
import com.cydario.base.interfaces.user.ISubscribedChannel;
import com.cydario.base.interfaces.user.IUser;

import app.velnenex.BaseRepository;
import app.velnenex.FollowingChannelsViewModel;
import app.velnenex.MyShowsRepository;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

public final class FollowingChannelsRequestMapper<T, R> implements Function {
    public final int caseIndex;
    public final Object target;

    public FollowingChannelsRequestMapper(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object t) {
        switch (this.caseIndex) {
            case 0:
                String str = (String) t;
                // A null token throws here, before the user is read or any request is made.
                Intrinsics.checkNotNullParameter(str, "jwt");
                MyShowsRepository myShowsRepository = (MyShowsRepository) this.target;
                FollowingBodyV3.Companion companion = FollowingBodyV3.Companion;
                IUser iUser = ((MyShowsRepository) this.target).user;
                Intrinsics.checkNotNullExpressionValue(iUser, "user");
                // The subscribed channels are read each time apply runs, so subscriptions that
                // change after this mapper is built are still included.
                List<ISubscribedChannel> allSubscribedChannels = iUser.getAllSubscribedChannels();
                Intrinsics.checkNotNullExpressionValue(allSubscribedChannels, "user.allSubscribedChannels");
                // FollowingBodyV3.Companion.create turns the full subscribed list into the request
                // body sent along with the token.
                return myShowsRepository.networkServiceV3.getFollowingChannels(str, companion.create(allSubscribedChannels));
            case 1:
                String str2 = (String) t;
                Intrinsics.checkNotNullParameter(str2, "jwt");
                // The FollowingChannelsViewModel is used through its BaseRepository fields user
                // and apiServiceV3.
                BaseRepository baseRepository = (FollowingChannelsViewModel) this.target;
                FollowingBodyV3.Companion companion2 = FollowingBodyV3.Companion;
                IUser iUser2 = baseRepository.user;
                Intrinsics.checkNotNullExpressionValue(iUser2, "user");
                List<ISubscribedChannel> allSubscribedChannels2 = iUser2.getAllSubscribedChannels();
                Intrinsics.checkNotNullExpressionValue(allSubscribedChannels2, "user.allSubscribedChannels");
                // Same body construction as case 0, but the call goes to apiServiceV3 instead of
                // networkServiceV3.
                return baseRepository.apiServiceV3.getFollowingChannels(str2, companion2.create(allSubscribedChannels2));
            default:
                // Any case index other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }
}

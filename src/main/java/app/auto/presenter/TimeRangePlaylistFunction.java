/*
 * Second step of the time-range playlist chain: it receives the user's JWT and turns it into the
 * network call for the playlist between from and to. The input arrives untyped and is cast to
 * String. The returned object is whatever the network service's getTimeRangePlaylist returns, and
 * the next flatMap in the chain consumes it.
 */
package app.auto.presenter;

import com.cydario.app.repositories.models.following.Following;
import com.cydario.app.repositories.models.timerange.TimeRangeBody;

import app.cast.audio.DeviceInfo;
import app.service.ServiceLocator;
import io.reactivex.functions.Function;

public final class TimeRangePlaylistFunction implements Function {
    public final SdlMediaController controller;
    public final long from;
    public final long to;

    public TimeRangePlaylistFunction(SdlMediaController controller, long from, long to) {
        this.controller = controller;
        this.from = from;
        this.to = to;
    }

    @Override
    public final Object apply(Object o) {
        SdlMediaController controller = this.controller;
        long from = this.from;
        long to = this.to;
        String jwt = (String) o;

        Following following = new Following(controller.progressRepository.getFollowingChannels());
        // The region is read from the global settings, which must be a DeviceInfo for the cast to
        // succeed.
        String region = ((DeviceInfo) ServiceLocator.getSettings()).getRegion();

        // The body carries the followed channels, the range, the device region and every id from
        // getCydarioIds.
        return controller.networkService.getTimeRangePlaylist(jwt,
                new TimeRangeBody(following, from, to, region, controller.getCydarioIds()));
    }
}

package app.velnenex;

import android.app.Application;

import com.cydario.app.repositories.models.EmptyResponse;

import java.util.List;

public final class SharedRepository extends BaseRepository {
    public SharedRepository(Application application) {
        // super runs first, so a null application fails inside BaseRepository before this check.
        super(application);
        i2.n.b.e.e(application, "application");
    }

    /**
     * followChannels passes 0, unfollowChannels 1 and registerPushToken 2 to JwtBodyMapper.
     * Changing one changes which request is made.
     */
    public final g2.b.k<EmptyResponse> followChannels(List<String> list) {
        i2.n.b.e.e(list, "channelIds");
        // Every request first obtains the JWT, and each chain ends on this.mainThread.
        g2.b.k n = getUserJwt().j(new unnamed.JwtBodyMapper<>(0, this, list)).t(g2.b.z.i.c).n(this.mainThread);
        i2.n.b.e.d(n, "userJwt\n                \u2026   .observeOn(mainThread)");
        return n;
    }

    public final g2.b.k<EmptyResponse> registerPushToken(String str) {
        i2.n.b.e.e(str, "pushToken");
        g2.b.k n = getUserJwt().j(new unnamed.JwtBodyMapper<>(2, this, str)).t(g2.b.z.i.c).n(this.mainThread);
        i2.n.b.e.d(n, "userJwt\n                \u2026   .observeOn(mainThread)");
        return n;
    }

    public final g2.b.k<EmptyResponse> unfollowChannels(List<String> list) {
        i2.n.b.e.e(list, "channelIds");
        g2.b.k n = getUserJwt().j(new unnamed.JwtBodyMapper<>(1, this, list)).t(g2.b.z.i.c).n(this.mainThread);
        i2.n.b.e.d(n, "userJwt\n                \u2026   .observeOn(mainThread)");
        return n;
    }

    public final g2.b.k<EmptyResponse> updatePreferences() {
        g2.b.k n = getUserJwt().j(new unnamed.JwtAccountActionMapper<>(0, this)).t(g2.b.z.i.c).n(this.mainThread);
        i2.n.b.e.d(n, "userJwt\n                \u2026   .observeOn(mainThread)");
        return n;
    }
}

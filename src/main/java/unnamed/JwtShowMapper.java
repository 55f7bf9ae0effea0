/*
 * An RxJava Function that turns a JWT string into a show lookup by RSS URL. Case 0 calls
 * getShowByRssUrl on a BaseRepository's apiService with false as the last argument, and case 1
 * calls it on a ChannelRepository's networkService with true. The stored rssUrl is passed
 * unchanged, and any other caseId throws NullPointerException.
 */
package unnamed;

import app.velnenex.ChannelRepository;
import app.velnenex.BaseRepository;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

public final class JwtShowMapper<T, R> implements Function {
    public final int caseId;

    public JwtShowMapper(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.service = obj;
        this.rssUrl = obj2;
    }

    public final Object service;
    /**
     * Read as a String and passed as the second argument of every lookup.
     */
    public final Object rssUrl;

    public final Object apply(Object jwt) {
        int i = this.caseId;
        if (i == 0) {
            String jwt2 = (String) jwt;
            // A null token fails here, before any request is built.
            Intrinsics.checkNotNullParameter(jwt2, "jwt");
            BaseRepository mainViewModel = (BaseRepository) this.service;
            String str2 = (String) this.rssUrl;
            return mainViewModel.apiService.getShowByRssUrl(jwt2, str2, false);
        } else if (i == 1) {
            String jwt3 = (String) jwt;
            Intrinsics.checkNotNullParameter(jwt3, "jwt");
            ChannelRepository channelRepository = (ChannelRepository) this.service;
            String str3 = (String) this.rssUrl;
            return channelRepository.networkService.getShowByRssUrl(jwt3, str3, true);
        } else {
            throw null;
        }
    }
}

/*
 * This is the first stage of the network path. Given the user JWT, it asks the network service for
 * the stitched episode of the bound entity's episode and show ids. Before the call, the user's
 * consent state is mapped to a nullable Boolean. Ordinal 0 sends true, ordinal 1 sends false, and
 * ordinal 2 or no state sends null; any other ordinal throws NoWhenBranchMatchedException. What
 * loadStitchedEpisode returns is what the next flatMap, JsonEpisodeMapper in
 * StitchedEpisodeRepository, receives.
 */
package app.download.stats;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.playerapi.repositories.network.PlayerNetworkService;

import app.identifiers.Identifiers;
import app.approval.ApprovalState;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class JwtEpisodeMapper<T, R> implements Function {
    public final CydarioEntity entity;
    public final StitchedEpisodeRepository repository;
    /**
     * This is fetchEpisode's z2 flag, not the remote-config ad flag, and it is sent along with the
     * request.
     */
    public final boolean adsEnabled;

    public JwtEpisodeMapper(StitchedEpisodeRepository stitchedEpisodeRepository, CydarioEntity cydarioEntity, boolean z) {
        this.repository = stitchedEpisodeRepository;
        this.entity = cydarioEntity;
        this.adsEnabled = z;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "jwt");
        StitchedEpisodeRepository stitchedEpisodeRepository = this.repository;
        ApprovalState userConsentStatus = stitchedEpisodeRepository.userManager.user.getUserConsentStatus();
        // Stays null for ordinal 2 and for a missing status, so both cases pass null to
        // loadStitchedEpisode.
        Boolean bool = null;
        if (userConsentStatus != null) {
            int ordinal = userConsentStatus.ordinal();
            if (ordinal == 0) {
                bool = Boolean.TRUE;
            } else if (ordinal == 1) {
                bool = Boolean.FALSE;
            } else if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
        }
        PlayerNetworkService playerNetworkService = stitchedEpisodeRepository.networkService;
        Identifiers identifiers = this.entity.getIdentifiers();
        Intrinsics.checkNotNullExpressionValue(identifiers, "entity.identifiers");
        String str2 = identifiers.episodeId;
        Intrinsics.checkNotNullExpressionValue(str2, "entity.identifiers.episodeId");
        Identifiers identifiers2 = this.entity.getIdentifiers();
        Intrinsics.checkNotNullExpressionValue(identifiers2, "entity.identifiers");
        String str3 = identifiers2.showId;
        Intrinsics.checkNotNullExpressionValue(str3, "entity.identifiers.showId");
        return playerNetworkService.loadStitchedEpisode(str, str2, str3, this.adsEnabled, bool);
    }
}

/*
 * Stores the episodes of a continue-list response in the local cache, deletes the consumable
 * episodes the DAO reports as not cached, then returns the result of reloading modules. The steps
 * run in that order, so the reload sees both the inserted episodes and the deletions. Only the
 * response's first module is read.
 */
package app.velnenex;

import app.cache.ContentCache;
import com.cydario.app.modules.ContinueCydarioList;
import com.cydario.app.repositories.models.ApiResponse;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.ConsumableEpisode;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

public final class ContinueEpisodesSync implements Function {

	public final ModulesRepository parent;

	public ContinueEpisodesSync(ModulesRepository modulesRepository) {
		parent = modulesRepository;
	}

	@Override
	public final Object apply(Object apiResponse) {
		ModulesRepository modulesRepository = parent;
		ApiResponse response = (ApiResponse) apiResponse;
		ContentCache cache = modulesRepository.cache;
		// Only the first module is read, and it must be a ContinueCydarioList or the cast throws
		// ClassCastException.
		ArrayList<CydarioEntity> moduleChildren = ((ContinueCydarioList) response.getFirst()).getModuleChildren();
		Intrinsics.checkNotNullParameter(moduleChildren, "episodes");
		// The episodes are written before the purge and reload below, so the reload sees them.
		cache.cydarioEntityDao.insertOrUpdate(moduleChildren);
		ContentCache consumableCache = modulesRepository.cache;
		// The query is given 50 as its argument, so one pass deletes only the entries this call
		// returns.
		List<ConsumableEpisode> notCachedConsumes = consumableCache.consumableEpisodeDao.getNotCachedConsumes(50);
		if (!notCachedConsumes.isEmpty()) {
			for (ConsumableEpisode consumableEpisode : notCachedConsumes) {
				// Each stale entry is deleted by its cydario id and show id together.
				consumableCache.consumableEpisodeDao.deleteEpisode(consumableEpisode.getCydarioId(), consumableEpisode.getShowId());
			}
		}
		// Whatever loadModules returns becomes this function's result for the caller's operator.
		return modulesRepository.loadModules();
	}
}

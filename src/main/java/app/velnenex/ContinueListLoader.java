/*
 * Reads the purged continue list from the consumable-episode DAO and wraps it as a response. The
 * DAO is queried synchronously inside call(), on whatever thread the caller runs it.
 */
package app.velnenex;

import com.cydario.app.model.ModuleResponse;
import com.cydario.app.modules.ContinueCydarioList;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Turns the purged continue list into a response with exactly one ContinueCydarioList module.
 */
public final class ContinueListLoader implements Callable {
		public final ModulesRepository parent;

		public ContinueListLoader(ModulesRepository modulesRepository) {
			this.parent = modulesRepository;
		}

		@Override
		public final Object call() {
			List purgedContinueList = this.parent.cache.consumableEpisodeDao.getPurgedContinueList();
			ArrayList<Module> arrayList = new ArrayList<>();
			// The list is copied into a new ArrayList without checking its elements, so an element
			// that is not a CydarioEntity fails only when it is read.
			arrayList.add(new ContinueCydarioList(new ArrayList<CydarioEntity>(purgedContinueList)));
			return new ModuleResponse(arrayList);
		}
	}

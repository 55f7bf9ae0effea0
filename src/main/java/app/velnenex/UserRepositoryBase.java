/*
 * Base for repositories that are built from a follow manager and a scheduler, without the
 * application. It keeps the user and the scheduler. It also converts API responses into paged
 * ModuleResponses and offers a JWT stream delivered on the IO scheduler.
 */
package app.velnenex;

import app.user.session.ChannelFollowManager;
import com.cydario.app.model.ModuleResponse;
import com.cydario.app.repositories.models.ApiResponse;
import com.cydario.base.interfaces.user.IUser;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

public abstract class UserRepositoryBase {
	public Scheduler mainThread;
	public IUser user;

	public UserRepositoryBase(ChannelFollowManager channelFollowManager, Scheduler scheduler) {
		// The user is read once here; a different user set on the manager later is not seen.
		user = channelFollowManager.user;
		mainThread = scheduler;
	}

	/**
	 * The modules are copied into a new list, so changes to the response afterwards do not reach
	 * the result. The page index is the given one, and the next page comes from the response.
	 */
	public ModuleResponse toModuleResponse(ApiResponse<? extends Module> apiResponse, int i) {
		ArrayList list = new ArrayList<>(apiResponse.getModules());
		return new ModuleResponse(list, i, apiResponse.getNextPage());
	}

	/**
	 * Each call creates a new JwtSubscriber and a cold stream, so every subscription asks for the
	 * JWT again.
	 */
	public Observable<String> getUserJwt() {
		JwtSubscriber jwtSubscriber = new JwtSubscriber(this);
		return new ObservableCreate<>(jwtSubscriber).observeOn(Schedulers.io());
	}
}

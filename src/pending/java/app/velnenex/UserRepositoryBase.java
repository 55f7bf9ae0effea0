package app.velnenex;

import app.user.session.ChannelFollowManager;
import com.cydario.app.model.ModuleResponse;
import com.cydario.app.repositories.models.ApiResponse;
import com.cydario.base.interfaces.user.IUser;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

public abstract class UserRepositoryBase {
	public g2.b.r mainThread;
	public IUser user;

	public UserRepositoryBase(ChannelFollowManager channelFollowManager, g2.b.r scheduler) {
		user = channelFollowManager.user;
		mainThread = scheduler;
	}

	/**
	 * Copies the modules into a new list and keeps the given page and the response's next page.
	 */
	public ModuleResponse toModuleResponse(ApiResponse<? extends Module> apiResponse, int i) {
		ArrayList list = new ArrayList<>(apiResponse.getModules());
		return new ModuleResponse(list, i, apiResponse.getNextPage());
	}

	/**
	 * Each call builds a new source backed by a new JwtSubscriber.
	 */
	public g2.b.k<String> getUserJwt() {
		JwtSubscriber jwtSubscriber = new JwtSubscriber(this);
		return new g2.b.x.e.e.l<>(jwtSubscriber).n(g2.b.z.i.c);
	}
}

/*
 * Builds the user-level object graph from one UserModule. Each provider class reads from the
 * module, and initialize wraps each one in Dagger's DoubleCheck, so its value is made on the first
 * get() and reused after that. The constructor runs initialize, so the provider fields are set
 * before any outside code reads them. Session classes read those public fields directly, and
 * showRatingsRepository assembles a repository from the cached database, service and scheduler.
 */
package app.user.di;

import com.cydario.base.interfaces.user.IDownloadItemDao;
import com.cydario.data.database.EntityDatabase;
import com.cydario.user.User;
import com.cydario.user.models.ShowRatingsRepository;
import com.cydario.user.network.UserService;

import app.util.AppHelpers;

import app.user.di.provider.DownloadItemDaoProvider;
import app.user.di.provider.EntityDatabaseProvider;
import app.user.di.provider.MainThreadSchedulerProvider;
import app.user.di.provider.RatingsSourceProvider;
import app.user.di.provider.UserModule;
import app.user.di.provider.UserProvider;
import app.user.di.provider.UserServiceProvider;
import app.user.observers.UserObservers;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class UserComponentImpl implements UserComponent {

	/**
	 * Kept after initialize so showRatingsRepository can pass it to AppHelpers.getJwt on each
	 * call.
	 */
	public final UserModule userModule;

	public Provider<UserService> userServiceProvider;

	public Provider<IDownloadItemDao> downloadItemDaoProvider;

	public Provider<UserObservers> ratingsSourceProvider;

	public Provider<EntityDatabase> entityDatabaseProvider;

	public Provider<User> userProvider;

	public Provider<Scheduler> mainThreadProvider;

	/**
	 * The base argument is accepted and ignored; only userModule feeds the graph.
	 */
	public UserComponentImpl(UserModule userModule, UserComponentBase base) {

		this.userModule = userModule;
		initialize(userModule);
	}

	// Each provider is wrapped so that its value is created only once.
	@SuppressWarnings("unchecked")
	private void initialize(UserModule userModuleParam) {

		Provider userService = new UserServiceProvider(userModuleParam);
		// The instanceof test stops a provider that is already a DoubleCheck from being wrapped a
		// second time.
		this.userServiceProvider = !(userService instanceof DoubleCheck) ? DoubleCheck.provider(userService) : userService;
		Provider downloadItemDao = new DownloadItemDaoProvider(userModuleParam);
		this.downloadItemDaoProvider = !(downloadItemDao instanceof DoubleCheck) ? DoubleCheck.provider(downloadItemDao) : downloadItemDao;
		Provider ratingsSource = new RatingsSourceProvider(userModuleParam);
		this.ratingsSourceProvider = !(ratingsSource instanceof DoubleCheck) ? DoubleCheck.provider(ratingsSource) : ratingsSource;
		Provider entityDatabase = new EntityDatabaseProvider(userModuleParam);
		this.entityDatabaseProvider = !(entityDatabase instanceof DoubleCheck) ? DoubleCheck.provider(entityDatabase) : entityDatabase;
		Provider user = new UserProvider(userModuleParam);
		this.userProvider = !(user instanceof DoubleCheck) ? DoubleCheck.provider(user) : user;
		Provider mainThread = new MainThreadSchedulerProvider(userModuleParam);
		this.mainThreadProvider = !(mainThread instanceof DoubleCheck) ? DoubleCheck.provider(mainThread) : mainThread;
	}

	/**
	 * Returns a new repository on each call, but its database, service and scheduler are the
	 * shared cached instances. The JWT argument is fetched again at every call.
	 */
	public final ShowRatingsRepository showRatingsRepository() {

		return new ShowRatingsRepository(entityDatabaseProvider.get(),
				userServiceProvider.get(),
				AppHelpers.getJwt(userModule),
				mainThreadProvider.get());
	}

}

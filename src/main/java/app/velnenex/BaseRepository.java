/*
 * Base for repositories that take their network services, follow manager and main-thread scheduler
 * from the application's DI component once, at construction. Subclasses read the public fields
 * directly. getUserJwt builds a stream from a UserJwtSubscriber over this repository and delivers
 * its values on the IO scheduler.
 */
package app.velnenex;

import android.app.Application;

import app.cache.ContentCache;
import app.di.AppComponentImpl;
import app.user.session.ChannelFollowManager;
import com.cydario.app.base.CydarioApplication;
import com.cydario.app.repositories.network.AppApiNetworkService;
import com.cydario.app.repositories.network.AppApiNetworkServiceV3;
import com.cydario.base.interfaces.user.IUser;

import java.util.Objects;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseRepository {
	public AppApiNetworkService apiService;
	public AppApiNetworkServiceV3 apiServiceV3;
	public Scheduler mainThread;
	public ChannelFollowManager userManager;
	public IUser user;

	public BaseRepository(Application application) {
	    // Throws ClassCastException unless the application is an CydarioApplication whose component
	    // is an AppComponentImpl.
	    AppComponentImpl component = ((CydarioApplication) application).appComponent;
	    // Each provider is asked once, so the instances held here stay fixed for the life of the
	    // repository.
	    apiService = component.appApiNetworkServiceProvider.get();
		apiServiceV3 = component.appApiNetworkServiceV3Provider.get();
		ChannelFollowManager manager = component.getChannelFollowManager();
		// requireNonNull throws NullPointerException with this message if the component hands back
		// null, before any field is set from it.
		Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
		userManager = manager;
		Scheduler scheduler = component.getMainScheduler();
		Objects.requireNonNull(scheduler, "Cannot return null from a non-@Nullable component method");
		mainThread = scheduler;
		ContentCache cache = component.contentCacheProvider.get();
		// The user reference is copied from the manager now; a user the manager holds later is not
		// seen by this repository.
		user = userManager.user;
	}

	/**
	 * Every call makes a new subscriber and a new cold stream, so each subscription asks for the
	 * JWT again.
	 */
	public Observable<String> getUserJwt() {
		UserJwtSubscriber userJwtSubscriber = new UserJwtSubscriber(this);
		return new ObservableCreate<>(userJwtSubscriber).observeOn(Schedulers.io());
	}
}

/*
 * Takes the network service and main-thread scheduler from the application's DI component once, at
 * construction, and keeps them in public fields.
 */
package app.velnenex;

import android.app.Application;

import app.di.AppComponentImpl;
import com.cydario.app.base.CydarioApplication;
import com.cydario.app.repositories.network.AppApiNetworkService;

import java.util.Objects;
import io.reactivex.Scheduler;

public class ServiceHolder {
    public AppApiNetworkService apiService;
    public Scheduler mainThread;

    /**
     * The application must be an CydarioApplication. The user manager is only checked for null and
     * is not kept.
     */
    public ServiceHolder(Application application) {
        // An application that is not a CydarioApplication throws ClassCastException here.
        AppComponentImpl component = ((CydarioApplication) application).appComponent;
        this.apiService = component.appApiNetworkServiceProvider.get();
        Objects.requireNonNull(component.getChannelFollowManager(), "Cannot return null from a non-@Nullable component method");
        Scheduler scheduler = component.getMainScheduler();
        Objects.requireNonNull(scheduler, "Cannot return null from a non-@Nullable component method");
        // The scheduler is stored only after the null check, so the field is never set to null by
        // this constructor.
        this.mainThread = scheduler;
    }
}

/*
 * Fetches the service status from the development or production call of StatusNetworkService, each
 * running on io with results on the Android main thread.
 */
package app.velnenex;

import com.cydario.app.repositories.models.status.StatusResponse;
import com.cydario.app.repositories.network.StatusNetworkService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StatusRepository {

    public StatusNetworkService statusService;

    public StatusRepository(StatusNetworkService statusNetworkService){
        statusService = statusNetworkService;
    }

    public Observable<StatusResponse> getDevStatus(){
        // Uses AndroidSchedulers.mainThread() directly rather than an injected scheduler, unlike
        // the UserRepositoryBase repositories, so the constructor cannot swap it.
        return this.statusService.getStatusDev()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<StatusResponse> getProdStatus(){
        return this.statusService.getStatusProd()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

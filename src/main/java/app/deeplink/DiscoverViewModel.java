/*
 * Loads discover modules for the device's region. The country from settings is copied to the
 * repository, and countrySubject feeds countryObservable, which maps each new distinct country
 * through CountryDiscoveryMapper. fetchModule hands that same stream to the base loadPage,
 * whatever the page. refresh takes another path: it fetches the user token, searches with the
 * subscribed channels on the io scheduler, passes the result through DiscoveryResponseCacher and
 * delivers it on the main thread to ContentUpdateConsumer.
 */
package app.deeplink;

import android.app.Application;

import com.cydario.app.model.ModuleResponse;
import com.cydario.base.interfaces.user.IUser;

import app.cast.audio.DeviceInfo;
import app.velnenex.DiscoverRepository;
import app.velnenex.DiscoveryResponseCacher;
import app.player.api.Settings;
import app.service.ServiceLocator;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import io.reactivex.internal.operators.observable.ObservableMap;
import unnamed.ContentUpdateConsumer;
import unnamed.ErrorConsumer;
import unnamed.SearchMapper;

public final class DiscoverViewModel extends BaseModuleViewModel {
    public final BehaviorSubject<String> countrySubject;
    public String country;
    public final Observable<ModuleResponse> countryObservable;
    public final IUser user;
    public final DiscoverRepository discoverRepository;
    public final Scheduler mainThread;
    public final SingleEventLiveData<Boolean> viewContentUpdatedLiveData = new SingleEventLiveData<>();

    public DiscoverViewModel(Application application, IUser user, DiscoverRepository discoverRepository, Scheduler mainThread) {
        super(application);
        this.user = user;
        this.discoverRepository = discoverRepository;
        this.mainThread = mainThread;
        Settings settings = ServiceLocator.getSettings();
        String countryCode = ((DeviceInfo) settings).getRegion();
        this.country = countryCode;
        // Created without a default, so countryObservable emits nothing until a country is pushed
        // onto the subject; the constructor pushes none.
        BehaviorSubject<String> countrySubject = BehaviorSubject.create();
        this.countrySubject = countrySubject;
        // Modules are reloaded only when the country actually changes
        Observable map = this.countrySubject.distinctUntilChanged().switchMap(new CountryDiscoveryMapper<>(this));
        this.countryObservable = map;
        String country = this.country;
        // The repository gets the country before loadPage subscribes.
        discoverRepository.country = country;
        this.loadPage(0);
        this.setLoading(true);
    }

    @Override
    public Observable<ModuleResponse> fetchModule(int page) {
        return this.countryObservable;
    }

    @Override
    public void refresh() {
        // Overrides the base refresh, so loadPage is not called; the offline flag is still
        // published first.
        SingleEventLiveData<Boolean> noConnectionEvent = this.noConnectionEvent;
        Settings settings = ServiceLocator.getSettings();
        noConnectionEvent.setValue(!((DeviceInfo) settings).isOnline());
        CompositeDisposable disposables = this.disposables;
        DiscoverRepository discoverRepository = this.discoverRepository;
        // Subscribed channels are read once, at refresh time.
        List subscribedChannels = this.user.getAllSubscribedChannels();
        Observable content = discoverRepository.getUserJwt().flatMap(new SearchMapper<>(0, discoverRepository, subscribedChannels)).subscribeOn(Schedulers.io());
        DiscoveryResponseCacher discoveryResponseCacher = new DiscoveryResponseCacher<>(discoverRepository);
        Observable pages = new ObservableMap<>(content, discoveryResponseCacher).observeOn(discoverRepository.mainThread);
        disposables.add(pages.observeOn(this.mainThread).subscribe(new ContentUpdateConsumer<>(0, this), new ErrorConsumer<>(8, this), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }
}

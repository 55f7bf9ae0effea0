/*
 * Holds listen-later state and exposes a shared status stream. At construction it reads a saved
 * JSON list of ids from a shared-preferences store into pendingIds. It then wraps a
 * FavoritesObserver, given this view model and the main-thread scheduler, in an Observable. The
 * Observable subscribes and emits on that scheduler. publish().autoConnect() starts the source on
 * the first subscriber and shares one run with all later subscribers.
 */
package app.velnenex

import app.cache.FavoritesRepository
import app.cast.audio.SharedPrefsStore
import app.service.ServiceLocator
import app.user.session.ChannelFollowManager
import app.util.AppUtils
import com.cydario.app.repositories.network.AppApiNetworkService
import com.cydario.app.repositories.network.AppApiNetworkServiceV3
import com.cydario.data.database.EntityDatabase
import com.cydario.data.database.entities.CydarioEntity
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class ListenLaterViewModel(
    userManager: ChannelFollowManager,
    entityDatabase: EntityDatabase,
    @JvmField val networkService: AppApiNetworkService,
    @JvmField val networkServiceV3: AppApiNetworkServiceV3,
    mainThread: Scheduler,
) : UserRepositoryBase(userManager, mainThread) {

    @JvmField val status: Observable<Boolean>

    @JvmField var statusRelay: ObservableEmitter<Boolean>? = null
    @JvmField var episodes: ArrayList<CydarioEntity> = ArrayList()

    @JvmField val entityStore = FavoritesRepository(entityDatabase)

    @JvmField val disposables = CompositeDisposable()
    @JvmField var pendingIds: ArrayList<String> = ArrayList()

    /**
     * The init block runs after the field initializers above it, so the restored list replaces the
     * empty default rather than being overwritten.
     */
    init {
        // Restore the saved listen-later ids
        val savedQueue = (ServiceLocator.getHandle("listen-later") as SharedPrefsStore).getString("key-name")
        // A missing or empty saved string keeps pendingIds as the empty list. Otherwise the parsed
        // list is cast unchecked to a list of strings.
        if (!AppUtils.isNullOrEmpty(savedQueue)) {
            pendingIds = ServiceLocator.parseJson(ArrayList::class.java, savedQueue) as ArrayList<String>
        }

        val observer = FavoritesObserver<Any>(this, mainThread)
        // autoConnect keeps the upstream running after subscribers leave. Nothing here disposes
        // it.
        status = Observable.create(observer)
            .subscribeOn(mainThread)
            .observeOn(mainThread)
            .publish()
            .autoConnect()
    }
}

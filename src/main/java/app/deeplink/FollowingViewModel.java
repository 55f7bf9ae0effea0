/*
 * Serves the followed-shows list as a single module stream that queries again whenever the search
 * query or the sort order changes. The inherited queryRelay and sortOrderSubject are combined into
 * pairs. ObservedShowsMapper switches each pair to the matching repository query, and results are
 * delivered on the main-thread scheduler. The view model registers itself with the user as a
 * follow-mutation observer when built and unregisters in onCleared. In between, it forwards each
 * follow change to followingEvents and to the loading flag. refresh reloads page zero and starts a
 * background sync whose errors are dropped.
 */
package app.deeplink;

import android.app.Application;

import com.cydario.app.model.ModuleResponse;
import com.cydario.base.interfaces.user.IObserveUser;

import app.cast.audio.PlayerSettings;
import app.velnenex.MyShowsRepository;
import app.auto.presenter.SortOrder;
import app.user.session.ChannelFollowManager;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import io.reactivex.Completable;
import io.reactivex.internal.observers.EmptyCompletableObserver;
import io.reactivex.schedulers.Schedulers;

public final class FollowingViewModel extends BaseModuleViewModel implements IObserveUser.FollowMutation {
    /**
     * One-shot events, each describing the latest follow or unfollow of a single channel.
     */
    public final SingleEventLiveData<FollowingObject> followingEvents = new SingleEventLiveData<>();
    public final MyShowsRepository followingRepository;
    public final Observable<ModuleResponse> modules;
    /**
     * Holds the current sort order. Because it is a BehaviorSubject, each new subscriber gets the
     * latest order at once.
     */
    public final BehaviorSubject<SortOrder> sortOrderSubject;
    public final ChannelFollowManager userManager;

    public FollowingViewModel(Application application, Scheduler mainThread, ChannelFollowManager channelFollowManager, MyShowsRepository myShowsRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(mainThread, "mainThread");
        Intrinsics.checkNotNullParameter(channelFollowManager, "userManager");
        Intrinsics.checkNotNullParameter(myShowsRepository, "followingRepository");
        this.userManager = channelFollowManager;
        this.followingRepository = myShowsRepository;
        PlayerSettings playerSettings = PlayerSettings.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(playerSettings, "AppSettings.getInstance()");
        // The starting sort order comes from the stored picker setting.
        SortOrder sortOrder = playerSettings.pickerSettings;
        // Subject seeded with the stored sort order
        BehaviorSubject<SortOrder> subject = BehaviorSubject.create();
        // A null stored order throws NullPointerException here, because a subject cannot emit
        // null.
        Objects.requireNonNull(sortOrder, "defaultValue is null");
        subject.onNext(sortOrder);
        Intrinsics.checkNotNullExpressionValue(subject, "BehaviorSubject.createDe…().subscriptionSortOrder)");
        this.sortOrderSubject = subject;
        // Paired with unregisterObserver in onCleared. Without that call the user object would
        // keep calling into a cleared view model.
        channelFollowManager.user.registerObserver(this);
        setLoading(true);
        // combineLatest emits only once both sources have a value; seeding the subject means the
        // first query alone starts a load. switchMap drops the previous repository query whenever
        // a new pair arrives, so results from an outdated query or sort never reach the list.
        Observable m = Observable.combineLatest(this.queryRelay, this.sortOrderSubject, SearchQueryAndSortCombiner.instance).switchMap(new ObservedShowsMapper<>(this)).subscribeOn(Schedulers.io()).observeOn(mainThread);
        Intrinsics.checkNotNullExpressionValue(m, "Observable.combineLatest…   .observeOn(mainThread)");
        this.modules = m;
    }

    @Override
    public void onCleared() {
        // Disposes the sync subscriptions that refresh added, so they stop delivering.
        this.disposables.clear();
        this.userManager.user.unregisterObserver(this);
    }

    @Override
    public Observable<ModuleResponse> fetchModule(int i) {
        // The page index is ignored: every page gets the same combined stream.
        return this.modules;
    }

    @Override
    public void refresh() {
        loadPage(0);
        // onErrorComplete turns a failed sync into plain completion, so a sync failure is never
        // reported.
        Completable sync = this.followingRepository.syncMyShows().onErrorComplete();
        EmptyCompletableObserver observer = new EmptyCompletableObserver();
        sync.subscribe(observer);
        // Stored so that onCleared can cancel a sync still running.
        this.disposables.add(observer);
    }

    @Override
    public void onUserFollowChannelMutated(String channelId, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        setLoading(true);
        // Loading turns on first, then the change goes out as a FollowingObject. The second and
        // third arguments map to isFollowing and privateFeed.
        this.followingEvents.setValue(new FollowingObject(channelId, z, z2));
    }

    @Override
    public void onUserFollowingMutated(boolean z) {
        // The loading flag mirrors the flag passed in.
        this.loading.setValue(Boolean.valueOf(z));
    }

    /**
     * Value type for a single follow change, with equality and hashing over all three fields.
     */
    public static final class FollowingObject {
        public final String channelId;
        public final boolean isFollowing;
        public final boolean privateFeed;

        public FollowingObject(String channelId, boolean isFollowing, boolean privateFeed) {
            Intrinsics.checkNotNullParameter(channelId, "channelId");
            this.channelId = channelId;
            this.isFollowing = isFollowing;
            this.privateFeed = privateFeed;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof FollowingObject) {
                    FollowingObject followingObject = (FollowingObject) obj;
                    if (Intrinsics.areEqual(this.channelId, followingObject.channelId)) {
                        if (this.isFollowing == followingObject.isFollowing) {
                            if (this.privateFeed == followingObject.privateFeed) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.channelId;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            // For a channel hash h with isFollowing true and privateFeed false, the result is (31h
            // + 1) * 31 + 0 = 961h + 31.
            int i3 = (hashCode + (this.isFollowing ? 1 : 0)) * 31;
            return i3 + (this.privateFeed ? 1 : 0);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("FollowingObject(channelId=");
            sb.append(this.channelId);
            sb.append(", isFollowing=");
            sb.append(this.isFollowing);
            sb.append(", privateFeed=");
            sb.append(this.privateFeed);
            sb.append(")");
            return sb.toString();
        }
    }
}

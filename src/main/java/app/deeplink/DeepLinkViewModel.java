/*
 * Android ViewModel that turns an incoming link Uri into LiveData events for the UI. publishPath
 * posts a trimmed path string. resolveShareLink either republishes the Uri untouched or starts an
 * asynchronous lookup whose result DeepLinkResponseConsumer spreads over the episode, autoplay,
 * show and collection LiveData. The view model owns the repository used for lookups and one
 * CompositeDisposable holding the lookup subscriptions.
 */
package app.deeplink;

import android.app.Application;
import android.net.Uri;

import app.velnenex.ProfileViewModel;
import app.velnenex.DeeplinkResolver;
import collection.ContentItemBase;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.ChannelEntity;
import unnamed.ErrorConsumer2;

import java.util.ArrayList;
import java.util.Objects;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkViewModel extends AndroidViewModel {
    public final ProfileViewModel deepLinkRepository;
    public final MutableLiveData<Integer> positionLiveData;
    public final MutableLiveData<CydarioEntity> episodeLiveData;
    public final MutableLiveData<CydarioEntity> autoplayEpisodeLiveData;
    public final MutableLiveData<ChannelEntity> showLiveData;
    public final MutableLiveData<Uri> uriLiveData;
    public final MutableLiveData<String> pathLiveData;
    public final MutableLiveData<ContentItemBase> showCollectionLiveData;
    public final MutableLiveData<ContentItemBase> episodeCollectionLiveData;
    /**
     * First path segments that are never sent for lookup; a link whose first remaining segment is
     * in this list goes straight to uriLiveData.
     */
    public final ArrayList<String> reservedPaths;
    public final CompositeDisposable disposables;

    public DeepLinkViewModel(Application application, ProfileViewModel deepLinkRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(deepLinkRepository, "deepLinkRepository");
        this.deepLinkRepository = deepLinkRepository;
        MutableLiveData<Integer> positionLiveData = new MutableLiveData<>();
        this.positionLiveData = positionLiveData;
        MutableLiveData<CydarioEntity> episodeLiveData = new MutableLiveData<>();
        this.episodeLiveData = episodeLiveData;
        MutableLiveData<CydarioEntity> autoplayEpisodeLiveData = new MutableLiveData<>();
        this.autoplayEpisodeLiveData = autoplayEpisodeLiveData;
        MutableLiveData<ChannelEntity> showLiveData = new MutableLiveData<>();
        this.showLiveData = showLiveData;
        MutableLiveData<Uri> uriLiveData = new MutableLiveData<>();
        this.uriLiveData = uriLiveData;
        MutableLiveData<String> pathLiveData = new MutableLiveData<>();
        this.pathLiveData = pathLiveData;
        MutableLiveData<ContentItemBase> showCollectionLiveData = new MutableLiveData<>();
        this.showCollectionLiveData = showCollectionLiveData;
        MutableLiveData<ContentItemBase> episodeCollectionLiveData = new MutableLiveData<>();
        this.episodeCollectionLiveData = episodeCollectionLiveData;
        // Matching uses ArrayList.contains, so it is exact and case-sensitive: "faq" is reserved
        // but "FAQ" is looked up.
        this.reservedPaths = new ArrayList<>(kotlin.collections.CollectionsKt.listOf(new String[]{"podcasters", "plus", "about", "endangeredwords", "privacypolicy", "privacy", "terms", "advertisers", "jobs", "press", "faq"}));
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onCleared() {
        // dispose(), unlike clear(), leaves the container disposed, so a subscription added
        // afterwards is disposed immediately and its lookup does not run.
        this.disposables.dispose();
    }

    /**
     * Routes a link that DeepLinkActivity accepted. "auto" links carry a feed to subscribe to and
     * go out as their path; every other link is looked up as a share link, which sends reserved
     * site pages back unchanged. Without a link nothing is published.
     */
    public final void processDeepLink(Uri uri) {
        if (uri == null) {
            return;
        }
        // The isEmpty check keeps get(0) from throwing on a link with no path; for example
        // "/auto/feeds/1" has segments ["auto", "feeds", "1"].
        if (!uri.getPathSegments().isEmpty() && Intrinsics.areEqual(uri.getPathSegments().get(0), "auto")) {
            publishPath(uri);
        } else {
            resolveShareLink(uri);
        }
    }

    public final MutableLiveData<Uri> getDeepLinkUriLiveData() {
        return this.uriLiveData;
    }

    public final MutableLiveData<ChannelEntity> getShowLiveData() {
        return this.showLiveData;
    }

    public final MutableLiveData<CydarioEntity> getEpisodeLiveData() {
        return this.episodeLiveData;
    }

    public final MutableLiveData<CydarioEntity> getAutoplayEpisodeLiveData() {
        return this.autoplayEpisodeLiveData;
    }

    public final MutableLiveData<Integer> getPositionLiveData() {
        return this.positionLiveData;
    }

    public final MutableLiveData<String> getPathLiveData() {
        return this.pathLiveData;
    }

    public final MutableLiveData<ContentItemBase> getShowCollectionLiveData() {
        return this.showCollectionLiveData;
    }

    public final MutableLiveData<ContentItemBase> getEpisodeCollectionLiveData() {
        return this.episodeCollectionLiveData;
    }

    /**
     * Precondition: the Uri has at least one path segment, or get(0) throws. For "/auto/feeds/1"
     * the prefix "/auto/" is removed, leaving "feeds/1". For any other first segment only the
     * leading "/" is removed. removePrefix leaves a non-matching path as it is, so "/auto" alone
     * stays "/auto".
     */
    public final void publishPath(Uri uri) {
        try {
            String path;
            MutableLiveData<String> pathData = this.pathLiveData;
            if (Intrinsics.areEqual(uri.getPathSegments().get(0), "auto")) {
                path = uri.getPath();
                if (path != null) {
                    path = kotlin.text.StringsKt.removePrefix(path, "/" + uri.getPathSegments().get(0) + '/');
                } else {
                    path = null;
                }
                Intrinsics.checkNotNull(path);
            } else {
                path = uri.getPath();
                if (path != null) {
                    path = kotlin.text.StringsKt.removePrefix(path, "/");
                } else {
                    path = null;
                }
                Intrinsics.checkNotNull(path);
            }
            pathData.setValue(path);
        } finally {
        }
    }

    public final void resolveShareLink(Uri uri) {
        // Works on a copy so the "s" segment can be dropped without touching the Uri itself.
        ArrayList segments = new ArrayList(uri.getPathSegments());
        // Drop the short-link prefix segment
        if (segments.size() > 0 && Intrinsics.areEqual(segments.get(0), "s")) {
            segments.remove(0);
        }
        int size = segments.size();
        // Only one or two segments are looked up. "/s/abc" becomes ["abc"] and is resolved, while
        // "/a/b/c" or a link with no path is published to uriLiveData unchanged.
        if (size != 1 && size != 2) {
            this.uriLiveData.setValue(uri);
        } else if (this.reservedPaths.contains((String) segments.get(0))) {
            this.uriLiveData.setValue(uri);
        } else {
            CompositeDisposable disposables = this.disposables;
            ProfileViewModel repository = this.deepLinkRepository;
            // The repository receives the full URL string, including scheme, host and query, not
            // the trimmed segments.
            String shareUrl = uri.toString();
            Intrinsics.checkNotNullExpressionValue(shareUrl, "uri.toString()");
            Objects.requireNonNull(repository);
            Intrinsics.checkNotNullParameter(shareUrl, "shareUrl");
            // The user JWT is flatMapped through DeeplinkResolver with the repository and URL. The
            // work subscribes on the io scheduler and results come back on the repository's main
            // thread, where LiveData can be set directly.
            Observable response = repository.getUserJwt().flatMap(new DeeplinkResolver<>(repository, shareUrl)).subscribeOn(Schedulers.io()).observeOn(repository.mainThread);
            Intrinsics.checkNotNullExpressionValue(response, "userJwt\n                \u2026   .observeOn(mainThread)");
            // Failures go to DeepLinkErrorConsumer together with the original uri. The
            // subscription is kept in disposables so that onCleared() can end it.
            disposables.add(response.subscribe(new DeepLinkResponseConsumer(this), new ErrorConsumer2<>(0, this, uri), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        }
    }

    /**
     * Lets ViewModelProvider build the view model with its Application and repository; create
     * ignores the requested class and always returns a DeepLinkViewModel, cast unchecked to T.
     */
    public static final class DeepLinkViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public final Application application;
        public final ProfileViewModel deepLinkRepository;

        public DeepLinkViewModelFactory(Application application, ProfileViewModel deepLinkRepository) {
            Intrinsics.checkNotNullParameter(application, "application");
            Intrinsics.checkNotNullParameter(deepLinkRepository, "deepLinkRepository");
            this.application = application;
            this.deepLinkRepository = deepLinkRepository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> cls) {
            Intrinsics.checkNotNullParameter(cls, "modelClass");
            return (T) new DeepLinkViewModel(this.application, this.deepLinkRepository);
        }
    }

    /**
     * Constant names must equal the response's type strings, and their order fixes the ordinals
     * DeepLinkResponseConsumer branches on, so reordering or inserting constants changes which
     * LiveData a type reaches.
     */
    public enum DeepLinkType {
        Episode,
        Show,
        ShowCollection,
        EpisodeCollection
    }
}

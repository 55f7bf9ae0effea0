/*
 * Full-screen player screen: it hosts PlayerFragment in R.id.container, runs in the language
 * chosen in AppSettings, and stacks further fragments on top in answer to LiveData held by its
 * view model. A chapter list opens ChapterFragment, a marker opens a fragment chosen by its marker
 * type ordinal, and two further streams go to FragmentRemover observers built with 0 and 1.
 * newIntent and IntentFactory.createIntent add no extras to the Intent; the entity travels through
 * PlaybackManager.updateEntity instead. Opening and going back play the same pair of slide
 * animations.
 */
package com.cydario.playerphone2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.playback.PlaybackManager;
import analytics.events.EventTracker;
import app.cast.audio.AppSettings;
import app.player.ChapterFragment;
import app.player.ImageMarkerFragment;
import app.player.EmptyStateFragment;
import app.player.PlayerFragment;
import app.viewmodel.LazyHolder;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.playerapi.player.timeline.BaseMarker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import unnamed.FragmentRemover;

import java.util.ArrayList;
import java.util.Locale;
import androidx.transition.Fade;

public final class PlayerActivity extends AppCompatActivity {

    /**
     * Source of the four streams observed in onCreate; each getValue result is cast to
     * MutableLiveData, so each must hold one.
     */
    public final LazyHolder viewModel = new LazyHolder();

    /**
     * Side effect first: the entity is pushed into playerApi, with false as the second argument,
     * before the bare Intent is returned, whether or not that Intent is ever started.
     */
    public static final Intent newIntent(Context context, CydarioEntity cydarioEntity, PlaybackManager playerApi) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cydarioEntity, "cydarioEntity");
        Intrinsics.checkNotNullParameter(playerApi, "playerApi");
        Intent intent = new Intent(context, PlayerActivity.class);
        playerApi.updateEntity(cydarioEntity, false);
        return intent;
    }

    public abstract static class IntentFactory {
        /**
         * Same steps as newIntent, so a change to either entry point has to be made in both.
         */
        public static final Intent createIntent(Context context, CydarioEntity cydarioEntity, PlaybackManager playerApi) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(cydarioEntity, "cydarioEntity");
            Intrinsics.checkNotNullParameter(playerApi, "playerApi");
            Intent intent = new Intent(context, PlayerActivity.class);
            playerApi.updateEntity(cydarioEntity, false);
            return intent;
        }
    }

    @Override
    public void attachBaseContext(Context context) {
        // Example: language code "de" with a default locale of en_US gives de_US.
        // Locale.setDefault makes it the default for the whole process, not just this activity.
        Intrinsics.checkNotNullParameter(context, "newBase");
        AppSettings appSettings = AppSettings.INSTANCE;
        Intrinsics.checkNotNullExpressionValue((Object) appSettings, "AppSettings.getInstance()");
        String languageCode = appSettings.getLanguageCode();
        Locale defaultLocale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue((Object) defaultLocale, "Locale.getDefault()");
        Locale setLocale = new Locale(languageCode, defaultLocale.getCountry());
        Locale.setDefault(setLocale);
        // The configuration is copied before the locale is set, so the Resources configuration
        // itself is changed only on the pre-API-24 path.
        Resources res = context.getResources();
        Intrinsics.checkNotNullExpressionValue((Object) res, "res");
        Configuration config = res.getConfiguration();
        Configuration it = new Configuration(config);
        // From API 24 the localized configuration goes into a new context that replaces the one
        // passed to super; older versions update the existing Resources in place. Either way this
        // runs before super.attachBaseContext, so the activity's base context already carries the
        // locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            it.setLocale(setLocale);
            Context createConfigurationContext = context.createConfigurationContext(it);
            Intrinsics.checkNotNullExpressionValue((Object) createConfigurationContext, "context.createConfigurationContext(config)");
            context = createConfigurationContext;
        } else {
            it.locale = setLocale;
            res.updateConfiguration(it, res.getDisplayMetrics());
        }
        super.attachBaseContext(context);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
        setContentView(R.layout.activity_player);
        // Only on first creation: after recreation the FragmentManager restores PlayerFragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(R.id.container, new PlayerFragment());
            transaction.commit();
        }
        ((MutableLiveData) this.viewModel.listFactory.getValue()).observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Each emitted chapter list adds a new ChapterFragment over the player under the
                // tag and back stack name "ChapterFragment", so back removes it. The value must be
                // an ArrayList of Parcelable items for the cast and putParcelableArrayList to
                // succeed.
                ArrayList chapterList = (ArrayList) o;
                FragmentManager supportFragmentManager = PlayerActivity.this.getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                int container = R.id.container;
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("chapters", chapterList);
                Fragment fragment = new ChapterFragment();
                fragment.setArguments(bundle);
                // last argument 1 is the add operation
                transaction.add(container, fragment, "ChapterFragment");
                transaction.addToBackStack("ChapterFragment");
                transaction.commit();
            }
        });
        ((MutableLiveData) this.viewModel.primaryLazy.getValue()).observe(this, new FragmentRemover<>(0, this));
        ((MutableLiveData) this.viewModel.markerFactory.getValue()).observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                BaseMarker marker = (BaseMarker) o;
                PlayerActivity activity = PlayerActivity.this;
                // ordinals of the marker type; 2 and 3 are link and video markers
                int ordinal = marker.getMarkerType().ordinal();
                Fragment fragment = null;
                boolean addToContainer;
                // Ordinal 1 opens ImageMarkerFragment keyed by the marker's hash, added to the
                // container with a back stack entry.
                if (ordinal != 1) {
                    // These get an EmptyStateFragment keyed by the hash, with addToContainer
                    // false, so it goes down the branch below that attaches it without a container
                    // view or back stack entry.
                    if (ordinal == 2 || ordinal == 3) {
                        String hash = marker.getHash();
                        fragment = new EmptyStateFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("marker_hash", hash);
                        fragment.setArguments(bundle);
                        addToContainer = false;
                    } else {
                        // Ordinal 7 logs a page view with the current orientation and opens
                        // ImageMarkerFragment under the fixed key "info_marker" instead of the
                        // marker's hash. Any other ordinal leaves fragment null, so nothing is
                        // shown.
                        if (ordinal == 7) {
                            EventTracker tracker = EventTracker.instance;
                            // EventTracker.instance must be set before such a marker arrives;
                            // otherwise this throws and no fragment opens.
                            if (tracker == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("instance");
                                throw null;
                            }
                            Resources resources = activity.getResources();
                            tracker.trackPageView(R$string.event_page_about_episode,
                                    resources.getConfiguration().orientation);
                            fragment = new ImageMarkerFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("marker_hash", "info_marker");
                            fragment.setArguments(bundle);
                        }
                        addToContainer = true;
                    }
                } else {
                    String hash = marker.getHash();
                    fragment = new ImageMarkerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("marker_hash", hash);
                    fragment.setArguments(bundle);
                    addToContainer = true;
                }
                if (fragment != null) {
                    // Every marker fragment fades in and is added under the same tag,
                    // "marker_fragment".
                    fragment.setEnterTransition(new Fade());
                    if (addToContainer) {
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        transaction.add(R.id.container, fragment, "marker_fragment");
                        transaction.addToBackStack("marker_fragment");
                        transaction.commit();
                    } else {
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        // Container id 0 adds the fragment without placing its view in any layout,
                        // and with no back stack entry a back press does not remove it.
                        transaction.add(0, fragment, "marker_fragment");
                        transaction.commit();
                    }
                }
            }
        });
        ((MutableLiveData) this.viewModel.secondaryLazy.getValue()).observe(this, new FragmentRemover<>(1, this));
    }
}

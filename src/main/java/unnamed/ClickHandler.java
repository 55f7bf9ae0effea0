/*
 * Click listener shared by many views, with the integer type choosing the action and target
 * holding the object it works on. Type 0 shows a one-time highlight prompt over the add-RSS
 * control on the feed screen, tracks an event and records the flag in settings. Types 1 to 3 and
 * 13 only dismiss a dialog. Types 4 and 5 forward their entity to a listener. Types 7 to 10 run a
 * player-menu action and then dismiss the menu. Types 11 and 12 share a moment. Type 14 tracks an
 * advertising event and republishes the current timeline marker. Most branches throw
 * UninitializedPropertyAccessException when a field they read is still unset.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.Window;

import androidx.navigation.NavController;

import com.cydario.app.CydarioActivity;
import com.cydario.app.model.entities.SubCategoryEntity;
import com.cydario.app.modules.internal.CategoryTopChannelMoreEntity;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.R$string;
import com.cydario.playerapi.player.timeline.IDynamicMarker;
import app.settings.RssOnboardingRunnable;
import app.ui.subcategory.SubCategoryView;
import app.ui.channels.SeeAllInCategoryView;
import com.podcast.app.highlight.HighlightPromptView;
import com.podcast.app.highlight.PromptDismissObserver;
import app.playback.PlaybackManager;
import analytics.events.EventBuilder;
import analytics.events.EventTracker;
import app.cast.audio.AppSettings;
import app.dialogs2.PlayerMenuDialog;
import app.dialogs2.ShareMomentDialog;
import app.ui.callback.ItemActionListener;
import app.player.view.ClickableObserver;
import app.player.viewmodel.MarkerViewModel;
import app.player.viewmodel.SingleEventLiveData;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDestination;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The target must match the class that the type's case casts to; a mismatch throws
 * ClassCastException when clicked.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // The activity's NavController must already be set; otherwise the click throws
                // before anything is shown.
                NavController controller = ((RssOnboardingRunnable) this.target).activity.navController;
                if (controller == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                // A null current destination leaves destinationId null, and the whole highlight is
                // skipped.
                NavDestination destination = controller.getCurrentDestination();
                Integer destinationId;
                if (destination != null) {
                    destinationId = destination.getId();
                } else {
                    destinationId = null;
                }
                // The prompt only appears while the feed destination is current; a click anywhere
                // else does nothing.
                if (destinationId != null && destinationId.intValue() == R.id.navigation_feed) {
                    View targetView = ((RssOnboardingRunnable) this.target).activity.findAddRssTypeView();
                    // The found view must be present and carry the add-RSS id; otherwise nothing
                    // is stored or shown.
                    if (targetView != null && targetView.getId() == R.id.action_add_rss_type) {
                        // The flag is set on the in-memory settings object and also stored in the
                        // preference store, so it persists.
                        AppSettings settings = AppSettings.INSTANCE;
                        settings.importRssHighlightBanner = true;
                        settings.store.putBoolean("key_import_rss_highlight_banner", true);
                        CydarioActivity activity = ((RssOnboardingRunnable) this.target).activity;
                        Intrinsics.checkNotNullParameter(activity, "activity");
                        Intrinsics.checkNotNullParameter(targetView, "targetView");
                        EventTracker eventTracker = EventTracker.instance;
                        if (eventTracker == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("instance");
                            throw null;
                        }
                        // The event is built from the tracker's resources and preferences and
                        // passed to its event sink before the prompt view is created.
                        EventBuilder builder = new EventBuilder(eventTracker.resources, eventTracker.preferences);
                        builder.setEventNames(R$string.event_name_rss_onboarding, R$string.event_type_rss_onboarding_highlight);
                        eventTracker.eventSink.handleEvent(builder.build());
                        // The prompt is built around the target view, and its targetY is read
                        // below to place the texts.
                        HighlightPromptView promptView = new HighlightPromptView(activity, targetView);
                        String primaryText = activity.getString(R.string.import_rss_highlight_title);
                        Intrinsics.checkNotNullExpressionValue(primaryText, "activity.getString(R.str\u2026port_rss_highlight_title)");
                        String secondaryText = activity.getString(R.string.import_rss_highlight_message);
                        Intrinsics.checkNotNullExpressionValue(secondaryText, "activity.getString(R.str\u2026rt_rss_highlight_message)");
                        Intrinsics.checkNotNullParameter(primaryText, "primaryText");
                        Intrinsics.checkNotNullParameter(secondaryText, "secondaryText");
                        promptView.primaryText = primaryText;
                        promptView.secondaryText = secondaryText;
                        Window window = promptView.activity.getWindow();
                        Intrinsics.checkNotNullExpressionValue(window, "activity.window");
                        View decorView = window.getDecorView();
                        Intrinsics.checkNotNullExpressionValue(decorView, "activity.window.decorView");
                        // Texts go above the highlighted view when it sits in the lower half, below it otherwise
                        promptView.textX = decorView.getWidth() / 2.0F - 100.0F;
                        // With a 2000-pixel-tall decor view, halfHeight is 1000; a targetY of 1500
                        // gives text rows at 1100 and 1200, and a targetY of 400 gives rows at 750
                        // and 850; with a width of 1080, textX is 440.
                        float halfHeight = decorView.getHeight() / 2.0F;
                        float targetY = promptView.targetY;
                        promptView.primaryTextY = targetY > halfHeight ? targetY - 400.0F : targetY + 350.0F;
                        float halfHeight2 = decorView.getHeight() / 2.0F;
                        float targetY2 = promptView.targetY;
                        promptView.secondaryTextY = targetY2 > halfHeight2 ? targetY2 - 300.0F : targetY2 + 450.0F;
                        Window activityWindow = activity.getWindow();
                        Intrinsics.checkNotNullExpressionValue(activityWindow, "activity.window");
                        View rootView = activityWindow.getDecorView();
                        Intrinsics.checkNotNullExpressionValue(rootView, "activity.window.decorView");
                        // If the decor view is not a ViewGroup, the prompt is never added,
                        // although the settings flag and the event were already recorded.
                        if (rootView instanceof ViewGroup) {
                            ViewGroup group = (ViewGroup) rootView;
                            group.addView(promptView);
                            // The root's diagonal is at least the distance from any point inside
                            // it to its farthest corner, so a reveal of this radius covers the
                            // whole view; for 1080 by 2000 pixels it is about 2273.
                            float radius = (float) Math.hypot(group.getWidth(), group.getHeight());
                            ViewAnimationUtils.createCircularReveal(promptView, (int) promptView.getCenterX(),
                                    (int) promptView.getCenterY(), 0.0F, radius).start();
                            // Clicks on the prompt arrive through its LiveData, observed for as
                            // long as the activity's lifecycle allows, with the prompt, the reveal
                            // radius, 0 and the root view handed to the observer.
                            promptView.getPromptClicked().observe(activity, new PromptDismissObserver<>(promptView, radius, 0.0F, rootView));
                        }
                    }
                }
                return;
            }
            // Types 1, 2 and 3 do the same thing: they dismiss the target bottom-sheet dialog.
            case 1:
                ((BottomSheetDialog) this.target).dismiss();
                return;
            case 2:
                ((BottomSheetDialog) this.target).dismiss();
                return;
            case 3:
                ((BottomSheetDialog) this.target).dismiss();
                return;
            // The entity must be bound before a click; otherwise this throws. The clicked view
            // goes to the listener together with the entity.
            case 4: {
                SeeAllInCategoryView seeAllView = (SeeAllInCategoryView) this.target;
                ItemActionListener clickListener = seeAllView.entityClickListener;
                CategoryTopChannelMoreEntity entity = seeAllView.entity;
                if (entity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("entity");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(view, "it");
                clickListener.onEntitySelected(entity, view);
                return;
            }
            // Works the same way as type 4, but for a sub-category view and entity.
            case 5: {
                SubCategoryView subCategoryView = (SubCategoryView) this.target;
                ItemActionListener clickListener = subCategoryView.entityClickListener;
                SubCategoryEntity entity = subCategoryView.entity;
                if (entity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("entity");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(view, "it");
                clickListener.onEntitySelected(entity, view);
                return;
            }
            // Acts like the system back button on the target activity.
            case 6:
                ((FragmentActivity) this.target).onBackPressed();
                return;
            // The toggle is tracked before toggleFollow runs, both for the menu entity's channel;
            // the menu is dismissed last.
            case 7: {
                EventTracker eventTracker = EventTracker.instance;
                if (eventTracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                eventTracker.trackSubscribeToggle(((PlayerMenuDialog) this.target).entity.getChannel());
                PlayerMenuDialog menuDialog = (PlayerMenuDialog) this.target;
                menuDialog.userManager.toggleFollow(menuDialog.entity.getChannel());
                ((PlayerMenuDialog) this.target).dismiss();
                return;
            }
            // Opens the share dialog for the menu entity through the player controls, then closes
            // the menu.
            case 8: {
                PlayerMenuDialog menuDialog = (PlayerMenuDialog) this.target;
                menuDialog.playerControlsView.showShareDialog(menuDialog.entity);
                ((PlayerMenuDialog) this.target).dismiss();
                return;
            }
            // Opens the player dialog with TRUE through the player controls, then closes the menu.
            case 9:
                ((PlayerMenuDialog) this.target).playerControlsView.showPlayerDialog(Boolean.TRUE);
                ((PlayerMenuDialog) this.target).dismiss();
                return;
            // Sends the entity's channel back to the calling activity under the extra "channel"
            // with result code 7789, finishes that activity, and only then dismisses the menu.
            case 10: {
                Intent intent = new Intent();
                intent.putExtra("channel", ((PlayerMenuDialog) this.target).entity.getChannel());
                ((PlayerMenuDialog) this.target).activity.setResult(7789, intent);
                ((PlayerMenuDialog) this.target).activity.finish();
                ((PlayerMenuDialog) this.target).dismiss();
                return;
            }
            case 11: {
                ShareMomentDialog shareMomentDialog = (ShareMomentDialog) this.target;
                // This shares from the moment's position; type 12 shares from the start instead.
                // Both close the dialog afterwards.
                shareMomentDialog.viewModel.shareMoment(shareMomentDialog.positionSeconds);
                ((ShareMomentDialog) this.target).dismiss();
                return;
            }
            case 12:
                ((ShareMomentDialog) this.target).viewModel.shareMoment(0.0);
                ((ShareMomentDialog) this.target).dismiss();
                return;
            // Closes the share dialog without sharing.
            case 13:
                ((ShareMomentDialog) this.target).dismiss();
                return;
            // The view model, its marker, the tracker and the player API must all be set; each
            // check throws naming the missing field.
            case 14: {
                MarkerViewModel markerViewModel = ((ClickableObserver) this.target).view.viewModel;
                if (markerViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                IDynamicMarker marker = markerViewModel.marker;
                if (marker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentDynamicMarker");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(marker, "marker");
                EventTracker eventTracker = EventTracker.instance;
                if (eventTracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                PlaybackManager playerApi = markerViewModel.playerApi;
                if (playerApi == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playerApi");
                    throw null;
                }
                // The advertising event, with the episode id and name, is sent only when something
                // is currently loaded; the marker below is published either way.
                CydarioEntity entity = playerApi.getCurrentEntity();
                if (entity != null) {
                    EventBuilder builder = new EventBuilder(eventTracker.resources, eventTracker.preferences);
                    builder.setEventNames(R$string.event_name_advertising, R$string.event_type_advertising);
                    String episodeIdKey = eventTracker.resources.getString(R$string.event_property_episode_id);
                    Intrinsics.checkNotNullExpressionValue(episodeIdKey, "res.getString(R.string.event_property_episode_id)");
                    String id = entity.getId();
                    Intrinsics.checkNotNullExpressionValue(id, "entity.id");
                    builder.putString(episodeIdKey, id);
                    String episodeNameKey = eventTracker.resources.getString(R$string.event_property_episode_name);
                    Intrinsics.checkNotNullExpressionValue(episodeNameKey, "res.getString(R.string.e\u2026nt_property_episode_name)");
                    String name = entity.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "entity.name");
                    builder.putString(episodeNameKey, name);
                    eventTracker.eventSink.handleEvent(builder.build());
                }
                // The marker field is read and checked again before being set on the single-event
                // LiveData, so observers receive the current marker.
                SingleEventLiveData<IDynamicMarker> markerLiveData = markerViewModel.getMarkerLiveData();
                IDynamicMarker currentMarker = markerViewModel.marker;
                if (currentMarker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentDynamicMarker");
                    throw null;
                }
                markerLiveData.setValue(currentMarker);
                return;
            }
            // Unknown types throw a NullPointerException.
            default:
                throw null;
        }
    }
}

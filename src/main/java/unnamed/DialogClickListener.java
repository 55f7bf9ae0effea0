/*
 * Handles the button clicks of several unrelated dialogs, picking one action by caseId and casting
 * owner to the type that action needs. Cases 6, 7 and 8 act together on one SkipController. Case 6
 * records the chosen list row as the pending interval, case 7 saves that interval to shared
 * preferences and refreshes the settings summary, and case 8 replaces it with the interval
 * PlayerSettings reports. The other cases each act once: sign-in or cancel for the consent dialog,
 * navigating up, storing a download retention, opening the system app settings, setting an episode
 * filter order, and starting queue playback.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.cydario.app.fragments.AccountSettingsFragment;
import com.cydario.app.fragments.SettingsFragment;
import com.cydario.app.model.filter.EpisodeFilter;
import com.cydario.nativeapp.R;

import app.preferences.DownloadRetention;
import app.player.queue.QueueController;
import app.cast.audio.PlayerSettings;
import app.cast.audio.SharedPrefsStore;
import app.ui.SkipController;
import app.consent.dialog.UserConsentDialog;
import app.home.content.ContentFragment;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int caseId;

    /**
     * The cancel button of the account settings' discard-changes prompts: dismisses the prompt.
     */
    public static final DialogDismissListener DISMISS = DialogDismissListener.variant9;

    public DialogClickListener(int i, Object obj) {
        this.caseId = i;
        this.owner = obj;
    }

    /**
     * Its type depends on caseId; a mismatch fails only on click, with ClassCastException.
     */
    public final Object owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.caseId) {
            case 0:
                ((UserConsentDialog) this.owner).presenter.onSignIn();
                return;
            case 1: {
                Fragment fragment = (UserConsentDialog) this.owner;
                Fragment targetFragment = fragment.getTargetFragment();
                if (targetFragment != null) {
                    // The cancel is reported to the fragment that opened the dialog, under request
                    // code 645, before the dismiss; with no target fragment only the dismiss
                    // happens.
                    targetFragment.onActivityResult(645, Activity.RESULT_CANCELED, null);
                }
                ((UserConsentDialog) this.owner).dismiss();
                return;
            }
            case 2: {
                ContentFragment contentFragment = (AccountSettingsFragment) this.owner;
                // Navigates up in the graph of the activity's root_nav_host_fragment; the owner is
                // read as a ContentFragment only to reach its activity field.
                Navigation.findNavController(contentFragment.activity, R.id.root_nav_host_fragment).navigateUp();
                return;
            }
            case 3: {
                PlayerSettings settings = PlayerSettings.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(settings, "AppSettings.getInstance()");
                settings.setDownloadValidity((DownloadRetention) this.owner);
                return;
            }
            case 4:
                ((Activity) this.owner).startActivity(new Intent("android.settings.APPLICATION_SETTINGS"));
                return;
            case 5:
                EpisodeFilter episodeFilter = (EpisodeFilter) this.owner;
                Intrinsics.checkNotNullExpressionValue(episodeFilter, "episodeFilter");
                // Here i is the clicked list row, so row positions must follow the Order ordinals;
                // for example, row 1 becomes fromOrdinal(1).
                episodeFilter.setOrder(EpisodeFilter.Order.fromOrdinal(i));
                return;
            case 6: {
                SkipController skipController = (SkipController) this.owner;
                // Only the in-memory interval changes here; nothing is saved until case 7 runs.
                SkipController.SkipInterval intervalAt = SkipController.SkipInterval.Companion.intervalAt(i);
                Objects.requireNonNull(skipController);
                Intrinsics.checkNotNullParameter(intervalAt, "<set-?>");
                skipController.interval = intervalAt;
                return;
            }
            case 7: {
                SkipController skipController2 = (SkipController) this.owner;
                SkipController.SkipInterval skipInterval = skipController2.interval;
                Intrinsics.checkNotNullParameter(skipInterval, "setting");
                PlayerSettings settings2 = PlayerSettings.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(settings2, "AppSettings.getInstance()");
                int ordinal = skipInterval.ordinal();
                ((SharedPrefsStore) settings2.store).putInt("key_playback_settings", ordinal);
                SettingsFragment settingsFragment = (SettingsFragment) skipController2.callback;
                // The summary is built by using the interval's value as a format string, with the
                // short seconds label as its argument.
                settingsFragment.rewindSkipSetting.setMessage(String.format(skipInterval.getValue(), settingsFragment.getResources().getString(R.string.seconds_short)));
                return;
            }
            case 8: {
                SkipController skipController3 = (SkipController) this.owner;
                Objects.requireNonNull(skipController3);
                SkipController.SkipInterval.SkipIntervalCompanion skipIntervalCompanion2 = SkipController.SkipInterval.Companion;
                PlayerSettings settings3 = PlayerSettings.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(settings3, "AppSettings.getInstance()");
                // Resets the pending interval to the one PlayerSettings returns, discarding a row
                // picked through case 6 that was never saved.
                skipController3.interval = skipIntervalCompanion2.intervalAt(settings3.getPlaybackSettings());
                return;
            }
            case 9:
                // The dialog is closed before playback starts.
                dialogInterface.dismiss();
                ((QueueController) this.owner).startPlayback(true);
                return;
            default:
                // Any other caseId throws NullPointerException.
                throw null;
        }
    }
}

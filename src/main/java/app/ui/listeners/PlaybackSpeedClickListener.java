/*
 * Click handler that builds and shows the single-choice dialog for the skip interval. It reads the
 * speed labels from resources and fills each one with the short seconds unit. It preselects the
 * current interval and attaches one dialog listener per action, then stores the dialog on the
 * fragment.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.SkipController;

import com.cydario.app.fragments.SettingsFragment;
import com.cydario.nativeapp.R;

import java.util.Arrays;

import unnamed.DialogClickListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackSpeedClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public PlaybackSpeedClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        SkipController skipController;
        SettingsFragment settingsFragment = this.fragment;
        AppCompatActivity activity = settingsFragment.activity;
        // The skip controller comes from the fragment's field and supplies both the current
        // interval and the state the dialog listeners act on.
        skipController = settingsFragment.secondsFormatter;
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(skipController, "playbackSettings");
        String[] stringArray = activity.getResources().getStringArray(R.array.playback_speed_array);
        Intrinsics.checkNotNullExpressionValue(stringArray, "context.resources.getStr…ray.playback_speed_array)");
        int length = stringArray.length;
        // Each label is a format string filled with the localized short-seconds text. An entry
        // such as "10 %s" with a unit of "s" becomes "10 s". The array is overwritten in place.
        for (int i = 0; i < length; i++) {
            String str = stringArray[i];
            Intrinsics.checkNotNullExpressionValue(str, "speedArray[i]");
            Object[] objArr = {activity.getResources().getString(R.string.seconds_short)};
            String format = String.format(str, Arrays.copyOf(objArr, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            stringArray[i] = format;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The preselected item is the interval's ordinal, so the resource array must list entries
        // in the same order as the interval enum. The three listeners share the controller and
        // differ only by their numeric selector.
        builder.setTitle(R.string.rewind_forward_settings).setSingleChoiceItems(stringArray, skipController.interval.ordinal(), new DialogClickListener(6, skipController)).setPositiveButton(R.string.alert_ok, new DialogClickListener(7, skipController)).setNegativeButton(R.string.cancel, new DialogClickListener(8, skipController));
        AlertDialog create = builder.create();
        Intrinsics.checkNotNullExpressionValue(create, "builder.create()");
        // The dialog is kept on the fragment so it can be reached after it is shown.
        settingsFragment.dialog = create;
        create.show();
    }
}

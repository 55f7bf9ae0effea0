package app.core.client.content.rate;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.cydario.nativeapp.R;

import app.playback.PlaybackManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;

/**
 * Shows the rate dialog and decides when it is due. It uses the "android_rate_pref_file"
 * preferences shared with the button listeners and the event counter.
 */
public class RateDialogHelper {

    public static RateDialogHelper instance;

    public Context appContext;
    public CompositeDisposable notifications = new CompositeDisposable();

    public RateDialogHelper(Context context, PlaybackManager playerManager) {
        // The application context keeps the helper and its subscription from holding an Activity.
        this.appContext = context.getApplicationContext();
        // The subscription is held in notifications and lives until that container is disposed.
        notifications.add(playerManager.state.playstate
            .subscribe(new SignificantEventCounter(this)));
    }

    /**
     * If a long period of time had passed since reminder request, trigger reminder.
     *
     * @param lastRemindTimestamp Time stamp of reminder request
     * @param interval            Time period to be past
     * @return boolean if above condition is true
     */
    public static boolean isReminderDue(long lastRemindTimestamp, int interval) {
        long timeNow = new Date().getTime();
        // For example, interval 3 needs at least 3 × 86,400,000 = 259,200,000 ms since the
        // request, and interval 0 is due at once. The 24L keeps the product in long arithmetic.
        return (timeNow - lastRemindTimestamp) >= (24L * 60 * 60 * 1000) * interval; //conditional reminder
    }

    public static void show(Context context) {
        final Dialog dialog = new Dialog(context);
        //Setting custom layout.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate);
        // The dialog is not cancelable, so it closes only through one of the three buttons.
        dialog.setCancelable(false);

        TextView positive, neutral, negative;
        positive = dialog.findViewById(R.id.positiveButton);
        positive.setOnClickListener(new RateNowListener(context, dialog));

        neutral = dialog.findViewById(R.id.neutralButton);
        neutral.setOnClickListener(new RemindLaterListener(context, dialog));

        negative = dialog.findViewById(R.id.negativeButton);
        negative.setOnClickListener(new DeclineRateListener(context, dialog));
        dialog.show();

        Window window = dialog.getWindow();
        // setLayout runs after show(), giving the window full width and content height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * True when no reminder was requested yet, or when the requested reminder is due.
     */
    public final boolean shouldShow() {
        long timestamp = appContext.getSharedPreferences("android_rate_pref_file",
            Context.MODE_PRIVATE).getLong("android_rate_remind_interval", 0);
        // The default of 0 means no reminder was requested, so the dialog may show.
        if (timestamp <= 0) return true;

        // A missing reminder-days value reads as 0, which makes any stored reminder due at once.
        return isReminderDue(timestamp,
            appContext.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getInt(
                "android_rate_reminder_days", 0));
    }
}

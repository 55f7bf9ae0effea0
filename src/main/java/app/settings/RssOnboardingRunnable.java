/*
 * Runnable that decides whether to show the RSS-import onboarding bottom sheet and, if so, builds
 * it, shows it and records an analytics event. The sheet appears only when all three conditions
 * hold. The importRssHighlightBanner setting must be false. The navigation controller must be on
 * the feed destination. The activity must find its add-RSS view and that view must carry the
 * action_add_rss_type id.
 */
package app.settings;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;

import com.cydario.app.CydarioActivity;
import com.cydario.nativeapp.R;

import analytics.events.EventTracker;
import app.cast.audio.PlayerSettings;

import unnamed.ClickHandler;
import unnamed.DelegatingClickListener;
import androidx.navigation.NavDestination;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class RssOnboardingRunnable implements Runnable {
    public final CydarioActivity activity;

    public RssOnboardingRunnable(CydarioActivity cydarioActivity) {
        this.activity = cydarioActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CydarioActivity activity = this.activity;
        boolean showOnboarding;
        if (!PlayerSettings.INSTANCE.importRssHighlightBanner) {
            NavController controller = activity.navController;
            // With no current destination the id stays null, which counts as not being on the
            // feed.
            NavDestination destination = controller.getCurrentDestination();
            Integer destinationId;
            if (destination != null) {
                destinationId = destination.getId();
            } else {
                destinationId = null;
            }
            if (destinationId != null && destinationId.intValue() == R.id.navigation_feed) {
                View view = activity.findAddRssTypeView();
                showOnboarding = view != null && view.getId() == R.id.action_add_rss_type;
            } else {
                showOnboarding = false;
            }
        } else {
            showOnboarding = false;
        }
        if (showOnboarding) {
            Context context = this.activity;
            ClickHandler clickListener = new ClickHandler(0, this);
            BottomSheetDialog sheet = new BottomSheetDialog(context, 0);
            View sheetView = View.inflate(context, R.layout.dialog_rss_import_onboarding, null);
            TextView message = (TextView) sheetView.findViewById(R.id.dialog_title);
            // The tip label is wrapped in bold tags and the whole string is parsed as HTML, so the
            // label renders bold ahead of the instruction text.
            String text = String.format("<b>%s</b> %s",
                    context.getString(R.string.pro_tip), context.getString(R.string.import_rss_instruction));
            message.setText(Html.fromHtml(text));
            // The positive button gets a listener built from the sheet and a handler tied to this
            // runnable; the negative button's handler receives only the sheet.
            sheetView.findViewById(R.id.positiveButton).setOnClickListener(new DelegatingClickListener(5, clickListener, sheet));
            sheetView.findViewById(R.id.negativeButton).setOnClickListener(new ClickHandler(3, sheet));
            sheetView.setClickable(true);
            sheet.setContentView(sheetView);
            try {
                sheet.show();
            } catch (Exception ignored) {
                // a failed show is ignored
            }
            // The event is recorded whether or not the sheet actually appeared.
            EventTracker.instance.trackRssOnboarding();
        }
    }
}

/*
 * Handles a click in a CydarioActivity with one of two actions chosen by id. Id 0 opens the global
 * notifications screen. Id 1 records a privacy policy analytics event and then opens the privacy
 * policy page in a web view. Other ids throw a NullPointerException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cydario.app.CydarioActivity;
import com.cydario.app.GlobalNotificationsActivity;
import com.cydario.nativeapp.R;

import kotlin.jvm.internal.Intrinsics;

import app.home.content.BaseActivity;
import app.dialogs.UrlOpener;
import analytics.events.EventBuilder;
import analytics.events.EventTracker;

public final class NavigationClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public NavigationClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        if (id != 0) {
            if (id == 1) {
                // The tracker must be set up before a click with id 1; if it is null, an
                // uninitialized property exception is thrown and the page is not opened.
                EventTracker eventTracker = EventTracker.instance;
                if (eventTracker != null) {
                    EventBuilder eventBuilder = new EventBuilder(eventTracker.resources, eventTracker.preferences);
                    eventBuilder.setEventNames(R.string.event_name_privacy_policy, R.string.event_type_privacy_policy_selected);
                    eventTracker.eventSink.handleEvent(eventBuilder.build());
                    // The target is cast to CydarioActivity so its analytics field can supply the
                    // privacy policy URL.
                    BaseActivity activity = (CydarioActivity) this.target;
                    UrlOpener.openInWebView(activity, activity.analytics.getPrivacyPolicyInfo().getUrl());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            throw null;
        }
        // The target must be an CydarioActivity for both ids; it is both the intent's context and
        // the starter.
        Intent intent = new Intent((CydarioActivity) this.target, GlobalNotificationsActivity.class);
        ((CydarioActivity) this.target).startActivity(intent);
    }
}

/*
 * Handles a language choice in the settings spinner. The chosen code is saved to the player
 * settings store immediately. If it differs from the code captured when the listener was built, an
 * analytics event is sent and a non-cancelable dialog asks the user to confirm. The fragment,
 * language array and original code are fixed at construction, so every selection is compared with
 * that original code, not with the last one saved.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.res.Resources;

import com.cydario.app.fragments.SettingsFragment;
import com.cydario.app.views.settings.SettingsTitleSpinner;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.R$string;

import java.util.Objects;

import analytics.events.EventBuilder;
import analytics.events.EventTracker;
import app.mediasession.PathBuilder;
import app.cast.audio.PlayerSettings;
import app.cast.audio.SharedPrefsStore;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;

public final class LanguageSpinnerListener implements SettingsTitleSpinner.OnSettingsSpinnerItemSelectedListener {
    public final String currentLanguageCode;
    public final SettingsFragment fragment;
    public final String[] languages;

    public LanguageSpinnerListener(SettingsFragment settingsFragment, String[] strArr, String str) {
        this.fragment = settingsFragment;
        this.languages = strArr;
        this.currentLanguageCode = str;
    }

    @Override // com.cydario.app.views.settings.SettingsTitleSpinner.OnSettingsSpinnerItemSelectedListener
    public final void onItemSelected(SettingsTitleSpinner settingsTitleSpinner, int i, int i3) {
        final SettingsFragment fragment = this.fragment;
        final String[] languages = this.languages;
        final String str = this.currentLanguageCode;
        Objects.requireNonNull(fragment);
        // The spinner position indexes languages directly, so the array order must match the
        // spinner's items; for example, position 2 stores languages[2].
        String language2 = languages[i];
        ((SharedPrefsStore) PlayerSettings.INSTANCE.store).putString("key_language_code", language2);
        // Reselecting the original code still saves it, but sends no event and shows no dialog.
        if (!language2.equals(str)) {
            EventTracker instance = EventTracker.getInstance();
            Objects.requireNonNull(instance);
            Intrinsics.checkNotNullParameter(language2, "languageCode");
            // An empty code skips the analytics event, but the confirmation dialog still appears.
            if (!app.util.AppHelpers.isNullOrEmpty(language2)) {
                Resources resources = instance.resources;
                PathBuilder pathBuilder = instance.preferences;
                EventBuilder eventBuilder = new EventBuilder(resources, pathBuilder);
                eventBuilder.setEventNames(R$string.event_name_localization, R$string.event_type_changed_language);
                String property = instance.resources.getString(R$string.event_property_new_language);
                Intrinsics.checkNotNullExpressionValue(property, "res.getString(R.string.e…nt_property_new_language)");
                // The event records the lowercased code, so "DE" is sent as "de".
                String languageCode2 = language2.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(languageCode2, "(this as java.lang.String).toLowerCase()");
                eventBuilder.putString(property, languageCode2);
                instance.eventSink.handleEvent(eventBuilder.build());
            }
            // "Yes" goes to RecreateDialogClickListener, and "Go back" goes to
            // LanguageSelectClickListener, which receives the original code. With cancel disabled,
            // the user must pick one of the two.
            Context context = fragment.activity;
            RecreateDialogClickListener recreateListener = new RecreateDialogClickListener(fragment);
            LanguageSelectClickListener languageSelectListener = new LanguageSelectClickListener(fragment, str);
            Intrinsics.checkNotNullParameter(context, "context");
            String title = context.getString(R.string.change_language_title);
            String message = context.getString(R.string.change_language_message);
            Intrinsics.checkNotNull(context);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title).setMessage(message).setCancelable(false).setPositiveButton(R.string.yes, recreateListener).setNegativeButton(R.string.go_back, languageSelectListener);
            builder.create().show();
        }
    }
}

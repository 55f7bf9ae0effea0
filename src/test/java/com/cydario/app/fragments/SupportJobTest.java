package com.cydario.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cydario.app.CommonActivity;
import com.cydario.app.CydarioActivity;
import com.cydario.base.interfaces.storage.KeyValueStore;
import com.cydario.base.settings.AppSettingsStore;
import com.cydario.nativeapp.R;

import io.intercom.android.sdk.activities.IntercomMessengerActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import testing.BackendTest;

/**
 * "contact us" in the settings opens the support chat's messenger for the user once the
 * stand-in gave the user's Intercom hash; the contact form sends its ticket to the support-ticket
 * service (the stand-in's), and shows the send error when the service refuses it.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportJobTest extends BackendTest {

    @Test
    public void contactUsOpensTheSupportChat() throws Exception {
        CydarioActivity activity = MeTab.open();
        SettingsFragment settings = MeTab.tapTo(activity, MeTab.profileMenu(activity).settingsItem, SettingsFragment.class);
        settings.getView().findViewById(R.id.contact_us).performClick();
        // loading shows until the hash came and the messenger opened, without error
        assertEquals(View.VISIBLE, settings.requestProfileProgress.getVisibility());
        assertTrue(settle(() -> settings.requestProfileProgress.getVisibility() == View.GONE));
        assertNull(settings.settingsViewModel.errorEvents.getValue());
        // the messenger among the screens started (the discover tab may have started search too)
        Intent messenger = started(activity, null);
        while (messenger != null && !messenger.getComponent().getClassName().equals(IntercomMessengerActivity.class.getName())) {
            messenger = started(activity, null);
        }
        assertNotNull(messenger);
        assertFalse(Robolectric.buildActivity(IntercomMessengerActivity.class, messenger).setup().get().isFinishing());
    }

    @Test
    public void theContactFormChecksTheAddressAndSendsTheTicket() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(CommonActivity.class).setup().get();
        ContactSupportFragment form = openForm(activity);

        form.inputName.setText("Ada");
        form.inputEmail.setText("not-an-address");
        form.inputMessage.setText("The player stops");
        form.onOptionsItemSelected(new RoboMenuItem(R.id.action_send_message));
        assertEquals(activity.getString(R.string.invalid_email_address), form.inputLayoutEmail.getError().toString());

        form.inputEmail.setText("ada@jb2.example");
        form.onOptionsItemSelected(new RoboMenuItem(R.id.action_send_message));
        assertNull(form.inputLayoutEmail.getError());
        // the sender's details are kept for the next form, and the sent screen replaces the form
        KeyValueStore stored = AppSettingsStore.getStore("storeCurrentUserInfo");
        assertEquals("ada@jb2.example", stored.get("keyUserEmail"));
        assertEquals("Ada", stored.get("keyUserName"));
        assertTrue(settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.contentLayout) instanceof ContactSupportSentFragment));
        // the ticket service has the ticket with the user's text
        try (InputStream in = new URL(backendUrl() + "admin/tickets").openStream()) {
            String tickets = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(tickets.contains("\"email\":\"ada@jb2.example\",\"name\":\"Ada\""));
            assertTrue(tickets.contains("\"message\":\"The player stops\""));
        }
    }

    @Test
    public void aRefusedTicketShowsTheSendError() throws Exception {
        // a message of spaces passes the form (its send action needs some text) but not the service
        FragmentActivity activity = Robolectric.buildActivity(CommonActivity.class).setup().get();
        ContactSupportFragment form = openForm(activity);
        form.inputEmail.setText("ada@jb2.example");
        form.inputMessage.setText("   ");
        form.onOptionsItemSelected(new RoboMenuItem(R.id.action_send_message));
        assertTrue(settle(() -> form.snackbar != null && form.snackbar.isShownOrQueued()));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.contentLayout) instanceof ContactSupportFragment);
    }

    /** The form as a settings host shows it: in the host's content area. */
    private static ContactSupportFragment openForm(FragmentActivity activity) throws InterruptedException {
        ContactSupportFragment form = ContactSupportFragment.newInstance(R.string.page_contact_support_title);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout, form).commitNow();
        settle(() -> true);
        return form;
    }
}

/*
 * Observer that switches the delete-account screen between its states as UI events arrive from the
 * profile view model. The constructor receives the fragment and the three view groups plus the
 * text view it toggles. On each event it hides the fragment's progress layout and reveals the
 * group that matches the event type.
 */
package app.ui.listeners;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import app.onboarding.signin.UserProfileViewModel.Subscription;
import app.onboarding.signin.UserProfileViewModel.UiEvent;

import com.cydario.app.fragments.DeleteAccountFragment;
import com.cydario.playerphone2.widgets.CydarioTextView;

import java.util.Iterator;
import android.view.View;

/**
 * Holds direct references to the views it toggles, so it must be built after those views exist.
 */
public final class DeleteAccountStateObserver implements Observer {
    public final DeleteAccountFragment fragment;
    public final Group contentGroup;
    public final CydarioTextView subscriptionsText;
    public final Group subscriptionsGroup;
    public final Group noSubscriptionsGroup;

    public DeleteAccountStateObserver(DeleteAccountFragment deleteAccountFragment, Group group, CydarioTextView cydarioTextView, Group group2, Group group3) {
        this.fragment = deleteAccountFragment;
        this.contentGroup = group;
        this.subscriptionsText = cydarioTextView;
        this.subscriptionsGroup = group2;
        this.noSubscriptionsGroup = group3;
    }

    @Override
    public final void onChanged(Object o) {
        // A value of any other type fails this cast; a null passes it and then matches no branch,
        // leaving every view unchanged.
        UiEvent uiEvent = (UiEvent) o;
        // Each branch hides the progress layout first, so the spinner never stays up once an
        // outcome arrives.
        if (uiEvent instanceof UiEvent.NoSubscriptions) {
            this.fragment.progressLayout.setVisibility(View.GONE);
            this.noSubscriptionsGroup.setVisibility(View.VISIBLE);
        } else if (uiEvent instanceof UiEvent.HasSubscriptions) {
            this.fragment.progressLayout.setVisibility(View.GONE);
            Iterator<Subscription> iterator = ((UiEvent.HasSubscriptions) uiEvent).subscriptions.iterator();
            if (iterator.hasNext()) {
                Subscription subscription = iterator.next();
                // A non-empty subscription list is not handled here
                throw null;
            }
            // Reached only when the iterator yields nothing: the text is cleared before the
            // subscriptions group is shown.
            this.subscriptionsText.setText("");
            this.subscriptionsGroup.setVisibility(View.VISIBLE);
        } else if (uiEvent instanceof UiEvent.Loaded) {
            this.fragment.progressLayout.setVisibility(View.GONE);
            this.contentGroup.setVisibility(View.VISIBLE);
        }
    }
}

package com.cydario.app.fragments;

import android.text.TextUtils;
import android.util.Patterns;

import com.cydario.app.model.ticket.ZendeskRequest;

import java.util.HashMap;
import java.util.Map;

import io.intercom.android.sdk.Intercom;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the contact form's ticket. The app has no ticket endpoint: the ticket goes to the support
 * chat (Intercom) as an event of the user, named by the ticket's tag, with the subject, the
 * sender and the complete message (device details and text).
 */
public class ContactSupportPresenter {

    public interface Callback {
        void showSentScreen();

        void showSendError();
    }

    private final Callback callback;
    private final Scheduler resultScheduler;
    /** The pending send; the form disposes of it when its view goes. */
    public Disposable disposable;

    public ContactSupportPresenter(Callback callback, Scheduler resultScheduler) {
        this.callback = callback;
        this.resultScheduler = resultScheduler;
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public void sendRequest(ZendeskRequest request) {
        Map<String, Object> ticket = new HashMap<>();
        ticket.put("subject", request.getSubject());
        ticket.put("email", request.getEmail());
        ticket.put("name", request.getName());
        ticket.put("message", request.getCompleteMessage());
        disposable = Completable.fromAction(() -> Intercom.client().logEvent(request.getTag(), ticket))
                .subscribeOn(Schedulers.io())
                .observeOn(resultScheduler)
                .subscribe(callback::showSentScreen, error -> callback.showSendError());
    }
}

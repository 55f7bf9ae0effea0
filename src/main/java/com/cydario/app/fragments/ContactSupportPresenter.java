package com.cydario.app.fragments;

import android.text.TextUtils;
import android.util.Patterns;

import com.cydario.app.model.ticket.ZendeskRequest;
import com.cydario.playerapi.util.ApiUrls;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Sends the contact form's ticket to the support-ticket service; a refused or failed request
 * shows the send error.
 */
public class ContactSupportPresenter {

    public interface Callback {
        void showSentScreen();

        void showSendError();
    }

    /** The support-ticket service: it takes the ticket with all its fields. */
    interface TicketService {
        @POST("tickets")
        Completable send(@Body ZendeskRequest ticket);
    }

    private final Callback callback;
    private final Scheduler resultScheduler;
    private final TicketService service = new Retrofit.Builder()
            .baseUrl(ApiUrls.url("https://support.podcasts.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(TicketService.class);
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
        disposable = service.send(request)
                .subscribeOn(Schedulers.io())
                .observeOn(resultScheduler)
                .subscribe(callback::showSentScreen, error -> callback.showSendError());
    }
}

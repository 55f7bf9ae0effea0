/*
 * Receives a JWT for one stored delivery record and replays that record's GET or POST through the
 * given HttpRequester. The token becomes the Authorization header, next to fixed Accept-Version
 * and JSON Content-Type headers. The record's type then picks the method, and its retry count goes
 * to a RetryCallback or RetryingCallback that receives the outcome.
 */
package app.cast.audio;

import android.text.TextUtils;
import android.webkit.URLUtil;

import app.delivery.DeliveryRecord;
import app.service.ServiceLocator;

import com.cydario.base.interfaces.user.IOnGetJWT;

import okhttp3.RequestBody;
import timber.log.Timber;

public final class JwtCallback implements IOnGetJWT {
    public final DeliveryRecord pendingRequest;
    public final HttpRequester request;

    @Override
    public final void onGetJWT(String str) {
        HttpRequester httpRequester = this.request;
        DeliveryRecord deliveryRecord = this.pendingRequest;
        httpRequester.addHeader("Authorization", str);
        ServiceLocator.getSettings();
        httpRequester.addHeader("Accept-Version", "2.8.0");
        httpRequester.addHeader("Content-Type", "application/json;charset=UTF-8");
        // A null record, an empty URL, or a type other than exactly "get" or "post" sends nothing
        // after the headers are added.
        if (deliveryRecord != null) {
            String str2 = deliveryRecord.type;
            String str3 = deliveryRecord.url;
            if (!TextUtils.isEmpty(str3)) {
                if ("get".equals(str2)) {
                    int i = deliveryRecord.retry;
                    String message = "getAssureDelivery url: " + str3;
                    Object[] objArr = new Object[0];
                    Timber.i(message, objArr);
                    RetryCallback retryCallback = new RetryCallback(httpRequester, i, str3);
                    Timber.i("GET url: " + str3);
                    // URLUtil.isNetworkUrl accepts only http and https URLs; any other URL, such
                    // as one starting with ftp, goes to the callback as error 400 without a
                    // network call.
                    if (URLUtil.isNetworkUrl(str3)) {
                        httpRequester.requestBuilder.url(str3);
                        httpRequester.requestBuilder.method("GET", null);
                        // The URL is attached as the request tag under the Object class key.
                        httpRequester.requestBuilder.tag(Object.class, str3);
                        httpRequester.sendRequest(httpRequester.requestBuilder.build(), str3, retryCallback);
                        return;
                    }
                    httpRequester.sendErrorCallback(400, str3, retryCallback, null);
                } else if ("post".equals(str2)) {
                    String str4 = deliveryRecord.body;
                    int i2 = deliveryRecord.retry;
                    String message = "postAssureDelivery url: " + str3;
                    Object[] objArr2 = new Object[0];
                    Timber.i(message, objArr2);
                    RetryingCallback retryingCallback = new RetryingCallback(httpRequester, i2, str3, str4);
                    Timber.i("POST url: " + str3);
                    Timber.i("POST body: " + str4);
                    if (URLUtil.isNetworkUrl(str3)) {
                        httpRequester.requestBuilder.url(str3);
                        // A null stored body is sent as an empty body of type JSON_TYPE.
                        if (str4 == null) {
                            str4 = "";
                        }
                        RequestBody c = RequestBody.create(HttpRequester.JSON_TYPE, str4);
                        httpRequester.requestBuilder.method("POST", c);
                        httpRequester.requestBuilder.tag(Object.class, str3);
                        httpRequester.sendRequest(httpRequester.requestBuilder.build(), str3, retryingCallback);
                        return;
                    }
                    httpRequester.sendErrorCallback(400, str3, retryingCallback, null);
                }
            }
        }
    }

    public JwtCallback(HttpRequester httpRequester, DeliveryRecord deliveryRecord) {
        this.request = httpRequester;
        this.pendingRequest = deliveryRecord;
    }
}

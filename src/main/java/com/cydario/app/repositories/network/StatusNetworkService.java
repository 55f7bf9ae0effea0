/*
 * Retrofit interface that GETs the Android status JSON, with separate production and development
 * files.
 */
package com.cydario.app.repositories.network;

import com.cydario.app.repositories.models.status.StatusResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface StatusNetworkService {
    @GET("status_android.json")
    Observable<StatusResponse> getStatusProd();

    @GET("status_android_dev.json")
    Observable<StatusResponse> getStatusDev();
}

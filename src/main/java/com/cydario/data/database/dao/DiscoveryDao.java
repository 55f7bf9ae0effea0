/*
 * Adds reads by country of the stored response text to the inherited BaseDao operations: a
 * one-time lookup and an observable stream.
 */
package com.cydario.data.database.dao;

import com.cydario.data.database.entities.DiscoveryResponse;

import io.reactivex.Observable;

public abstract class DiscoveryDao extends BaseDao<DiscoveryResponse> {

    public abstract String getDiscoveryResponseForCountry(String country);

    public abstract Observable<String> observeDiscoveryResponseForCountry(String country);

}

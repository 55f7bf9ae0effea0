package com.cydario.data.database.dao;

import com.cydario.data.database.entities.DiscoveryResponse;

import g2.b.k;

/**
 * Discovery responses stored as text and looked up by country.
 */
public abstract class DiscoveryDao extends BaseDao<DiscoveryResponse> {

    public abstract String getDiscoveryResponseForCountry(String country);

    public abstract k<String> observeDiscoveryResponseForCountry(String country);

}

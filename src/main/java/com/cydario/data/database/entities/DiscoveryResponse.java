package com.cydario.data.database.entities;

/**
 * The discovery screen's last response for a country, kept as JSON text.
 */
public final class DiscoveryResponse {

    private final String country;
    private final String response;

    public DiscoveryResponse(String country, String response) {
        this.country = country;
        this.response = response;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getResponse() {
        return this.response;
    }
}

package com.cydario.data.database.entities;

/**
 * A request kept for sure delivery: sent again until it goes through or has been tried too often.
 * id is 0 until the database assigns one; count is the number of attempts so far.
 */
public final class AssureDeliveryItem {

    private int id;
    private int count;
    private final String url;
    private final String method;
    private final String contentType;
    private final boolean requireJwt;
    private final AssureDeliveryRequestType type;
    private final String body;

    public AssureDeliveryItem(String url, String method, String contentType, boolean requireJwt, AssureDeliveryRequestType type, String body) {
        this.url = url;
        this.method = method;
        this.contentType = contentType;
        this.requireJwt = requireJwt;
        this.type = type;
        this.body = body;
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getMethod() {
        return this.method;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final boolean getRequireJwt() {
        return this.requireJwt;
    }

    public final AssureDeliveryRequestType getType() {
        return this.type;
    }

    public final String getBody() {
        return this.body;
    }
}

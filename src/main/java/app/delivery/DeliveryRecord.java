package app.delivery;

/**
 * One stored request of the assure_delivery table: its type ("get" or "post"), url, body and the
 * number of attempts made so far.
 */
public class DeliveryRecord {
    public String type;
    public String url;
    public String body;
    public int retry;

    public DeliveryRecord(String type, String url, String body, int retry) {
        this.type = type;
        this.url = url;
        this.body = body;
        this.retry = retry;
    }
}

/*
 * Mutable holder of search tracking fields; query and entity default to empty, action to null, and
 * only entity has a chained setter.
 */
package analytics.events;

public final class SearchTrackingItemBuilder {
    public SearchTrackingItem.Action action;
    public String entity = "";
    public String query = "";
    public int requests;

    public final SearchTrackingItemBuilder setEntity(String entity) {
        this.entity = entity;
        return this;
    }
}

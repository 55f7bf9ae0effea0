/*
 * Value record describing one search interaction: the user's Action, the query text, the chosen
 * entity, a request count and an index. Equality and hashing cover all five fields, allowing a
 * null action, query or entity and counting two nulls as equal.
 */
package analytics.events;

import app.common.text.util.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTrackingItem {
    public final Action action;
    public final String entity;
    public final int index;
    public final String query;
    public final int requests;

    public enum Action {
        Subscribe,
        Play,
        Select,
        Clear,
        Leave,
        Exit,
        Option
    }

    public SearchTrackingItem(Action action, String query, String entity, int requests, int index) {
        this.action = action;
        this.query = query;
        this.entity = entity;
        this.requests = requests;
        this.index = index;
    }

    public int hashCode() {
        Action action = this.action;
        int i = 0;
        int hashCode = (action != null ? action.hashCode() : 0) * 31;
        String value = this.query;
        int partial = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.entity;
        if (value != null) {
            i = value.hashCode();
        }
        // Folds each field in turn as h = h*31 + field, with null counting as 0; with null action,
        // query and entity, requests 2 and index 3 this gives 2*31 + 3 = 65.
        return ((((partial + i) * 31) + this.requests) * 31) + this.index;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchTrackingItem)) {
            return false;
        }
        SearchTrackingItem searchTrackingItem = (SearchTrackingItem) obj;
        return Intrinsics.areEqual(this.action, searchTrackingItem.action) && Intrinsics.areEqual(this.query, searchTrackingItem.query) && Intrinsics.areEqual(this.entity, searchTrackingItem.entity) && this.requests == searchTrackingItem.requests && this.index == searchTrackingItem.index;
    }

    public String toString() {
        StringBuilder builder = StringFormatter.newBuilder("SearchTrackingItem(action=");
        builder.append(this.action);
        // Query and entity are wrapped in single quotes, so an empty value shows as ''; action and
        // the numbers appear bare.
        builder.append(", query='");
        builder.append(this.query);
        builder.append("', entity='");
        builder.append(this.entity);
        builder.append("', requests=");
        builder.append(this.requests);
        builder.append(", index=");
        builder.append(this.index);
        builder.append(')');
        return builder.toString();
    }
}

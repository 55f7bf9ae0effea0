/*
 * Declares storage for queued delivery items. It offers blocking reads of all items or of one
 * request type, and insert, update and delete for a single item or a list.
 */
package com.cydario.data.database.dao;

import com.cydario.data.database.entities.AssureDeliveryItem;

import java.util.List;

public abstract class AssureDeliveryItemDao {

    public abstract List<AssureDeliveryItem> getAllSync();

    public abstract List<AssureDeliveryItem> getGenericRequestsSync();

    public abstract List<AssureDeliveryItem> getTrackingEventsSync();

    public abstract List<AssureDeliveryItem> getStatsRequestsSync();

    public abstract void insert(AssureDeliveryItem retryItem);

    public abstract void update(List<AssureDeliveryItem> retryItem);

    public abstract void delete(AssureDeliveryItem retryItem);

    public abstract void delete(List<AssureDeliveryItem> retryItems);

    public abstract void insert(List<AssureDeliveryItem> retryItems);
}

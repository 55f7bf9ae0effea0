/*
 * Adds show-id keyed lookups, mark-as-played date queries and removal for ConsumableShow on top of
 * the generic operations inherited from BaseDao.
 */
package com.cydario.data.database.dao;

import com.cydario.data.database.entities.ConsumableShow;

import java.util.List;

public abstract class ConsumableShowDao extends BaseDao<ConsumableShow> {

    public abstract List<ConsumableShow> getAllMarkedAsPlayedShows();

    public abstract long getMarkAsPlayedDate(String showId);

    public abstract ConsumableShow getMarkAsPlayedShow(String showId);

    public abstract void removeShow(String showId);

    public abstract ConsumableShow getShowIfOlderThanDate(String showId, long markAsPlayedUntil);

}

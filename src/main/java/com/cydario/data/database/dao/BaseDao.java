/*
 * Generic base for DAOs that adds insert-or-update on top of abstract insert and update methods.
 * An insert result of -1 is treated as a row that was not inserted and must be updated instead.
 */
package com.cydario.data.database.dao;

import java.util.ArrayList;
import java.util.List;

abstract public class BaseDao<T> {
    abstract public long insert(T obj);

    abstract public void update(T obj);

    abstract public List<Long> insert(List<? extends T> objList);

    abstract public void update(List<? extends T> objList);

    public void insertOrUpdate(T obj) {
        long id = insert(obj);
        if (id == -1) {
            update(obj);
        }
    }

    /**
     * Relies on the insert result list lining up index for index with objList. Rejected items are
     * collected into one update call, while the returned list still shows -1 for them.
     */
    public List<Long> insertOrUpdate(List<? extends T> objList) {
        List<Long> resultList = insert(objList);
        ArrayList<T> elementsToUpdate = new ArrayList<>();
        for (int ii = 0, length = resultList.size(); ii < length; ii++) {
            // if not inserted then add to list of items to update
            long rowId = resultList.get(ii);
            if (rowId == -1) {
                elementsToUpdate.add(objList.get(ii));
            }
        }
        if (!elementsToUpdate.isEmpty()) {
            update(elementsToUpdate);
        }
        return resultList;
    }
}

package com.cydario.data.database.dao;

import com.cydario.data.database.entities.SearchHistoryItem;

import io.reactivex.Observable;

import java.util.List;

/**
 * Search terms the user entered, one row per term, newest first.
 */
public abstract class SearchHistoryItemDao extends BaseDao<SearchHistoryItem> {

    public abstract Observable<List<SearchHistoryItem>> observeSearchHistoryItems();

    public abstract void delete(String value);
}

/*
 * Supplies the popular tab. Its title comes from a string resource and its type is fixed. Every
 * page gets a new TrendingQuery, and the tab falls back to a network-error layout when empty.
 */
package com.cydario.app.model.box.discover;

import android.content.Context;

import com.cydario.query.Query;
import com.cydario.query.requests.TrendingQuery;
import com.cydario.app.model.box.Box;
import com.cydario.nativeapp.R;

/**
 * Query parameters do not vary by page, so each request is the same trending query.
 */
public class TrendingBox extends Box {

    public TrendingBox(Context context) {
        this.title = context.getString(R.string.page_popular_title);
        this.type = "PopularTab";
    }

    @Override
    public Query queryForPage(int page) {
        return new TrendingQuery();
    }

    @Override
    public int getEmptyViewLayout() {
        return R.layout.trending_network_error;
    }
}

/*
 * Pairs a search query with the modules returned for it; both are set once in the constructor and
 * only read afterwards.
 */
package com.cydario.app.model.search;

import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

public class Search {

    private ArrayList<Module> searchResponse;
    private String searchQuery;

    public Search(ArrayList<Module> searchResponse, String searchQuery) {
        this.searchResponse = searchResponse;
        this.searchQuery = searchQuery;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public ArrayList<Module> getSearchResponse() {
        return searchResponse;
    }
}

/*
 * Immutable holder for one page of feed content: the list of modules to show plus the current page
 * number and the page number to ask for next.
 */
package com.cydario.app.model.feed;

import java.util.ArrayList;

public class Feed {

    private int page;

    private int nextPage;
    private ArrayList<com.cydario.playerapi.modules.Module> modules;

    public Feed(ArrayList<com.cydario.playerapi.modules.Module> modules, int page, int nextPage) {
        this.modules = modules;
        this.page = page;
        this.nextPage = nextPage;
    }

    public ArrayList<com.cydario.playerapi.modules.Module> getModules() {
        return modules;
    }

    public int getPage() {
        return page;
    }

    public int getNextPage() {
        return nextPage;
    }
}

/*
 * Contract for paged module loading, with results or an error reported through
 * OnModuleLoadedListener.
 */
package com.cydario.playerapi.model;

public interface ModuleLoader {
    int getNextPageToLoad();
    boolean hasNextPage();
    void loadContent(int pageSize, OnModuleLoadedListener listener);
}

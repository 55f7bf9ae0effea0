/*
 * Holds one batch of modules with its page number and the number of the following page. The
 * one-argument constructor fills both with sentinels: page 0 and next page -1, marking a response
 * that carries no paging information.
 */
package com.cydario.app.model;

import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

public class ModuleResponse {

    private static final int UNDEFINED_PAGE = 0;
    private static final int UNDEFINED_NEXT_PAGE = -1;

    private ArrayList<Module> modules;
    private int page;
    private int nextPage;

    public ArrayList<Module> getModules() {
        return modules;
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getPage() {
        return page;
    }

    public ModuleResponse(ArrayList<Module> modules) {
        this(modules, UNDEFINED_PAGE, UNDEFINED_NEXT_PAGE);
    }

    public ModuleResponse(ArrayList<Module> modules, int page, int nextPage) {
        this.modules = modules;
        this.page = page;
        this.nextPage = nextPage;
    }
}

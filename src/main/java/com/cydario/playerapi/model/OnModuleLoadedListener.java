/*
 * Callback that receives either the modules loaded by ModuleLoader.loadContent or a signal that
 * loading failed.
 */
package com.cydario.playerapi.model;

import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

public interface OnModuleLoadedListener {
    void onModuleLoadedSuccess(ArrayList<Module> modules);
    void onModuleLoadedError();
}

package com.cydario.app.repositories.models;

import com.cydario.app.model.ModuleResponse;
import com.cydario.playerapi.modules.Module;

import app.util.AppUtils;

import e2.f.e.l;
import e2.f.e.o;

import java.util.ArrayList;

import o2.a.b;

import org.json.JSONArray;
import org.json.JSONException;

public class ApiGenericResponse {
    public o modules;

    /**
     * If the text of moduleObject does not parse as a JSON array, the error is logged and an empty
     * list is returned, so callers never get null.
     */
    private static ArrayList<Module> createModuleArray(o moduleObject) {
        try {
            JSONArray moduleJSONArray = new JSONArray(moduleObject.toString());
            ArrayList<Module> moduleArray = new ArrayList<>();

            l context = new l();
            AppUtils.parseModules(context, moduleJSONArray, moduleArray);

            return moduleArray;
        } catch (JSONException je) {
            b.d.g("Unable to create response e: " + je, new Object[0]);
        }

        return new ArrayList<>();
    }

    /**
     * Parses modules again on every call; nothing is cached.
     */
    public ModuleResponse getModuleResponse() {
        ArrayList<Module> moduleArray = createModuleArray(modules);
        ModuleResponse moduleResponse = new ModuleResponse(moduleArray);

        return moduleResponse;
    }
}

/*
 * Turns a response's raw modules array into a ModuleResponse. getModuleResponse passes modules to
 * createModuleArray, which reparses the Gson tree as an org.json array and has
 * AppUtils.parseModules fill a list of Module. On a JSONException it logs and returns an empty
 * list, so callers get a response with no modules instead of an exception.
 */
package com.cydario.app.repositories.models;

import com.cydario.app.model.ModuleResponse;
import com.cydario.playerapi.modules.Module;

import app.util.AppUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.ArrayList;

import timber.log.Timber;

import org.json.JSONArray;
import org.json.JSONException;

public class ApiGenericResponse {
    public JsonArray modules;

    private static ArrayList<Module> createModuleArray(JsonArray moduleObject) {
        try {
            // Round-trips through the string form because parseModules takes an org.json
            // JSONArray, not a Gson JsonArray.
            JSONArray moduleJSONArray = new JSONArray(moduleObject.toString());
            ArrayList<Module> moduleArray = new ArrayList<>();

            Gson context = new Gson();
            // moduleArray is passed in to be filled and is then returned as is.
            AppUtils.parseModules(context, moduleJSONArray, moduleArray);

            return moduleArray;
        } catch (JSONException je) {
            Timber.i("Unable to create response e: " + je, new Object[0]);
        }

        // Reached only after a JSONException, which also discards anything already parsed.
        return new ArrayList<>();
    }

    public ModuleResponse getModuleResponse() {
        ArrayList<Module> moduleArray = createModuleArray(modules);
        ModuleResponse moduleResponse = new ModuleResponse(moduleArray);

        return moduleResponse;
    }
}

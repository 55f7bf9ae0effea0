/*
 * Base for list sections built from parsed models. Each subclass supplies its children, its item
 * count and the model for each item. The base holds the shared display settings, turns title and
 * subtitle into text through TranslateObject, and maps absolute list positions onto itself through
 * an offset. validate prunes children that fail their own validation, and modulesFromJson hands
 * parsing to AppHelpers.
 */
package com.cydario.playerapi.modules;

import android.content.Context;
import android.os.Parcelable;

import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.model.TranslateObject;

import app.util.AppHelpers;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;

public abstract class Module<M> extends Model implements Parcelable {

    public String type;
    public int visibleNumberOfItems;
    public TranslateObject title;
    public TranslateObject subtitle;
    public String contentType;
    /**
     * Index of this module's first item in the enclosing list; it is set through setOffset and
     * read by inside.
     */
    private int offset;

    public String getContentType() {
        return contentType;
    }

    public int getOffset() {
        return offset;
    }

    public String getSubtitle(Context context) {
        if (subtitle != null) {
            return subtitle.translate(context);
        }
        return "";
    }

    /**
     * Returns an empty string, not null, when no title object is set; getSubtitle follows the same
     * rule.
     */
    public String getTitle(Context context) {
        if (title != null) {
            return title.translate(context);
        }
        return "";
    }

    public TranslateObject getTitleObject() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getVisibleNumberOfItems() {
        return visibleNumberOfItems;
    }

    /**
     * Method checks if module has children
     * @return true if module has children, false otherwise
     */
    public boolean hasChildren() {
        ArrayList<M> moduleChildren = getModuleChildren();
        return moduleChildren != null && moduleChildren.size() > 0;
    }

    public abstract Model getModel(int sectionItem);

    public abstract int getNumberOfItems();

    public abstract ArrayList<M> getModuleChildren();

    /**
     * Half-open range check: with offset 10 and getNumberOfItems() returning 5, positions 10 to 14
     * are inside and 15 is not.
     */
    public boolean inside(int position) {
        return position >= offset && position < offset + getNumberOfItems();
    }

    /**
     * Fills the caller's list through AppHelpers.parseModules and returns that same list object.
     */
    public static ArrayList<Module> modulesFromJson(Gson gson, JSONArray modulesJsonArray, ArrayList<Module> list) {
        AppHelpers.parseModules(gson, modulesJsonArray, list);
        return list;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVisibleNumberOfItems(int numberOfItems) {
        this.visibleNumberOfItems = numberOfItems;
    }

    @Override
    public boolean validate() {
        // Stays true when there are no children. Each child is cast to Model, so children must be
        // Model instances at run time. Removals only stick if getModuleChildren returns the same
        // backing list on every call. Removing through the iterator lets the loop continue without
        // a ConcurrentModificationException.
        boolean validated = true;

        if(getModuleChildren() != null){
            if(getModuleChildren().size() > 0){
                for (Iterator<M> it = getModuleChildren().iterator(); it.hasNext(); ) {
                    M moduleChild = it.next();

                    // Children that fail validation are removed from the module
                    if (!((Model) moduleChild).validate()) {
                        it.remove();
                        validated = false;
                    }

                }
            }
        }

        return validated;
    }
}

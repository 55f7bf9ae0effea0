/*
 * Holds channel details read once from an episode model and keeps at most five category names. The
 * categories can be requested joined by colon or by comma; each joined string is built on first
 * request and then reused. Reuse stays consistent because the category list is filled only in the
 * constructor.
 */
package com.cydario.player.misc;

import com.cydario.base.interfaces.platform.EpisodeModel;
import com.cydario.base.interfaces.platform.ModelArray;
import com.cydario.base.e.StringUtils;

import java.util.ArrayList;

public class Channel {

    private static final int MAX_NUMBER_OF_CATEGORIES = 5;

    private String id;
    private String name;
    private String image;
    private String description;
    private String url;
    private ArrayList<String> categories = new ArrayList<>();
    private String categoriesAsColonSeparatedString;
    private String categoriesAsCommaSeparatedString;

    public Channel(EpisodeModel model) {
        this.id = model.getString("id");
        this.name = model.getString("name");
        this.image = model.getString("image");
        this.description = model.getString("description");
        this.url = model.getString("url");

        // A missing categories array leaves the list empty instead of failing.
        ModelArray categories = model.getArray("categories");
        if (categories != null) {
            // The loop stops at whichever comes first, the array length or five. With seven
            // entries only indexes 0 to 4 are kept; with three entries all three are kept.
            for (int i = 0; i < categories.length() && i < MAX_NUMBER_OF_CATEGORIES; i++) {
                this.categories.add(categories.getString(i));
            }
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    /**
     * @return The categories joined with colon, computed on first use.
     */
    public String getCategoriesAsAsColonSeparatedString() {
        // The null check is the only "not yet computed" flag, so the join runs once per separator.
        if (categoriesAsColonSeparatedString == null) {
            categoriesAsColonSeparatedString = StringUtils.join(categories, ':');
        }
        return categoriesAsColonSeparatedString;
    }

    /**
     * @return The categories joined with comma, computed on first use.
     */
    public String getCategoriesAsAsCommaSeparatedString() {
        if (categoriesAsCommaSeparatedString == null) {
            categoriesAsCommaSeparatedString = StringUtils.join(categories, ',');
        }
        return categoriesAsCommaSeparatedString;
    }
}

/*
 * Reduces category entities to their ids, keeping input order and duplicates; an empty input
 * leaves the pre-initialised list empty.
 */
package com.cydario.app.repositories.models.onboarding;

import com.cydario.app.model.entities.CategoryEntity;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class SuggestedShowsBody {
    private ArrayList<String> categories = new ArrayList<>();

    public SuggestedShowsBody(ArrayList<CategoryEntity> categoryEntities) {
        for (CategoryEntity c : categoryEntities) {
            this.categories.add(c.getId());
        }
    }
}

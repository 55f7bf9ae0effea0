/*
 * Collects the id of each category entity, in input order and with duplicates kept, into a fresh
 * interests list.
 */
package com.cydario.app.repositories.models.onboarding;

import com.cydario.app.model.entities.CategoryEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

@SuppressWarnings("unused")
public final class UserInterestsBody {
    private final ArrayList<String> interests;

    public UserInterestsBody(ArrayList<CategoryEntity> categoryEntities) {
        // Throws on a null list before any work; a null element would instead fail at getId with a
        // NullPointerException.
        Intrinsics.checkNotNullParameter(categoryEntities, "categoryEntities");
        this.interests = new ArrayList<>();
        Iterator<CategoryEntity> iter = categoryEntities.iterator();

        while(iter.hasNext()) {
            CategoryEntity it = iter.next();
            this.interests.add(it.getId());
        }
    }
}

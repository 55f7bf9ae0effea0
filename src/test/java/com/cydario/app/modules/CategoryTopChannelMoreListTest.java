package com.cydario.app.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.ui.view.ViewType;
import app.util.AppUtils;
import com.cydario.app.modules.internal.CategoryTopChannelMoreEntity;
import com.cydario.data.database.entities.ChannelEntity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A category's top shows on its page: a header, the shows up to the visible count, then "see all". */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CategoryTopChannelMoreListTest {

    private static CategoryTopChannelMoreList withShows(int count) {
        ArrayList<ChannelEntity> shows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            shows.add(new ChannelEntity("show-" + i, "Show " + i));
        }
        CategoryTopChannelMoreList list = new CategoryTopChannelMoreList(shows);
        list.setCategoryId("comedy");
        list.setCategoryName("Comedy");
        return list;
    }

    @Test
    public void seeAllComesAfterTheVisibleShowsOrAfterTheLastOfFewerShows() {
        // Ten shows, six visible: header, five shows, "see all" at 6.
        CategoryTopChannelMoreList many = withShows(10);
        assertEquals(7, many.getNumberOfItems());
        assertEquals("show-4", ((ChannelEntity) many.getModel(5)).getId());
        assertTrue(many.getModel(6) instanceof CategoryTopChannelMoreEntity);
        assertSame(ViewType.CategoryTopChannelShowMore, AppUtils.getViewType(many, 6, null));

        // Two shows: header, both shows, "see all" right after them; no row reads past the list.
        CategoryTopChannelMoreList few = withShows(2);
        assertEquals(4, few.getNumberOfItems());
        assertEquals("show-1", ((ChannelEntity) few.getModel(2)).getId());
        assertFalse(few.shouldShowMoreForPosition(2));
        assertTrue(few.getModel(3) instanceof CategoryTopChannelMoreEntity);
        assertEquals("comedy", few.getModel(3).getId());
        assertSame(ViewType.CategoryTopChannelShowMore, AppUtils.getViewType(few, 3, null));

        // Five shows fill the six visible rows exactly: "see all" still at 6.
        assertTrue(withShows(5).getModel(6) instanceof CategoryTopChannelMoreEntity);
        assertEquals(0, withShows(0).getNumberOfItems());
    }
}

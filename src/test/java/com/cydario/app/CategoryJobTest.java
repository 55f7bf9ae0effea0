package com.cydario.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewParent;

import com.cydario.app.model.entities.CategoryEntity;
import com.cydario.app.model.entities.CategoryShowMore;
import com.cydario.app.model.entities.ChannelShowMore;
import com.cydario.playerapi.modules.Module;

import app.ui.listeners.PopularListFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.BackendTest;

/**
 * Job 4: a category chosen on the main screen (routed by BaseActivity as a category card's click
 * is), its "see all" list, the category grid, the charts and a list's "show more", against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryJobTest extends BackendTest {

    @Test
    public void aCategoryItsFullListTheGridTheChartsAndAListsShowMore() throws Exception {
        CydarioActivity main = Screens.launcher();
        main.onEntityOptionsClicked(new CategoryEntity("comedy", "Comedy", 0, true), new View(main), null);
        Intent discovery = Screens.started(main, CategoryActivity.class.getName());
        assertEquals("category_discovery", discovery.getStringExtra("type"));
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, discovery).setup().get();
        assertTrue(settle(() -> Screens.texts(category).contains("See all in Comedy")));
        List<String> texts = Screens.texts(category);
        assertTrue(texts.toString(), texts.contains("The Laugh Lab") && texts.contains("The Satire Desk"));
        assertTrue(texts.contains("Latest in Comedy") && texts.contains("Election of the Pigeons"));

        click(Screens.withText(category.getWindow().getDecorView(), "See all in Comedy"));
        Intent all = Screens.started(category, CategoryActivity.class.getName());
        assertNotNull(all);
        assertEquals("category_shows", all.getStringExtra("type"));
        CategoryActivity shows = Robolectric.buildActivity(CategoryActivity.class, all).setup().get();
        assertTrue(settle(() -> Screens.texts(shows).contains("The Satire Desk")));
        assertTrue(Screens.texts(shows).contains("The Laugh Lab"));

        main.onEntityOptionsClicked(new CategoryShowMore(), new View(main), null);
        Intent grid = Screens.started(main, CategoryGridActivity.class.getName());
        assertNotNull(grid);
        CategoryGridActivity gridActivity = Robolectric.buildActivity(CategoryGridActivity.class, grid).setup().get();
        assertTrue(settle(() -> Screens.texts(gridActivity).contains(gridActivity.getString(com.cydario.nativeapp.R.string.category_comedy))));

        // The charts, as the empty lists' "see what is popular" buttons open them.
        TrendingActivity charts = Robolectric.buildActivity(TrendingActivity.class, new Intent(main, TrendingActivity.class)).setup().get();
        assertTrue(settle(() -> Screens.texts(charts).contains("Byte Size")));
        assertTrue(Screens.texts(charts).contains("Deep Field"));

        // A list's "show more" opens the list on its own screen.
        PopularListFragment popular = (PopularListFragment) charts.getSupportFragmentManager().getFragments().get(0);
        Module popularShows = popular.adapter.modules.get(0);
        charts.onEntityOptionsClicked(new ChannelShowMore((Parcelable) popularShows, "Popular shows"), new View(charts), null);
        Intent more = Screens.started(charts, ShowMoreActivity.class.getName());
        ShowMoreActivity showMore = Robolectric.buildActivity(ShowMoreActivity.class, more).setup().get();
        assertTrue(settle(() -> Screens.texts(showMore).contains("Byte Size")));
        assertEquals("Popular shows", showMore.getTitle().toString());
    }

    /** Clicks the view, or the nearest of its parents that takes clicks. */
    private static void click(View view) {
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            ViewParent parent = target.getParent();
            target = (View) parent;
        }
        target.performClick();
    }
}

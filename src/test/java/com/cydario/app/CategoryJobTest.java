package com.cydario.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewParent;

import com.cydario.app.model.entities.CategoryEntity;
import com.cydario.app.model.entities.ChannelShowMore;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.modules.Module;

import app.ui.listeners.PopularListFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testing.BackendTest;

/**
 * From the launcher's discover page: a category's shows, all categories, a category's page
 * and its "see all", the charts and a list's "show more", against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class CategoryJobTest extends BackendTest {

    @Test
    public void aCategoryItsFullListTheGridTheChartsAndAListsShowMore() throws Exception {
        CydarioActivity main = launcher();
        String comedy = main.getString(R.string.category_comedy);
        assertTrue(settle(() -> Screens.texts(main).contains(comedy)));

        // A category on the discover page: its shows.
        click(Screens.withText(main.getWindow().getDecorView(), comedy));
        Intent shows = Screens.started(main, CategoryActivity.class.getName());
        assertEquals("category_shows", shows.getStringExtra("type"));
        CategoryActivity showList = Robolectric.buildActivity(CategoryActivity.class, shows).setup().get();
        assertTrue(settle(() -> Screens.texts(showList).contains("The Satire Desk")));
        assertTrue(Screens.texts(showList).contains("The Laugh Lab"));
        assertFalse(Screens.texts(showList).contains("Byte Size"));

        // All categories, then one of them: its page of top shows and latest episodes.
        click(Screens.withText(main.getWindow().getDecorView(), "See all categories"));
        Intent grid = Screens.started(main, CategoryGridActivity.class.getName());
        CategoryGridActivity gridActivity = Robolectric.buildActivity(CategoryGridActivity.class, grid).setup().get();
        assertTrue(settle(() -> Screens.texts(gridActivity).contains(comedy)));
        click(Screens.withText(gridActivity.getWindow().getDecorView(), comedy));
        Intent discovery = Screens.started(gridActivity, CategoryActivity.class.getName());
        assertEquals("category_discovery", discovery.getStringExtra("type"));
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, discovery).setup().get();
        // The page names the category as the grid does.
        assertTrue(settle(() -> Screens.texts(category).contains("See all in " + comedy)));
        List<String> texts = Screens.texts(category);
        assertTrue(texts.toString(), texts.contains("More in " + comedy) && texts.contains("The Laugh Lab") && texts.contains("The Satire Desk"));
        assertTrue(texts.contains("Latest in Comedy") && texts.contains("Election of the Pigeons"));

        // "See all" on that page: the category's shows again.
        click(Screens.withText(category.getWindow().getDecorView(), "See all in " + comedy));
        Intent all = Screens.started(category, CategoryActivity.class.getName());
        assertNotNull(all);
        assertEquals("category_shows", all.getStringExtra("type"));
        assertEquals("comedy", ((CategoryEntity) all.getParcelableExtra("entity")).getId());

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

package com.cydario.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cydario.app.fragments.AccountSettingsFragment;
import com.cydario.app.fragments.DeleteAccountFragment;
import com.cydario.nativeapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testing.BackendTest;

/**
 * Screens of the first commit that nothing in the tree starts (CategoryListActivity,
 * AccountActivity; PurchaseActivity is started by PurchaseFlowTest), started by their own intents
 * as the manifest declares them.
 */
@RunWith(RobolectricTestRunner.class)
public class UnlinkedScreensTest extends BackendTest {

    @Test
    public void categoryListAndAccountScreensStart() throws Exception {
        // the older category list: its title, its path segment and the mini player's container
        ActivityController<CategoryListActivity> categoryList = Robolectric.buildActivity(CategoryListActivity.class).setup();
        CategoryListActivity categories = categoryList.get();
        assertEquals(categories.getString(R.string.page_categories_title), categories.getTitle().toString());
        String path = categories.preferences.getPath();
        assertTrue(path.endsWith(".categories"));
        assertNotNull(categories.miniPlayerContainer);
        assertNotNull(categories.findViewById(R.id.categoryFragment));
        // closing it takes its segment off the path again
        categoryList.pause().stop().destroy();
        assertEquals(path.substring(0, path.length() - ".categories".length()), categories.preferences.getPath());

        // the account screen: "type_account_settings" shows the settings, anything else the deletion
        Intent settingsIntent = new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class)
                .putExtra("type", "type_account_settings");
        AccountActivity settings = Robolectric.buildActivity(AccountActivity.class, settingsIntent).setup().get();
        assertTrue(settle(() -> settings.getSupportFragmentManager().findFragmentByTag("account_settings_fragment") instanceof AccountSettingsFragment));
        View settingsView = settings.getSupportFragmentManager().findFragmentByTag("account_settings_fragment").getView();
        assertNotNull(settingsView.findViewById(R.id.delete_account_section));

        AccountActivity deletion = Robolectric.buildActivity(AccountActivity.class).setup().get();
        assertTrue(settle(() -> deletion.getSupportFragmentManager().findFragmentByTag("delete_account_fragment") instanceof DeleteAccountFragment));
        assertEquals(1, deletion.getSupportFragmentManager().getBackStackEntryCount());

        // back on the only screen closes the activity instead of leaving an empty container
        assertFalse(deletion.isFinishing());
        deletion.onBackPressed();
        assertTrue(deletion.isFinishing());
    }
}

/*
 * Shows the category list screen and keeps the shared preferences path in step with it: onCreate
 * appends a ".categories" segment and onDestroy removes the last segment.
 */
package com.cydario.app;

import android.os.Bundle;
import android.widget.RelativeLayout;

import app.home.content.BaseActivity;
import com.cydario.nativeapp.R;

public class CategoryListActivity  extends BaseActivity{
    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);
        this.getWindow().setBackgroundDrawable(null);
        miniPlayerContainer = (RelativeLayout) findViewById(R.id.miniPlayerContainer);
        preferences.addPathSegment(".categories");
        setTitle(getString(R.string.page_categories_title));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This undoes the addPathSegment from onCreate, so the two calls must stay paired or the
        // path keeps a stale trailing segment.
        preferences.removeLastSegment();
    }

}

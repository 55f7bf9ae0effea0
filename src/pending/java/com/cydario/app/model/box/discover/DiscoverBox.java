/*
 * Supplies the "what's new" tab. Its title comes from a string resource and its type is fixed.
 * Every page asks for the same discover query, with a flag that depends on whether the player runs
 * on a tablet. A network-error layout is shown when there is no content.
 */
package com.cydario.app.model.box.discover;

import android.content.Context;

import com.cydario.query.Query;
import com.cydario.query.requests.DiscoverQuery;
import com.cydario.app.model.box.Box;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.config.PlayerSettings;

public class DiscoverBox extends Box {

    public DiscoverBox(Context context) {
        this.title = context.getString(R.string.page_news_title);
        this.type = "WhatsNewTab";
    }

    @Override
    public Query queryForPage(int page) {
        // The page argument is ignored, and the flag passed is true on non-tablet devices.
        return new DiscoverQuery(!PlayerSettings.isTablet);
    }

    @Override
    public int getEmptyViewLayout() {
        return R.layout.discover_network_error;
    }
}

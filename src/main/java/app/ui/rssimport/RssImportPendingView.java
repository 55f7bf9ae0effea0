/*
 * Shows an RSS show that is still being imported. The constructor inflates a layout chosen by the
 * caller and finds the name text and cover image. setModel then fills both from an
 * RssImportPending model.
 */
package app.ui.rssimport;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.cydario.app.modules.internal.RssImportPending;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;

import app.home.content.ContentListener;
import app.ui.ImageLoader;
import app.ui.view.BaseEntityView;

public class RssImportPendingView extends BaseEntityView {

    public CydarioTextView showName;
    public ImageView showCover;

    public RssImportPendingView(Context context, int layoutId, ContentListener entityClickListener) {
        super(context, entityClickListener);
        // The caller's layout must contain importingShowName and showCover, or the fields below
        // are null.
        LayoutInflater.from(context).inflate(layoutId, this);
        showName = findViewById(R.id.importingShowName);
        showCover = findViewById(R.id.showCover);
    }

    @Override
    public void setModel(Model model) {
        // Any model that is not an RssImportPending throws ClassCastException here.
        RssImportPending pendingRssShow = (RssImportPending) model;
        showName.setText(pendingRssShow.getShowName());
        // The cover is fetched from the model's URL through ImageLoader's fallback loader.
        ImageLoader.loadFallbackImage(context, pendingRssShow.getUrl(), showCover);
    }
}

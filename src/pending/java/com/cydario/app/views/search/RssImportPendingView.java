/*
 * Shows a placeholder for an RSS show that is still being imported. setModel takes a
 * RssImportPending model, writes its show name to the text view and loads the image at its URL
 * into the cover. Both views are bound right after inflation in the constructor, so setModel can
 * use them.
 */
package com.cydario.app.views.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.app.base.FollowManager;
import com.cydario.app.modules.internal.RssImportPending;
import com.cydario.app.views.BaseCydarioView;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.images.ImageLoader;
import com.cydario.playerphone2.widgets.CydarioTextView;

public class RssImportPendingView extends BaseCydarioView {

  @BindView(R.id.showCover)
  ImageView showCover;

  @BindView(R.id.importingShowName)
  CydarioTextView showName;

  public RssImportPendingView(Context context, FollowManager followManager) {
    super(context, followManager);
    // The two-argument inflate attaches the layout directly to this view as its parent.
    LayoutInflater.from(context).inflate(R.layout.fragment_rss_importing_pending, this);
    ButterKnife.bind(this);
  }

  @Override public void setModel(Model entity) {
    // Any other model type makes this cast throw ClassCastException.
    RssImportPending rssImportPending = (RssImportPending) entity;
    showName.setText(rssImportPending.getShowName());
    // Uses the base view's context to load the cover image into the ImageView.
    ImageLoader.loadImage(context, rssImportPending.getUrl(), showCover);
  }
}

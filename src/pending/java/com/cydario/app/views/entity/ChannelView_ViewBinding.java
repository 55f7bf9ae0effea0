/*
 * Fills ChannelView's fourteen view fields from source and clears them all on unbind. Every lookup
 * is optional, so one ChannelView class can serve layouts that hold any subset of these ids; an
 * absent id leaves its field null.
 */
package com.cydario.app.views.entity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.app.widgets.ChannelImage;
import com.cydario.app.widgets.FollowButton;
import com.cydario.app.widgets.FollowButtonRecommendation;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;

public class ChannelView_ViewBinding implements Unbinder {
  private ChannelView target;

  @UiThread
  public ChannelView_ViewBinding(ChannelView target, View source) {
    this.target = target;

    // An optional lookup returns null for a missing id but still throws when the id holds a view
    // that cannot be cast to the field type.
    target.channelImage = Utils.findOptionalViewAsType(source, R.id.channelImage, "field 'channelImage'", ChannelImage.class);
    target.channelRecommendationImage = Utils.findOptionalViewAsType(source, R.id.channelRecommendationImage, "field 'channelRecommendationImage'", ImageView.class);
    target.image = Utils.findOptionalViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.nameTextView = Utils.findOptionalViewAsType(source, R.id.name, "field 'nameTextView'", TextView.class);
    target.description = Utils.findOptionalViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.followButton = Utils.findOptionalViewAsType(source, R.id.followButton, "field 'followButton'", FollowButton.class);
    target.cydarioCount = Utils.findOptionalViewAsType(source, R.id.cydarioCount, "field 'cydarioCount'", TextView.class);
    target.categories = Utils.findOptionalViewAsType(source, R.id.categories, "field 'categories'", TextView.class);
    target.subtitle = Utils.findOptionalViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    // cardBackgroundLayout is a plain View, so a direct findViewById needs no cast check and still
    // gives null when the id is absent.
    target.cardBackgroundLayout = source.findViewById(R.id.cardBackgroundLayout);
    target.blurredImage = Utils.findOptionalViewAsType(source, R.id.blurredImage, "field 'blurredImage'", ImageView.class);
    target.followButtonRecommendation = Utils.findOptionalViewAsType(source, R.id.followButtonRecommendation, "field 'followButtonRecommendation'", FollowButtonRecommendation.class);
    target.seeAllInCategory = Utils.findOptionalViewAsType(source, R.id.see_all_in_category, "field 'seeAllInCategory'", CydarioTextView.class);
    target.padlock = Utils.findOptionalViewAsType(source, R.id.padlock, "field 'padlock'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelView target = this.target;
    // Calling unbind twice throws; target is cleared before the fields, so the second call sees
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, ChannelView code that runs finds every view null, and its null guards skip them.
    target.channelImage = null;
    target.channelRecommendationImage = null;
    target.image = null;
    target.nameTextView = null;
    target.description = null;
    target.followButton = null;
    target.cydarioCount = null;
    target.categories = null;
    target.subtitle = null;
    target.cardBackgroundLayout = null;
    target.blurredImage = null;
    target.followButtonRecommendation = null;
    target.seeAllInCategory = null;
    target.padlock = null;
  }
}

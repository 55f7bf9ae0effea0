/*
 * Shows a link model as a clickable tile with an optional title, subtitle and background image,
 * and opens the link when tapped. setModel stores the link that onClick and the background logic
 * both read, so it has to run before any click is handled.
 */
package com.cydario.app.views.link;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.app.base.FollowManager;
import com.cydario.app.modules.Link;
import com.cydario.app.views.BaseCydarioView;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.images.ImageLoader;

@SuppressLint("ViewConstructor")
public class LinkView extends BaseCydarioView implements View.OnClickListener {

			/**
			 * All three views are nullable because the layout may omit them; setModel skips any
			 * view that is absent.
			 */
			@BindView(butterknife.R.id.title) @Nullable TextView title;
			@BindView(R.id.subtitle) @Nullable TextView subtitle;
			@BindView(R.id.backgroundImage) @Nullable ImageView backgroundImage;

			private Link link;

			public LinkView(Context context, FollowManager manager) {
						this(context, manager, (byte) 0);
			}

			private LinkView(Context context, FollowManager manager, byte b) {
						super(context, manager);

						// Inflates into this view with attachment before binding, so the bound
						// fields can find the inflated children.
						LayoutInflater.from(context).inflate(R.layout.module_link, this);

						setOnClickListener(this);
						setBackgroundResource(R.drawable.transparent_grey_selector);
						ButterKnife.bind(this);
			}

			@Override public void setModel(Model model) {
						link = (Link) model;

						Context c = getContext();
						String titlleString = link.getTitle(c);
						if (title != null) {
									// Empty or null text hides the title with GONE so it takes no
									// space; the subtitle follows the same rule.
									if (!TextUtils.isEmpty(titlleString)) {
												title.setVisibility(VISIBLE);
												title.setText(titlleString);
									} else {
												title.setVisibility(GONE);
									}
						}

						String subtitleString = link.getSubtitle(c);
						if (subtitle != null) {
									if (!TextUtils.isEmpty(subtitleString)) {
												subtitle.setVisibility(VISIBLE);
												subtitle.setText(subtitleString);
									} else {
												subtitle.setVisibility(GONE);
									}
						}

						setBackgroundImage(link.getInputUrl());
			}

			@Override public void onClick(View view) {
						EntityNavigator.open(link);
			}

			private void setBackgroundImage(@Nullable String url) {
						if (backgroundImage != null) {
									// Only the last path segment decides the image: a URL whose
									// path ends in categories or trending gets a bundled image and
									// skips the remote load, while a null URL falls through to the
									// link's own image.
									String lastPathSegment = url != null ? Uri.parse(url).getLastPathSegment() : null;
									if ("categories".equals(lastPathSegment)) {
												backgroundImage.setImageResource(R.drawable.categories);
												return;
									} else if ("trending".equals(lastPathSegment)) {
												backgroundImage.setImageResource(R.drawable.trending);
												return;
									}
									String image = link.getImage();
									// When image is empty nothing is loaded, and the view's
									// drawable is cleared.
									if (!TextUtils.isEmpty(image)) {
												ImageLoader.load(context, image, backgroundImage);
									} else {
												backgroundImage.setImageDrawable(null);
									}
						}
			}
}

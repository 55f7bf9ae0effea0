package com.cydario.app.widgets;

import android.content.Context;
import android.util.AttributeSet;

import app.settings.widget.FollowImageView;

/**
 * Overrides only the two image resources; all other behavior comes from FollowButton.
 */
public class FollowButtonRecommendation extends FollowImageView {

	public FollowButtonRecommendation(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public int getFollowImageResource() {
		return 2131231253;
	}

	@Override
	public int getUnfollowImageResource() {
		return 2131231254;
	}

}

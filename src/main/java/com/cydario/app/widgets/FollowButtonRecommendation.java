/*
 * Supplies the recommendation drawables that FollowImageView requests through its two overridden
 * getters.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.util.AttributeSet;

import app.settings.widget.FollowImageView;
import com.cydario.nativeapp.R;

public class FollowButtonRecommendation extends FollowImageView {

	public FollowButtonRecommendation(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public int getFollowImageResource() {
		// This is the image returned for the follow resource.
		return R.drawable.ic_follow_recommendation;
	}

	@Override
	public int getUnfollowImageResource() {
		return R.drawable.ic_following_recommendation;
	}

}

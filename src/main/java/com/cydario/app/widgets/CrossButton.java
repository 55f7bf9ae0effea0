/*
 * Builds a cross icon button entirely in code: a small cross image centred inside this relative
 * layout, with a selector drawable as the background.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cydario.nativeapp.R;

public class CrossButton extends RelativeLayout {
	public CrossButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// -1 is RelativeLayout.TRUE, so this switches on centring in the parent.
		params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		ImageView iconImageView = new ImageView(context);
		iconImageView.setImageResource(R.drawable.ic_cross_small);
		addView(iconImageView, params);
		setBackgroundResource(R.drawable.transparent_grey_selector);
	}

}

/*
 * Round button view built in its XML constructor. It centres a vertical more icon in a
 * RelativeLayout over a translucent grey round selector background.
 */
package com.cydario.playerphone2.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cydario.playerphone2.R;

public class MoreButton extends RelativeLayout {

  public MoreButton(Context context, AttributeSet attrs) {
    super(context, attrs);

    RelativeLayout.LayoutParams params =
      new RelativeLayout.LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    // -1 is RelativeLayout.TRUE, enabling centring on both axes.
    params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

    ImageView imageView = new ImageView(context);
    imageView.setImageResource(R.drawable.ic_more_vert_white_24dp);
    addView(imageView, params);
    setBackgroundResource(R.drawable.transparent_grey_round_selector);
  }
}

/*
 * Image view that always ends up square by cutting its larger measured side down to the smaller
 * one. Two overloads hand image loading for a general entity or a channel to ImageLoader.
 */
package com.cydario.playerphone2.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.ChannelEntity;

import app.ui.ImageLoader;

public class SquareImageView extends AppCompatImageView {

  public SquareImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int width = getMeasuredWidth();
    int height = getMeasuredHeight();

    // For example, a measurement of 300 by 200 becomes 200 by 200; already square sizes are left
    // as measured.
    if (width != height) {
      int size = height;
      if (width < height) {
        size = width;
      }

      setMeasuredDimension(size, size);
    }
  }

  public void setImageUrl(final CydarioEntity entity) {
    ImageLoader.loadEntityImage(getContext(), entity, this, null);
  }

  public void setImageUrl(final ChannelEntity entity) {
    ImageLoader.loadChannelImage(getContext(), entity, this, -1, -1);
  }
}

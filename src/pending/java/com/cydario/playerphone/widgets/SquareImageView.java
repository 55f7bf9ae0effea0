/*
 * An image view that measures itself square and loads its picture through ImageLoader. onMeasure
 * keeps the smaller of the normally measured width and height for both sides. The two setImageUrl
 * overloads pass the view's context, the given entity and this view to ImageLoader.
 */
package com.cydario.playerphone.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.playerphone2.utils.ImageLoader;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Example: 400 by 300 becomes 300 by 300. Square results are kept as they are.
        if (width != height) {
            int newSize = width > height ? height : width;
            setMeasuredDimension(newSize, newSize);
        }
    }

    /**
     * Takes an entity rather than a URL string and hands it to ImageLoader unchanged, with this
     * view as the target.
     */
    public void setImageUrl(CydarioEntity cydarioEntity) {
        ImageLoader.load(getContext(),cydarioEntity, this);
    }

    public void setImageUrl(ChannelEntity channelEntity) {
        ImageLoader.load(getContext(),channelEntity, this);
    }
}

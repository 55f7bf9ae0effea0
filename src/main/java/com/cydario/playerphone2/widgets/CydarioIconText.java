/*
 * Compound icon-plus-label view. The constructor inflates its layout into itself and looks up the
 * text and image children by id. It then applies the src, text, textColor and icon_alpha XML
 * attributes. The public setters change the same two children afterwards.
 */
package com.cydario.playerphone2.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydario.playerphone2.R;

public class CydarioIconText extends RelativeLayout {

    public TextView textView;
    public ImageView imageView;

    public CydarioIconText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read into this array and recycled once every value is taken. The array
        // must not be touched after recycle.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CydarioIconText);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.cydario_icon_text, this);
        textView = (TextView)findViewById(R.id.textView);
        imageView = (ImageView)findViewById(R.id.imageView);

        if (a != null) {
            int resId = 0;
            try {
                // 0 means no icon attribute, and the layout's own image is kept. An exception
                // while reading also leaves 0.
                resId = a.getResourceId(R.styleable.CydarioIconText_android_src, 0);
            } catch (Exception ignored) {}

            String text = a.getString(R.styleable.CydarioIconText_android_text);
            // Read as a resource id, so a literal colour in XML yields 0 and no colour is applied.
            int textColorRes = a.getResourceId(R.styleable.CydarioIconText_android_textColor,0);
            // Defaults to 1.0, fully opaque, and is applied even when the attribute is absent.
            float alpha = a.getFloat(R.styleable.CydarioIconText_icon_alpha, 1.0f);
            a.recycle();

            if(resId != 0)
                imageView.setImageResource(resId);
            if(text != null) {
                textView.setText(text);
            }

            if(textColorRes != 0){
                setTextColor(textColorRes);
            }
            imageView.setAlpha(alpha);
        }
    }

    /**
     * Substitutes the string resource into the format, e.g. format "By %s" with a resource holding
     * "Jazz" shows "By Jazz".
     */
    public void setFormattedText(String format, int resId)
    {
        textView.setText(String.format(format
                , getContext().getResources().getString(resId)));
    }

    public void setIcon(int res)
    {
        imageView.setImageResource(res);
    }

    public void setIconAlpha(float alpha)
    {
        imageView.setAlpha(alpha);
    }

    public void setSrcDrawable(Drawable drawable)
    {
        imageView.setImageDrawable(drawable);
    }

    public void setText(String string)
    {
        textView.setText(string);
    }

    /**
     * Expects a colour resource id, not an ARGB value; it is resolved through the resources.
     */
    public void setTextColor(int textColorRes) {
        textView.setTextColor(getResources().getColor(textColorRes));
    }

    /**
     * The int overload treats its argument as a string resource id.
     */
    public void setText(int string) {
        textView.setText(string);
    }
}

/*
 * A settings row that inflates settings_title into itself. Its title comes from the CydarioTitle
 * XML attribute, or later from setTitle with a string resource.
 */
package com.cydario.app.views.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydario.app.R.styleable;
import com.cydario.nativeapp.R;

public class SettingsTitleLarge extends RelativeLayout {

    public TextView titleView;

    public SettingsTitleLarge(Context context, AttributeSet attr) {
        super(context, attr);

        LayoutInflater.from(context).inflate(R.layout.settings_title, this);
        titleView = findViewById(R.id.title);

        // A null AttributeSet skips the attribute read, so the title stays as inflated.
        if (attr != null) {
            TypedArray array = getContext()
                    .obtainStyledAttributes(attr, styleable.CydarioTitle);

            if (array != null) {
                // Index 1 of CydarioTitle is the title. A missing attribute gives null and an empty
                // title.
                String title = array.getString(1);
                titleView.setText(title);
                array.recycle();
            }

        }
    }

    /**
     * Overwrites the XML title. The argument must be a string resource id, not a raw string.
     */
    public void setTitle(int resource) {
        titleView.setText(resource);
    }
}

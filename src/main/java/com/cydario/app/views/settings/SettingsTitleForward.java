/*
 * A settings row that inflates settings_title_forward into itself. Its title comes from the
 * CydarioTitle XML attribute, or later from setTitle with a string resource.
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

public class SettingsTitleForward extends RelativeLayout {

    public TextView titleView;

    public SettingsTitleForward(Context context, AttributeSet attr) {
        super(context, attr);

        LayoutInflater.from(context).inflate(R.layout.settings_title_forward, this);
        titleView = findViewById(R.id.title);

        // Views built in code pass a null AttributeSet, and then the title is left as inflated.
        if (attr != null) {
            TypedArray array = getContext()
                    .obtainStyledAttributes(attr, styleable.CydarioTitle);

            if (array != null) {
                // Index 1 of the CydarioTitle styleable holds the title. It must follow that
                // styleable's attribute order.
                String title = array.getString(1);
                titleView.setText(title);
                array.recycle();
            }

        }
    }

    /**
     * Overwrites any title taken from XML. The argument must be a string resource id.
     */
    public void setTitle(int resource) {
        titleView.setText(resource);
    }
}

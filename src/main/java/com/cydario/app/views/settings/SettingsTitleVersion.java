/*
 * A settings row with a title and a version text view, inflated from settings_title_version. The
 * title comes from the CydarioTitle XML attribute or setTitle. The version text has no XML source
 * here and is set only through setVersion.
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

public class SettingsTitleVersion extends RelativeLayout {

    public TextView titleView;
    public TextView versionView;

    public SettingsTitleVersion(Context context, AttributeSet attr) {
        super(context, attr);

        LayoutInflater.from(context).inflate(R.layout.settings_title_version, this);
        titleView = findViewById(R.id.title);
        versionView = findViewById(R.id.versionName);

        // A null AttributeSet skips the attribute read, so the title stays as inflated.
        if (attr != null) {
            TypedArray array = getContext()
                    .obtainStyledAttributes(attr, styleable.CydarioTitle);

            if (array != null) {
                // Index 1 of CydarioTitle holds the title and must match the styleable order.
                String title = array.getString(1);
                titleView.setText(title);
                array.recycle();
            }

        }
    }

    public void setTitle(int resource) {
        titleView.setText(resource);
    }

    /**
     * Shows the string as given, with no formatting or prefix added.
     */
    public void setVersion(String version) {
        versionView.setText(version);
    }
}

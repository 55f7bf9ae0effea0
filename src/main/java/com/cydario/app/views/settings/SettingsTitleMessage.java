/*
 * A settings row with title and message text views, inflated from settings_title_message. Both are
 * filled from the CydarioTitle XML attributes or from the two string setters. Both constructors
 * delegate to initView, and the code-only one passes a null AttributeSet, so either path inflates
 * the layout and looks up the views.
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

public class SettingsTitleMessage extends RelativeLayout {

    public TextView titleView;
    public TextView messageView;

    public SettingsTitleMessage(Context context) {
        super(context);
        initView(context, null);
    }

    public SettingsTitleMessage(Context context, AttributeSet attr) {
        super(context, attr);
        initView(context, attr);
    }

    /**
     * findViewById must run after inflate, because the title and message views exist only once the
     * layout is attached to this view.
     */
    public final void initView(Context context, AttributeSet attr) {
        LayoutInflater.from(context).inflate(R.layout.settings_title_message, this);
        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.message);

        if (attr != null) {
            TypedArray array = getContext()
                    .obtainStyledAttributes(attr, styleable.CydarioTitle);

            if (array != null) {
                // In CydarioTitle, index 1 is the title and index 0 the message. Both must match the
                // styleable order.
                String title = array.getString(1);
                String message = array.getString(0);
                titleView.setText(title);
                messageView.setText(message);
                array.recycle();
            }

        }
    }

    /**
     * Replaces whatever message the XML attribute set.
     */
    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setTitle(String message) {
        titleView.setText(message);
    }
}

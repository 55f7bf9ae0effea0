/*
 * A settings row with a title, a message and a SwitchCompat, inflated from
 * settings_title_message_switch. Check changes on the switch go to a SettingsSwitchMessageListener
 * built with this view. The listener field and its setter only store a reference, and
 * OnSwitchCheckedChangeListener declares no methods. The message view is held only in a local, so
 * after construction nothing here changes its text.
 */
package com.cydario.app.views.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.cydario.app.R.styleable;
import com.cydario.nativeapp.R;

import app.ui.settings.SettingsSwitchMessageListener;

public class SettingsTitleMessageSwitch extends RelativeLayout {

    public TextView titleView;
    public SwitchCompat switchView;

    public interface OnSwitchCheckedChangeListener {
    }

    public OnSwitchCheckedChangeListener listener;

    public SettingsTitleMessageSwitch(Context context, AttributeSet attr) {
        super(context, attr);

        LayoutInflater.from(context).inflate(R.layout.settings_title_message_switch, this);
        titleView = findViewById(R.id.title);

        final TextView messageView = findViewById(R.id.message);
        switchView = findViewById(R.id.settingsSwitch);
        // The listener is attached before the attributes are read. setChecked goes through
        // switchView.setChecked, which notifies it whenever the state actually changes.
        switchView.setOnCheckedChangeListener(
                new SettingsSwitchMessageListener(SettingsTitleMessageSwitch.this));


        if (attr != null) {
            TypedArray array = getContext()
                    .obtainStyledAttributes(attr, styleable.CydarioTitle);

            if (array != null) {
                String title = array.getString(1);
                // Index 0 of CydarioTitle is the message and index 1 the title.
                String message = array.getString(0);

                titleView.setText(title);
                messageView.setText(message);
                array.recycle();
            }

        }
    }

    /**
     * The two setTitle overloads take a string resource id or a string. Both overwrite the title
     * from XML.
     */
    public void setTitle(int resource) {
        titleView.setText(resource);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public void setOnSwitchCheckedChangedChanged(OnSwitchCheckedChangeListener listener) {
        this.listener = listener;
    }
}

/*
 * A settings row with a title and a SwitchCompat, inflated from settings_switch and titled from
 * the CydarioTitle XML attribute. Check changes go to a SettingsSwitchListener built with this
 * view. The row also holds an OnSwitchCheckedListener, whose single method takes this view and a
 * checked flag. That listener is stored by setOnSwitchCheckedChangedChanged.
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

import app.ui.settings.SettingsSwitchListener;

public class SettingsTitleSwitch extends RelativeLayout {

    public TextView titleView;
    public SwitchCompat switchView;

    public interface OnSwitchCheckedListener {
        void onCheckedChanged(SettingsTitleSwitch view, boolean isChecked);
    }

    public OnSwitchCheckedListener listener;

    public SettingsTitleSwitch(Context context, AttributeSet attr) {
        super(context, attr);

        LayoutInflater.from(context).inflate(R.layout.settings_switch, this);
        titleView = findViewById(R.id.title);

        switchView = findViewById(R.id.settingsSwitch);
        // The switch listener is attached in the constructor, so any later setChecked call that
        // changes the state reaches it.
        switchView.setOnCheckedChangeListener(new SettingsSwitchListener(SettingsTitleSwitch.this));

        if (attr != null) {
            TypedArray array = getContext()
                    .obtainStyledAttributes(attr, styleable.CydarioTitle);

            if (array != null) {
                // Index 1 of CydarioTitle holds the title. A missing attribute leaves it empty.
                String title = array.getString(1);
                titleView.setText(title);
                array.recycle();
            }

        }
    }

    public void setTitle(int resource) {
        titleView.setText(resource);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Delegates to the switch. Setting the state it already has does not notify the listener.
     */
    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public void setOnSwitchCheckedChangedChanged(OnSwitchCheckedListener listener) {
        this.listener = listener;
    }
}

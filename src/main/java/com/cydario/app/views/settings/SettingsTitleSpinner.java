/*
 * A settings row with a title and a Spinner, inflated from settings_title_spinner. Item selections
 * on the spinner go to a SettingsSpinnerListener built with this view. The row keeps an optional
 * callback plus selectedPosition, which the two selection setters update in different ways.
 */
package com.cydario.app.views.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.cydario.app.R.styleable;
import com.cydario.nativeapp.R;

import app.ui.settings.SettingsSpinnerListener;

public class SettingsTitleSpinner extends RelativeLayout {

    public TextView titleView;
    public Spinner spinner;
    /**
     * Starts at 0. setInitialSelectedItem stores the new position, while setSelectedItem stores
     * the position selected before the change.
     */
    public int selectedPosition = 0;

    public interface OnSettingsSpinnerItemSelectedListener {
        void onItemSelected(SettingsTitleSpinner view, int position, int id);
    }

    public OnSettingsSpinnerItemSelectedListener listener;

    public SettingsTitleSpinner(Context context, AttributeSet attr) {
        super(context, attr);

        LayoutInflater.from(context).inflate(R.layout.settings_title_spinner, this);
        titleView = findViewById(R.id.title);

        spinner = findViewById(R.id.regionSpinner);
        spinner.setOnItemSelectedListener(new SettingsSpinnerListener(this));

        if (attr != null) {
            TypedArray array = getContext()
                    .obtainStyledAttributes(attr, styleable.CydarioTitle);

            if (array != null) {
                String title = array.getString(1);
                titleView.setText(title);
                array.recycle();
            }

        }
    }

    public void setAdapter(SpinnerAdapter adapter) {
        spinner.setAdapter(adapter);
    }

    /**
     * The old position is read before setSelection, so the order matters. For example, moving from
     * 2 to 5 leaves selectedPosition at 2 while the spinner shows 5.
     */
    public void setSelectedItem(int position) {
        selectedPosition = spinner.getSelectedItemPosition();
        spinner.setSelection(position);
    }

    /**
     * Both selectedPosition and the spinner end at the given position, with no earlier selection
     * kept.
     */
    public void setInitialSelectedItem(int position) {
        selectedPosition = position;
        spinner.setSelection(position);
    }

    /**
     * Returns the spinner's current position, not an adapter item id. With no selection this is
     * AdapterView.INVALID_POSITION.
     */
    public int getSelectedId() {
        return spinner.getSelectedItemPosition();
    }

    public void setTitle(int resource) {
        titleView.setText(resource);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setOnSettingsSpinnerItemSelectedListener(
            OnSettingsSpinnerItemSelectedListener listener) {
        this.listener = listener;
    }
}

package com.cydario.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A spinner that can show a validation error, as the form validator sets one on the gender picker.
 * The error is shown on the selected item's text. Like the material spinner library it stands for,
 * it shows a hint row (its prompt) at position 0 before the adapter's items, so the selected
 * position is the item's index + 1 (0: nothing chosen), while item-selected listeners hear the
 * item's index (-1 for the hint), as the screens' listeners and validators read them.
 */
public class MaterialSpinner extends AppCompatSpinner {

    public CharSequence error;

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null error clears it.
     */
    public void setError(CharSequence error) {
        this.error = error;
        View selected = getSelectedView();
        if (selected instanceof TextView) {
            ((TextView) selected).setError(error);
        }
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        super.setAdapter(adapter == null ? null : new HintAdapter(adapter));
    }

    @Override
    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        super.setOnItemSelectedListener(listener == null ? null : new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemSelected(parent, view, position - 1, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onNothingSelected(parent);
            }
        });
    }

    /** The hint row, then the items. */
    private final class HintAdapter extends BaseAdapter {
        final SpinnerAdapter items;

        HintAdapter(SpinnerAdapter items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.getCount() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? getPrompt() : items.getItem(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position == 0 ? -1 : items.getItemId(position - 1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hint(parent) : items.getView(position - 1, item(convertView), parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hint(parent) : items.getDropDownView(position - 1, item(convertView), parent);
        }

        private View hint(ViewGroup parent) {
            TextView hint = new TextView(parent.getContext());
            hint.setText(getPrompt());
            hint.setTag(this);
            return hint;
        }

        /** A recycled view for an item row: never the hint row's. */
        private View item(View convertView) {
            return convertView != null && convertView.getTag() == this ? null : convertView;
        }
    }
}

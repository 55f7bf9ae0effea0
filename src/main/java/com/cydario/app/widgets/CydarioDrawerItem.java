/*
 * Builds a list row from XML attributes by inflating a row layout, filling its title and icon, and
 * hiding its selection indicator. setSelected then shows or hides that indicator, and setCount
 * writes a number into the count label. Every child field is set only when the view is created
 * with attributes, so both methods depend on that path having run.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cydario.app.R.styleable;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;

import java.util.Locale;

public class CydarioDrawerItem extends RelativeLayout {
	public CydarioTextView titleView;
	public ImageView iconView;
	public View selectedIndicatorView;
	public CydarioTextView countView;

	public CydarioDrawerItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		
        // Inflation and every view lookup happen only inside this branch, so an instance built
        // with null attrs keeps all four child fields null.
        if (attrs != null) {
			TypedArray ta = context.obtainStyledAttributes(attrs, styleable.CydarioDrawerItem);
			// A missing icon attribute reads as 0, and the check below treats that as having no
			// icon.
			int iconId = ta.getResourceId(0, 0);
			String title = ta.getString(1);
            ta.recycle();
			
			LayoutInflater.from(context).inflate(R.layout.drawer_item, this);
			titleView = (CydarioTextView) findViewById(R.id.title);
            iconView = (ImageView) findViewById(R.id.icon);
			selectedIndicatorView = findViewById(R.id.selectedIndicatorView);
            countView = (CydarioTextView) findViewById(R.id.count);
			
			titleView.setText(title);
			if (iconId > 0) {
				iconView.setImageResource(iconId);
			} else {
				// INVISIBLE, unlike GONE, keeps the icon's space in the layout, so the row keeps
				// the same geometry whether or not an icon is set.
				iconView.setVisibility(View.INVISIBLE);
			}
			
			// The null check allows row layouts that have no indicator view; where one exists, it
			// starts hidden.
			if (selectedIndicatorView != null) {
				selectedIndicatorView.setVisibility(View.GONE);
			}
		}
	}

	public void setCount(int count) {
		// Zero and negative counts clear the label; for example, 5 shows as "5", formatted with
		// the default locale's digits.
		if (count > 0) {
			countView.setText(String.format(Locale.getDefault(), "%d", count));
		} else {
			countView.setText("");
		}
	}
	
	@Override
	public void setSelected(boolean selected) {
		// The framework's selected state is updated first, and then it is mirrored onto the
		// indicator.
		super.setSelected(selected);
		if (selectedIndicatorView != null) {
			selectedIndicatorView.setVisibility(selected ? View.VISIBLE : View.GONE);
		}
	}
}

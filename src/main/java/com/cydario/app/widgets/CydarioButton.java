package com.cydario.app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.cydario.app.R.styleable;

import app.typeface.TypefaceCache;

public class CydarioButton extends AppCompatButton {
	
	public CydarioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		String fontName;
		boolean bold = false;
		
		// Index 0 of the CydarioTextView styleable is read as the bold flag; it stays false when the
		// attribute is not set.
		TypedArray ta = getContext().obtainStyledAttributes(attrs, styleable.CydarioTextView);
		if (ta != null) {
			bold = ta.getBoolean(0, false);
			ta.recycle();
		}
		
		if (bold) {
			fontName = "sans-serif-light-bold";
		} else {
			fontName = "sans-serif-light-normal";
		}
		
		TypefaceCache.applyTypeface(getContext(), this, fontName);
	}
}

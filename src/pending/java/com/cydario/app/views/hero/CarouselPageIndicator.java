/*
 * Shows a row of dots for a paged view, one per page, with the current page drawn in a different
 * image. Every change to the page count or the current page goes through refreshDots, which
 * discards all dots and rebuilds the row from numPages and currentPage, so the two setters can be
 * called in any order. The dot images default to two bundled drawables and can be replaced through
 * styled XML attributes.
 */
package com.cydario.app.views.hero;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cydario.app.AppStyles;
import com.cydario.nativeapp.R;

public class CarouselPageIndicator extends RelativeLayout {

			private LinearLayout dotContainer;

			/**
			 * These start as one page with page 0 selected, so a new indicator shows a single
			 * selected dot. A currentPage outside 0..numPages-1 leaves every dot unselected, and a
			 * numPages of zero or less shows no dots.
			 */
			private int numPages = 1, currentPage = 0;
			private int selectedDrawable;
			private int unselectedDrawable;

			public CarouselPageIndicator(Context context) {
						super(context);
						init(context, null);
			}

			public CarouselPageIndicator(Context context, AttributeSet attrs) {
						super(context, attrs);
						init(context, attrs);
			}

			public CarouselPageIndicator(Context context, AttributeSet attrs, int defStyle) {
						super(context, attrs, defStyle);
						init(context, attrs);
			}

			private void init(Context context, AttributeSet attrs) {
						LayoutInflater.from(context).inflate(R.layout.module_carousel_pageindicator, this, true);

						dotContainer = (LinearLayout) findViewById(R.id.carousel_dotcontainer);

						unselectedDrawable = R.drawable.list_slide_show_off;
						selectedDrawable = R.drawable.list_slide_show_on;

						if (attrs != null) {
									// Index 0 of the styleable array overrides the unselected
									// image and index 1 overrides the selected image; a missing
									// attribute keeps the bundled default.
									TypedArray array = getContext().obtainStyledAttributes(attrs, AppStyles.StyleableAttrs.CydarioPageIndicator);
									unselectedDrawable = array.getResourceId(0, R.drawable.list_slide_show_off);
									selectedDrawable = array.getResourceId(1, R.drawable.list_slide_show_on);
									array.recycle();
						}
						refreshDots();
			}

			public void setNumPages(int i) {
						numPages = i;
						refreshDots();
			}

			public void setPage(int i) {
						currentPage = i;
						refreshDots();
			}

			private void refreshDots() {
						// Rebuilding from scratch keeps the row exact: with numPages 3 and
						// currentPage 1 it yields unselected, selected, unselected.
						dotContainer.removeAllViewsInLayout();
						for (int i = 0; i < numPages; i++) {
									if (i == currentPage) {
												addSelectedDot();
									} else {
												addUnselectedDot();
									}
						}
						invalidate();
			}

			private void addSelectedDot() {
						addDot(selectedDrawable);
			}

			private void addUnselectedDot() {
						addDot(unselectedDrawable);
			}

			private void addDot(int drawable) {
						ImageView imageView = new ImageView(getContext());
						imageView.setImageResource(drawable);

						LinearLayout.LayoutParams layoutParams =
								new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						Resources resources = getContext().getResources();
						// Using the same margin on both sides puts twice that dimension between
						// neighbouring dots.
						layoutParams.leftMargin = resources.getDimensionPixelSize(R.dimen.carousel_pageindicator_margins);
						layoutParams.rightMargin = resources.getDimensionPixelSize(R.dimen.carousel_pageindicator_margins);

						dotContainer.addView(imageView, layoutParams);
			}
}

/*
 * Connects a ChannelHeroView's pager and page indicator fields to views looked up by id in a
 * source view, and clears them again on unbind.
 */
package com.cydario.app.views.hero;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class ChannelHeroView_ViewBinding implements Unbinder {
			private ChannelHeroView target;

			@UiThread public ChannelHeroView_ViewBinding(ChannelHeroView target, View source) {
						this.target = target;

						// Required lookups fail with an exception if the id is absent or the view
						// has the wrong type.
						target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
						target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pageindicator, "field 'pageIndicator'", CarouselPageIndicator.class);
			}

			@CallSuper @Override public void unbind() {
						ChannelHeroView target = this.target;
						// A second unbind is rejected with an exception rather than ignored.
						if (target == null) throw new IllegalStateException("Bindings already cleared.");
						this.target = null;

						target.viewPager = null;
						target.pageIndicator = null;
			}
}

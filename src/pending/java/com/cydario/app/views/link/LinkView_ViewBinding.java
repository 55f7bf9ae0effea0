/*
 * Fills a LinkView's title, subtitle and background image fields from views found by id in a
 * source view, and clears them on unbind. Each lookup is optional, so a layout without one of
 * those views leaves that field null, which LinkView checks before use.
 */
package com.cydario.app.views.link;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LinkView_ViewBinding implements Unbinder {
			private LinkView target;

			@UiThread public LinkView_ViewBinding(LinkView target, View source) {
						this.target = target;

						// The title id comes from the library's R class, which matches the id
						// named in LinkView's BindView annotation.
						target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
						target.subtitle = Utils.findOptionalViewAsType(source, com.cydario.nativeapp.R.id.subtitle, "field 'subtitle'", TextView.class);
						target.backgroundImage = Utils.findOptionalViewAsType(source, com.cydario.nativeapp.R.id.backgroundImage, "field 'backgroundImage'", ImageView.class);
			}

			@CallSuper @Override public void unbind() {
						LinkView target = this.target;
						// A second unbind is rejected with an exception.
						if (target == null) throw new IllegalStateException("Bindings already cleared.");
						this.target = null;

						target.title = null;
						target.subtitle = null;
						target.backgroundImage = null;
			}
}

/*
 * A RelativeLayout holding a title text view and a cross button; MenuCrossTitle_ViewBinding fills
 * both fields from the view hierarchy.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;

public class MenuCrossTitle extends RelativeLayout {
    @BindView(R.id.menuTitleTextView)
    CydarioTextView menuTitleTextView;

    @BindView(R.id.crossButton)
    CrossButton crossButton;

    /**
     * The binding must have run first; until then menuTitleTextView is null and this call throws.
     */
    public void setTitle(String title) {
        menuTitleTextView.setText(title);
    }

    protected MenuCrossTitle() {
        super(null);
    }

    public MenuCrossTitle(Context context) {
        super(context);
    }

    public MenuCrossTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * A share control for menus, inflated from its own layout, that shows either an icon or a progress
 * spinner depending on the enabled state.
 */
package com.cydario.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.cydario.nativeapp.R;

public class ShareMenuButton extends RelativeLayout {
    private ProgressBar progressBar;
    private ImageView icon;

    public ShareMenuButton(Context context) {
        super(context);
        initView(context);
    }

    public ShareMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShareMenuButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.button_share_menu, this);

        icon = (ImageView) findViewById(R.id.shareButton);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // Syncs the children with the current enabled flag right after initView has found them.
        setEnabled(isEnabled());
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            icon.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        } else {
            icon.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}

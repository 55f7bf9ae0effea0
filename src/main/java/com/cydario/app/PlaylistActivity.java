/*
 * Inflates the playlist layout through data binding and removes the window background drawable. It
 * then stores the mini player view in the inherited miniPlayerContainer field and sets up a
 * toolbar with no title string.
 */
package com.cydario.app;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydario.nativeapp.R;

import app.home.content.BaseActivity;

public final class PlaylistActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_playlist);

        getWindow().setBackgroundDrawable(null);
        View view = this.findViewById(R.id.miniPlayerContainer);
        this.miniPlayerContainer = (RelativeLayout) view;
        this.setupToolbar((String) null);
    }
}

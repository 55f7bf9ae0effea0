/*
 * Shows the "show more" layout: it clears the window background, binds the mini player container
 * and sets up the toolbar with a null title.
 */
package com.cydario.app;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.cydario.nativeapp.R;

import app.home.content.BaseActivity;

public class ShowMoreActivity extends BaseActivity {

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_show_more);
    getWindow().setBackgroundDrawable(null);
    miniPlayerContainer = (RelativeLayout) findViewById(R.id.miniPlayerContainer);
    setupToolbar(null);
  }
}

/*
 * Asks the user to confirm an RSS subscription. The "feed_url" intent extra is handed to
 * RssImportDialogFragment as its "key-rss-url" argument, and the activity finishes when onDismiss
 * is called.
 */
package com.cydario.app;

import android.content.DialogInterface;
import android.os.Bundle;

import com.cydario.nativeapp.R;

import app.settings.MarkerInterface;
import app.home.content.BaseActivity;
import app.consent.dialog.RssImportDialogFragment;

public final class SubscribeRssActivity extends BaseActivity implements MarkerInterface, DialogInterface.OnDismissListener {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_subscribe);
    // After recreation the fragment manager restores the dialog, so showing it again would stack a
    // second copy.
    if (savedInstanceState != null) {
      return;
    }
    // Null when the extra is missing, and passed to the fragment as it is.
    String rssUrl = getIntent().getStringExtra("feed_url");
    RssImportDialogFragment dialogFragment = new RssImportDialogFragment();
    Bundle arguments = new Bundle();
    arguments.putString("key-rss-url", rssUrl);
    dialogFragment.setArguments(arguments);
    dialogFragment.show(getSupportFragmentManager(), "dialog");
  }

  @Override public void onDismiss(DialogInterface dialog) {
    finish();
  }
}

/*
 * Makes any view act as a back button by passing each click to the activity's onBackPressed.
 */
package app.home.content;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {

  public final BaseActivity activity;

  public BackClickListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View view) {
    activity.onBackPressed();
  }
}

/*
 * Handles the final click on the suggested-shows screen. It records a COMPLETED screen event
 * through the fragment, sets RESULT_OK on the host activity and finishes it. It then starts
 * CydarioActivity from the fragment with NEW_TASK and CLEAR_TOP flags.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cydario.app.CydarioActivity;

import app.preferences.ListenStatus;

/**
 * Click listener that marks the flow as completed, finishes the activity and opens the main screen.
 */
public final class ActivityFinishClickListener implements View.OnClickListener {
  public final SuggestedShowsFragment fragment;


  @Override public final void onClick(View view) {


    SuggestedShowsFragment fragment = this.fragment;

    
    
    fragment.trackScreenEvent(ListenStatus.COMPLETED);
    // The result is set before finish() so that whoever started this activity receives RESULT_OK.
    fragment.activity.setResult(Activity.RESULT_OK);
    fragment.activity.finish();
    // CLEAR_TOP closes the activities above an existing CydarioActivity in the task, so none stay
    // stacked over it.
    fragment.startActivity(
        new Intent(fragment.activity, CydarioActivity.class).setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
  }



  public ActivityFinishClickListener(SuggestedShowsFragment fragment) {
    this.fragment = fragment;
  }
}

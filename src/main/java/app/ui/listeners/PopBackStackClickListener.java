/*
 * Pops the top entry of the host activity's support fragment manager back stack on click.
 * popBackStack is asynchronous, so the pop happens later.
 */
package app.ui.listeners;

import android.view.View;

public final class PopBackStackClickListener implements View.OnClickListener {
  public final SuggestedShowsFragment fragment;


  @Override public final void onClick(View view) {


    fragment.activity.getSupportFragmentManager().popBackStack();
  }



  public PopBackStackClickListener(SuggestedShowsFragment fragment) {
    this.fragment = fragment;
  }
}

/*
 * Reloads the suggested-shows screen on click by calling loadSuggestedShows and then
 * loadUserEntities on the fragment, in that order.
 */
package app.ui.listeners;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {
  public final SuggestedShowsFragment fragment;


  @Override public final void onClick(View view) {


    SuggestedShowsFragment fragment = this.fragment;
    fragment.loadSuggestedShows();
    fragment.loadUserEntities();
  }



  public ReloadClickListener(SuggestedShowsFragment fragment) {
    this.fragment = fragment;
  }
}

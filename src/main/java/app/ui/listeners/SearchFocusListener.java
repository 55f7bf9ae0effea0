package app.ui.listeners;

import android.view.View;

import com.cydario.app.fragments.SearchFragment;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final SearchFragment fragment;

    public SearchFocusListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (z) {
            // Posts ShowKeyboardRunnable on the view to run 100 ms after focus is gained. Losing
            // focus does nothing.
            view.postDelayed(new ShowKeyboardRunnable(this.fragment, view), 100L);
        }
    }
}

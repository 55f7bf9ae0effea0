/*
 * Runnable that shows the soft keyboard for the view holding focus inside the given view, using
 * the activity's input method service.
 */
package app.ui.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cydario.app.fragments.SearchFragment;

public final class ShowKeyboardRunnable implements Runnable {
    public final SearchFragment fragment;
    public final View view;

    public ShowKeyboardRunnable(SearchFragment searchFragment, View view) {
        this.fragment = searchFragment;
        this.view = view;
    }

    @Override
    public final void run() {
        SearchFragment searchFragment = this.fragment;
        // findFocus searches the given view and its children, and returns null when none of them
        // has focus.
        View focused = this.view.findFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) searchFragment.activity.getSystemService("input_method");
        if (inputMethodManager != null) {
            // The keyboard is requested only if the input method service is available.
            inputMethodManager.showSoftInput(focused, 1);
        }
    }
}

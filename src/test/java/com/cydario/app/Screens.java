package com.cydario.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import app.player.PlayerApplication;
import app.user.di.UserComponentImpl;
import com.cydario.nativeapp.R;
import com.cydario.user.User;
import com.cydario.user.network.UserService;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testing.BackendTest;

/** What the show-screen tests share: the user's way from the launcher to a show, and what the screen shows. */
final class Screens {

    private Screens() {
    }

    /** Taps the main screen's search field and opens the search screen it starts. */
    static SearchableActivity openSearch(CydarioActivity main) {
        main.findViewById(R.id.searchView).performClick();
        Intent next = started(main, SearchableActivity.class.getName());
        return Robolectric.buildActivity(SearchableActivity.class, next).setup().get();
    }

    /** Types the text into the search screen's field and waits until the screen shows the expected text. */
    static boolean type(SearchableActivity search, String text, String expected) throws InterruptedException {
        ((SearchView) search.findViewById(R.id.searchView)).setQuery(text, false);
        return BackendTest.settle(() -> texts(search).contains(expected));
    }

    /** From the launcher, searches for the show and taps it in the results: the show screen that opens. */
    static ChannelActivity openShow(String query, String name) throws InterruptedException {
        SearchableActivity search = openSearch(BackendTest.launcher());
        type(search, query, name);
        View card = search.searchFragment.binding.recyclerView.getChildAt(0);
        card.performClick();
        Intent show = started(search, ChannelActivity.class.getName());
        ChannelActivity channel = Robolectric.buildActivity(ChannelActivity.class, show).setup().get();
        BackendTest.settle(() -> texts(channel).contains(name) && texts(channel).size() > 12);
        return channel;
    }

    /**
     * The latest started activity's intent for the class (or action) named; the app may have
     * started others before it, which are passed over.
     */
    static Intent started(Activity activity, String name) {
        Intent found = null;
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
            if (name.equals(next.getAction()) || (next.getComponent() != null && name.equals(next.getComponent().getClassName()))) {
                found = next;
            }
        }
        return found;
    }

    /** The visible texts of the activity's window, in drawing order. */
    static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first shown view under view whose text is the given text, or that holds such a text. */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static PlayerApplication app() {
        return (PlayerApplication) RuntimeEnvironment.getApplication();
    }

    /** The app user's token, as the app gets it from the stand-in. */
    static String jwt() throws InterruptedException {
        String[] token = new String[1];
        app().user.getJWT(t -> token[0] = t);
        BackendTest.settle(() -> token[0] != null);
        return token[0];
    }

    /** The app's own Retrofit user service, pointed at the stand-in. */
    static UserService userService() {
        return ((UserComponentImpl) User.getUserComponent()).userServiceProvider.get();
    }
}

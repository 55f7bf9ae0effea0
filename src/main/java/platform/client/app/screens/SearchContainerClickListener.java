package platform.client.app.screens;

import com.cydario.app.fragments.FollowingFragment;

import android.view.View;

/**
 * A tap anywhere on my shows' search bar opens its search field for typing.
 */
public final class SearchContainerClickListener implements View.OnClickListener {
    public final FollowingFragment fragment;

    public SearchContainerClickListener(FollowingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.searchView.setIconified(false);
        fragment.searchView.requestFocus();
    }
}

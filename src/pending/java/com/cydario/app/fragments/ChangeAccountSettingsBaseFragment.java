/*
 * Shared base for the account settings screens. A subclass supplies its content view and extra
 * setup, while this class binds views, configures the toolbar, creates the settings presenter with
 * itself as callback, and hides the progress overlay when an update ends. onCreateView runs
 * inflate, bind, toolbar, subclass setup, then presenter. onDestroyView disposes pending presenter
 * work and hides the keyboard.
 */
package com.cydario.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.app.base.BaseFragment;
import com.cydario.app.fragments.presenters.AccountSettingsPresenter;
import com.cydario.nativeapp.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class ChangeAccountSettingsBaseFragment extends BaseFragment
        implements AccountSettingsPresenter.Callback {

    /**
     * This is set in onCreateView and read without a null check in onDestroyView, so the view must
     * have been created before it is destroyed.
     */
    AccountSettingsPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.updateProgress)
    RelativeLayout updateProgress;

    abstract View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = createContentView(inflater, container);
        // Binding must come before setupToolbar and setupViews, which read the bound toolbar and
        // subclass fields.
        ButterKnife.bind(this, view);
        setupToolbar();
        setupViews();

        presenter = new AccountSettingsPresenter(this, accountManager, apiClient, AndroidSchedulers.mainThread());

        return view;
    }

    protected abstract void setupViews();

    void setupToolbar() {
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.page_account_settings_title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(this::onNavigateUp);

    }

    /**
     * Pops one fragment when the back stack holds more than one entry, otherwise finishes the
     * activity. With a count of 1, the activity finishes.
     */
    private void onNavigateUp(View view) {
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
            activity.getSupportFragmentManager().popBackStack();
        } else {
            activity.finish();
        }
    }

    /**
     * Hiding the keyboard needs the focused view's window token. With no activity or no focused
     * view, it does nothing.
     */
    public final void hideKeyboard() {
        if (activity != null) {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                final InputMethodManager service = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

                if (service != null) {
                    service.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AccountSettingsPresenter demographicPresenter = presenter;
        // Disposes a presenter request that has not finished, so its callback does not reach this
        // fragment after its views are gone.
        if (demographicPresenter.disposable != null && !demographicPresenter.disposable.isDisposed()) {
            demographicPresenter.disposable.dispose();
        }
        hideKeyboard();
    }

    @Override
    public void onUpdateSuccess() {
        updateProgress.setVisibility(View.GONE);
    }

    /**
     * The status code is ignored here, and both outcomes just hide the progress overlay.
     */
    @Override
    public void onUpdateFailed(int status) {
        updateProgress.setVisibility(View.GONE);
    }
}

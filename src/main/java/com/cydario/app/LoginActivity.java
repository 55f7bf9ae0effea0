/*
 * Hosts either the sign-in or the onboarding navigation graph, chosen from the "type" extra, and
 * binds its toolbar to the graph's NavController. The back-stack listener is added in onCreate and
 * removed in onDestroy; while attached, it titles the screen with the breadcrumb of the top
 * back-stack entry. Facebook login results are passed on to the current navigation destination.
 * Through SourceProvider the activity hands out the inherited viewModelProvider as a
 * GoogleSignInClient.
 */
package com.cydario.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.cydario.nativeapp.R;

import app.home.content.BaseActivity;
import app.onboarding.contract.SourceProvider;

import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

public class LoginActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener, SourceProvider
{
    @Override
    public GoogleSignInClient getSource()
    {
        return viewModelProvider;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Any other value, including a missing extra, selects the onboarding layout.
        if ("type_sign_in".equals(getIntent().getStringExtra("type")))
            setContentView(R.layout.activity_login_navigation);
        else
            setContentView(R.layout.activity_onboarding_navigation);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Both layouts must provide the toolbar and root_nav_host_fragment ids; findNavController
        // throws IllegalStateException when no NavController is found.
        NavController navController = Navigation.findNavController(this, R.id.root_nav_host_fragment);
        // The graph's innermost start destination is the only top-level destination
        AppBarConfiguration appBarConfig = new AppBarConfiguration.Builder(navController.getGraph()).build();
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfig);
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    /**
     * The sign-in screen's Facebook button is not bound to its fragment, so Facebook's login starts
     * from the activity; its result is handed on to the shown screen, whose callback manager reads it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (FacebookSdk.isFacebookRequestCode(requestCode))
        {
            Fragment host = getSupportFragmentManager().findFragmentById(R.id.root_nav_host_fragment);
            // The child manager's primary navigation fragment is the destination on screen; when
            // the host or that fragment is missing, the result is dropped.
            Fragment shown = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
            if (shown != null)
                shown.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        getSupportFragmentManager().removeOnBackStackChangedListener(this);
    }

    @Override
    public void onBackStackChanged()
    {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int backStackEntryCount = fragmentManager.getBackStackEntryCount();
        // With three entries the title comes from index 2, and an empty back stack leaves the
        // current title unchanged.
        if (backStackEntryCount > 0)
            setTitle(fragmentManager.getBackStackEntryAt(backStackEntryCount - 1).getBreadCrumbTitle());
    }

    public static final int defaultValue = 0;
}

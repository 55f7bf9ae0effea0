/*
 * Builds a Google Sign-In client bound to the held activity. Its options start from the default
 * sign-in set and add the email address. They also request an ID token for the web client ID read
 * from string resources.
 */
package e2.a.a.s0.modules;

import android.accounts.Account;

import app.home.content.BaseActivity;

import com.cydario.nativeapp.R;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.api.Scope;

import app.util.AppHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import javax.inject.Provider;

public final class GoogleSignInClientFactory implements Provider {
    public final ContextHolderModule module;

    public GoogleSignInClientFactory(ContextHolderModule contextHolderModule) {
        this.module = contextHolderModule;
    }

    @Override
    public Object get() {
        ContextHolderModule contextHolderModule = this.module;
        // Throws NullPointerException if no holder module was supplied; the activity inside it is
        // not checked here.
        Objects.requireNonNull(contextHolderModule);
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        builder.requestEmail();
        // The ID token's audience is this web client ID, so a server that verifies the token must
        // expect the same value.
        String webClientId = contextHolderModule.dependency.getResources().getString(R.string.google_sign_in_web_client_id);
        GoogleSignInOptions options = builder.requestIdToken(webClientId).build();
        BaseActivity activity = contextHolderModule.dependency;
        return GoogleSignIn.getClient(activity, options);
    }
}

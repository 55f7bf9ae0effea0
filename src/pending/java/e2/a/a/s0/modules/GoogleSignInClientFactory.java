package e2.a.a.s0.modules;

import android.accounts.Account;

import app.home.content.BaseActivity;

import com.cydario.nativeapp.R;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import app.util.q0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

public final class GoogleSignInClientFactory implements h2.a.a {
    public final ContextHolderModule module;

    public GoogleSignInClientFactory(ContextHolderModule contextHolderModule) {
        this.module = contextHolderModule;
    }

    @Override
    public Object get() {
        ContextHolderModule contextHolderModule = this.module;
        // A missing module fails here, before any option is read.
        Objects.requireNonNull(contextHolderModule);
        GoogleSignInOptions defaults = GoogleSignInOptions.t;
        new HashSet();
        new HashMap();
        Objects.requireNonNull(defaults, "null reference");
        // Copied so the scope additions and removal below leave defaults.f untouched.
        HashSet scopes = new HashSet(defaults.f);
        boolean firstFlag = defaults.i;
        boolean secondFlag = defaults.j;
        String serverClientId = defaults.k;
        Account account = defaults.g;
        String firstValue = defaults.l;
        Map<Integer, e2.f.b.e.b.a.f.e.a> optionMap = GoogleSignInOptions.M(defaults.m);
        String secondValue = defaults.n;
        scopes.add(GoogleSignInOptions.p);
        // Read through the held activity, so that activity must be non-null.
        String webClientId = contextHolderModule.dependency.getResources().getString(R.string.google_sign_in_web_client_id);
        q0.p(webClientId);
        // Holds when defaults carry no server client id or the same one as webClientId.
        q0.j(serverClientId == null || serverClientId.equals(webClientId), "two different server client ids provided");
        // Scope r is removed only when s is also present.
        if (scopes.contains(GoogleSignInOptions.s)) {
            Scope scope = GoogleSignInOptions.r;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        // Only a non-null account with an empty set skips adding q.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.q);
        }
        GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList(scopes), account, true, firstFlag, secondFlag, webClientId, firstValue, optionMap, secondValue);
        BaseActivity activity = contextHolderModule.dependency;
        return new e2.f.b.e.b.a.f.b(activity, options);
    }
}

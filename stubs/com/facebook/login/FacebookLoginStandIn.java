// Stand-in for the Facebook login service, which can't be had here. It answers the intent that
// LoginManager starts for a login (FacebookActivity with the login request) the way Facebook's
// login activity does: a result holding an access token for the requested permissions (the
// backend stand-in accepts any non-empty Facebook token). The app's CallbackManager then runs
// LoginManager's own result handling, which calls the app's FacebookCallback.onSuccess. The host
// that runs the app (the start command, a test) hands it to the activity that asked, e.g.
// shadowOf(activity).receiveResult(loginIntent, Activity.RESULT_OK, FacebookLoginStandIn.answer(loginIntent)).
// It sits in com.facebook.login because the login result type is only made there.
package com.facebook.login;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;

import java.util.Collections;
import java.util.Date;

public final class FacebookLoginStandIn {
    public static final String USER_ID = "stand-in-facebook-user";

    private FacebookLoginStandIn() {
    }

    public static Intent answer(Intent loginIntent) {
        return answer(loginIntent, USER_ID);
    }

    /** The same answer for another Facebook user. */
    public static Intent answer(Intent loginIntent, String userId) {
        LoginClient.Request request = loginIntent.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        AccessToken token = new AccessToken("facebook-token-" + userId, request.getApplicationId(), userId,
                request.getPermissions(), Collections.<String>emptySet(), Collections.<String>emptySet(),
                AccessTokenSource.WEB_VIEW, new Date(System.currentTimeMillis() + 3600_000L), new Date(), null);
        Bundle result = new Bundle();
        result.putParcelable(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
        return new Intent().putExtras(result);
    }
}

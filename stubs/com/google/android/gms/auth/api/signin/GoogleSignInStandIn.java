// Stand-in for the Google Sign-In service, which can't be had here. It answers the intent that
// GoogleSignInClient.getSignInIntent() builds the way Google's sign-in activity does: a result
// holding a signed-in account with an ID token (the backend stand-in accepts any non-empty Google
// token), which the app reads back with Auth.GoogleSignInApi.getSignInResultFromIntent. The host
// that runs the app (the start command, a test) hands it to the activity that asked, e.g.
// shadowOf(activity).receiveResult(signInIntent, Activity.RESULT_OK, GoogleSignInStandIn.answer(signInIntent)).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleSignInStandIn {
    public static final String ACCOUNT_ID = "stand-in-google-user";

    private GoogleSignInStandIn() {
    }

    public static Intent answer(Intent signInIntent) {
        return answer(signInIntent, ACCOUNT_ID);
    }

    /** The same answer for another Google account. */
    public static Intent answer(Intent signInIntent, String accountId) {
        try {
            JSONObject json = new JSONObject();
            json.put("id", accountId);
            json.put("tokenId", "google-id-token-" + accountId);
            json.put("email", accountId + "@standin.example");
            json.put("displayName", "Stand-in Google User");
            json.put("givenName", "Stand-in");
            json.put("familyName", "Google User");
            json.put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
            json.put("obfuscatedIdentifier", accountId);
            json.put("grantedScopes", new JSONArray().put("email").put("openid"));
            GoogleSignInAccount account = GoogleSignInAccount.zaa(json.toString());
            return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

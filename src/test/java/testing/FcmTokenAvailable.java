package testing;

import com.google.firebase.iid.FirebaseInstanceId;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A phone registered with Firebase Cloud Messaging: Robolectric reaches no FCM server, so
 * FirebaseInstanceId answers with a made-up token. Use with {@code @Config(shadows =
 * FcmTokenAvailable.class, instrumentedPackages = "com.google.firebase.iid")}.
 */
@Implements(FirebaseInstanceId.class)
public class FcmTokenAvailable {

    public static final String TOKEN = "fcm-token-of-this-phone";

    @Implementation
    protected String getToken() {
        return TOKEN;
    }
}

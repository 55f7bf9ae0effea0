/*
 * Reads two app settings from Firebase Remote Config: a JSON privacy policy descriptor and a
 * boolean flag.
 */
package app.privacy;

import app.service.ServiceLocator;

import com.cydario.playerapi.model.PrivacyPolicyInfo;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyRepository {
    public final FirebaseRemoteConfig remoteConfig;

    public PrivacyPolicyRepository(FirebaseRemoteConfig firebaseRemoteConfig) {
        Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "firebaseRemoteConfig");
        this.remoteConfig = firebaseRemoteConfig;
    }

    public final PrivacyPolicyInfo getPrivacyPolicyInfo() {
        PrivacyPolicyInfo info;
        // Any failure, including unparseable JSON or a null parse result rejected by the Kotlin
        // null check, falls back to PrivacyPolicyInfo(false, "", "") instead of propagating.
        try {
            String policyJson = remoteConfig.getString("privacy_policy_update");
            Object parsed = ServiceLocator.parseJson(PrivacyPolicyInfo.class, policyJson);
            Intrinsics.checkNotNullExpressionValue(parsed, "Services.createObjectFro\u2026OLICY_UPDATE_CONFIG_KEY))");
            info = (PrivacyPolicyInfo) parsed;
        } catch (Exception e) {
            info = new PrivacyPolicyInfo(false, "", "");
        }
        return info;
    }

    public final boolean isChannelViewAfterImportEnabled() {
        // Remote Config returns false for a key with no value, so a missing flag reads as
        // disabled.
        return this.remoteConfig.getBoolean("channel_view_after_import_enabled");
    }
}

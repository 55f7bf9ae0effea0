package com.cydario.app.fragments;

import com.cydario.base.interfaces.user.IProfile;
import com.google.firebase.iid.FirebaseInstanceId;

import app.user.UserHolder;

/**
 * The signed-in user as the contact form reads it: the app's one user object (UserHolder's, set
 * when the app starts) and the installation's instance id.
 */
final class UserSession {

    private UserSession() {
    }

    /**
     * The form's UserSession.current.getProfile() and getUserId(): each call reads the user that
     * UserHolder holds then, so a user made after this class loaded is the one read.
     */
    static final class current {
        private current() {
        }

        static IProfile getProfile() {
            return UserHolder.current.user.getProfile();
        }

        static String getUserId() {
            return UserHolder.current.user.getUserId();
        }
    }

    static String getInstanceId() {
        return FirebaseInstanceId.getInstance().getId();
    }
}

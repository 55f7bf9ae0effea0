package com.cydario.app.fragments;

import com.cydario.base.interfaces.user.IUser;
import com.google.firebase.iid.FirebaseInstanceId;

import app.user.UserHolder;

/**
 * The signed-in user as the contact form reads it: the app's one user object (UserHolder's, set
 * when the app starts) and the installation's instance id.
 */
final class UserSession {

    static final IUser current = UserHolder.current.user;

    private UserSession() {
    }

    static String getInstanceId() {
        return FirebaseInstanceId.getInstance().getId();
    }
}

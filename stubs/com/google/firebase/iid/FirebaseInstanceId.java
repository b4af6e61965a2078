package com.google.firebase.iid;

/**
 * Stand-in for Firebase instance ids.
 * firebase-messaging 24.1.0 and firebase-iid 21.1.0 are served, but they are built on androidx,
 * whose core holds the same android.support.v4 classes as the support library 28 that the app
 * is written against, so the two can't share a class path without moving the app to androidx.
 * With no push host there is no registration, so there is no token.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return null;
    }
}

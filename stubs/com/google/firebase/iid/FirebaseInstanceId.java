package com.google.firebase.iid;

/**
 * Stand-in for Firebase instance ids, which no registry here serves. With no push host there is
 * no registration, so there is no token.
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

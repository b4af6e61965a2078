package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase Cloud Messaging's service.
 * firebase-messaging 24.1.0 and firebase-iid 21.1.0 are served, but they are built on androidx,
 * whose core holds the same android.support.v4 classes as the support library 28 that the app
 * is written against, so the two can't share a class path without moving the app to androidx.
 * There is no push host: whoever delivers a message calls onMessageReceived directly.
 */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

package com.google.firebase.messaging;

import java.util.Map;

/**
 * Stand-in for Firebase Cloud Messaging's message.
 * firebase-messaging 24.1.0 and firebase-iid 21.1.0 are served, but they are built on androidx,
 * whose core holds the same android.support.v4 classes as the support library 28 that the app
 * is written against, so the two can't share a class path without moving the app to androidx.
 * A data-only message built by its sender from a data map, so getNotification() is null.
 */
public class RemoteMessage {

    private final String from;
    private final Map<String, String> data;

    public RemoteMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = data;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return null;
    }

    public static class Notification {
        public String getBody() {
            return null;
        }
    }
}

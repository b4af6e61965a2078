/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that opens
 * HomeActivity. onMessageReceived logs the payloads, reads the message, image and AnotherActivity
 * values from the data map, downloads the image with getBitmapfromUrl, and hands all three to
 * sendNotification. The downloaded picture is kept in the bitmap field, which each message
 * overwrites. The navigation value rides to HomeActivity as an intent extra named HomeActivity.
 */
package com.pridatec.cricscore.FirebaseService;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.pridatec.cricscore.R;
import com.pridatec.cricscore.activity.HomeActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FirebaseMessageService";

    Bitmap bitmap;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
        // Keys missing from the data map give null; a null image value makes URL construction fail
        // inside getBitmapfromUrl, which then returns null.
        String messageBody = remoteMessage.getData().get("message");
        String imageUri = remoteMessage.getData().get("image");
        String navigation = remoteMessage.getData().get("AnotherActivity");
        bitmap = getBitmapfromUrl(imageUri);
        sendNotification(messageBody, bitmap, navigation);

    }

    private void sendNotification(String messageBody, Bitmap image, String navigation) {
        Intent intent = new Intent(this, HomeActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an existing HomeActivity in the
        // task before it is shown.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("HomeActivity", navigation);
        // Request code 0 is shared by every notification, and FLAG_ONE_SHOT lets the pending
        // intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo))
                .setSmallIcon(R.drawable.notification_logo)
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(image))/*Notification with Image*/
                .setContentText(messageBody)
                .setContentTitle("PridaTec")
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is always 0, so each new message replaces the one already shown
        // instead of adding another.
        notificationManager.notify(0, notificationBuilder.build());

    }

    /**
     * Opens an HTTP connection, decodes the whole stream into a Bitmap and returns it. Any
     * exception, such as a malformed URL, a non-HTTP scheme failing the cast, or an I/O error, is
     * printed and turns into null. The call blocks on network I/O, which FirebaseMessagingService
     * runs off the main thread when it calls onMessageReceived.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }

}

/*
 * Receives Firebase push messages and turns the body of any notification payload into a single
 * high-priority system notification that opens SplashScreen with an isNotification flag. On
 * Android O and later a notification needs a channel, so the channel is created before each post.
 */
package com.app.iqraschool;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.app.utils.Constants1;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.v(Constants1.TAG, "DATA----" + message.getData().toString());

        // Only the notification body is shown; the data payload is just logged, and a push
        // with no notification part shows nothing.
        if (message.getNotification() != null)
            sendMyNotification(message.getNotification().getBody());

    }


    private void sendMyNotification(String message) {

        try {

            String GROUP_KEY = "com.app.iqraschool";
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // The same id is used to create the channel and to tag the notification; on Android O
            // and later a notification whose channel does not exist is not shown.
            String channelId = "channel-01";
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                String channelName = "Channel Name";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
                notificationManager.createNotificationChannel(mChannel);
            }
            Intent intent = new Intent(this, SplashScreen.class);
            intent.putExtra("isNotification", "true");
            // CLEAR_TOP removes any activities above an existing SplashScreen in the task instead
            // of stacking them under a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Log.v(Constants1.TAG, "MESSGAE---22222222222");

            // FLAG_ONE_SHOT lets the pending intent fire only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            Notification notification = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("IQRA Internationl School")
                    .setContentText(message)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(message))
                    .setAutoCancel(true)
                    .setSound(soundUri)
                    .setGroup(GROUP_KEY)
                    .setChannelId(channelId)
                    .setContentIntent(pendingIntent).build();

            // Because the id is always 0, each new message replaces the previous notification
            // instead of adding another; any exception while building or posting is caught and the
            // message is dropped without notice.
            notificationManager.notify(0, notification);
        } catch (Exception e) {

        }

    }


}

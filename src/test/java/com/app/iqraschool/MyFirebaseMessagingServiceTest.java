/*
 * Sends two pushes to the messaging service and follows the resulting notification to the
 * circulars screen. The first push has only a data entry and posts nothing; the second adds
 * notification fields and posts one notification whose tap intent opens SplashScreen. The splash
 * then passes isNotification to MenuScreen, which finishes and starts the standard list titled
 * Circular.
 */
package com.app.iqraschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.utils.PermissionUtil;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class MyFirebaseMessagingServiceTest extends AppTest {

    @Test
    public void aPushPostsANotificationWhoseTapOpensTheRegionCirculars() {
        Bundle push = new Bundle();
        push.putString("circular", "MUM");
        // the host delivers the push to the declared messaging service; a data-only push shows nothing
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(push));
        // The bundle is reused, so the second message keeps the circular data entry; these two
        // keys are what give the RemoteMessage a notification part with this body.
        push.putString("gcm.n.e", "1");
        push.putString("gcm.notification.body", "A new circular for your region");
        service.onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification is posted, because the data-only push posted none.
        assertEquals(1, posted.size());
        assertEquals("A new circular for your region", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), tap.getComponent().getClassName());
        // Granted first so that in this test the splash screen proceeds to MenuScreen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.permission);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, tap).setup().get();
        Intent menu = started(splash, MenuScreen.class);
        assertEquals("true", menu.getStringExtra("isNotification"));
        MenuScreen screen = Robolectric.buildActivity(MenuScreen.class, menu).setup().get();
        // Opened from a notification, the menu finishes itself after forwarding to the circular
        // list.
        assertTrue(screen.isFinishing());
        Intent circulars = started(screen, StandardListActivity.class);
        StandardListActivity list = Robolectric.buildActivity(StandardListActivity.class, circulars).setup().get();
        assertEquals("Circular", textOf(list.getWindow().getDecorView(), R.id.title));
    }
}

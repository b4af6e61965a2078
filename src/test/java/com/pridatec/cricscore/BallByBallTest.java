/*
 * Runs the notification service under Robolectric against a served match feed and checks two
 * results. One is the notification it posts. The other is the followed-match table, read through
 * MatchesTest.followed as "id:score" pairs in insertion order. Each test stores followed matches
 * with a score and starts the service. It then runs the main looper until the table or the
 * notification reaches the expected state. The last test exercises the table on its own, without
 * the service.
 */
package com.pridatec.cricscore;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.pridatec.cricscore.ServiceClient.BallByBallNotificationService;
import com.pridatec.cricscore.Utils.DatabaseHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.time.Duration;

/** Ball-by-ball notifications for followed matches, and the table they are kept in. */
@RunWith(RobolectricTestRunner.class)
public class BallByBallTest {

    final Context app = RuntimeEnvironment.getApplication();
    final DatabaseHandler db = new DatabaseHandler(app);

    @After
    public void restore() throws Exception {
        db.closeConnection();
        StandIn.restore();
    }

    /** The service as the bell starts it, with its notification manager. */
    BallByBallNotificationService start() throws Exception {
        // Feed data is set up before the service is built, so its first poll already reads it;
        // startCommand(0, 1) passes no flags and start id 1.
        StandIn.data();
        return Robolectric.buildService(BallByBallNotificationService.class).create().startCommand(0, 1).get();
    }

    static NotificationManager notifications(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    static String shown(NotificationManager manager) {
        // Returns "" when nothing is posted, else "title|text" of the first notification; a null
        // text prints as "null", as in "earlier|null" below.
        if (shadowOf(manager).getAllNotifications().isEmpty()) return "";
        Notification n = shadowOf(manager).getAllNotifications().get(0);
        return n.extras.getCharSequence(Notification.EXTRA_TITLE) + "|" + n.extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    @Test
    public void notifiesOnRiseOnlyAndPollsEvery10s() throws Exception {
        db.storeMatchNotification("1001", "187");
        db.storeMatchNotification("1002", "100");
        BallByBallNotificationService service = start();
        final NotificationManager manager = notifications(service);

        // For 1001 the stored 187 equals the feed's 187, so that match is neither notified nor
        // updated. 1002 rises from 100 to 173, so its notification is posted and 173 stored.
        StandIn.idleUntil(() -> !shown(manager).isEmpty() && MatchesTest.followed().equals("1001:187,1002:173"));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // Posted once, though three matches in the feed are in progress.
        Field posted = BallByBallNotificationService.class.getDeclaredField("notificationCount");
        posted.setAccessible(true);
        assertEquals(1, posted.getInt(service));
        assertEquals("BAN vs SL, 4th T20I|BAN - 173/5(15.3), \nRafiqul Hasan 58(34), \nTanvir Alam 21(14) \n"
                + "Bangladesh need 42 runs in 27 balls.", shown(manager));

        // Raising 1001's feed score to 190 and advancing the looper 10 seconds triggers the next
        // poll, which now notifies for 1001 and stores 190.
        StandIn.serve(MatchesTest.FEED, MatchesTest.feed().replace("\"score\":\"187\"", "\"score\":\"190\""));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        StandIn.idleUntil(() -> shown(manager).startsWith("IND vs AUS, 2nd ODI|IND - 190/3(32.4)"));
        assertEquals("1001:190,1002:173", MatchesTest.followed());
    }

    /** Limited overs with no innings for the batting side yet, and a feed with one batsman. */
    @Test
    public void notifiesThroughGapsInTheFeed() throws Exception {
        db.storeMatchNotification("1002", "100");
        db.storeMatchNotification("1001", "100");
        // Empties 1002's innings and removes the first Karan Sethi entry. 1002 then keeps its
        // stored 100, and 1001's text shows a blank second batsman line.
        StandIn.serve(MatchesTest.FEED, MatchesTest.feed()
                .replace("{\"id\":\"6\",\"innings\":[{\"score\":\"173\",\"wkts\":\"5\",\"overs\":\"15.3\"}]}", "{\"id\":\"6\",\"innings\":[]}")
                .replaceFirst(",\\{\"name\":\"Karan Sethi\"[^}]*\\}", ""));
        final NotificationManager manager = notifications(start());
        StandIn.idleUntil(() -> MatchesTest.followed().equals("1002:100,1001:187"));
        assertEquals("IND vs AUS, 2nd ODI|IND - 187/3(32.4), \nArjun Mehta 64(71), \n  \nIndia opt to bat.", shown(manager));
    }

    /** A finished match ahead of a live one is dropped, and the live one is still checked in that poll. */
    @Test
    public void droppingAFinishedMatchSkipsNoOther() throws Exception {
        db.storeMatchNotification("1005", "268");
        db.storeMatchNotification("1001", "100");
        final NotificationManager manager = notifications(start());
        // Waits only for 1005 to go, then expects 1001 to have already risen from 100 to 187,
        // which proves the same poll went on past the dropped match.
        StandIn.idleUntil(() -> !MatchesTest.followed().contains("1005"));
        assertEquals("1001:187", MatchesTest.followed());
        assertTrue(shown(manager).startsWith("IND vs AUS, 2nd ODI|IND - 187/3(32.4)"));
    }

    @Test
    public void finishedMatchIsDroppedAndServiceStopsWithNothingFollowed() throws Exception {
        db.storeMatchNotification("1005", "268");
        NotificationManager manager = notifications(app);
        // Posted by the test itself under id 7; the later empty check shows that this one is gone
        // too once the service has stopped.
        manager.notify(7, new Notification.Builder(app).setContentTitle("earlier").setSmallIcon(R.drawable.notification_logo).build());
        assertEquals("earlier|null", shown(manager));

        StandIn.data();
        ServiceController<BallByBallNotificationService> controller = Robolectric.buildService(BallByBallNotificationService.class).create().startCommand(0, 1);
        final BallByBallNotificationService service = controller.get();
        StandIn.idleUntil(() -> shadowOf(service).isStoppedBySelf());
        assertEquals("", MatchesTest.followed());
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        // Once destroyed it polls no more, though a match is followed again.
        controller.destroy();
        db.storeMatchNotification("1001", "100");
        // Ten seconds of looper time, a real half-second sleep and a final idle give any pending
        // poll time to run. The score staying at 100 shows none did.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertEquals("1001:100", MatchesTest.followed());
    }

    @Test
    public void notificationTableRoundTrip() {
        db.storeMatchNotification("1001", "187");
        db.storeMatchNotification("1002", "100");
        assertEquals("1001:187,1002:100", MatchesTest.followed());

        // updateScoreFromMatchid takes the id as an int, while store and remove take strings; both
        // reach the same row.
        db.updateScoreFromMatchid(1002, "173");
        assertEquals("1001:187,1002:173", MatchesTest.followed());

        db.removeMatchNotification("1001");
        assertEquals("1002:173", MatchesTest.followed());

        // Closing the connection keeps the rows, and later calls still read and write the same
        // table.
        db.closeConnection();
        db.storeMatchNotification("1003", "62");
        db.updateScoreFromMatchid(1003, "66");
        assertEquals("1002:173,1003:66", MatchesTest.followed());

        db.removeAllMatchNotification();
        assertEquals("", MatchesTest.followed());
        db.closeConnection();
        db.storeMatchNotification("1004", "258");
        assertEquals("1004:258", MatchesTest.followed());
    }
}

/*
 * Exercises the match screens: the live, completed and upcoming lists in HomeActivity,
 * MatchDetailsActivity, and following a match through the bell's dialog. Every test reads one
 * live-matches feed file. Some serve it filtered to chosen match ids or with India's score text
 * edited, and restore undoes that after each test. Refresh tests move the main looper's clock
 * forward 10 s to set off a poll, wait in real time for the HTTP reply, then idle again so the
 * reply is shown. Followed matches are read straight from DatabaseHandler's notification table.
 */
package com.pridatec.cricscore;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridatec.cricscore.ServiceClient.BallByBallNotificationService;
import com.pridatec.cricscore.Utils.DatabaseHandler;
import com.pridatec.cricscore.activity.HomeActivity;
import com.pridatec.cricscore.activity.MatchDetailsActivity;
import com.pridatec.cricscore.fragment.fragmentCompletMatch;
import com.pridatec.cricscore.fragment.fragmentLiveMatches;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

/** The match jobs: live, completed and upcoming lists, match details, and following a match. */
@RunWith(RobolectricTestRunner.class)
public class MatchesTest {

    /**
     * Relative path of the feed, both under the project's stubs/data and on the served copy that
     * StandIn.serve rewrites.
     */
    static final String FEED = "cbzios/match/livematches";

    @After
    public void restore() throws Exception {
        StandIn.restore();
    }

    /** The stub feed as shipped. */
    static String feed() throws Exception {
        // Reads the project's stubs/data, not the served copy, so it returns the shipped text even
        // while a test has swapped the served file.
        return new String(Files.readAllBytes(Paths.get("stubs/data", FEED)), StandardCharsets.UTF_8);
    }

    /** The stub feed with only the matches of these ids. */
    static String feed(String... ids) throws Exception {
        // Keeps, in feed order, only the entries of "matches" whose match_id is among ids, leaving
        // every other top-level field as it was. For example, feed("1005") leaves one match, and
        // an id not in the feed adds nothing.
        JsonObject root = new JsonParser().parse(feed()).getAsJsonObject();
        JsonArray kept = new JsonArray();
        for (JsonElement m : root.getAsJsonArray("matches")) {
            if (Arrays.asList(ids).contains(m.getAsJsonObject().get("match_id").getAsString())) kept.add(m);
        }
        root.add("matches", kept);
        return root.toString();
    }

    /**
     * The shown page's match list, which fails unless it holds count items once its adapter is
     * set.
     */
    static RecyclerView list(HomeActivity activity, int count) throws Exception {
        return StandIn.list(StandIn.page(activity).getView(), R.id.xRvMatches, count);
    }

    /**
     * Opens the bell's dialog and checks the positive label: "ON" offers to follow, "OFF" to stop.
     * It then presses that button and idles, so work the click posted to the main looper has run
     * before the caller asserts.
     */
    static AlertDialog clickPositive(View bell, String label) {
        bell.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(label, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        return dialog;
    }

    /** The followed matches as "id:score" pairs. */
    static String followed() {
        // Columns 1 and 2 of each row are read as ints. One followed 1001 at 187 gives "1001:187",
        // and no rows give "". Each call opens and closes its own connection.
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        StringBuilder rows = new StringBuilder();
        try (Cursor c = db.getAllMatchNotification()) {
            while (c.moveToNext()) rows.append(rows.length() > 0 ? "," : "").append(c.getInt(1)).append(':').append(c.getInt(2));
        }
        db.closeConnection();
        return rows.toString();
    }

    /**
     * The feed with India's score changed (null: not a feed), and a poll 10 s on whose answer has
     * had time to come; atPoll runs right after the poll is sent.
     */
    static void pollWithIndiaAt(String score, Runnable atPoll) throws Exception {
        // A null score serves "not json", so that poll's reply fails to parse. Otherwise only text
        // exactly "score":"187" is rewritten.
        StandIn.serve(FEED, score == null ? "not json" : feed().replace("\"score\":\"187\"", "\"score\":\"" + score + "\""));
        if (atPoll != null) new Handler(getMainLooper()).postDelayed(atPoll, 10000);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The reply comes back over a real socket, so real time must pass before idle can deliver
        // it to the main thread.
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
    }

    static void assertServiceStarted(Intent started) {
        assertEquals(BallByBallNotificationService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void liveListHasLiveMatchesFavouritesFirstAndOpensDetails() throws Exception {
        // A null page extra opens the Live tab. Four live cards are expected in this order,
        // India's with its score line and a visible bell.
        HomeActivity activity = StandIn.home(null);
        RecyclerView list = list(activity, 4);
        String[] teams = {"India", "England", "Sri Lanka", "New Zealand"};
        for (int i = 0; i < teams.length; i++) assertEquals(teams[i], StandIn.text(StandIn.item(list, i), R.id.xTvTeam1));
        View india = StandIn.item(list, 0);
        assertEquals("IND 187/3 (32.4)", StandIn.text(india, R.id.xTvScore));
        assertEquals(View.VISIBLE, india.findViewById(R.id.xIvNotification).getVisibility());

        // Tapping a card starts MatchDetailsActivity, with the match id passed as the string extra
        // MATCHID.
        india.findViewById(R.id.xCvMatch).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1001", started.getStringExtra("MATCHID"));
    }

    @Test
    public void liveListShowsNoMatchWithoutLiveMatches() throws Exception {
        // With only match 1005 left in the feed, the live page is expected to show its no-match
        // view once the reply is handled.
        StandIn.serve(FEED, feed("1005"));
        HomeActivity activity = StandIn.home(null);
        final View noMatch = StandIn.page(activity).getView().findViewById(R.id.xRlNoMatch);
        StandIn.idleUntil(() -> noMatch.getVisibility() == View.VISIBLE);
    }

    @Test
    public void liveRefreshGoesOnAfterAFailureAndStopsWhilePaused() throws Exception {
        ActivityController<HomeActivity> home = StandIn.homeScreen(null);
        final RecyclerView list = list(home.get(), 4);
        // The failed poll must not stop polling: the next poll, 10 s on, is expected to show 191.
        pollWithIndiaAt(null, null);
        pollWithIndiaAt("191", null);
        assertEquals("IND 191/3 (32.4)", StandIn.text(StandIn.item(list, 0), R.id.xTvScore));

        // Paused as a poll goes out: its answer starts no further polling.
        pollWithIndiaAt("195", home::pause);
        pollWithIndiaAt("199", null);
        assertEquals("IND 195/3 (32.4)", StandIn.text(StandIn.item(list, 0), R.id.xTvScore));
        home.resume();
        StandIn.idleUntil(() -> StandIn.text(StandIn.item(list, 0), R.id.xTvScore).equals("IND 199/3 (32.4)"));
    }

    /** Made again by the system, e.g. on rotation, the pages still fill their lists. */
    @Test
    public void recreatedHomeStillListsMatches() throws Exception {
        // After recreation the fragment manager holds the restored pages. Exactly one live and one
        // completed page are expected, with 4 and 2 items.
        HomeActivity home = StandIn.homeScreen("Completed").recreate().get();
        int pages = 0;
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page instanceof fragmentLiveMatches || page instanceof fragmentCompletMatch) {
                StandIn.list(page.getView(), R.id.xRvMatches, page instanceof fragmentLiveMatches ? 4 : 2);
                pages++;
            }
        }
        assertEquals(2, pages);
    }

    @Test
    public void completedPageListsFinishedMatchesWithoutBell() throws Exception {
        // Completed cards show team1 and the result text, and their bell is expected to be hidden.
        HomeActivity activity = StandIn.home("Completed");
        RecyclerView list = list(activity, 2);
        String[][] cards = {{"Australia", "India won by 5 wkts"}, {"Sri Lanka", "Sri Lanka won by 14 runs"}};
        for (int i = 0; i < cards.length; i++) {
            View card = StandIn.item(list, i);
            assertEquals(cards[i][0], StandIn.text(card, R.id.xTvTeam1));
            assertEquals(cards[i][1], StandIn.text(card, R.id.xTvStatus));
            assertEquals(View.GONE, card.findViewById(R.id.xIvNotification).getVisibility());
        }
        // To the News tab and back: the page is made again and lists each match once.
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Position 4 is News and 1 is Completed. Expecting 2 items again shows that rebuilding the
        // page does not add the matches a second time.
        pager.setCurrentItem(4, false);
        shadowOf(getMainLooper()).idle();
        pager.setCurrentItem(1, false);
        list(activity, 2);
    }

    @Test
    public void upcomingPageListsPreviewMatchOnly() throws Exception {
        // The Upcoming list is expected to hold a single card, with the start time and venue
        // formatted as shown.
        View card = StandIn.item(list(StandIn.home("Upcoming"), 1), 0);
        assertEquals("Australia", StandIn.text(card, R.id.xTvTeam1));
        assertEquals("England", StandIn.text(card, R.id.xTvTeam2));
        assertEquals("Match starts at 09:30 GMT", StandIn.text(card, R.id.xTvStatus));
        assertEquals("Melbourne Cricket Ground Melbourne", StandIn.text(card, R.id.xTvVenue));
    }

    @Test
    public void followAndUnfollowFromLiveCard() throws Exception {
        // 1003 in its third innings: New Zealand bats its second, South Africa has batted once.
        StandIn.serve(FEED, feed().replace(",{\"score\":\"330\",\"wkts\":\"10\",\"overs\":\"112.4\"}", ""));
        HomeActivity activity = StandIn.home(null);
        RecyclerView list = list(activity, 4);
        View india = StandIn.item(list, 0);

        // Following stores the match with its current score, 1001:187, and starts
        // BallByBallNotificationService.
        clickPositive(india.findViewById(R.id.xIvNotification), "ON");
        assertEquals("1001:187", followed());
        assertServiceStarted(shadowOf(activity).getNextStartedService());

        // Unfollowing removes the row and is expected to broadcast NotifyServiceAction with
        // StopServiceBroadcastKey set to 1. Every broadcast so far is scanned, because any one
        // match is enough.
        clickPositive(india.findViewById(R.id.xIvNotification), "OFF");
        assertEquals("", followed());
        boolean stopSent = false;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            stopSent |= "NotifyServiceAction".equals(sent.getAction()) && sent.getIntExtra("StopServiceBroadcastKey", 0) == 1;
        }
        assertTrue(stopSent);

        // Position 3 is match 1003. The stored 62 is the current innings' score, not the first
        // innings' 512.
        clickPositive(StandIn.item(list, 3).findViewById(R.id.xIvNotification), "ON");
        assertEquals("1003:62", followed());
        // Followed on the details screen, then the card's bell offers to turn it off.
        clickPositive(details("1001").findViewById(R.id.xIvNotification), "ON");
        // The india view was bound before the follow on the details screen, so the expected "OFF"
        // means the bell checks the follow state when clicked.
        clickPositive(india.findViewById(R.id.xIvNotification), "OFF");
        assertEquals("", followed());
    }

    static MatchDetailsActivity details(String id) throws Exception {
        // A non-empty team1 score means the first feed reply has been shown.
        final MatchDetailsActivity activity = detailsScreen(id).get();
        StandIn.idleUntil(() -> text(activity, R.id.xTvTeam1Score).length() > 0);
        return activity;
    }

    static ActivityController<MatchDetailsActivity> detailsScreen(String id) throws Exception {
        // data() runs first, so the server and proxy settings exist before the activity's first
        // request; setup() takes it through create, start and resume.
        StandIn.data();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchDetailsActivity.class).putExtra("MATCHID", id);
        return Robolectric.buildActivity(MatchDetailsActivity.class, intent).setup();
    }

    @Test
    public void detailsBellWaitsForTheMatch() throws Exception {
        // Match 1099 is not in the feed. Once the loader hides, tapping the bell is expected to
        // open no dialog at all.
        final MatchDetailsActivity activity = detailsScreen("1099").get();
        StandIn.idleUntil(() -> activity.findViewById(R.id.avi).getVisibility() == View.GONE);
        activity.findViewById(R.id.xIvNotification).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void detailsRefreshGoesOnAfterAFailureAndStopsWhilePaused() throws Exception {
        ActivityController<MatchDetailsActivity> screen = detailsScreen("1001");
        final MatchDetailsActivity activity = screen.get();
        StandIn.idleUntil(() -> text(activity, R.id.xTvTeam1Score).equals("187/3*"));
        pollWithIndiaAt(null, null);
        pollWithIndiaAt("191", null);
        assertEquals("191/3*", text(activity, R.id.xTvTeam1Score));

        // Left as a refresh goes out: its answer is not shown and queues no refresh.
        pollWithIndiaAt("195", screen::pause);
        pollWithIndiaAt("199", null);
        assertEquals("191/3*", text(activity, R.id.xTvTeam1Score));
    }

    static String text(MatchDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsOfTestInSecondInnings() throws Exception {
        // In 1003 New Zealand is team1, with both first-innings lines shown; team1's score and
        // overs are its current innings, and team2 keeps its 330/10.
        MatchDetailsActivity activity = details("1003");
        assertEquals("New Zealand", text(activity, R.id.xTvTeam1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.xTv1stIningScore).getVisibility());
        assertEquals("1st inning New Zealand 512/9", text(activity, R.id.xTv1stIningScore));
        assertEquals("62/4", text(activity, R.id.xTvTeam1Score));
        assertEquals("Ovs.21.1", text(activity, R.id.xTvTeam1Over));
        assertEquals("1st inning South Africa 276/10", text(activity, R.id.xTv1stIningScore1));
        assertEquals("330/10", text(activity, R.id.xTvTeam2Score));

        // Following from this screen stores the current innings' score, 62.
        clickPositive(activity.findViewById(R.id.xIvNotification), "ON");
        assertEquals("1003:62", followed());
    }

    /** Each row's flag is its own team's: team1 bats in 1001, team2 in 1002. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void detailsShowEachFlagBesideItsTeam() throws Exception {
        // Opening the home screen fills the team flag table (8 rows), which the details screen
        // draws from. The NATIVE graphics mode decodes real pixels, so sameAs compares images.
        // Each row is the match id, the team1 name, and the flag files expected beside team1 and
        // team2.
        final DatabaseHandler db = new DatabaseHandler(StandIn.home(null));
        StandIn.idleUntil(() -> db.getTeamFlag().getCount() == 8);
        db.closeConnection();
        String[][] rows = {{"1001", "India", "india", "australia"}, {"1002", "Bangladesh", "bangladesh", "srilanka"}};
        for (final String[] row : rows) {
            final MatchDetailsActivity activity = details(row[0]);
            assertEquals(row[1], text(activity, R.id.xTvTeam1));
            StandIn.idleUntil(() -> flag(activity, R.id.xIvTeam1, row[2]) && flag(activity, R.id.xIvTeam2, row[3]));
        }
    }

    static boolean flag(MatchDetailsActivity activity, int id, String name) throws Exception {
        // Returns false until a bitmap is set, so idleUntil keeps waiting; after that it compares
        // pixels with the PNG decoded from stubs/data/flags.
        Drawable shown = ((ImageView) activity.findViewById(id)).getDrawable();
        byte[] png = Files.readAllBytes(Paths.get("stubs/data/flags", name + ".png"));
        return shown instanceof BitmapDrawable
                && ((BitmapDrawable) shown).getBitmap().sameAs(BitmapFactory.decodeByteArray(png, 0, png.length));
    }

    @Test
    public void detailsOfOdiRefreshShareAndFollow() throws Exception {
        final MatchDetailsActivity activity = details("1001");
        assertEquals("India", text(activity, R.id.xTvTeam1));
        assertEquals("187/3*", text(activity, R.id.xTvTeam1Score));
        assertEquals(View.GONE, activity.findViewById(R.id.xTv1stIningScore).getVisibility());
        assertEquals("Australia", text(activity, R.id.xTvTeam2));
        // Australia has not batted in 1001, so its score reads "Yet to bat" and the batting and
        // bowling rows are shown.
        assertEquals("Yet to bat", text(activity, R.id.xTvTeam2Score));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.xRlMatch).getVisibility());
        assertEquals("Arjun Mehta*", text(activity, R.id.xTvBat1Name));
        assertEquals("Karan Sethi", text(activity, R.id.xTvBat2Name));
        assertEquals("Liam Cartwright", text(activity, R.id.xTvBowlName));

        // Moving the clock 10 s forward sets off a refresh, and idleUntil waits for its reply to
        // show 191.
        StandIn.serve(FEED, feed().replace("\"score\":\"187\"", "\"score\":\"191\""));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        StandIn.idleUntil(() -> text(activity, R.id.xTvTeam1Score).equals("191/3*"));

        // The share view and the options-menu item are each expected to start the same plain-text
        // share.
        activity.findViewById(R.id.share).performClick();
        assertShare(shadowOf(activity).getNextStartedActivity());
        shadowOf(activity).clickMenuItem(R.id.xOptionShare);
        assertShare(shadowOf(activity).getNextStartedActivity());

        // The follow stores the refreshed score, 191, not the 187 first shown.
        clickPositive(activity.findViewById(R.id.xIvNotification), "ON");
        assertEquals("1001:191", followed());
        assertServiceStarted(shadowOf(activity).getNextStartedService());
    }

    static void assertShare(Intent share) {
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // India's overs read "Ovs.32.4" while Australia's read "Ovs. 0.0" with a space. The
        // assertion message prints the whole text on failure.
        assertTrue(text, text.contains("India : 191/3*(Ovs.32.4)") && text.contains("Australia : Yet to bat(Ovs. 0.0)"));
    }
}

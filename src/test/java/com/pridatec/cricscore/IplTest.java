/*
 * Covers the IPL and About Us pages of HomeActivity: the schedule and point-table sub-tabs, the
 * ordering of the point table, the server's "not out" messages shown as toasts, and the countdown
 * timer's interval. Tests reach a page by passing its tab title as the HomeActivity extra. They
 * swap single served files with StandIn.serve and undo the swaps in restore after each test. Lists
 * are read by asking their adapters to bind item views, not by scrolling.
 */
package com.pridatec.cricscore;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pridatec.cricscore.Utils.IPLCountDownTimer;
import com.pridatec.cricscore.activity.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IplTest {

    @After
    public void restore() throws Exception {
        StandIn.restore();
    }

    /**
     * The IPL page's fragment view, on a HomeActivity opened at that page through its tab-title
     * extra.
     */
    private static View ipl() throws Exception {
        return StandIn.page(StandIn.home("IPL")).getView();
    }

    /**
     * Binds each position through its adapter, so the names come back in the adapter's order
     * whether or not the rows are laid out on screen.
     */
    private static List<String> teams(RecyclerView list) {
        List<String> teams = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) teams.add(StandIn.text(StandIn.item(list, i), R.id.xTvTeam));
        return teams;
    }

    @Test
    public void iplPageShowsScheduleAndSortedPointTable() throws Exception {
        View page = ipl();
        TabLayout tabs = page.findViewById(R.id.xTabMenu);
        assertEquals(2, tabs.getTabCount());
        assertEquals("IPL Schedule", tabs.getTabAt(0).getText().toString());
        assertEquals("Point-Table", tabs.getTabAt(1).getText().toString());

        RecyclerView schedule = StandIn.list(page, R.id.xRvIPLSchedule, 4);
        String[] teams = {"Mumbai Indians", "Chennai Super Kings", "Kolkata Knight Riders", "Royal Challengers Bangalore",
                "Chennai Super Kings", "Kolkata Knight Riders", "Royal Challengers Bangalore", "Mumbai Indians"};
        // Card i is expected to show entries 2i and 2i+1 of teams, e.g. card 1 shows Kolkata
        // Knight Riders against Royal Challengers Bangalore.
        for (int i = 0; i < 4; i++) {
            View card = StandIn.item(schedule, i);
            assertEquals(teams[2 * i], StandIn.text(card, R.id.xTvTeam1));
            assertEquals(teams[2 * i + 1], StandIn.text(card, R.id.xTvTeam2));
        }
        // Once the schedule is in, the loader and both countdown texts are expected to be hidden.
        assertEquals(View.GONE, page.findViewById(R.id.avi).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.xTvMatchStart).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.xTvTimeLeft).getVisibility());

        assertEquals(Arrays.asList("Chennai Super Kings", "Kolkata Knight Riders", "Delhi Daredevils",
                "Royal Challengers Bangalore", "Mumbai Indians"), teams(StandIn.list(page, R.id.xRvIPLPointTable, 5)));
    }

    @Test
    public void pointTableSortsByPointsThenNetRunRate() throws Exception {
        // Rows are served out of order, so only sorting gives A to F: points descending, and
        // within equal points nrr descending. A (14, +1.200) beats B (14, +0.500), C (-0.300)
        // beats D (-1.100), and E (+0.100) beats F (-0.100), so the signed strings must be
        // compared as numbers.
        StandIn.serve("match/get_iplPointTable", "{\"success\":\"true\",\"message\":\"ok\",\"data\":{\"points\":["
                + row("F", "8", "-0.100") + "," + row("D", "10", "-1.100") + "," + row("B", "14", "+0.500") + ","
                + row("E", "8", "+0.100") + "," + row("C", "10", "-0.300") + "," + row("A", "14", "+1.200") + "]}}");
        assertEquals(Arrays.asList("A", "B", "C", "D", "E", "F"), teams(StandIn.list(ipl(), R.id.xRvIPLPointTable, 6)));
    }

    /**
     * One point-table row as JSON, with every value a string; only point and nrr vary, and played,
     * won and lost are fixed.
     */
    private static String row(String team, String point, String nrr) {
        return "{\"team\":\"" + team + "\",\"played\":\"14\",\"won\":\"0\",\"lost\":\"0\",\"point\":\"" + point
                + "\",\"nrr\":\"" + nrr + "\"}";
    }

    @Test
    public void scheduleNotOutShowsServerMessage() throws Exception {
        // A "false" reply with null data is expected to leave the list empty, toast the server's
        // message and hide the loader.
        StandIn.serve("match/get_iplShedule", "{\"success\":\"false\",\"message\":\"Schedule not out yet\",\"data\":null}");
        View page = ipl();
        StandIn.list(page, R.id.xRvIPLSchedule, 0);
        assertTrue(ShadowToast.showedToast("Schedule not out yet"));
        assertEquals(View.GONE, page.findViewById(R.id.avi).getVisibility());
    }

    /**
     * Both IPL sub-pages get failure replies, so each request either of them makes should end in
     * one toast.
     */
    private static void serveNotOut() throws Exception {
        StandIn.serve("match/get_iplShedule", "{\"success\":\"false\",\"message\":\"Schedule not out yet\",\"data\":null}");
        StandIn.serve("match/get_iplPointTable", "{\"success\":\"false\",\"message\":\"Table not out yet\",\"data\":null}");
    }

    /** Made again by the system, e.g. on rotation: both pages still give the server's message. */
    @Test
    public void recreatedIplPageShowsServerMessages() throws Exception {
        serveNotOut();
        // recreate destroys the screen and builds it again, and four toasts are expected: two
        // failing pages, reported by both the first screen and the rebuilt one.
        StandIn.homeScreen("IPL").recreate();
        StandIn.idleUntil(() -> ShadowToast.shownToastCount() == 4);
    }

    /** Left, by closing the app, before the server says the schedule and table are not out. */
    @Test
    public void leavingBeforeTheReplyShowsNoToast() throws Exception {
        serveNotOut();
        // Starts on About Us and jumps to position 3, the IPL tab, without animation, so the IPL
        // page only builds its inner pages when measured below.
        ActivityController<HomeActivity> home = StandIn.homeScreen("About Us");
        ViewPager pager = home.get().findViewById(R.id.viewpager);
        pager.setCurrentItem(3, false);
        // The IPL page lays out its own pages, which ask the server, and the app closes at once.
        ViewPager pages = StandIn.page(home.get()).getView().findViewById(R.id.viewpager);
        pages.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // The activity is destroyed straight after the requests go out. The sleep gives the HTTP
        // replies time to arrive, and idle then delivers anything they posted, so a zero count
        // means replies that come after destroy show nothing.
        home.pause().stop().destroy();
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void countDownMeasuresToTheMomentAhead() {
        // The target is tomorrow at 20:30:15. The timer gets 15, 30 and 20 and then the day, month
        // and year, with the month zero-based as Calendar returns it. The 1000 ms tolerance covers
        // the time between building the timer and reading its interval.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_MONTH, 1);
        at.set(Calendar.HOUR_OF_DAY, 20);
        at.set(Calendar.MINUTE, 30);
        at.set(Calendar.SECOND, 15);
        at.set(Calendar.MILLISECOND, 0);
        IPLCountDownTimer timer = new IPLCountDownTimer(15, 30, 20, at.get(Calendar.DAY_OF_MONTH),
                at.get(Calendar.MONTH), at.get(Calendar.YEAR));
        assertEquals(at.getTimeInMillis() - System.currentTimeMillis(), timer.getIntervalMillis(), 1000);
    }

    @Test
    public void aboutUsShowsTextWithoutLoader() throws Exception {
        View page = StandIn.page(StandIn.home("About Us")).getView();
        String about = page.getContext().getString(R.string.about_us);
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case.
        // Exactly one such view is expected, it must be shown, and the loader must be hidden.
        page.findViewsWithText(found, about, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        assertEquals(about, ((TextView) found.get(0)).getText().toString());
        assertTrue(found.get(0).isShown());
        assertEquals(View.GONE, page.findViewById(R.id.avi).getVisibility());
    }
}

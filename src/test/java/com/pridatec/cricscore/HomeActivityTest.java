/*
 * Checks what HomeActivity does on launch: its tab strip lists eight page titles in order, it
 * opens on the first page, and its flag tables fill in the background to eight team rows and four
 * IPL rows. Both tests build the screen through StandIn, which serves a copy of stubs/data behind
 * the HTTP proxy settings. They then poll the main looper with idleUntil, because the flag rows
 * arrive only after server replies.
 */
package com.pridatec.cricscore;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.pridatec.cricscore.Utils.DatabaseHandler;
import com.pridatec.cricscore.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startsWithOnePagePerScreenAndSyncsFlags() throws Exception {
        // A null page extra names no tab, so the pager is expected to stay at position 0.
        HomeActivity activity = StandIn.home(null);
        TabLayout tabs = activity.findViewById(R.id.xTabMenu);
        String[] titles = {"Live", "Completed", "Upcoming", "IPL", "News", "Photos", "Stickers", "About Us"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());

        final DatabaseHandler db = new DatabaseHandler(activity);
        StandIn.idleUntil(() -> db.getTeamFlag().getCount() == 8 && db.getIPLFlag().getCount() == 4);
        db.closeConnection();
    }

    /** Team flags already stored, IPL flags not, e.g. after an earlier IPL request failed. */
    @Test
    public void startFetchesIplFlagsWhenOnlyThoseAreMissing() throws Exception {
        // One team row is stored before the screen starts. Team flags staying at one row while the
        // IPL flags reach four means the screen is expected to ask only for the missing IPL flags.
        final DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        db.storeTeamFlags("India", "http://img.cricscore.invalid/flags/india.png");
        StandIn.home(null);
        StandIn.idleUntil(() -> db.getIPLFlag().getCount() == 4);
        assertEquals(1, db.getTeamFlag().getCount());
        db.closeConnection();
    }
}

/*
 * Builds the home screen. It binds the views, makes the toolbar the action bar and starts the
 * flag-table helper. It then fills a pager with eight titled pages and links the tab strip to it.
 * Only after the pager is ready does the intent extra choose the starting tab, by comparing it
 * with each page title.
 */
package com.pridatec.cricscore.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.cricscore.Adapter.ViewPagerAdapter;
import com.pridatec.cricscore.MatchResModel.Match;
import com.pridatec.cricscore.R;
import com.pridatec.cricscore.ServiceClient.BackgroundHelper;
import com.pridatec.cricscore.fragment.fragmentAboutus;
import com.pridatec.cricscore.fragment.fragmentCompletMatch;
import com.pridatec.cricscore.fragment.fragmentIPL;
import com.pridatec.cricscore.fragment.fragmentLiveMatches;
import com.pridatec.cricscore.fragment.fragmentNews;
import com.pridatec.cricscore.fragment.fragmentPhotos;
import com.pridatec.cricscore.fragment.fragmentStickers;
import com.pridatec.cricscore.fragment.fragmentUpcomingMatch;

import java.util.ArrayList;

/**
 * The launcher: one tab per screen of the app. A push message's "HomeActivity" extra that names a
 * tab by its title opens that tab.
 */
public class HomeActivity extends AppCompatActivity {

    @BindView(R.id.my_toolbar)
    Toolbar my_toolbar;
    @BindView(R.id.xTabMenu)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must come after setContentView, because the binding looks the views up in the content
        // view it set.
        ButterKnife.bind(this);
        setSupportActionBar(my_toolbar);

        // Fills the team-flag and IPL-flag tables when they are empty.
        new BackgroundHelper(this);

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The live and completed pages start from empty match lists. Page order here is the tab
        // order, and each title is also what the extra is matched against.
        viewPagerAdapter.addFragment(fragmentLiveMatches.newInstance(new ArrayList<Match>()), "Live");
        viewPagerAdapter.addFragment(fragmentCompletMatch.newInstance(new ArrayList<Match>()), "Completed");
        viewPagerAdapter.addFragment(new fragmentUpcomingMatch(), "Upcoming");
        viewPagerAdapter.addFragment(new fragmentIPL(), "IPL");
        viewPagerAdapter.addFragment(new fragmentNews(), "News");
        viewPagerAdapter.addFragment(new fragmentPhotos(), "Photos");
        viewPagerAdapter.addFragment(new fragmentStickers(), "Stickers");
        viewPagerAdapter.addFragment(new fragmentAboutus(), "About Us");
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // With no extra, page is null and equalsIgnoreCase returns false for every title, so the
        // pager stays on page 0. The loop does not stop at a match, so a later equal title would
        // win; e.g. "news" selects index 4.
        String page = getIntent().getStringExtra("HomeActivity");
        for (int i = 0; i < viewPagerAdapter.getCount(); i++) {
            if (viewPagerAdapter.getPageTitle(i).toString().equalsIgnoreCase(page)) {
                viewPager.setCurrentItem(i);
            }
        }
    }
}

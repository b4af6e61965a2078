/*
 * Hosts two tabbed pages, a schedule and a point table, in a ViewPager driven by a TabLayout. On
 * view creation it binds both widgets and builds the pager adapter with child fragments that
 * receive this fragment's two lists. It then links the tabs to the pager and records a Google
 * Analytics screen hit plus a Firebase event and settings. onStart and onStop report the host
 * activity's start and stop to Google Analytics.
 */
package com.pridatec.cricscore.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.cricscore.Adapter.ViewPagerAdapter;
import com.pridatec.cricscore.Model.modelIPLPointTable;
import com.pridatec.cricscore.Model.modelIPLSchedule;
import com.pridatec.cricscore.R;
import com.pridatec.cricscore.Utils.Constant;
import com.pridatec.cricscore.Utils.GoogleAnalyticsApp;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public class fragmentIPL extends Fragment {


    View view;
    Activity context;
    Tracker t;

    @BindView(R.id.xTabMenu)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Created empty in the constructor and handed to the child pages; this fragment never fills
     * these lists itself.
     */
    List<modelIPLSchedule.IplShedule> IPLSchedule;

    List<modelIPLPointTable.Point> PointTable;
    private FirebaseAnalytics firebaseAnalytics;
    Bundle bundle;

    public fragmentIPL() {
        IPLSchedule = new ArrayList<>();
        PointTable = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragmentipl, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        setPageViewer();
        // setupWithViewPager builds its tabs from the adapter already set on the pager, so
        // setPageViewer must run first.
        tabLayout.setupWithViewPager(viewPager);
        Constant.DISPLAY_ERROR = true;

        t = ((GoogleAnalyticsApp) this.getActivity().getApplication()).getTracker(GoogleAnalyticsApp.TrackerName.APP_TRACKER);
        t.setScreenName("IPL Page");
        t.send(new HitBuilders.AppViewBuilder().build());

        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, 1);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "IPL");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        firebaseAnalytics.setMinimumSessionDuration(20000);
        firebaseAnalytics.setSessionTimeoutDuration(500);
        firebaseAnalytics.setUserId(String.valueOf(1));
        firebaseAnalytics.setUserProperty("PAGE", "IPL");

        return view;
    }

    private void setPageViewer() {
        // The child fragment manager ties the two pages to this fragment's lifecycle rather than
        // the activity's.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPagerAdapter.addFragment(fragmentIPLSchedule.newInstance(IPLSchedule), "IPL Schedule");
        // The point table page stores this same list object, but it assigns itself a new list on
        // each response whose success flag is "true". As a result, PointTable here stays empty.
        viewPagerAdapter.addFragment(fragmentIPLPointTable.newInstance(PointTable), "Point-Table");
        // With a limit of 2 and only two pages, both pages stay inside the pager's retained range,
        // so switching tabs does not by itself tear one down.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(getActivity().getApplication()).reportActivityStart(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(getActivity().getApplication()).reportActivityStop(getActivity());
    }
}

/*
 * Shows the about page inflated from R.layout.fragmentaboutus and records analytics for it. Each
 * view creation binds the loading indicator with ButterKnife, sends a screen hit named "About Us
 * Page" through the app's Google Analytics tracker, and logs a Firebase SELECT_CONTENT event along
 * with session and user settings. onStart and onStop report the host activity's start and stop to
 * Google Analytics, so the two calls stay paired over the fragment's visible span.
 */
package com.pridatec.cricscore.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.cricscore.R;
import com.pridatec.cricscore.Utils.Constant;
import com.pridatec.cricscore.Utils.GoogleAnalyticsApp;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.wang.avi.AVLoadingIndicatorView;

public class fragmentAboutus extends Fragment {

    View view;
    Activity context;
    Tracker t;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    private FirebaseAnalytics firebaseAnalytics;
    Bundle bundle;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragmentaboutus, container, false);
        // Binding needs the inflated view, so it comes after inflate and before any use of avi.
        ButterKnife.bind(this, view);
        context = getActivity();

        // The cast requires the app's Application class to be GoogleAnalyticsApp; any other class
        // throws ClassCastException here.
        t = ((GoogleAnalyticsApp) this.getActivity().getApplication()).getTracker(GoogleAnalyticsApp.TrackerName.APP_TRACKER);
        t.setScreenName("About Us Page");
        t.send(new HitBuilders.AppViewBuilder().build());

        avi.setVisibility(View.VISIBLE);
        avi.setVisibility(View.GONE);
        Constant.DISPLAY_ERROR = true;

        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, 1);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "About Us");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // Firebase takes both durations in milliseconds: 20000 is 20 seconds of activity before a
        // session counts, and 500 is half a second of inactivity before a session ends.
        firebaseAnalytics.setMinimumSessionDuration(20000);
        firebaseAnalytics.setSessionTimeoutDuration(500);
        firebaseAnalytics.setUserId(String.valueOf(1));
        firebaseAnalytics.setUserProperty("PAGE", "About Us");

        return view;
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

/*
 * Shows the IPL schedule in a list and a live countdown to the season start. newInstance hands in
 * an initial schedule. onCreateView binds the views, sends the schedule request through getIPL,
 * logs the screen to Google Analytics, then starts a one-second CountDownTimer that writes the
 * time left into xTvTimeLeft. When the response reports success "true", a new list built from it
 * replaces the handed-in one; otherwise the handed-in list is shown. onDestroyView cancels the
 * timer, so each created view runs its own countdown.
 */
package com.pridatec.cricscore.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.cricscore.Adapter.AdapterIPLSchedule;
import com.pridatec.cricscore.DataProvider.DPSecurity;
import com.pridatec.cricscore.DataProvider.RetrofitCallbacks;
import com.pridatec.cricscore.Model.modelIPLSchedule;
import com.pridatec.cricscore.R;
import com.pridatec.cricscore.Utils.Constant;
import com.pridatec.cricscore.Utils.GoogleAnalyticsApp;
import com.pridatec.cricscore.Utils.IPLCountDownTimer;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class fragmentIPLSchedule extends Fragment {

    View view;
    Tracker t;
    @BindView(R.id.xRvIPLSchedule)
    RecyclerView xRvIPLSchedule;
    @BindView(R.id.xTvMatchStart)
    TextView xTvMatchStart;
    @BindView(R.id.xTvTimeLeft)
    TextView xTvTimeLeft;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    AdapterIPLSchedule adapterIPLSchedule;
    /**
     * Starts empty; newInstance may replace it, and a successful response replaces it again with a
     * new list built in getIPL.
     */
    List<modelIPLSchedule.IplShedule> iplSchedule = new ArrayList<>();
    /**
     * Set in onCreateView and cancelled in onDestroyView, so it has to be created before the view
     * is destroyed.
     */
    CountDownTimer countDownTimer;

    //Fragment Instance
    public static fragmentIPLSchedule newInstance(List<modelIPLSchedule.IplShedule> iplSchedule) {

        fragmentIPLSchedule fragment = new fragmentIPLSchedule();
        Bundle args = new Bundle();
        // The schedule is kept in a field only; the Bundle given to setArguments stays empty.
        fragment.iplSchedule = iplSchedule;
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_ipl_schedule, container, false);
        ButterKnife.bind(this, view);
        Constant.DISPLAY_ERROR = true;

        // setHasFixedSize(true) tells the RecyclerView that adapter changes do not alter its own
        // size.
        xRvIPLSchedule.setHasFixedSize(true);
        xRvIPLSchedule.setLayoutManager((new LinearLayoutManager(getActivity())));
        // The answer arrives through a callback, so the views it touches are already bound by this
        // point.
        getIPL();

        //This sets Title of Analytics Screen as String to track Users
        GoogleAnalyticsApp application = (GoogleAnalyticsApp) getActivity().getApplication();
        t = application.getTracker(GoogleAnalyticsApp.TrackerName.APP_TRACKER);
        t.setScreenName("IPL Schedule");
        t.send(new HitBuilders.AppViewBuilder().build());


        //count down until the Ipl2018 start
        IPLCountDownTimer iplStart = new IPLCountDownTimer(0,0,20,7,3,2018);

        // Ticks every 1000 ms over the interval IPLCountDownTimer returns; if that interval is
        // zero or negative, CountDownTimer calls onFinish at once and the labels are hidden.
        countDownTimer = new CountDownTimer(iplStart.getIntervalMillis(), 1000) {

            public void onTick(long millisUntilFinished) {
                // For example, 90061000 ms gives 90061 s, which is 1 day (86400), 1 hour (3600),
                // 1 minute and 1 second: "01d 01h 01m 01s".
                long totalSeconds = millisUntilFinished / 1000;
                int days = (int) (totalSeconds / (24 * 60 * 60));
                long secondsAfterDays = totalSeconds - (days * (24 * 60 * 60));
                int hours = (int) (secondsAfterDays / (60 * 60));
                int minutes = (int) ((secondsAfterDays - (hours * (60 * 60))) / 60);
                // Taking the total modulo 60 gives the same seconds as subtracting whole days,
                // hours and minutes.
                int seconds = (int) (totalSeconds % 60);
                String timeString = String.format("%02dd %02dh %02dm %02ds", days, hours, minutes, seconds);

                xTvTimeLeft.setText(timeString);
            }

            public void onFinish() {
                // Both labels disappear together once the countdown reaches zero.
                xTvMatchStart.setVisibility(View.GONE);
                xTvTimeLeft.setVisibility(View.GONE);
            }
        }.start();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next onCreateView starts a new countdown on the new labels.
        countDownTimer.cancel();
    }

    private void getIPL() {
        // The spinner is hidden in onResponse only for a successful HTTP response, and in
        // onFailure.
        avi.setVisibility(View.VISIBLE);

        RetrofitCallbacks callback = new RetrofitCallbacks<modelIPLSchedule>(getActivity()) {
            @Override
            public void onResponse(Call<modelIPLSchedule> call, Response<modelIPLSchedule> response) {
                super.onResponse(call, response);

                if (response.isSuccessful()) {
                    avi.setVisibility(View.GONE);
                    if (response.code() == 200) {
                        // The body reports success as the string "true", compared ignoring case;
                        // any other value shows the body's message instead.
                        if (response.body().getSuccess().equalsIgnoreCase("true")) {
                            // A new list is built rather than clearing the old one, so the list
                            // handed to newInstance is left unchanged.
                            iplSchedule = new ArrayList<>();

                            for(int i=0; i<response.body().getData().getIplShedule().size(); i++){
                                iplSchedule.add(response.body().getData().getIplShedule().get(i));
                            }

                        } else {
                            // isAdded guards the Toast, since getContext needs the fragment to be
                            // attached.
                            if (isAdded())
                                Toast.makeText(getContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        // The adapter is rebuilt for every 200 response, with the new list on
                        // success or the existing list when success is not "true".
                        adapterIPLSchedule = new AdapterIPLSchedule(getActivity(), iplSchedule);
                        xRvIPLSchedule.setAdapter(adapterIPLSchedule);
                    }
                }
            }

            @Override
            public void onFailure(Call<modelIPLSchedule> call, Throwable t) {
                super.onFailure(call, t);
                // On failure only the spinner is hidden; the RecyclerView keeps whatever adapter
                // it already had.
                avi.setVisibility(View.GONE);
            }
        };
        // DPSecurity sends the request and reports back through the callback above.
        new DPSecurity().getIplSchedule(callback);
    }


}

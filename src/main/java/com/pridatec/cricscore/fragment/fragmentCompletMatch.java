/*
 * Lists finished matches in a RecyclerView and shows a "no match" layout when none qualify. Each
 * view creation binds the views, sets up a vertical list and starts one network fetch through
 * DPSecurity.getCrircketBuzz. The Retrofit callback filters the returned matches into completMatch
 * by header state, then builds a new AdapterLiveMatch over that list. completMatch is the state
 * shared by newInstance, the callback and the adapter. The fragment also sends a Google Analytics
 * screen hit and reports the host activity's start and stop.
 */
package com.pridatec.cricscore.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.cricscore.Adapter.AdapterLiveMatch;
import com.pridatec.cricscore.DataProvider.DPSecurity;
import com.pridatec.cricscore.DataProvider.RetrofitCallbacks;
import com.pridatec.cricscore.MatchResModel.Match;
import com.pridatec.cricscore.MatchResModel.ModelMatchRes;
import com.pridatec.cricscore.R;
import com.pridatec.cricscore.Utils.Constant;
import com.pridatec.cricscore.Utils.GoogleAnalyticsApp;
import com.pridatec.cricscore.interfaces.onAdapterItemClick;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class fragmentCompletMatch extends Fragment {

    AdapterLiveMatch adapterLiveMatch;
    View view;
    /**
     * Holds the matches the adapter shows. Each 200 response clears and refills this same list
     * object rather than replacing it.
     */
    List<Match> completMatch = new ArrayList<>();

    @BindView(R.id.xRlNoMatch)
    RelativeLayout xRlNoMatch;
    @BindView(R.id.xRvMatches)
    RecyclerView xRvMatches;
    Tracker t;


    /**
     * When the framework recreates the fragment through this constructor, completMatch starts as a
     * fresh empty list, not the list that was passed to newInstance.
     */
    public fragmentCompletMatch() {
        // Required empty public constructor
    }

    /**
     * m must not be null, because isEmpty is called on it. A non-empty m is kept as the field
     * itself, so each 200 response refills the caller's list. An empty m is replaced by a
     * fresh list. The arguments Bundle stays empty.
     */
    public static fragmentCompletMatch newInstance(List<Match> m) {
        fragmentCompletMatch fragment = new fragmentCompletMatch();
        Bundle args = new Bundle();
        if (!m.isEmpty()) {
            fragment.completMatch = m;
        } else {
            fragment.completMatch = new ArrayList<>();
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected NOTIFICATION enumMode = NOTIFICATION.OFF;

    public enum NOTIFICATION {
        ON, OFF
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_complet_match, container, false);
        Constant.DISPLAY_ERROR = true;
        ButterKnife.bind(this, view);
        // The RecyclerView's own size does not depend on its contents, so it can skip relaying
        // itself out when the adapter's data changes.
        xRvMatches.setHasFixedSize(true);
        xRvMatches.setLayoutManager(new LinearLayoutManager(getActivity()));

        // This runs on every view creation, so returning to this page from the back stack fetches
        // again.
        getMatchs();

        t = ((GoogleAnalyticsApp) this.getActivity().getApplication()).getTracker(GoogleAnalyticsApp.TrackerName.APP_TRACKER);
        t.setScreenName("Complete Match Page");
        t.send(new HitBuilders.AppViewBuilder().build());

        return view;
    }

    private void getMatchs() {
        // Hidden while the request is pending. If the call fails or the status is not 200, it
        // stays hidden and no adapter is set.
        xRlNoMatch.setVisibility(View.GONE);
        RetrofitCallbacks retrofitCallbacks = new RetrofitCallbacks<ModelMatchRes>(getActivity()) {
            @Override
            public void onResponse(Call<ModelMatchRes> call, Response<ModelMatchRes> response) {
                super.onResponse(call, response);
                // Only a 200 reaches the filter. Other successful codes, such as 204, fall through
                // and leave the list untouched.
                if (response.isSuccessful() && response.code() == 200) {
                    // Cleared before filling so that matches from an earlier response do not stay
                    // in the list.
                    completMatch.clear();
                    if ((response.body().getMatches() != null && response.body().getMatches().size() > 0)) {
                        // Keep only finished matches
                        for (int i = 0; i < (response.body().getMatches().size()); i++) {
                            if (!response.body().getMatches().get(i).getHeader().getState().equalsIgnoreCase("inprogress")) {
                                // State matching ignores case. Given the states "Complete", "MOM",
                                // "inprogress" and "preview", only the first two are added.
                                if ((response.body().getMatches().get(i).getHeader().getState().equalsIgnoreCase("complete"))
                                        || (response.body().getMatches().get(i).getHeader().getState().equalsIgnoreCase("mom"))) {
                                    if (response.body().getMatches().get(i) != null) {
                                        completMatch.add(response.body().getMatches().get(i));
                                    }
                                }
                            }
                        }
                    }

                    // Shown on an empty result, which covers both a null or empty matches list and
                    // a list where no state qualified.
                    if (completMatch.size() == 0) {
                        xRlNoMatch.setVisibility(View.VISIBLE);
                    } else {
                        xRlNoMatch.setVisibility(View.GONE);
                    }


                    // Each response builds a new adapter over the same completMatch list, and it
                    // replaces the earlier adapter on the RecyclerView.
                    adapterLiveMatch = new AdapterLiveMatch(getActivity(), false, completMatch,
                            new onAdapterItemClick() {
                                @Override
                                public void OnItemClick(Match m) {

                                }

                                @Override
                                public void OnNotificationClick(Match m) {

                                }
                            });
                    xRvMatches.setAdapter(adapterLiveMatch);
                }
            }

            @Override
            public void onFailure(Call<ModelMatchRes> call, Throwable t) {
                super.onFailure(call, t);
            }
        };
        DPSecurity dpSecurity = new DPSecurity();
        dpSecurity.getCrircketBuzz(retrofitCallbacks);
    }

    @Override
    public void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(getActivity().getApplication()).reportActivityStart(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(getActivity().getApplication()).reportActivityStop(getActivity());
    }
}

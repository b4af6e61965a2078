/*
 * Requests the match feed and keeps the matches whose header state is "preview" in any letter
 * case. It shows them in a list, or shows the no-match layout when none qualify. It inflates the
 * completed-match layout, so the ids it binds must exist there. The request starts when the view
 * is created.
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

import com.pridatec.cricscore.Adapter.AdapterUpcomingMatches;
import com.pridatec.cricscore.DataProvider.DPSecurity;
import com.pridatec.cricscore.DataProvider.RetrofitCallbacks;
import com.pridatec.cricscore.MatchResModel.Match;
import com.pridatec.cricscore.MatchResModel.ModelMatchRes;
import com.pridatec.cricscore.R;
import com.pridatec.cricscore.Utils.Constant;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Shows matches whose header state is "preview", from the same feed as the live and completed
 * lists.
 */
public class fragmentUpcomingMatch extends Fragment {

    View view;
    /**
     * Cleared and refilled on each 200 reply; each new adapter is given this same list object.
     */
    List<Match> upcomingMatch = new ArrayList<>();

    @BindView(R.id.xRlNoMatch)
    RelativeLayout xRlNoMatch;
    @BindView(R.id.xRvMatches)
    RecyclerView xRvMatches;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_complet_match, container, false);
        // A static flag shared with other screens, set before the request starts.
        Constant.DISPLAY_ERROR = true;
        ButterKnife.bind(this, view);
        xRvMatches.setHasFixedSize(true);
        xRvMatches.setLayoutManager(new LinearLayoutManager(getActivity()));
        getMatchs();
        return view;
    }

    private void getMatchs() {
        // Hidden while the request runs, so the empty state appears only after a reply with no
        // upcoming match.
        xRlNoMatch.setVisibility(View.GONE);
        RetrofitCallbacks<ModelMatchRes> retrofitCallbacks = new RetrofitCallbacks<ModelMatchRes>(getActivity()) {
            @Override
            public void onResponse(Call<ModelMatchRes> call, Response<ModelMatchRes> response) {
                super.onResponse(call, response);
                // Only a 200 reply updates the screen. Other codes, and failures, for which no
                // handler is overridden here, leave the list and the no-match layout as they were.
                if (response.isSuccessful() && response.code() == 200) {
                    upcomingMatch.clear();
                    // A null match list counts as empty and ends with the no-match layout shown.
                    // E.g. three matches of which one is in state "Preview" give a one-item list
                    // and a hidden no-match layout.
                    if (response.body().getMatches() != null) {
                        for (Match match : response.body().getMatches()) {
                            if (match.getHeader().getState().equalsIgnoreCase("preview")) {
                                upcomingMatch.add(match);
                            }
                        }
                    }
                    xRlNoMatch.setVisibility(upcomingMatch.size() == 0 ? View.VISIBLE : View.GONE);
                    xRvMatches.setAdapter(new AdapterUpcomingMatches(getActivity(), upcomingMatch));
                }
            }
        };
        new DPSecurity().getCrircketBuzz(retrofitCallbacks);
    }
}

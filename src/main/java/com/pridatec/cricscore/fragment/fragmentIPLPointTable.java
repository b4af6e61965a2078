/*
 * Fetches the point table through DPSecurity.getIplPoints and shows it, sorted, in a RecyclerView.
 * Each view creation binds the list, sets a vertical layout, starts the request and sends a Google
 * Analytics screen hit. When a 200 response's success flag is "true", the callback copies the
 * points into a new PointTable list. Otherwise it toasts the response message and keeps the
 * current list. In both cases it then sorts PointTable and sets a new adapter over it.
 */
package com.pridatec.cricscore.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.cricscore.Adapter.AdapterIPLPointTable;
import com.pridatec.cricscore.DataProvider.DPSecurity;
import com.pridatec.cricscore.DataProvider.RetrofitCallbacks;
import com.pridatec.cricscore.Model.modelIPLPointTable;
import com.pridatec.cricscore.R;
import com.pridatec.cricscore.Utils.Constant;
import com.pridatec.cricscore.Utils.GoogleAnalyticsApp;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class fragmentIPLPointTable extends Fragment {
    @BindView(R.id.xRvIPLPointTable)
    RecyclerView xRvIPLPointTable;
    View view;
    List<modelIPLPointTable.Point> PointTable = new ArrayList<>();
    AdapterIPLPointTable adapterIPLPointTable;


    Tracker t;

    /**
     * p is kept by reference, with no copy and no null check. It is what the list shows after a
     * 200 response whose success flag is not "true".
     */
    public static fragmentIPLPointTable newInstance(List<modelIPLPointTable.Point> p) {
        fragmentIPLPointTable fragment = new fragmentIPLPointTable();
        Bundle args = new Bundle();
        fragment.PointTable = p;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ipl_pointtable, container, false);
        ButterKnife.bind(this, view);
        Constant.DISPLAY_ERROR = true;
        xRvIPLPointTable.setHasFixedSize(true);
        xRvIPLPointTable.setLayoutManager(new LinearLayoutManager(getActivity()));
        getIPLPoints();
        t = ((GoogleAnalyticsApp) this.getActivity().getApplication()).getTracker(GoogleAnalyticsApp.TrackerName.APP_TRACKER);
        t.setScreenName("IPL Point Table");
        t.send(new HitBuilders.AppViewBuilder().build());

        return view;
    }

    private void getIPLPoints() {

        RetrofitCallbacks retrofitCallbacks = new RetrofitCallbacks<modelIPLPointTable>(getActivity()) {
            @Override
            public void onResponse(Call<modelIPLPointTable> call, Response<modelIPLPointTable> response) {
                super.onResponse(call, response);
                if (response.isSuccessful() && response.code() == 200) {
                    // The success flag is a string compared while ignoring case. "TRUE" counts as
                    // true, and anything else, including "1", takes the toast branch.
                    if (response.body().getSuccess().equalsIgnoreCase("true")) {
                        // A fresh list is built rather than clearing the old one, so the list
                        // passed to newInstance is left untouched.
                        PointTable = new ArrayList<>();
                        for (int i = 0; i < response.body().getData().getPoints().size(); i++) {
                            PointTable.add(response.body().getData().getPoints().get(i));
                        }

                    } else {
                        // Concatenating with "" keeps the toast text a String even when the
                        // message is null. No toast once the user has left the page.
                        if (isAdded())
                            Toast.makeText(getContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // Collections.sort is stable, so teams equal in both points and net run rate
                    // keep the order the response gave them.
                    sortArraylist(PointTable);
                    adapterIPLPointTable = new AdapterIPLPointTable(getActivity(), PointTable);
                    xRvIPLPointTable.setAdapter(adapterIPLPointTable);

                }
            }

            @Override
            public void onFailure(Call<modelIPLPointTable> call, Throwable t) {
                super.onFailure(call, t);
            }
        };
        DPSecurity dpSecurity = new DPSecurity();
        dpSecurity.getIplPoints(retrofitCallbacks);

    }

    // Orders teams by points, ties broken by net run rate
    private void sortArraylist(List<modelIPLPointTable.Point> PointTable) {
        Collections.sort(PointTable, new Comparator<modelIPLPointTable.Point>() {
            @Override
            public int compare(modelIPLPointTable.Point lhs, modelIPLPointTable.Point rhs) {
                String point1 = lhs.getPoint();
                String point2 = rhs.getPoint();
                String point1NRR = lhs.getNrr();
                String point2NRR = rhs.getNrr();
                // Both strings must parse. A missing or non-numeric point or net run rate value
                // throws NumberFormatException, which escapes the sort. The rates are parsed on
                // every comparison, even when points alone decide the order.
                Float p1nrr = Float.parseFloat(point1NRR);
                Float p2nrr = Float.parseFloat(point2NRR);
                // Points descending as numbers; equal points fall through to the net run rate,
                // descending.
                int byPoints = Integer.compare(Integer.parseInt(point2), Integer.parseInt(point1));
                if (byPoints != 0)
                    return byPoints;
                else
                    return Float.compare(p2nrr, p1nrr);

            }
        });
    }
}

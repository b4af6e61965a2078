/*
 * Lists live cricket matches, with matches of the teams in the by_team string array first, and
 * lets the user follow a match's score by notification. onResume fetches at once with the spinner
 * and queues a poll; every refresh then queues the next 10-second poll through the Handler, and
 * onPause removes pending polls. Each response is filtered to in-progress and stumps matches,
 * split by countryFilter into favourites (subliveMatches) and others (liveMatches), and merged in
 * setAdapter. Followed matches are rows read through DatabaseHandler into two parallel lists;
 * notificationmanage writes those rows and starts or stops BallByBallNotificationService.
 */
package com.pridatec.cricscore.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.cricscore.Adapter.AdapterLiveMatch;
import com.pridatec.cricscore.DataProvider.DPSecurity;
import com.pridatec.cricscore.DataProvider.RetrofitCallbacks;
import com.pridatec.cricscore.MatchResModel.Match;
import com.pridatec.cricscore.MatchResModel.ModelMatchRes;
import com.pridatec.cricscore.R;
import com.pridatec.cricscore.ServiceClient.BallByBallNotificationService;
import com.pridatec.cricscore.Utils.Constant;
import com.pridatec.cricscore.Utils.DatabaseHandler;
import com.pridatec.cricscore.Utils.GoogleAnalyticsApp;
import com.pridatec.cricscore.activity.MatchDetailsActivity;
import com.pridatec.cricscore.interfaces.onAdapterItemClick;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class fragmentLiveMatches extends Fragment {

    View view;
    /**
     * Starts as the list handed to newInstance; each response clears it and refills it with the
     * non-favourite matches.
     */
    List<Match> liveMatches = new ArrayList<>();
    @BindView(R.id.xRlNoMatch)
    RelativeLayout xRlNoMatch;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.xRvMatches)
    RecyclerView xRvMatches;
    AdapterLiveMatch adapterLiveMatch;
    Tracker t;
    /**
     * Holds the favourite-team matches and, after setAdapter, every listed match; this is the list
     * given to the adapter.
     */
    List<Match> subliveMatches = new ArrayList<>();
    private static int MID;
    int NewScore = 0, OldScore = 0;
    Handler handler = new Handler();
    /**
     * Milliseconds between polls of the match feed.
     */
    int delay = 10000;
    public enum NOTIFICATION {ON, OFF}

    protected NOTIFICATION enumMode = NOTIFICATION.OFF;
    DatabaseHandler databaseHandler;
    /**
     * Filled together with NOTIFICATION_MATCH_SCORE from the same rows, so entry i of both lists
     * comes from one stored follow.
     */
    ArrayList<Integer> NOTIFICATION_MATCH_ID;
    ArrayList<Integer> NOTIFICATION_MATCH_SCORE;
    private FirebaseAnalytics firebaseAnalytics;
    String[] country;

    //Fragment Instance
    public static fragmentLiveMatches newInstance(List<Match> matches) {

        fragmentLiveMatches fragment = new fragmentLiveMatches();
        Bundle args = new Bundle();
        fragment.liveMatches = matches;
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs one select-content event for the match page and sets the Firebase session settings
        // before any view exists.
        firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        Bundle params = new Bundle();
        params.putInt(FirebaseAnalytics.Param.ITEM_ID, 1);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Match Page");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        firebaseAnalytics.setMinimumSessionDuration(20000);
        firebaseAnalytics.setSessionTimeoutDuration(500);

        firebaseAnalytics.setUserId(String.valueOf(1));
        firebaseAnalytics.setUserProperty("PAGE", "Match Page");

        String token = FirebaseInstanceId.getInstance().getToken();
        // Only whether a token exists is logged, not the token itself.
        Log.e("DEBUG", "FCM token " + (token != null ? "received" : "missing"));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_live_matches, container, false);
        ButterKnife.bind(this, view);

        // Created before SQLdatabseHandling runs, because it clears and adds to both lists.
        NOTIFICATION_MATCH_ID = new ArrayList<>();
        NOTIFICATION_MATCH_SCORE = new ArrayList<>();
        //open database connection
        databaseHandler = new DatabaseHandler(getContext());
        // Reads the stored follows when the view is made; notificationmanage reads them again
        // before deciding.
        SQLdatabseHandling();

        xRvMatches.setHasFixedSize(true);
        xRvMatches.setLayoutManager((new LinearLayoutManager(getActivity())));

        //geting array of all country
        country = getContext().getResources().getStringArray(R.array.by_team);


        //Set Value for Error Handling
        Constant.DISPLAY_ERROR = true;

        //This sets Title of Analytics Screen as String to track Users
        GoogleAnalyticsApp application = (GoogleAnalyticsApp) getActivity().getApplication();
        t = application.getTracker(GoogleAnalyticsApp.TrackerName.APP_TRACKER);
        t.setScreenName("Live Match Page");
        t.send(new HitBuilders.AppViewBuilder().build());

        return view;
    }

    /**
     * Rebuilds both lists from getAllMatchNotification: column 1 of each row goes to the id list
     * and column 2 to the score list. A null or empty cursor leaves both lists empty. The cursor
     * and then the database connection are closed before returning.
     */
    private void SQLdatabseHandling() {
        NOTIFICATION_MATCH_ID.clear();
        NOTIFICATION_MATCH_SCORE.clear();
        Cursor res = databaseHandler.getAllMatchNotification();
        if (res != null && res.getCount() > 0) {
            while (res.moveToNext()) {
                NOTIFICATION_MATCH_ID.add(res.getInt(1));
                NOTIFICATION_MATCH_SCORE.add(res.getInt(2));
            }
        }
        if (res != null) res.close();
        //close connection
        databaseHandler.closeConnection();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Appends the non-favourite matches after the favourites, so favourites are listed first; for
     * example favourites [A] and others [B, C] give [A, B, C]. The no-match layout shows when the
     * merged list is empty, and the adapter is replaced only when the list is not empty.
     */
    private void setAdapter() {
        for (int i = 0; i < liveMatches.size(); i++) {
            subliveMatches.add(liveMatches.get(i));
        }

        if (subliveMatches.size() == 0) {
            xRlNoMatch.setVisibility(View.VISIBLE);
        } else {
            xRlNoMatch.setVisibility(View.GONE);
        }

        if (subliveMatches.size() > 0) {
            // Tapping an item opens MatchDetailsActivity with the match id under "MATCHID";
            // tapping its notification control opens the follow dialog.
            adapterLiveMatch = new AdapterLiveMatch(getActivity(), true, subliveMatches, new onAdapterItemClick() {
                @Override
                public void OnItemClick(Match match) {
                    Intent i = new Intent(getActivity(), MatchDetailsActivity.class);
                    i.putExtra("MATCHID", match.getMatchId());
                    startActivity(i);
                }

                @Override
                public void OnNotificationClick(Match match) {
                    notificationmanage(match);
                }
            });

            xRvMatches.setAdapter(adapterLiveMatch);

        }

        // Each refresh schedules the next; a failed poll schedules it from onFailure.
        StartHandler();
    }

    private void StartHandler() {
        // Only while resumed, so a poll answered after onPause does not start polling again.
        if (!isResumed()) return;
        // Posts one delayed run of getMatchs(false), so a poll refreshes without the spinner.
        handler.postDelayed(new Runnable() {
            public void run() {
                getMatchs(false);
            }
        }, delay);
    }

    private void StopHandler() {
        // A null token removes every pending callback and message on this Handler, which cancels
        // the queued poll.
        handler.removeCallbacksAndMessages(null);
    }

    private void sendinPushNotification() {
        Intent intent = new Intent(getActivity(), BallByBallNotificationService.class);
        getActivity().startService(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("DEBUG", "onResume of Live Matches");
        // Fetches with the spinner at once and also queues a poll after delay.
        getMatchs(true);
        StartHandler();
        // Redraws the rows so that follow changes made while paused are shown.
        if (adapterLiveMatch != null) {
            adapterLiveMatch.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("DEBUG", "onPause of Live Matches");
        StopHandler();
    }

    private void notificationmanage(final Match match) {
        // Reloaded so a follow made on the details screen is seen here.
        SQLdatabseHandling();
        // notificationFlag stays true while the match is not followed, which makes the button read
        // "ON". Stored ids are ints, so each is turned into a string and compared with getMatchId
        // ignoring case; a stored 42 matches id "42" and gives "OFF".
        boolean notificationFlag = true;
        for (int i = 0; i < NOTIFICATION_MATCH_ID.size(); i++) {
            if (NOTIFICATION_MATCH_ID.get(i).toString().equalsIgnoreCase(match.getMatchId())) {
                notificationFlag = false;
                break;
            }
        }

        String hint = ((notificationFlag) ? "ON" : "OFF");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("!! Show Notification !!");
        builder.setMessage("You will get notification on every run!");
        builder.setCancelable(true);
        builder.setIcon(R.drawable.logo);
        final boolean finalNotificationFlag = notificationFlag;
        builder.setPositiveButton(hint, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int whichButton) {
                // Turning on first removes every stored follow, so the new match replaces any
                // match followed before.
                if (finalNotificationFlag) {

                    //remove all then add new
                    databaseHandler.removeAllMatchNotification();

                    // Test matches: once the batting side has two innings, its second-innings
                    // score is stored, as the service compares. Other formats always use innings 0.
                    if (match.getHeader().getType().equalsIgnoreCase("Test")) {
                        if (match.getBatTeam().getInnings().size() == 2) {
                            //for second innings
                            databaseHandler.storeMatchNotification(match.getMatchId(), match.getBatTeam().getInnings().get(1).getScore().toString());
                        } else {
                            //for first innings
                            databaseHandler.storeMatchNotification(match.getMatchId(), match.getBatTeam().getInnings().get(0).getScore().toString());
                        }
                    } else {
                        //different formats other than test
                        databaseHandler.storeMatchNotification(match.getMatchId(), match.getBatTeam().getInnings().get(0).getScore().toString());
                    }
                    // Reloads the lists so the adapter sees the new follow before
                    // notifyDataSetChanged.
                    SQLdatabseHandling();
                    //send signal to service and update notifcation for live matches
                    Intent intent = new Intent(getActivity(), BallByBallNotificationService.class);
                    getActivity().startService(intent);
                    adapterLiveMatch.notifyDataSetChanged();

                    Toast.makeText(getContext(), "Notification Turn ON", Toast.LENGTH_SHORT).show();
                } else {
                    // Turning off removes only this match's row, then broadcasts
                    // NotifyServiceAction with RQS_STOP_SERVICE under StopServiceBroadcastKey as
                    // the stop request.
                    databaseHandler.removeMatchNotification(match.getMatchId());
                    SQLdatabseHandling();

                    Intent stopServiceIntent = new Intent();
                    stopServiceIntent.setAction("NotifyServiceAction");
                    stopServiceIntent.putExtra("StopServiceBroadcastKey", BallByBallNotificationService.RQS_STOP_SERVICE);
                    getContext().sendBroadcast(stopServiceIntent);
                    adapterLiveMatch.notifyDataSetChanged();
                    Toast.makeText(getContext(), "Notification Turn OFF", Toast.LENGTH_SHORT).show();
                }
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        builder.show();

    }

    private void getMatchs(boolean show) {
        // onResume passes true to hide the no-match layout and show the spinner; polls pass false
        // so the list stays on screen while it refreshes.
        if (show) {
            xRlNoMatch.setVisibility(View.GONE);
            avi.setVisibility(View.VISIBLE);
        }

        RetrofitCallbacks callback = new RetrofitCallbacks<ModelMatchRes>(getActivity()) {
            @Override
            public void onResponse(Call<ModelMatchRes> call, Response<ModelMatchRes> response) {
                super.onResponse(call, response);

                if (avi.getVisibility() == View.VISIBLE)   avi.setVisibility(View.GONE);
                // Both lists are emptied on every response, before its status is checked, so
                // favourites and others are rebuilt from this answer alone.
                liveMatches.clear();
                subliveMatches.clear();
                if (response.isSuccessful()) {
                    if (response.code() == 200) {
                        if (response.body().getMatches() != null && response.body().getMatches().size() > 0) {
                            for (int i = 0; i < response.body().getMatches().size(); i++) {
                                // Only the states "inprogress" and "stump", in any case, are
                                // listed; "complete" and every other state are skipped.
                                if (response.body().getMatches().get(i).getHeader().getState().equalsIgnoreCase("inprogress") ||
                                        response.body().getMatches().get(i).getHeader().getState().equalsIgnoreCase("stump")) {
                                    if (response.body().getMatches().get(i) != null) {
                                        countryFilter(response.body().getMatches().get(i));
                                    }
                                } else if (response.body().getMatches().get(i).getHeader().getState().equalsIgnoreCase("complete")) {
                                    //completed matches are not listed
                                }
                            }
                        }
                        // setAdapter runs for every 200 response, even one with no matches, so the
                        // no-match layout and the next poll are handled there.
                        setAdapter();
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelMatchRes> call, Throwable t) {
                super.onFailure(call, t);
                if (avi.getVisibility() == View.VISIBLE)   avi.setVisibility(View.GONE);
                // A failed request does not reach setAdapter, so the next poll is queued here
                // instead.
                StartHandler();
            }
        };
        new DPSecurity().getCrircketBuzz(callback);
    }


    //Matches of the favourite teams go to subliveMatches, the rest to liveMatches
    private void countryFilter(Match match) {

        boolean matchFlag = false;
        // The loop stops at the first by_team name equal to either team, ignoring case, so a match
        // whose two teams are both in the array is still added only once.
        for (int i = 0; i < country.length; i++) {
            if (match.getTeam1().getName().equalsIgnoreCase(country[i].toString())
                    || match.getTeam2().getName().equalsIgnoreCase(country[i].toString())) {
                subliveMatches.add(match);
                matchFlag = true;
                break;
            }
        }

        if(!matchFlag){
            liveMatches.add(match);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports the host activity's start to Google Analytics; onStop reports its stop.
        GoogleAnalytics.getInstance(this.getActivity().getApplication()).reportActivityStart(this.getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this.getActivity().getApplication()).reportActivityStop(this.getActivity());
    }

}

/*
 * Shows a live scorecard for one match, chosen by the MATCHID intent extra, and refreshes it every
 * ten seconds while the screen is resumed. setScoreDetail fetches all matches through DPSecurity,
 * picks the one whose id matches, and hands it to initUi, which fills the views and queues the
 * next fetch on the shared Handler; onPause and onBackPressed remove queued fetches. The
 * notification icon lets the user follow this match: it stores the match with the batting side's
 * current score and starts BallByBallNotificationService, or it removes the entry and sends a stop
 * broadcast. NOTIFICATION_MATCH_ID and NOTIFICATION_MATCH_SCORE mirror that stored table and are
 * reloaded after every change. The share icon and the share menu item both send the current scores
 * as plain text.
 */
package com.pridatec.cricscore.activity;

import android.app.AlertDialog;
import android.arch.lifecycle.Lifecycle;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.cricscore.DataProvider.DPSecurity;
import com.pridatec.cricscore.DataProvider.RetrofitCallbacks;
import com.pridatec.cricscore.MatchResModel.Match;
import com.pridatec.cricscore.MatchResModel.ModelMatchRes;
import com.pridatec.cricscore.R;
import com.pridatec.cricscore.ServiceClient.BallByBallNotificationService;
import com.pridatec.cricscore.Utils.Constant;
import com.pridatec.cricscore.Utils.DatabaseHandler;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements OnClickListener only for the share image; the notification icon has its own anonymous
 * listener set in onCreate.
 */
public class MatchDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.my_toolbar)
    Toolbar my_toolbar;
    @BindView(R.id.xRlMatch)
    RelativeLayout xRlMatch;
    @BindView(R.id.xLl)
    LinearLayout xLlMatchDetails;

    @BindView(R.id.xTvSeriesName)
    TextView xTvSeriesName;
    @BindView(R.id.xTvVenue)
    TextView xTvVenue;
    @BindView(R.id.xTvStatus)
    TextView xTvStatus;
    /**
     * Visible only in Test matches where the batting side has two innings, and then it holds that
     * side's first-innings line.
     */
    @BindView(R.id.xTv1stIningScore)
    TextView xTv1stIningScore;
    /**
     * Visible only in Test matches where the bowling side has two innings, and then it holds that
     * side's first-innings line.
     */
    @BindView(R.id.xTv1stIningScore1)
    TextView xTv1stIningScore1;
    /**
     * Always holds the batting side's score, because initUi puts the batting team in the Team1
     * slot.
     */
    @BindView(R.id.xTvTeam1Score)
    TextView xTvTeam1Score;
    /**
     * Holds the bowling side's score, or "Yet to bat" when that side has no innings.
     */
    @BindView(R.id.xTvTeam2Score)
    TextView xTvTeam2Score;
    /**
     * Holds the overs of the side in the Team2 slot, the bowling side.
     */
    @BindView(R.id.xTvPlayingTeamOvers)
    TextView xTvPlayingTeamOvers;
    @BindView(R.id.xIvTeam1)
    ImageView xIvTeam1;
    @BindView(R.id.xIvTeam2)
    ImageView xIvTeam2;
    /**
     * Holds the overs of the batting side's current innings.
     */
    @BindView(R.id.xTvTeam1Over)
    TextView xTvTeam1Over;
    @BindView(R.id.xTvBat1Name)
    TextView xTvBat1Name;
    @BindView(R.id.xTvBat1Run)
    TextView xTvBat1Run;
    @BindView(R.id.xTvBat1Ball)
    TextView xTvBat1Ball;
    @BindView(R.id.xTvBat14s)
    TextView xTvBat14s;
    @BindView(R.id.xTvBat16s)
    TextView xTvBat16s;
    @BindView(R.id.xTvBat2Name)
    TextView xTvBat2Name;
    @BindView(R.id.xTvBat2Run)
    TextView xTvBat2Run;
    @BindView(R.id.xTvBat2Ball)
    TextView xTvBat2Ball;
    @BindView(R.id.xTvBat24s)
    TextView xTvBat24s;
    @BindView(R.id.xTvBat26s)
    TextView xTvBat26s;
    @BindView(R.id.xTvBowlName)
    TextView xTvBowlName;
    @BindView(R.id.xTvBowlMadon)
    TextView xTvBowlMadon;
    @BindView(R.id.xTvBowlRun)
    TextView xTvBowlRun;
    @BindView(R.id.xTvBowlWicket)
    TextView xTvBowlWicket;
    @BindView(R.id.xTvBowlOver)
    TextView xTvBowlOver;

    /**
     * Always names the batting side; initUi swaps the two teams when needed so the score rows line
     * up.
     */
    @BindView(R.id.xTvTeam1)
    TextView xTvTeam1;
    @BindView(R.id.xTvTeam2)
    TextView xTvTeam2;

    /**
     * Shown only for fetches started with isHudShow true, which is the fetch started from
     * onResume.
     */
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    /**
     * Read from the MATCHID extra in onCreate and compared case-insensitively with each match id
     * in a response.
     */
    String MatchId = "";
    /**
     * Null until a response contains MatchId, and never reset afterwards, so it keeps the last
     * match found.
     */
    Match singleMatch = null;

    /**
     * Created while the activity is constructed, so queued fetches are posted to the main thread's
     * looper.
     */
    Handler handler = new Handler();
    /**
     * Ten seconds pass between a render, or a failed fetch, and the next fetch.
     */
    int delay = 10000; //milliseconds

    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.xIvNotification)
    ImageView xIvNotification;
    DatabaseHandler databaseHandler;

    /**
     * Both lists are filled from the same cursor rows, so index i in each refers to the same
     * stored notification.
     */
    ArrayList<Integer> NOTIFICATION_MATCH_ID;
    ArrayList<Integer> NOTIFICATION_MATCH_SCORE;

    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_details);
        Constant.DISPLAY_ERROR = true;
        // Must follow setContentView so the @BindView ids exist in the inflated layout; every
        // bound field used below depends on it.
        ButterKnife.bind(this);
        NOTIFICATION_MATCH_ID = new ArrayList<>();
        NOTIFICATION_MATCH_SCORE = new ArrayList<>();
        // Loading AD
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        //set up toolbar
        setSupportActionBar(my_toolbar);
        my_toolbar.setTitleTextColor(Color.WHITE);
        // The up arrow shown here arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // If the extra is missing this is null, equalsIgnoreCase(null) is false, and singleMatch
        // stays null.
        MatchId = getIntent().getStringExtra("MATCHID");
        share.setOnClickListener(this);
        //get database handle
        databaseHandler = new DatabaseHandler(this);

        xIvNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to follow until the match has been found in a response.
                if (singleMatch == null) return;
                boolean isON = true;
                // isON stays true when the match is not yet followed, so the dialog offers to turn
                // it on. Each stored Integer is compared through its decimal string with the
                // string match id.
                for (int i = 0; i < NOTIFICATION_MATCH_ID.size(); i++) {
                    if (NOTIFICATION_MATCH_ID.get(i).toString().equalsIgnoreCase(singleMatch.getMatchId())) {
                        isON = false;
                        break;
                    }
                }
                String text = isON ? "ON" : "OFF";
                AlertDialog.Builder builder = new AlertDialog.Builder(MatchDetailsActivity.this);
                builder.setTitle("Show Notification");
                builder.setMessage("You want to Show notification !");
                builder.setCancelable(true);
                builder.setIcon(R.drawable.logo);
                // Copied into a final local because isON is reassigned in the loop and the inner
                // listener can only capture a final variable.
                final boolean finalIsON = isON;
                builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        if (finalIsON) {
                            //db don't have match id then only add
                            databaseHandler.removeAllMatchNotification();
                            xIvNotification.setImageResource(R.drawable.ic_notification_active);
                            // The stored score is the batting team's current innings score, the
                            // one the service compares: a Test side's second once it has two.
                            int inning = singleMatch.getHeader().getType().equalsIgnoreCase("TEST") && singleMatch.getBatTeam().getInnings().size() == 2 ? 1 : 0;
                            // The score is stored as the string form of the innings score read
                            // from the current response.
                            databaseHandler.storeMatchNotification(singleMatch.getMatchId(), singleMatch.getBatTeam().getInnings().get(inning).getScore().toString());
                            Toast.makeText(MatchDetailsActivity.this, "Notification Turn ON", Toast.LENGTH_SHORT).show();
                            //Start service if not started.
                            Intent intent = new Intent(MatchDetailsActivity.this, BallByBallNotificationService.class);
                            // If the service is already running, startService delivers the intent
                            // to that instance rather than creating a second one.
                            startService(intent);
                            // Reloads the lists so the next tap finds this match and offers OFF.
                            SQLdatabseHandling();
                        } else {

                            xIvNotification.setImageResource(R.drawable.ic_notification_off);
                            databaseHandler.removeMatchNotification(singleMatch.getMatchId());
                            // Sent to any receiver registered for the NotifyServiceAction action,
                            // with the service's stop code under StopServiceBroadcastKey.
                            Intent intent = new Intent();
                            intent.setAction("NotifyServiceAction");
                            intent.putExtra("StopServiceBroadcastKey", BallByBallNotificationService.RQS_STOP_SERVICE);
                            sendBroadcast(intent);
                            Toast.makeText(MatchDetailsActivity.this, "Notification Turn OFF", Toast.LENGTH_SHORT).show();


                            SQLdatabseHandling();
                        }
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //  action for No
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
    }

    /**
     * Sets the flag images for the two displayed team names from two local tables, taking the name
     * from column 1 and the image URL from column 2. A national row matches when the team name
     * contains the stored name, and team1 is tested first, so a row that fits both teams sets only
     * team1's image. For example, a stored "India" matches "India A". IPL rows need a
     * case-insensitive exact match. Picasso loads asynchronously, and when several rows match one
     * ImageView the request started last replaces the earlier ones.
     */
    private void getTeamImage(String team1, String team2) {
        Cursor flags = databaseHandler.getTeamFlag();
        if (flags != null && flags.getCount() > 0) {
            while (flags.moveToNext()) {
                //compare two string
                if (team1.contains(flags.getString(1))) {
                    Picasso.with(MatchDetailsActivity.this).load(flags.getString(2)).placeholder(R.drawable.ic_bat).into(xIvTeam1);
                } else if (team2.contains(flags.getString(1))) {
                    Picasso.with(MatchDetailsActivity.this).load(flags.getString(2)).placeholder(R.drawable.ic_ball).into(xIvTeam2);
                }

            }

        }
        flags.close();

        flags = databaseHandler.getIPLFlag();
        if (flags != null && flags.getCount() > 0) {
            while (flags.moveToNext()) {
                if (flags.getString(1).equalsIgnoreCase(team1)) {
                    Picasso.with(MatchDetailsActivity.this).load(flags.getString(2)).placeholder(R.drawable.ic_bat).into(xIvTeam1);
                } else if (flags.getString(1).equalsIgnoreCase(team2)) {
                    Picasso.with(MatchDetailsActivity.this).load(flags.getString(2)).placeholder(R.drawable.ic_ball).into(xIvTeam2);
                }

            }

        }
        flags.close();
        databaseHandler.closeConnection();
    }

    /**
     * Reloads the lists from the database before searching, so the icon reflects the table as
     * stored now rather than an older copy.
     */
    private void checkNotificationState(Match match) {
        SQLdatabseHandling();
        boolean isFoundMatchId = false;
        for (int i = 0; i < NOTIFICATION_MATCH_ID.size(); i++) {
            if (NOTIFICATION_MATCH_ID.get(i).toString().equalsIgnoreCase(match.getMatchId())) {
                isFoundMatchId = true;
                break;
            }
        }

        //if found match notification id
        if (isFoundMatchId) {
            xIvNotification.setImageResource(R.drawable.ic_notification_active);
        } else {
            xIvNotification.setImageResource(R.drawable.ic_notification_off);
        }
    }

    /**
     * Clears both lists before refilling them, so an entry removed from the table also disappears
     * here. Column 1 is read as the match id and column 2 as the score, each as an int.
     */
    private void SQLdatabseHandling() {
        NOTIFICATION_MATCH_ID.clear();
        NOTIFICATION_MATCH_SCORE.clear();
        //fetch all current notification from database
        Cursor notificationIDs = databaseHandler.getAllMatchNotification();
        if (notificationIDs != null && notificationIDs.getCount() > 0) {
            while (notificationIDs.moveToNext()) {
                //match id
                NOTIFICATION_MATCH_ID.add(notificationIDs.getInt(1));
                //match score
                NOTIFICATION_MATCH_SCORE.add(notificationIDs.getInt(2));
            }

        }
        notificationIDs.close();
    }

    /**
     * Renders one match. The team currently batting always goes in the Team1 slot. Any exception
     * stops rendering at that point, and the next refresh is still queued.
     */
    private void initUi(Match match) {
        try {
            checkNotificationState(match);

            String team1Id = match.getTeam1().getId();

            my_toolbar.setTitle(match.getTeam1().getSName().toUpperCase() + "  vs  " + match.getTeam2().getSName().toUpperCase());
            xTvSeriesName.setText(match.getHeader().getMatchDesc() + " - " + match.getSeriesName());
            xTvVenue.setText(match.getVenue().getName() + " " + match.getVenue().getLocation());

            xTvStatus.setText(match.getHeader().getStatus());

            //if batting teamid is same to team1Id
            if (match.getBatTeam().getId().equalsIgnoreCase(team1Id)) {
                xTvTeam1.setText(match.getTeam1().getName());
                xTvTeam2.setText(match.getTeam2().getName());
            } else {
                xTvTeam2.setText(match.getTeam1().getName());
                xTvTeam1.setText(match.getTeam2().getName());

            }
            // Flags in the order the rows show the teams, batting side first.
            getTeamImage(xTvTeam1.getText().toString(), xTvTeam2.getText().toString());

            // In a Test where the batting side has two innings, the first appears on its own line
            // and the main score shows the second. For example, innings 250/10 and 120/3 give "1st
            // inning India 250/10" and "120/3". Other formats show innings 0 with "*" appended.
            if (match.getHeader().getType().equalsIgnoreCase("TEST")) {
                if (match.getBatTeam().getInnings().size() == 2) {
                    xTv1stIningScore.setVisibility(View.VISIBLE);
                    xTv1stIningScore.setText("1st inning " + xTvTeam1.getText().toString() + " " + match.getBatTeam().getInnings().get(0).getScore() + "/" + match.getBatTeam().getInnings().get(0).getWkts());

                    xTvTeam1Score.setText(match.getBatTeam().getInnings().get(1).getScore() + "/" + match.getBatTeam().getInnings().get(1).getWkts());
                    xTvTeam1Over.setText("Ovs." + match.getBatTeam().getInnings().get(1).getOvers());
                } else {
                    xTv1stIningScore.setVisibility(View.GONE);
                    xTvTeam1Score.setText(match.getBatTeam().getInnings().get(0).getScore() + "/" + match.getBatTeam().getInnings().get(0).getWkts());
                    xTvTeam1Over.setText("Ovs." + match.getBatTeam().getInnings().get(0).getOvers());

                }
            } else {
                xTv1stIningScore.setVisibility(View.GONE);
                xTvTeam1Score.setText(match.getBatTeam().getInnings().get(0).getScore() + "/" + match.getBatTeam().getInnings().get(0).getWkts() + "*");
                xTvTeam1Over.setText("Ovs." + match.getBatTeam().getInnings().get(0).getOvers());
            }

            // A bowling side with a null or empty innings list has not batted yet, so it is shown
            // as "Yet to bat" with zero overs.
            if (match.getBowTeam().getInnings() != null && match.getBowTeam().getInnings().size() > 0) {
                if (match.getHeader().getType().equalsIgnoreCase("TEST")) {
                    if (match.getBowTeam().getInnings().size() == 2) {
                        xTv1stIningScore1.setVisibility(View.VISIBLE);
                        xTv1stIningScore1.setText("1st inning " + xTvTeam2.getText().toString() + " " + match.getBowTeam().getInnings().get(0).getScore() + "/" + match.getBowTeam().getInnings().get(0).getWkts());

                        xTvTeam2Score.setText(match.getBowTeam().getInnings().get(1).getScore() + "/" + match.getBowTeam().getInnings().get(1).getWkts());
                        xTvPlayingTeamOvers.setText("Ovs." + match.getBowTeam().getInnings().get(1).getOvers());
                    } else {
                        xTv1stIningScore1.setVisibility(View.GONE);
                        xTvTeam2Score.setText(match.getBowTeam().getInnings().get(0).getScore() + "/" + match.getBowTeam().getInnings().get(0).getWkts());
                        xTvPlayingTeamOvers.setText("Ovs." + match.getBowTeam().getInnings().get(0).getOvers());

                    }
                } else {
                    xTv1stIningScore1.setVisibility(View.GONE);
                    xTvTeam2Score.setText(match.getBowTeam().getInnings().get(0).getScore() + "/" + match.getBowTeam().getInnings().get(0).getWkts());
                    xTvPlayingTeamOvers.setText("Ovs." + match.getBowTeam().getInnings().get(0).getOvers());

                }
            }else {
                xTv1stIningScore1.setVisibility(View.GONE);
                xTvTeam2Score.setText("Yet to bat");
                xTvPlayingTeamOvers.setText("Ovs. 0.0");

            }


            // The batsman and bowler panel is shown only when exactly two batsmen are listed, and
            // the first is marked with "*". The bowler is read from index 0; if that list is
            // empty, get(0) throws and the catch below takes over.
            if (match.getBatsman().size() == 2) {
                xTvBat1Name.setText(match.getBatsman().get(0).getName() + "*");
                xTvBat1Run.setText(match.getBatsman().get(0).getR());
                xTvBat1Ball.setText(match.getBatsman().get(0).getB());
                xTvBat14s.setText(match.getBatsman().get(0).get4s());
                xTvBat16s.setText(match.getBatsman().get(0).get6s());

                xTvBat2Name.setText(match.getBatsman().get(1).getName());
                xTvBat2Run.setText(match.getBatsman().get(1).getR());
                xTvBat2Ball.setText(match.getBatsman().get(1).getB());
                xTvBat24s.setText(match.getBatsman().get(1).get4s());
                xTvBat26s.setText(match.getBatsman().get(1).get6s());

                xTvBowlName.setText(match.getBowler().get(0).getName());
                xTvBowlMadon.setText(match.getBowler().get(0).getM());
                xTvBowlRun.setText(match.getBowler().get(0).getR());
                xTvBowlWicket.setText(match.getBowler().get(0).getW());
                xTvBowlOver.setText(match.getBowler().get(0).getO());

                xRlMatch.setVisibility(View.VISIBLE);
            } else {
                //hide the batsman bowler list
                xRlMatch.setVisibility(View.GONE);
            }
            // Rendering is what queues the next fetch, so each successful render schedules exactly
            // one more.
            StartHandler();
        } catch (Exception e) {
            e.printStackTrace();
            StartHandler();
        }

    }

    /**
     * Posts one fetch, without the spinner, after delay. Each call adds its own pending callback.
     */
    private void StartHandler() {
        handler.postDelayed(new Runnable() {
            public void run() {
                setScoreDetail(false);
            }
        }, delay);
    }

    /**
     * The request runs through DPSecurity.getCrircketBuzz and answers in the callback. The
     * callback hides the spinner whether or not this call showed it.
     */
    private void setScoreDetail(boolean isHudShow) {
        if (isHudShow) {
            avi.show();
        }
        RetrofitCallbacks callback = new RetrofitCallbacks<ModelMatchRes>(MatchDetailsActivity.this) {
            @Override
            public void onResponse(Call<ModelMatchRes> call, Response<ModelMatchRes> response) {
                super.onResponse(call, response);
                if (avi.isShown()) {
                    avi.hide();
                }
                // An answer that arrives after the screen was left is dropped, so it queues no
                // refresh; onResume fetches again.
                if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) return;
                // The next fetch is queued only by initUi or onFailure, so a response that renders
                // nothing queues no further refresh.
                if (response.isSuccessful()) {
                    // isSuccessful accepts any 2xx code, and this narrows it to exactly 200.
                    if (response.code() == 200)
                        if (response.body().getMatches() != null) {
                            if (response.body().getMatches().size() > 0) {
                                // Linear search, and the first match whose id equals MatchId
                                // ignoring case wins.
                                for (int i = 0; i < response.body().getMatches().size(); i++) {
                                    if (response.body().getMatches().get(i).getMatchId().equalsIgnoreCase(MatchId)) {
                                        singleMatch = response.body().getMatches().get(i);
                                        break;
                                    }
                                }

                                // singleMatch is not cleared before the search, so if this
                                // response lacks the match, the previously found data is rendered
                                // again.
                                if (singleMatch != null)
                                    initUi(singleMatch);
                            }
                        }
                }
            }

            // A failed refresh queues the next one too, while the screen is shown.
            @Override
            public void onFailure(Call<ModelMatchRes> call, Throwable t) {
                super.onFailure(call, t);
                avi.hide();
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) StartHandler();

            }
        };
        new DPSecurity().getCrircketBuzz(callback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);

        // The drawable is wrapped so it can take a tint, then tinted white to match the toolbar
        // title.
        Drawable drawable =
                DrawableCompat.wrap(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.ic_share,
                        null));
        DrawableCompat.setTint(
                drawable,
                Color.WHITE);
        // The tinted icon goes on item 0, the first item inflated from menu_share.
        menu.getItem(0).setIcon(drawable);
        return true;
    }

    /**
     * Returns true for every item, so items not handled here are consumed as well.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.

        int id = item.getItemId();
        switch (id) {
            case R.id.xOptionShare: {

                // Example text: the store link, a blank line, then "India : 120/3*(Ovs.20.0)" and
                // "Australia : Yet to bat(Ovs. 0.0)", read from the views as currently shown.
                String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n" + xTvTeam1.getText().toString() + " : " + xTvTeam1Score.getText().toString() + "(" + xTvTeam1Over.getText().toString() + ")\n" + xTvTeam2.getText().toString() + " : " + xTvTeam2Score.getText().toString() + "(" + xTvPlayingTeamOvers.getText().toString() + ")";
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(sharingIntent);

                break;
            }
            case android.R.id.home: {
                //call onback press
                onBackPressed();
                break;
            }

        }


        return true;
    }

    /**
     * Removes queued fetches on the way out, so none fire after the screen is left.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        StopHandler();
        finish();
    }

    private void StopHandler() {
        // A null token removes every pending callback on this handler. A request already in flight
        // answers after onPause and is dropped there.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Removes queued fetches so none start while paused. A request already sent is dropped by the
     * RESUMED check in its callback.
     */
    @Override
    protected void onPause() {
        super.onPause();
        StopHandler();
        Log.e("DEBUG", "onPause of Match Detail");
    }

    /**
     * Starts an immediate fetch with the spinner and also queues one after delay. Each of these
     * then queues its own next fetch when it renders or fails.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setScoreDetail(true);
        StartHandler();
        Log.e("DEBUG", "onResume of Match Detail");
    }

    /**
     * Handles the share image and sends the same text as the share menu item.
     */
    @Override
    public void onClick(View v) {
        String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n" + xTvTeam1.getText().toString() + " : " + xTvTeam1Score.getText().toString() + "(" + xTvTeam1Over.getText().toString() + ")\n" + xTvTeam2.getText().toString() + " : " + xTvTeam2Score.getText().toString() + "(" + xTvPlayingTeamOvers.getText().toString() + ")";
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(sharingIntent);
    }
}

/*
 * Runs in the background and polls a live cricket score feed every 10 seconds while a network is
 * available, posting a notification whenever the score of a match saved in the local database goes
 * up. Before each fetch, SQLdatabseHandling loads the saved match ids and last notified scores
 * into two parallel lists. The Retrofit callback passes the match list to storeDataToVar, which
 * compares scores, fills the shared text fields, calls notifyToNotification and writes the new
 * score back. When no saved matches remain, a broadcast to the service's own receiver stops it and
 * clears its notifications.
 */
package com.pridatec.cricscore.ServiceClient;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.pridatec.cricscore.DataProvider.DPSecurity;
import com.pridatec.cricscore.DataProvider.RetrofitCallbacks;
import com.pridatec.cricscore.MatchResModel.Batsman;
import com.pridatec.cricscore.MatchResModel.Inning;
import com.pridatec.cricscore.MatchResModel.Match;
import com.pridatec.cricscore.MatchResModel.ModelMatchRes;
import com.pridatec.cricscore.R;
import com.pridatec.cricscore.Utils.ConnectionDetector;
import com.pridatec.cricscore.Utils.Constant;
import com.pridatec.cricscore.Utils.DatabaseHandler;
import com.pridatec.cricscore.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BallByBallNotificationService extends Service {
    /**
     * Action used both by the stop broadcast from SQLdatabseHandling and by the filter registered
     * in onStartCommand.
     */
    public static final String ACTION="NotifyServiceAction";
    /**
     * The receiver stops the service only when the extra under STOP_SERVICE_BROADCAST_KEY holds
     * this value.
     */
    public static final int RQS_STOP_SERVICE = 1;
    public static final String STOP_SERVICE_BROADCAST_KEY = "StopServiceBroadcastKey";

    /**
     * Opens HomeActivity on tap. It is built in onStartCommand and attached to every score
     * notification.
     */
    PendingIntent pendingIntent;
    NotifyServiceReceiver notifyServiceReceiver;
    int notificationCount=0;
    /**
     * NewScore is the batting side's current innings score from the feed, and OldScore is the
     * score last stored for that match. A notification fires only when NewScore is greater.
     */
    int NewScore=0,OldScore=0;
    /**
     * Notification text pieces, overwritten by each match that triggers a notification. Teamname
     * is always the batting side and Team2name the other side.
     */
    String Teamname="",TeamRuns="",TeamWicket="",TeamOver="",TeamData="",Team2name="",Team2Runs="",Team2Wicket="",Team2Over="",Team2Data="";
    String notificationTitle="PridaTec";

    Handler handler = new Handler();
    /**
     * Poll interval in milliseconds, used both for the first run and for every repeat.
     */
    int delay = 10000;



    //SQL
    ArrayList<Integer> NOTIFICATION_MATCH_ID;
    /**
     * Parallel to NOTIFICATION_MATCH_ID, so the same index holds that match's last notified score.
     */
    ArrayList<Integer> NOTIFICATION_MATCH_SCORE;
    DatabaseHandler databaseHandler;
    ConnectionDetector connectionDetector;


    public BallByBallNotificationService() {
    }
    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("DEBUG","onCreate service of Live Matches");
        notifyServiceReceiver=new NotifyServiceReceiver();
        NOTIFICATION_MATCH_ID= new ArrayList<>();
        NOTIFICATION_MATCH_SCORE= new ArrayList<>();
        databaseHandler=new DatabaseHandler(getApplicationContext());
        connectionDetector = new ConnectionDetector(BallByBallNotificationService.this);
        // The runnable reposts itself after each run, whether or not a network was found, so
        // polling continues until onDestroy removes it.
        handler.postDelayed(new Runnable() {
            public void run() {

                boolean net = connectionDetector.BackgroundConnectionCheck();
                if(net) {
                    // The lists are reloaded before each fetch, so matches added to or removed
                    // from the database since the last poll are picked up.
                    SQLdatabseHandling();
                    Constant.DISPLAY_ERROR=false;
                    Log.e("DEBUG","onBallbyBall service of Live Matches");
                    getMatchs(false);
                }
                handler.postDelayed(this, delay);
            }
        }, delay);

    }

    @Override
    @SuppressLint("WrongConstant")
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("DEBUG","onStartCommand service of Live Matches");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("NotifyServiceAction");
        // Registers the receiver so a stop broadcast, including one from SQLdatabseHandling, can
        // end the service.
        registerReceiver(notifyServiceReceiver,intentFilter);
        Intent intentNotify = new Intent(getApplicationContext(), HomeActivity.class);
        pendingIntent = PendingIntent.getActivity(getBaseContext(), 0, intentNotify, Intent.FLAG_ACTIVITY_NEW_TASK);
        connectionDetector = new ConnectionDetector(BallByBallNotificationService.this);
        // Polls once right away on each start instead of waiting for the first 10-second tick.
        boolean net = connectionDetector.BackgroundConnectionCheck();
        if(net) {
            SQLdatabseHandling();
            getMatchs(false);
        }
       return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Log.e("DEBUG","onDestroy service of Live Matches");
        unregisterReceiver(notifyServiceReceiver);
        // Ends the 10-second poll with the service.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.e("DEBUG","onBind service of Live Matches");
        return null;
    }

    public class NotifyServiceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0, which never equals RQS_STOP_SERVICE, so such broadcasts
            // are ignored.
            int rqs = intent.getIntExtra(STOP_SERVICE_BROADCAST_KEY, 0);
            if (rqs == RQS_STOP_SERVICE) {
                stopSelf();
                NotificationManager notificationManager = (NotificationManager)
                        getSystemService(Context.NOTIFICATION_SERVICE);
                // Removes every notification this app has shown, including the current score
                // notification.
                notificationManager.cancelAll();
            }
        }
    }

    /**
     * Requests the match list through DPSecurity. The result arrives later in onResponse, so the
     * saved lists may have changed by the time storeDataToVar runs.
     */
    private void getMatchs(boolean refresh) {

        RetrofitCallbacks<ModelMatchRes> pridaTec = new RetrofitCallbacks<ModelMatchRes>(getApplicationContext()) {
            @Override
            public void onResponse(Call<ModelMatchRes> call, Response<ModelMatchRes> response) {
                super.onResponse(call, response);
                // Only a 200 response with a non-empty match list is processed. Other responses
                // and failures do nothing beyond the base class handling.
                if (response.isSuccessful() && response.code() == 200) {
                    Log.e("DEBUG","onBallbyBall service of Live Matches in getMatches");
                    if (response.body().getMatches() != null && response.body().getMatches().size() > 0) {
                        for(int iv=0;iv<response.body().getMatches().size();iv++) {
                            // Example: with states "complete" then "inprogress", storeDataToVar
                            // runs once, when the second match is reached. If no match is in
                            // progress, it is not called, so finished saved matches are not
                            // removed during this poll.
                            if(response.body().getMatches().get(iv).getHeader().getState().equalsIgnoreCase("inprogress")) {
                                    // storeDataToVar walks the whole list, so once per poll.
                                    storeDataToVar(response.body().getMatches());
                                    break;

                            } else if(response.body().getMatches().get(iv).getHeader().getState().equalsIgnoreCase("complete")) {

                            }

                        }

                    }
                }

            }

            @Override
            public void onFailure(Call<ModelMatchRes> call, Throwable t) {
                super.onFailure(call, t);

            }
        };
        DPSecurity dpSecurity = new DPSecurity();
        dpSecurity.getCrircketBuzz(pridaTec);
    }


    /**
     * Pairs each saved id with feed entries by comparing the id's string form to getMatchId,
     * ignoring case. An in-progress match is checked for a higher score. Any other state removes
     * the match from the database.
     */
    private void storeDataToVar(List<Match> matchList) {
        for(int ia=0;ia<NOTIFICATION_MATCH_ID.size();ia++) {
            for(int ib=0;ib<matchList.size();ib++) {
                if(NOTIFICATION_MATCH_ID.get(ia).toString().equalsIgnoreCase(matchList.get(ib).getMatchId())) {
                    if((matchList.get(ib).getHeader().getState().equalsIgnoreCase("inprogress"))) {
                        // A batting side with no innings yet has no score to compare.
                        if (matchList.get(ib).getBatTeam().getInnings().isEmpty()) continue;

                        String firstBatteamId=matchList.get(ib).getTeam1().getId();
                        // In a Test a side can bat twice. With two innings listed, index 1 is the
                        // current one; for example, scores "210" and "45" give NewScore 45. All
                        // other formats use index 0.
                        if (matchList.get(ib).getHeader().getType().equalsIgnoreCase("TEST")) {
                            if (matchList.get(ib).getBatTeam().getInnings().size() == 2) {
                                NewScore=Integer.parseInt(matchList.get(ib).getBatTeam().getInnings().get(1).getScore());
                            } else {
                                NewScore=Integer.parseInt(matchList.get(ib).getBatTeam().getInnings().get(0).getScore());
                            }
                        } else {
                            NewScore=Integer.parseInt(matchList.get(ib).getBatTeam().getInnings().get(0).getScore());
                        }
                        // Example: stored 120 and feed 124 send a notification and store "124".
                        // Feed 124 again on the next poll sends nothing.
                        OldScore=NOTIFICATION_MATCH_SCORE.get(ia);
                        if (NewScore>OldScore){
                            // The order is decided by comparing the batting team's id with team1's
                            // id, so the batting side always comes first in the text.
                            if(matchList.get(ib).getBatTeam().getId().equalsIgnoreCase(firstBatteamId)){
                                Teamname=matchList.get(ib).getTeam1().getSName();
                                Team2name=matchList.get(ib).getTeam2().getSName();
                            } else {
                                Team2name=matchList.get(ib).getTeam1().getSName();
                                Teamname=matchList.get(ib).getTeam2().getSName();
                            }
                            if (matchList.get(ib).getHeader().getType().equalsIgnoreCase("TEST")) {
                                if (matchList.get(ib).getBatTeam().getInnings().size() == 2) {
                                    TeamRuns=matchList.get(ib).getBatTeam().getInnings().get(1).getScore();
                                    TeamWicket=matchList.get(ib).getBatTeam().getInnings().get(1).getWkts();
                                    TeamOver=matchList.get(ib).getBatTeam().getInnings().get(1).getOvers();
                                } else {
                                    TeamRuns=matchList.get(ib).getBatTeam().getInnings().get(0).getScore();
                                    TeamWicket=matchList.get(ib).getBatTeam().getInnings().get(0).getWkts();
                                    TeamOver=matchList.get(ib).getBatTeam().getInnings().get(0).getOvers();
                                }
                            } else {
                                if(matchList.get(ib).getBatTeam().getInnings().size()>0) {
                                    TeamRuns = matchList.get(ib).getBatTeam().getInnings().get(0).getScore();
                                    TeamWicket = matchList.get(ib).getBatTeam().getInnings().get(0).getWkts();
                                    TeamOver = matchList.get(ib).getBatTeam().getInnings().get(0).getOvers();
                                }
                            }


                            String Matchstatus= matchList.get(ib).getHeader().getMatchDesc().toString();
                            String Finalstatus= matchList.get(ib).getHeader().getStatus().toString();
                            // Assumes at least one batsman entry, shown as runs(balls), e.g. "45(32)".
                            // With one, as just after a wicket, the second is left blank.
                            String Batsman1= matchList.get(ib).getBatsman().get(0).getName().toString();
                            String Batsman1Runs= matchList.get(ib).getBatsman().get(0).getR().toString()+"("+matchList.get(ib).getBatsman().get(0).getB().toString()+")";
                            boolean twoBatsmen = matchList.get(ib).getBatsman().size() > 1;
                            String Batsman2= twoBatsmen ? matchList.get(ib).getBatsman().get(1).getName().toString() : "";
                            String Batsman2Runs= twoBatsmen ? matchList.get(ib).getBatsman().get(1).getR().toString()+"("+matchList.get(ib).getBatsman().get(1).getB().toString()+")" : "";
                            // Example: Teamname "X", Team2name "Y" and Matchstatus "1st Test" give
                            // the title "X vs Y, 1st Test".
                            notificationTitle=Teamname+" vs "+Team2name+", "+Matchstatus;
                            TeamData=Teamname+" - "+TeamRuns+"/"+TeamWicket+"("+TeamOver+"), \n"+ Batsman1+ " "+Batsman1Runs +", \n" +
                                    Batsman2+ " "+Batsman2Runs+" \n"+Finalstatus+".";
                            // notifyToNotification reads the shared fields set above, so they must
                            // be filled before this call.
                            notifyToNotification();

                            // Stores the same innings score that NewScore was read from, so the
                            // next poll compares like with like.
                            if (matchList.get(ib).getHeader().getType().equalsIgnoreCase("TEST")) {
                                if (matchList.get(ib).getBatTeam().getInnings().size() == 2) {
                                    databaseHandler.updateScoreFromMatchid(NOTIFICATION_MATCH_ID.get(ia), matchList.get(ib).getBatTeam().getInnings().get(1).getScore());
                                } else {
                                    databaseHandler.updateScoreFromMatchid(NOTIFICATION_MATCH_ID.get(ia),matchList.get(ib).getBatTeam().getInnings().get(0).getScore());
                                }
                            } else {
                                databaseHandler.updateScoreFromMatchid(NOTIFICATION_MATCH_ID.get(ia),matchList.get(ib).getBatTeam().getInnings().get(0).getScore());
                            }

                        }
                    } else {
                        // A saved match that is no longer in progress is dropped, and the lists
                        // are reloaded. If the table is now empty, the reload sends the stop
                        // broadcast. The next saved match has moved up to ia, so ia is checked again.
                        databaseHandler.removeMatchNotification(NOTIFICATION_MATCH_ID.get(ia).toString());
                        SQLdatabseHandling();
                        ia--;
                        break;
                    }
                }

            }
        }



    }

    /**
     * Posts a notification built from notificationTitle and TeamData with the default notification
     * sound. It always uses id 0, so each update replaces the previous one instead of stacking.
     */
    private void notifyToNotification() {
        Uri alarmSound = null;
        Notification notification = null;
        try {
            // If the sound lookup throws, alarmSound stays null and the notification is still
            // built.
            alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Notification.Builder.build() requires Jelly Bean
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                   notification = new Notification.Builder(this)
                    .setContentTitle(notificationTitle)
                    .setSmallIcon(R.drawable.notification_logo)
                            .setContentText(TeamData)
                            .setSound(alarmSound)
                            .setStyle(new Notification.BigTextStyle().bigText(TeamData))
                    .setSubText("Tap To Full Score")
                    .setAutoCancel(true)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.logo))
                    .setContentIntent(pendingIntent)
                    .build();
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(0, notification);
        notificationCount++;
    }


    /**
     * Rebuilds both lists from getAllMatchNotification rows, reading column 1 as the match id and
     * column 2 as the stored score. If there are no rows, or the cursor is null, it sends the stop
     * broadcast and leaves the lists empty, so storeDataToVar has nothing to loop over.
     */
    private void SQLdatabseHandling() {

        NOTIFICATION_MATCH_ID.clear();
        NOTIFICATION_MATCH_SCORE.clear();

        Cursor listMATCHNotification = databaseHandler.getAllMatchNotification();

        if (listMATCHNotification != null && listMATCHNotification.getCount() > 0) {
            while (listMATCHNotification.moveToNext()) {
                NOTIFICATION_MATCH_ID.add(listMATCHNotification.getInt(1));
                NOTIFICATION_MATCH_SCORE.add(listMATCHNotification.getInt(2));
            }
        } else {
            Intent bi = new Intent();
            bi.setAction(ACTION);
            bi.putExtra(STOP_SERVICE_BROADCAST_KEY, RQS_STOP_SERVICE);
            sendBroadcast(bi);
        }
        // Closes the cursor before closing the database connection it reads from.
        if (listMATCHNotification != null) listMATCHNotification.close();
        databaseHandler.closeConnection();

    }

}

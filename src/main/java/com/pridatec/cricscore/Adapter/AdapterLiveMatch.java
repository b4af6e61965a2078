/*
 * Builds a RecyclerView card for each Match of the score feed. A bind fills the series, team names
 * and status from the match, and hands both team names and image views to
 * AdapterUpcomingMatches.getTeamImage. It then builds the score line from the batting side's last
 * innings. For live lists it queries the followed-match table on every bind to pick the bell icon.
 * Taps on the card and on the bell go to the onAdapterItemClick listener.
 */
package com.pridatec.cricscore.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.cricscore.MatchResModel.Inning;
import com.pridatec.cricscore.MatchResModel.Match;
import com.pridatec.cricscore.R;
import com.pridatec.cricscore.Utils.DatabaseHandler;
import com.pridatec.cricscore.interfaces.onAdapterItemClick;

import java.util.List;

/**
 * A card per match with the batting side's current score. Only live cards show the notification
 * bell, active while the match is followed.
 */
public class AdapterLiveMatch extends RecyclerView.Adapter<AdapterLiveMatch.ViewHolder> {
    Context context;
    boolean isLive;
    List<Match> liveMatches;
    onAdapterItemClick mlistener;
    /**
     * Made once per adapter and reused by every bind; isFollowed closes its connection after each
     * use, and the helper reopens it on the next query.
     */
    DatabaseHandler databaseHandler;

    public AdapterLiveMatch(Context context, boolean isLive, List<Match> liveMatches, onAdapterItemClick mlistener) {
        this.context = context;
        this.isLive = isLive;
        this.liveMatches = liveMatches;
        this.mlistener = mlistener;
        databaseHandler = new DatabaseHandler(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_live_match, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Match match = liveMatches.get(position);
        AdapterUpcomingMatches.getTeamImage(context, databaseHandler, match.getTeam1().getName(), match.getTeam2().getName(), holder.xIvTeam1, holder.xIvTeam2);

        // A header description of "3rd Match" and series "Summer Cup" give "3rd Match - Summer
        // Cup".
        holder.xTvSeriesName.setText(match.getHeader().getMatchDesc() + " - " + match.getSeriesName());
        holder.xTvTeam1.setText(match.getTeam1().getName());
        holder.xTvTeam2.setText(match.getTeam2().getName());
        holder.xTvStatus.setText(match.getHeader().getStatus());

        // The batting side's latest innings is its current score.
        List<Inning> innings = match.getBatTeam().getInnings();
        // A null or empty innings list blanks the score, so a recycled card doesn't keep the text
        // it showed before.
        if (innings != null && innings.size() > 0) {
            Inning current = innings.get(innings.size() - 1);
            // The short name comes from team1 if its id equals the batting side's id, ignoring
            // case; otherwise team2 is used without a further check.
            Match.Team batting = match.getBatTeam().getId().equalsIgnoreCase(match.getTeam1().getId()) ? match.getTeam1() : match.getTeam2();
            // A short name "IND" with score "145", wkts "3" and overs "18.2" shows "IND 145/3
            // (18.2)".
            holder.xTvScore.setText(batting.getSName() + " " + current.getScore() + "/" + current.getWkts() + " (" + current.getOvers() + ")");
        } else {
            holder.xTvScore.setText("");
        }

        // Visibility is set in both branches because holders are recycled between positions.
        if (isLive) {
            holder.xIvNotification.setVisibility(View.VISIBLE);
            holder.xIvNotification.setImageResource(isFollowed(match) ? R.drawable.ic_notification_active : R.drawable.ic_notification_off);
        } else {
            holder.xIvNotification.setVisibility(View.GONE);
        }

        // Listeners are set on every bind so that a recycled card reports the match it now shows,
        // not the one it showed before.
        holder.xCvMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mlistener.OnItemClick(match);
            }
        });
        holder.xIvNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mlistener.OnNotificationClick(match);
            }
        });
    }

    /**
     * Reads every row of the followed-match table and compares column 1, as text, with the match
     * id; any equal row gives true. The cursor is closed and the connection released before
     * returning, so each call reopens the database.
     */
    private boolean isFollowed(Match match) {
        boolean found = false;
        Cursor cur = databaseHandler.getAllMatchNotification();
        while (cur.moveToNext()) {
            // getInt followed by String.valueOf turns a stored 12345 into "12345", and that string
            // must equal the feed's id exactly.
            if (String.valueOf(cur.getInt(1)).equals(match.getMatchId())) {
                found = true;
            }
        }
        cur.close();
        databaseHandler.closeConnection();
        return found;
    }

    @Override
    public int getItemCount() {
        return liveMatches.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.xCvMatch)
        CardView xCvMatch;
        @BindView(R.id.xTvSeriesName)
        TextView xTvSeriesName;
        @BindView(R.id.xTvTeam1)
        TextView xTvTeam1;
        @BindView(R.id.xTvTeam2)
        TextView xTvTeam2;
        @BindView(R.id.xTvScore)
        TextView xTvScore;
        @BindView(R.id.xTvStatus)
        TextView xTvStatus;
        @BindView(R.id.xIvTeam1)
        ImageView xIvTeam1;
        @BindView(R.id.xIvTeam2)
        ImageView xIvTeam2;
        @BindView(R.id.xIvNotification)
        ImageView xIvNotification;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

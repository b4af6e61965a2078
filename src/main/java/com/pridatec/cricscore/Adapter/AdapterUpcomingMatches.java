/*
 * Shows upcoming matches as cells with series and match description, venue, both team names,
 * status and a flag image per team. Each bind first sets both images to a bat drawable, then scans
 * two flag cursors from the DatabaseHandler. A matching row's image source replaces the default,
 * and the second cursor runs after the first, so its matches load last. The handler is created
 * once in the constructor but has its connection closed at the end of each getTeamImage call.
 */
package com.pridatec.cricscore.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.cricscore.MatchResModel.Match;
import com.pridatec.cricscore.R;
import com.pridatec.cricscore.Utils.DatabaseHandler;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterUpcomingMatches extends RecyclerView.Adapter<AdapterUpcomingMatches.ViewHolder> {
    Context context;
    List<Match> upcomingMatches;
    /**
     * Shared by all binds; getTeamImage closes its connection at the end of each call.
     */
    DatabaseHandler databaseHandler;

    public AdapterUpcomingMatches(Context context, List<Match> upcomingMatches) {
        this.context = context;
        this.upcomingMatches = upcomingMatches;
        databaseHandler = new DatabaseHandler(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_upcoming_match, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Team names are read before any text is set, so a match without team1 or team2 throws
        // here.
        getTeamImage(context, databaseHandler, upcomingMatches.get(position).getTeam1().getName().toString(), upcomingMatches.get(position).getTeam2().getName().toString(), holder.xIvTeam1, holder.xIvTeam2);

        // For example, a match description "1st Test" and a series name "Tour" produce "1st Test -
        // Tour".
        holder.xTvSeriesName.setText(upcomingMatches.get(position).getHeader().getMatchDesc() + " - " + upcomingMatches.get(position).getSeriesName());
        holder.xTvVenue.setText(upcomingMatches.get(position).getVenue().getName() + " " + upcomingMatches.get(position).getVenue().getLocation());
        holder.xTvTeam1.setText(upcomingMatches.get(position).getTeam1().getName());
        holder.xTvTeam2.setText(upcomingMatches.get(position).getTeam2().getName());
        holder.xTvStatus.setText(upcomingMatches.get(position).getHeader().getStatus());
    }

    /**
     * Static and fed only through parameters, so the image lookup does not depend on adapter
     * state.
     */
    static void getTeamImage(Context context, DatabaseHandler databaseHandler, String team1, String team2, ImageView IVteam1, ImageView IVteam2) {

        // The defaults come first so that when no flag row matches, a recycled cell does not keep
        // the previous match's flags.
        Picasso.with(context).load(R.drawable.ic_bat).into(IVteam1);
        Picasso.with(context).load(R.drawable.ic_bat).into(IVteam2);

        Cursor cur = databaseHandler.getTeamFlag();

        if (cur != null && cur.getCount() > 0) {
            while (cur.moveToNext()) {
                // Column 1 is matched as a substring of the team name; for example, a row value
                // "India" matches team1 "India Women". Because of the else-if, a row that matches
                // both teams only sets team1. A later matching row replaces the image loaded for
                // the same view.
                if (team1.contains(cur.getString(1))) {
                    Picasso.with(context).load(cur.getString(2)).placeholder(R.drawable.ic_bat).into(IVteam1);
                } else if (team2.contains(cur.getString(1))) {
                    Picasso.with(context).load(cur.getString(2)).placeholder(R.drawable.ic_ball).into(IVteam2);
                }
            }
        }

        // Closed before the cursor variable is reused for the second query.
        if (cur != null) cur.close();

        cur = databaseHandler.getIPLFlag();
        if (cur != null && cur.getCount() > 0) {
            while (cur.moveToNext()) {
                // This query needs a case-insensitive exact match instead of a substring. Since it
                // runs after the first cursor, a hit here loads last for that view.
                if (cur.getString(1).equalsIgnoreCase(team1)) {
                    Picasso.with(context).load(cur.getString(2)).placeholder(R.drawable.ic_bat).into(IVteam1);
                } else if (cur.getString(1).equalsIgnoreCase(team2)) {
                    Picasso.with(context).load(cur.getString(2)).placeholder(R.drawable.ic_ball).into(IVteam2);
                }
            }
        }
        if (cur != null) cur.close();
        // Runs on every bind, after both cursors are closed.
        databaseHandler.closeConnection();
    }

    @Override
    public int getItemCount() {
        return upcomingMatches.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.xTvSeriesName)
        TextView xTvSeriesName;
        @BindView(R.id.xTvTeam1)
        TextView xTvTeam1;
        @BindView(R.id.xTvTeam2)
        TextView xTvTeam2;
        @BindView(R.id.xTvStatus)
        TextView xTvStatus;
        @BindView(R.id.xTvVenue)
        TextView xTvVenue;
        @BindView(R.id.xIvTeam1)
        ImageView xIvTeam1;
        @BindView(R.id.xIvTeam2)
        ImageView xIvTeam2;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

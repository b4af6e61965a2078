/*
 * Shows the IPL fixture list in a RecyclerView. The adapter inflates single_ipl_schedule for each
 * row, and the holder binds the four text views by id. Each bind writes one IplShedule's strings
 * exactly as the backend sent them. The list is held by reference, and its size is the row count.
 */
package com.pridatec.cricscore.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.cricscore.Model.modelIPLSchedule;
import com.pridatec.cricscore.R;

import java.util.List;

/**
 * A row per IPL fixture: both teams, the date and the venue.
 */
public class AdapterIPLSchedule extends RecyclerView.Adapter<AdapterIPLSchedule.ViewHolder> {
    Context context;
    List<modelIPLSchedule.IplShedule> iplSchedule;

    public AdapterIPLSchedule(Context context, List<modelIPLSchedule.IplShedule> iplSchedule) {
        this.context = context;
        this.iplSchedule = iplSchedule;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_ipl_schedule, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position runs from 0 to one less than the size of iplSchedule, the count that
        // getItemCount reports.
        modelIPLSchedule.IplShedule match = iplSchedule.get(position);
        holder.xTvTeam1.setText(match.getTeam1());
        holder.xTvTeam2.setText(match.getTeam2());
        holder.xTvDate.setText(match.getDate());
        holder.xTvVenue.setText(match.getVenue());
    }

    @Override
    public int getItemCount() {
        return iplSchedule.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.xTvTeam1)
        TextView xTvTeam1;
        @BindView(R.id.xTvTeam2)
        TextView xTvTeam2;
        @BindView(R.id.xTvDate)
        TextView xTvDate;
        @BindView(R.id.xTvVenue)
        TextView xTvVenue;

        public ViewHolder(View itemView) {
            super(itemView);
            // The returned Unbinder is discarded, so the views stay bound for the holder's whole
            // life.
            ButterKnife.bind(this, itemView);
        }
    }
}

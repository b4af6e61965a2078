/*
 * Turns a list of point-table rows from the backend into RecyclerView rows. Each row inflates
 * single_ipl_point once, and its holder finds the six text views through ButterKnife. Each bind
 * then copies one Point's strings into those views unchanged, with no formatting or sorting. The
 * list is kept by reference, so edits to it show only after the adapter is told to refresh.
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

import com.pridatec.cricscore.Model.modelIPLPointTable;
import com.pridatec.cricscore.R;

import java.util.List;

/**
 * A row per team of the IPL point table, in the order given.
 */
public class AdapterIPLPointTable extends RecyclerView.Adapter<AdapterIPLPointTable.ViewHolder> {
    Context context;
    List<modelIPLPointTable.Point> pointTable;

    public AdapterIPLPointTable(Context context, List<modelIPLPointTable.Point> pointTable) {
        this.context = context;
        this.pointTable = pointTable;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching it, so the parent supplies the
        // layout params while RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_ipl_point, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        modelIPLPointTable.Point point = pointTable.get(position);
        holder.xTvTeam.setText(point.getTeam());
        holder.xTvPlayed.setText(point.getPlayed());
        holder.xTvWon.setText(point.getWon());
        holder.xTvLost.setText(point.getLost());
        holder.xTvPoint.setText(point.getPoint());
        holder.xTvNrr.setText(point.getNrr());
    }

    @Override
    public int getItemCount() {
        return pointTable.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.xTvTeam)
        TextView xTvTeam;
        @BindView(R.id.xTvPlayed)
        TextView xTvPlayed;
        @BindView(R.id.xTvWon)
        TextView xTvWon;
        @BindView(R.id.xTvLost)
        TextView xTvLost;
        @BindView(R.id.xTvPoint)
        TextView xTvPoint;
        @BindView(R.id.xTvNrr)
        TextView xTvNrr;

        public ViewHolder(View itemView) {
            super(itemView);
            // The returned Unbinder is not kept, so the fields stay bound for as long as the
            // holder lives.
            ButterKnife.bind(this, itemView);
        }
    }
}

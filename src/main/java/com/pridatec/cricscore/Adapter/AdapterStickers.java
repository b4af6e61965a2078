/*
 * Lists stickers from modelStickers in the cell layout shared with AdapterPhoto. Each cell loads
 * its sticker URL with Picasso. Tapping the image calls the listener's onAdshown, and tapping the
 * share icon passes the sticker URL to onShareClick. The list is held by reference, so its current
 * contents drive the count and binding.
 */
package com.pridatec.cricscore.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.cricscore.Model.modelStickers;
import com.pridatec.cricscore.R;
import com.pridatec.cricscore.interfaces.onAdapterClick;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterStickers extends RecyclerView.Adapter<AdapterStickers.ViewHolder> {

    Context context;
    ArrayList<modelStickers.Sticker> DataList;
    onAdapterClick mlistener;

    public AdapterStickers(Context context, ArrayList<modelStickers.Sticker> DataList,onAdapterClick mlistener) {
        this.context = context;
        this.DataList = DataList;
        this.mlistener = mlistener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_photos_videos_stickers, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reset to visible on each bind so the shared layout's container shows whatever state it
        // last had.
        holder.xRldata.setVisibility(View.VISIBLE);
        final modelStickers.Sticker data = DataList.get(position);
        Picasso.with(context).load(data.getUrl()).placeholder(R.drawable.sticker).into(holder.DisplayPhoto);
        // The image tap carries no item data. The listener learns only that a sticker was tapped,
        // not which one.
        holder.DisplayPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mlistener.onAdshown();
            }
        });
        // The URL is captured from this bind's item, so after recycling, share always sends the
        // sticker currently shown.
        holder.ShareData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mlistener.onShareClick(data.getUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        return DataList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.xIvPhoto)
        ImageView DisplayPhoto;

        @BindView(R.id.xIvShare)
        ImageView ShareData;

        @BindView(R.id.xRldata)
        RelativeLayout xRldata;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}

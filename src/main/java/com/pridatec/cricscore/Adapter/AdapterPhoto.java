/*
 * Lists photos from modelPhotos in the layout that AdapterStickers also uses. Each cell loads the
 * photo URL with Picasso and reports share taps to the onAdapterClick listener passed in by the
 * caller. The list is kept by reference, so getItemCount and binding follow whatever it currently
 * holds.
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

import com.pridatec.cricscore.Model.modelPhotos;
import com.pridatec.cricscore.R;
import com.pridatec.cricscore.interfaces.onAdapterClick;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterPhoto extends RecyclerView.Adapter<AdapterPhoto.ViewHolder> {

    Context context;
    ArrayList<modelPhotos.Photo> DataList;
    onAdapterClick mlistener;

    public AdapterPhoto(Context context, ArrayList<modelPhotos.Photo> dataList, onAdapterClick mlistener) {
        this.context = context;
        DataList = dataList;
        this.mlistener = mlistener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_photos_videos_stickers, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The container is made visible on every bind, so whatever visibility the shared layout
        // left it in does not carry into a cell.
        holder.xRldata.setVisibility(View.VISIBLE);
        final modelPhotos.Photo data = DataList.get(position);
        // Passing the same URL to onShareClick lets the listener share the exact image shown. The
        // placeholder shows until Picasso finishes loading.
        Picasso.with(context).load(data.getUrl()).placeholder(R.drawable.ic_photos).into(holder.DisplayPhoto);

        // The listener is replaced on each bind and captures this item's data, so a recycled cell
        // shares the photo it now displays, not an earlier one.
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

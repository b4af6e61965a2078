/*
 * Shows RSS news items as cards with a title, a publication time, a short description and an
 * image, the last two taken from the item's HTML description. Binding parses that HTML with Jsoup,
 * fills the holder's views and loads the image with Picasso. Tapping a card opens ActivityNews
 * with the item's link, but only while the ConnectionDetector reports a connection. The
 * constructor stores the caller's list by reference, so the count and the bound items follow its
 * current contents.
 */
package com.pridatec.cricscore.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.cricscore.CricketNews.RssItem;
import com.pridatec.cricscore.R;
import com.pridatec.cricscore.Utils.ConnectionDetector;
import com.pridatec.cricscore.activity.ActivityNews;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class AdapterNews extends RecyclerView.Adapter<AdapterNews.ViewHolder> {

    private Context context;
    ArrayList<RssItem> rssNews;
    /**
     * Queried when a card is tapped, not when it is bound.
     */
    ConnectionDetector connectionDetector;

    public AdapterNews(Context context, ArrayList<RssItem> rssNews) {
        this.context = context;
        this.rssNews = rssNews;
        connectionDetector = new ConnectionDetector(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_news_cell, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final RssItem rssItem = rssNews.get(position);
        holder.xTvTitle.setText(rssItem.getTitle());
        // Only the first table row is read below. The src of the img in its first cell becomes the
        // image URL, and the text of elements with a color attribute under its first font element
        // becomes the description.
        Document doc = Jsoup.parse(rssItem.getDescription());
        Elements table = doc.select("table");
        Elements rows = table.select("tr");

        // SimpleDateFormat without a locale uses the device's default locale and time zone, so the
        // weekday and month names follow the device language.
        String dpString = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss").format(rssItem.getPubDate());
        holder.xTvDate.setText(dpString);

        // Both start empty, so any failure below leaves a blank description and sends the image to
        // the placeholder branch.
        String url = "";
        String desc = "";
        // With no tr, rows.get(0) throws and both values stay empty. With no font element, the
        // exception comes after url is set, so the image still loads.
        try {
            url = rows.get(0).select("td").get(0).select("img").attr("src");
            Element ele = rows.get(0).selectFirst("font");
            desc = ele.getElementsByAttribute("color").text();

            System.out.println("&&& URL :: " + url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.xTvDesc.setText(desc);
        // Picasso is only called for a non-empty source, and the placeholder shows while the image
        // loads. Without a source, a reused cell drops the previous item's image for the placeholder.
        if (!url.isEmpty()) {
            Picasso.with(context).load(url).placeholder(R.drawable.ic_news).into(holder.xIvNewsImage);
        } else {
            Picasso.with(context).cancelRequest(holder.xIvNewsImage);
            holder.xIvNewsImage.setImageResource(R.drawable.ic_news);
        }
        // Set again on every bind and captures this rssItem, so a recycled card opens the link of
        // the item it now shows.
        holder.xCvNewsCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (connectionDetector.isConnectingToInternet()) {
                    Intent intent = new Intent(context, ActivityNews.class);
                    intent.putExtra("WebUrl", rssItem.getLink());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return rssNews.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.xIvNewsImage)
        ImageView xIvNewsImage;
        @BindView(R.id.xTvTitle)
        TextView xTvTitle;
        @BindView(R.id.xTvDesc)
        TextView xTvDesc;
        @BindView(R.id.xTvDate)
        TextView xTvDate;
        @BindView(R.id.xCvNewsCell)
        CardView xCvNewsCell;

        /**
         * Fills the annotated fields before onBindViewHolder uses them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

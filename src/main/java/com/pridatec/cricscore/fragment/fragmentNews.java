/*
 * getItems starts a background task that opens the feed URL, parses the stream with readFeed and
 * closes it. Back on the main thread, the task hides the indicator and gives the list an adapter.
 * readFeed is static and takes any stream.
 */
package com.pridatec.cricscore.fragment;

import android.os.AsyncTask;
import android.util.Xml;

import com.pridatec.cricscore.Adapter.AdapterNews;
import com.pridatec.cricscore.CricketNews.RssItem;
import com.pridatec.cricscore.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the news feed named by R.string.news_url off the main thread and lists its items.
 */
public class fragmentNews extends fragmentItems {

    @Override
    void getItems() {
        // A new task is created on each call, since an AsyncTask instance can be executed only
        // once.
        new NewsTask().execute(getString(R.string.news_url));
    }

    private class NewsTask extends AsyncTask<String, Void, ArrayList<RssItem>> {
        @Override
        protected ArrayList<RssItem> doInBackground(String... urls) {
            try {
                InputStream in = new URL(urls[0]).openStream();
                try {
                    return readFeed(in);
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                // Any failure, whether in connecting or parsing, yields null, which onPostExecute
                // treats as no list: the indicator hides and no adapter is set.
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList<RssItem> items) {
            // If the fragment was detached while loading, its activity may be gone, so the result
            // is dropped before any view is touched.
            if (!isAdded()) return;
            avi.hide();
            if (items != null) {
                xRvItems.setAdapter(new AdapterNews(getActivity(), items));
            }
        }
    }

    /**
     * One RssItem per item element. An item whose pubDate is not an RSS date is left out, as the
     * cards show the date.
     */
    static ArrayList<RssItem> readFeed(InputStream in) throws XmlPullParserException, IOException {
        SimpleDateFormat rssDate = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        XmlPullParser parser = Xml.newPullParser();
        // A null encoding lets the parser detect the encoding from the stream.
        parser.setInput(in, null);
        ArrayList<RssItem> items = new ArrayList<>();
        String title = null, link = null, description = null;
        Date pubDate = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                String tag = parser.getName();
                if (tag.equals("item")) {
                    // Cleared at each item start so a tag the item lacks does not inherit the
                    // channel's or the previous item's value.
                    title = link = description = null;
                    pubDate = null;
                } else if (tag.equals("title")) {
                    title = parser.nextText();
                } else if (tag.equals("link")) {
                    link = parser.nextText();
                } else if (tag.equals("description")) {
                    description = parser.nextText();
                } else if (tag.equals("pubDate")) {
                    // The ParsePosition form returns null instead of throwing when the text does
                    // not match, so a bad date leaves pubDate null.
                    pubDate = rssDate.parse(parser.nextText().trim(), new ParsePosition(0));
                }
            } else if (event == XmlPullParser.END_TAG && parser.getName().equals("item") && pubDate != null) {
                // Reached only on an item's closing tag with a parsed date; an item with no
                // pubDate tag is dropped the same way as one with a bad date.
                items.add(new RssItem(title, link, description, pubDate));
            }
        }
        return items;
    }
}

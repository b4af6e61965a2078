/*
 * Holds one news entry exactly as passed to the constructor; there are no setters, so an item
 * doesn't change after it is made.
 */
package com.pridatec.cricscore.CricketNews;

import java.util.Date;

/**
 * One item of the news feed; the description is HTML.
 */
public class RssItem {

    private String title;
    private String link;
    private String description;
    /**
     * Whatever Date the creator passed, null included; nothing here checks it.
     */
    private Date pubDate;

    public RssItem(String title, String link, String description, Date pubDate) {
        this.title = title;
        this.link = link;
        this.description = description;
        this.pubDate = pubDate;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getDescription() {
        return description;
    }

    public Date getPubDate() {
        return pubDate;
    }
}

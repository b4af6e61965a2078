/*
 * Tests the news, photos and stickers pages of the home screen and the feed parser readFeed. Each
 * page test builds the home activity through StandIn.home with a page name and reads cards from
 * the RecyclerView with id xRvItems. The activity is kept in a field, so assertShares and the
 * click checks can read the intents and services it started. restore() runs after each test,
 * resetting the default time zone and calling StandIn.restore(), as tests change the zone and the
 * served feed.
 */
package com.pridatec.cricscore.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.pridatec.cricscore.CricketNews.RssItem;
import com.pridatec.cricscore.R;
import com.pridatec.cricscore.ServiceClient.showFullScreenAddService;
import com.pridatec.cricscore.StandIn;
import com.pridatec.cricscore.activity.ActivityNews;
import com.pridatec.cricscore.activity.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    /**
     * Captured when JUnit creates the instance for a test, before that test changes the default,
     * so restore() can put it back.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private HomeActivity home;

    @After
    public void restore() throws Exception {
        TimeZone.setDefault(zone);
        StandIn.restore();
    }

    /**
     * Stores the built activity in home before anything else, because the intent checks read
     * started activities and services from it.
     */
    private RecyclerView list(String page, int items) throws Exception {
        home = StandIn.home(page);
        return StandIn.list(StandIn.page(home).getView(), R.id.xRvItems, items);
    }

    /**
     * The share icon must start an ACTION_SEND plain-text intent whose text is exactly the item's
     * URL. getNextStartedActivity removes the intent it returns, so call this once per click.
     */
    private void assertShares(View card, String url) {
        card.findViewById(R.id.xIvShare).performClick();
        Intent send = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(url, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void newsPageListsFeedAndOpensArticle() throws Exception {
        // Fixing the default zone to GMT makes the formatted date independent of the machine's
        // zone, so the expected date text holds anywhere.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
        RecyclerView list = list("News", 3);
        View card = StandIn.item(list, 0);
        assertEquals("Mehta's fifty puts India in control at Eden Gardens", StandIn.text(card, R.id.xTvTitle));
        assertEquals("Daily Sport", StandIn.text(card, R.id.xTvDesc));
        assertEquals("Sat, 7 Apr 2018 14:30:00", StandIn.text(card, R.id.xTvDate));

        // The click must open ActivityNews with the article link in the WebUrl extra; the activity
        // is then built from that same intent to check that its web view loads the link.
        card.findViewById(R.id.xCvNewsCell).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        String url = "http://news.cricscore.invalid/articles/1.html";
        assertEquals(ActivityNews.class.getName(), open.getComponent().getClassName());
        assertEquals(url, open.getStringExtra("WebUrl"));
        ActivityNews news = Robolectric.buildActivity(ActivityNews.class, open).setup().get();
        assertEquals(url, shadowOf((WebView) news.findViewById(R.id.xWvNews)).getLastLoadedUrl());
    }

    @Test
    public void newsItemWithoutTableShowsTitleAndNoSummary() throws Exception {
        String rss = new String(Files.readAllBytes(Paths.get("stubs/data/rss/cricket.xml")), StandardCharsets.UTF_8);
        // The pattern has no DOTALL flag, so it only matches a table written on one line, and
        // replaceFirst changes just the first. The first card then still shows its title, but its
        // description view is empty.
        StandIn.serve("rss/cricket.xml", rss.replaceFirst("<table>.*?</table>", "Arjun Mehta struck a fluent fifty."));
        View card = StandIn.item(list("News", 3), 0);
        assertEquals("Mehta's fifty puts India in control at Eden Gardens", StandIn.text(card, R.id.xTvTitle));
        assertEquals("", StandIn.text(card, R.id.xTvDesc));
    }

    @Test
    public void readFeedKeepsItemsWithRssDates() throws Exception {
        // The description sits in CDATA, so it must come back exactly as written, with the &amp;
        // entity kept rather than decoded.
        String html = "<table><tr><td><font color=\"#6f6f6f\">Desk</font> text &amp; more</td></tr></table>";
        String rss = "<rss><channel><title>Feed</title><link>http://feed/</link>"
                + "<item><title>A</title><link>http://a/</link><pubDate>Sat, 07 Apr 2018 14:30:00 GMT</pubDate>"
                + "<description><![CDATA[" + html + "]]></description></item>"
                + "<item><title>B</title><link>http://b/</link><pubDate>7 April 2018</pubDate></item>"
                + "</channel></rss>";
        // Item B's date is not in the RFC 822 form, and the single expected result shows that
        // readFeed drops such an item rather than keeping it without a date.
        List<RssItem> items = fragmentNews.readFeed(new ByteArrayInputStream(rss.getBytes(StandardCharsets.UTF_8)));
        assertEquals(1, items.size());
        RssItem a = items.get(0);
        assertEquals("A", a.getTitle());
        assertEquals("http://a/", a.getLink());
        assertEquals(html, a.getDescription());
        // The RSS date carries its own GMT zone, so it must give the same instant as the ISO form
        // whatever the default zone. The two are compared as epoch milliseconds.
        assertEquals(Instant.parse("2018-04-07T14:30:00Z").toEpochMilli(), a.getPubDate().getTime());
    }

    @Test
    public void photosPageSharesPhotoUrl() throws Exception {
        RecyclerView list = list("Photos", 3);
        // Index 2 is the last of the three cards, so this also checks that the final row is bound.
        assertShares(StandIn.item(list, 2), "http://img.cricscore.invalid/photos/photo3.png");
    }

    @Test
    public void stickersPageSharesAndShowsAd() throws Exception {
        RecyclerView list = list("Stickers", 3);
        View card = StandIn.item(list, 1);
        assertShares(card, "http://img.cricscore.invalid/stickers/sticker2.png");
        // Tapping the sticker image must start the full-screen ad service, checked by the started
        // service's class name; the share intent was already taken by assertShares.
        card.findViewById(R.id.xIvPhoto).performClick();
        assertEquals(showFullScreenAddService.class.getName(),
                shadowOf(home).getNextStartedService().getComponent().getClassName());
    }
}

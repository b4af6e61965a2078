/*
 * A single screen that binds its toolbar and WebView with ButterKnife and loads the URL passed in
 * the intent.
 */
package com.pridatec.cricscore.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.cricscore.R;

/**
 * Shows the news article named by the "WebUrl" extra.
 */
public class ActivityNews extends AppCompatActivity {

    @BindView(R.id.my_toolbar)
    Toolbar my_toolbar;
    @BindView(R.id.xWvNews)
    WebView xWvNews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        // Must follow setContentView, since the views are found in the inflated layout; the
        // toolbar field is null before this line.
        ButterKnife.bind(this);
        setSupportActionBar(my_toolbar);
        // Links inside the article open here too.
        xWvNews.setWebViewClient(new WebViewClient());
        xWvNews.loadUrl(getIntent().getStringExtra("WebUrl"));
    }
}

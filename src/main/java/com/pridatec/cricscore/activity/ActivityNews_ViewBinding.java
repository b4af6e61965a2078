/*
 * Looks up the news screen's toolbar and web view in the inflated view and stores them in the
 * activity's fields, then clears them again on unbind, which may run only once per binding.
 */
package com.pridatec.cricscore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridatec.cricscore.R;

/**
 * Binds the toolbar and the web view of the news screen.
 */
public class ActivityNews_ViewBinding implements Unbinder {
  private ActivityNews target;

  @UiThread
  public ActivityNews_ViewBinding(ActivityNews target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view there is not of the given
    // class; the quoted field name goes into that message.
    target.my_toolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'my_toolbar'", Toolbar.class);
    target.xWvNews = Utils.findRequiredViewAsType(source, R.id.xWvNews, "field 'xWvNews'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityNews target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_toolbar = null;
    target.xWvNews = null;
  }
}

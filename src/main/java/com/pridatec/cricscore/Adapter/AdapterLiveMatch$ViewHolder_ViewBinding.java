/*
 * Wires the nine views of an AdapterLiveMatch card into its holder: the card itself, four text
 * views and three image views. unbind releases all nine and can succeed only once per binding.
 */
package com.pridatec.cricscore.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridatec.cricscore.R;

/**
 * Binds the live-match card by id; a missing view or one of the wrong type makes construction
 * throw.
 */
public class AdapterLiveMatch$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fields; it is null afterwards.
   */
  private AdapterLiveMatch.ViewHolder target;

  @UiThread
  public AdapterLiveMatch$ViewHolder_ViewBinding(AdapterLiveMatch.ViewHolder target, View source) {
    this.target = target;

    // The card is looked up as a CardView, so changing xCvMatch to another view type in the layout
    // throws here, with the field named in the message.
    target.xCvMatch = Utils.findRequiredViewAsType(source, R.id.xCvMatch, "field 'xCvMatch'", CardView.class);
    target.xTvSeriesName = Utils.findRequiredViewAsType(source, R.id.xTvSeriesName, "field 'xTvSeriesName'", TextView.class);
    target.xTvTeam1 = Utils.findRequiredViewAsType(source, R.id.xTvTeam1, "field 'xTvTeam1'", TextView.class);
    target.xTvTeam2 = Utils.findRequiredViewAsType(source, R.id.xTvTeam2, "field 'xTvTeam2'", TextView.class);
    target.xTvScore = Utils.findRequiredViewAsType(source, R.id.xTvScore, "field 'xTvScore'", TextView.class);
    target.xTvStatus = Utils.findRequiredViewAsType(source, R.id.xTvStatus, "field 'xTvStatus'", TextView.class);
    target.xIvTeam1 = Utils.findRequiredViewAsType(source, R.id.xIvTeam1, "field 'xIvTeam1'", ImageView.class);
    target.xIvTeam2 = Utils.findRequiredViewAsType(source, R.id.xIvTeam2, "field 'xIvTeam2'", ImageView.class);
    // The bell is bound even for lists that are not live; the adapter only hides it.
    target.xIvNotification = Utils.findRequiredViewAsType(source, R.id.xIvNotification, "field 'xIvNotification'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterLiveMatch.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xCvMatch = null;
    target.xTvSeriesName = null;
    target.xTvTeam1 = null;
    target.xTvTeam2 = null;
    target.xTvScore = null;
    target.xTvStatus = null;
    target.xIvTeam1 = null;
    target.xIvTeam2 = null;
    target.xIvNotification = null;
  }
}

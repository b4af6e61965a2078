/*
 * Connects every field the match details screen uses to a view of its layout. The constructor
 * looks each field up by id with a required class, and unbind nulls the same fields. The two lists
 * must stay in step: a field added to only one of them is either never set or still held after
 * unbind. Only one unbind per binding is allowed, because the first call drops the stored target.
 */
package com.pridatec.cricscore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridatec.cricscore.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds every view of the match details screen by id. A missing view or one of the wrong type
 * makes construction throw.
 */
public class MatchDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; null marks a binding that has already
   * been released.
   */
  private MatchDetailsActivity target;

  @UiThread
  public MatchDetailsActivity_ViewBinding(MatchDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another class, and the quoted text
    // names the field in the message. Fields assigned before a failing lookup stay set on the
    // activity.
    target.my_toolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'my_toolbar'", Toolbar.class);
    target.xRlMatch = Utils.findRequiredViewAsType(source, R.id.xRlMatch, "field 'xRlMatch'", RelativeLayout.class);
    // Field name and id differ here: xLlMatchDetails is read from the view with id xLl, so
    // renaming either one means editing this line and its twin in unbind.
    target.xLlMatchDetails = Utils.findRequiredViewAsType(source, R.id.xLl, "field 'xLlMatchDetails'", LinearLayout.class);
    target.xTvSeriesName = Utils.findRequiredViewAsType(source, R.id.xTvSeriesName, "field 'xTvSeriesName'", TextView.class);
    target.xTvVenue = Utils.findRequiredViewAsType(source, R.id.xTvVenue, "field 'xTvVenue'", TextView.class);
    target.xTvStatus = Utils.findRequiredViewAsType(source, R.id.xTvStatus, "field 'xTvStatus'", TextView.class);
    // From here the lookups fill the scoreboard views: innings and team scores, overs and team
    // images, then the two batsman rows and the bowler row.
    target.xTv1stIningScore = Utils.findRequiredViewAsType(source, R.id.xTv1stIningScore, "field 'xTv1stIningScore'", TextView.class);
    target.xTv1stIningScore1 = Utils.findRequiredViewAsType(source, R.id.xTv1stIningScore1, "field 'xTv1stIningScore1'", TextView.class);
    target.xTvTeam1Score = Utils.findRequiredViewAsType(source, R.id.xTvTeam1Score, "field 'xTvTeam1Score'", TextView.class);
    target.xTvTeam2Score = Utils.findRequiredViewAsType(source, R.id.xTvTeam2Score, "field 'xTvTeam2Score'", TextView.class);
    target.xTvPlayingTeamOvers = Utils.findRequiredViewAsType(source, R.id.xTvPlayingTeamOvers, "field 'xTvPlayingTeamOvers'", TextView.class);
    target.xIvTeam1 = Utils.findRequiredViewAsType(source, R.id.xIvTeam1, "field 'xIvTeam1'", ImageView.class);
    target.xIvTeam2 = Utils.findRequiredViewAsType(source, R.id.xIvTeam2, "field 'xIvTeam2'", ImageView.class);
    target.xTvTeam1Over = Utils.findRequiredViewAsType(source, R.id.xTvTeam1Over, "field 'xTvTeam1Over'", TextView.class);
    // The two batsman rows use matching ids, xTvBat1 and xTvBat2, with five views each. Both rows
    // are bound unconditionally, so both must exist in the layout.
    target.xTvBat1Name = Utils.findRequiredViewAsType(source, R.id.xTvBat1Name, "field 'xTvBat1Name'", TextView.class);
    target.xTvBat1Run = Utils.findRequiredViewAsType(source, R.id.xTvBat1Run, "field 'xTvBat1Run'", TextView.class);
    target.xTvBat1Ball = Utils.findRequiredViewAsType(source, R.id.xTvBat1Ball, "field 'xTvBat1Ball'", TextView.class);
    target.xTvBat14s = Utils.findRequiredViewAsType(source, R.id.xTvBat14s, "field 'xTvBat14s'", TextView.class);
    target.xTvBat16s = Utils.findRequiredViewAsType(source, R.id.xTvBat16s, "field 'xTvBat16s'", TextView.class);
    target.xTvBat2Name = Utils.findRequiredViewAsType(source, R.id.xTvBat2Name, "field 'xTvBat2Name'", TextView.class);
    target.xTvBat2Run = Utils.findRequiredViewAsType(source, R.id.xTvBat2Run, "field 'xTvBat2Run'", TextView.class);
    target.xTvBat2Ball = Utils.findRequiredViewAsType(source, R.id.xTvBat2Ball, "field 'xTvBat2Ball'", TextView.class);
    target.xTvBat24s = Utils.findRequiredViewAsType(source, R.id.xTvBat24s, "field 'xTvBat24s'", TextView.class);
    target.xTvBat26s = Utils.findRequiredViewAsType(source, R.id.xTvBat26s, "field 'xTvBat26s'", TextView.class);
    target.xTvBowlName = Utils.findRequiredViewAsType(source, R.id.xTvBowlName, "field 'xTvBowlName'", TextView.class);
    target.xTvBowlMadon = Utils.findRequiredViewAsType(source, R.id.xTvBowlMadon, "field 'xTvBowlMadon'", TextView.class);
    target.xTvBowlRun = Utils.findRequiredViewAsType(source, R.id.xTvBowlRun, "field 'xTvBowlRun'", TextView.class);
    target.xTvBowlWicket = Utils.findRequiredViewAsType(source, R.id.xTvBowlWicket, "field 'xTvBowlWicket'", TextView.class);
    target.xTvBowlOver = Utils.findRequiredViewAsType(source, R.id.xTvBowlOver, "field 'xTvBowlOver'", TextView.class);
    target.xTvTeam1 = Utils.findRequiredViewAsType(source, R.id.xTvTeam1, "field 'xTvTeam1'", TextView.class);
    target.xTvTeam2 = Utils.findRequiredViewAsType(source, R.id.xTvTeam2, "field 'xTvTeam2'", TextView.class);
    // avi is a third-party loading indicator, and share and xIvNotification are plain ImageViews;
    // this binding attaches no click listeners to any of them.
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.xIvNotification = Utils.findRequiredViewAsType(source, R.id.xIvNotification, "field 'xIvNotification'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and this.target cleared before the fields, so a second call
    // fails at the null check and never touches the activity.
    MatchDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the old view tree; any code that
    // reads them after unbind gets null.
    target.my_toolbar = null;
    target.xRlMatch = null;
    target.xLlMatchDetails = null;
    target.xTvSeriesName = null;
    target.xTvVenue = null;
    target.xTvStatus = null;
    target.xTv1stIningScore = null;
    target.xTv1stIningScore1 = null;
    target.xTvTeam1Score = null;
    target.xTvTeam2Score = null;
    target.xTvPlayingTeamOvers = null;
    target.xIvTeam1 = null;
    target.xIvTeam2 = null;
    target.xTvTeam1Over = null;
    target.xTvBat1Name = null;
    target.xTvBat1Run = null;
    target.xTvBat1Ball = null;
    target.xTvBat14s = null;
    target.xTvBat16s = null;
    target.xTvBat2Name = null;
    target.xTvBat2Run = null;
    target.xTvBat2Ball = null;
    target.xTvBat24s = null;
    target.xTvBat26s = null;
    target.xTvBowlName = null;
    target.xTvBowlMadon = null;
    target.xTvBowlRun = null;
    target.xTvBowlWicket = null;
    target.xTvBowlOver = null;
    target.xTvTeam1 = null;
    target.xTvTeam2 = null;
    target.avi = null;
    target.share = null;
    target.xIvNotification = null;
  }
}

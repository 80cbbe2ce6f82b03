/*
 * Binds TodayLiveRoomFragment's room list and tip fields by id and clears them on unbind. With no
 * click handlers, it keeps no views of its own.
 */
package com.hj.jinkao.main.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

/**
 * Binds the room list and the tip of TodayLiveRoomFragment, with no click handlers.
 */
public class TodayLiveRoomFragment_ViewBinding implements Unbinder {
  private TodayLiveRoomFragment target;

  /**
   * target need not be final here because no listener captures it; a missing id still throws.
   */
  public TodayLiveRoomFragment_ViewBinding(TodayLiveRoomFragment target, View source) {
    this.target = target;

    target.rvLiveRooms = Utils.findRequiredViewAsType(source, R.id.rv_live_rooms, "field 'rvLiveRooms'", RecyclerView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    TodayLiveRoomFragment target = this.target;
    // unbind may run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLiveRooms = null;
    target.tvTip = null;
  }
}

/*
 * Finds LiveRadioChatFragment's views in the given root by id and stores each in the fragment's
 * matching field. Clicks on eight of those views go to the fragment's OnClick. The constructor
 * does all binding in one pass. unbind reverses it, clearing every field and detaching every
 * listener, and may run only once per binding. The clickable views are also kept in this class,
 * because unbind still needs them after it has nulled the fragment's own fields.
 */
package com.hj.jinkao.main.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.hj.jinkao.R;

/**
 * Binds LiveRadioChatFragment's views by id; clicks go to OnClick.
 */
public class LiveRadioChatFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a second unbind is detected.
   */
  private LiveRadioChatFragment target;

  /**
   * These views are kept only so unbind can detach their listeners.
   */
  private View viewIvSend;
  private View viewIvChatEmotion;
  private View viewIvKeyboard;
  private View viewBtnSend;
  private View viewTvOrderLive;
  private View viewTvBottom;
  private View viewLlConsult;
  private View viewLlShare;

  /**
   * target is declared final because the click listeners created below capture it. If source lacks
   * any id used here, findRequiredView throws IllegalStateException naming the field, so the
   * layout must contain every one of these ids.
   */
  public LiveRadioChatFragment_ViewBinding(final LiveRadioChatFragment target, View source) {
    this.target = target;

    View view;
    target.rvChatList = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'rvChatList'", RecyclerView.class);
    target.gvFace = Utils.findRequiredViewAsType(source, R.id.gv_face, "field 'gvFace'", GridView.class);
    // A view that both fills a field and takes clicks is found once and then cast to the field's
    // type; castView throws if the layout's view has a different class.
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'OnClick'");
    target.ivSend = Utils.castView(view, R.id.iv_send, "field 'ivSend'", ImageView.class);
    viewIvSend = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still
    // pending, so a quick double tap reaches OnClick once. The clicked view is passed along, so
    // OnClick tells the eight sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat_emotion, "field 'ivChatEmotion' and method 'OnClick'");
    target.ivChatEmotion = Utils.castView(view, R.id.iv_chat_emotion, "field 'ivChatEmotion'", ImageView.class);
    viewIvChatEmotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_keyboard, "field 'ivKeyboard' and method 'OnClick'");
    target.ivKeyboard = Utils.castView(view, R.id.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
    viewIvKeyboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.edtChat = Utils.findRequiredViewAsType(source, R.id.edt_chat, "field 'edtChat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'OnClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llChatInput = Utils.findRequiredViewAsType(source, R.id.ll_chat_input, "field 'llChatInput'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order_live, "field 'tvOrderLive' and method 'OnClick'");
    target.tvOrderLive = Utils.castView(view, R.id.tv_order_live, "field 'tvOrderLive'", TextView.class);
    viewTvOrderLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_announcement, "field 'tvAnnouncement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom' and method 'OnClick'");
    target.tvBottom = Utils.castView(view, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    viewTvBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llBottomTools = Utils.findRequiredViewAsType(source, R.id.ll_bottom_tools, "field 'llBottomTools'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_consult, "field 'llConsult' and method 'OnClick'");
    target.llConsult = Utils.castView(view, R.id.ll_consult, "field 'llConsult'", LinearLayout.class);
    viewLlConsult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'OnClick'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    viewLlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvConsultLive = Utils.findRequiredViewAsType(source, R.id.tv_consult_live, "field 'tvConsultLive'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveRadioChatFragment target = this.target;
    // A second call throws instead of running again on an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChatList = null;
    target.gvFace = null;
    target.ivSend = null;
    target.ivChatEmotion = null;
    target.ivKeyboard = null;
    target.edtChat = null;
    target.btnSend = null;
    target.llChatInput = null;
    target.tvOrderLive = null;
    target.tvAnnouncement = null;
    target.tvBottom = null;
    target.llBottomTools = null;
    target.llConsult = null;
    target.llShare = null;
    target.tvShare = null;
    target.tvConsultLive = null;

    // The listeners capture the fragment itself, not this.target. They are removed here so the
    // views no longer keep the fragment reachable.
    viewIvSend.setOnClickListener(null);
    viewIvSend = null;
    viewIvChatEmotion.setOnClickListener(null);
    viewIvChatEmotion = null;
    viewIvKeyboard.setOnClickListener(null);
    viewIvKeyboard = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewTvOrderLive.setOnClickListener(null);
    viewTvOrderLive = null;
    viewTvBottom.setOnClickListener(null);
    viewTvBottom = null;
    viewLlConsult.setOnClickListener(null);
    viewLlConsult = null;
    viewLlShare.setOnClickListener(null);
    viewLlShare = null;
  }
}

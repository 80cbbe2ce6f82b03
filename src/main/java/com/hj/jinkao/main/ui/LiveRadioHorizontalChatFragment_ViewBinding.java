/*
 * Uses the same binding pattern for LiveRadioHorizontalChatFragment. The constructor finds twelve
 * views by id and stores them in the fragment's fields. Five of them send their clicks to the
 * fragment's lower-case onClick, which tells them apart by the view's id. unbind nulls all twelve
 * fields, detaches the five listeners and may run only once.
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
 * Binds LiveRadioHorizontalChatFragment's views by id; clicks go to onClick.
 */
public class LiveRadioHorizontalChatFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees null and throws.
   */
  private LiveRadioHorizontalChatFragment target;

  /**
   * The five clickable views, kept only so unbind can detach their listeners after the fragment's
   * fields are cleared.
   */
  private View viewBtnSend;
  private View viewLlChat;
  private View viewIvChatEmotion;
  private View viewIvKeyboard;
  private View viewIvSend;

  /**
   * target is final so the listeners can capture it. A missing id makes findRequiredView throw,
   * and a view of the wrong class makes castView throw.
   */
  public LiveRadioHorizontalChatFragment_ViewBinding(final LiveRadioHorizontalChatFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    viewBtnSend = view;
    // The debounced listener drops a click that comes while another is still pending, so a double
    // tap sends one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtChat = Utils.findRequiredViewAsType(source, R.id.edt_chat, "field 'edtChat'", EditText.class);
    target.tvAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_announcement, "field 'tvAnnouncement'", TextView.class);
    target.rvChatList = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'rvChatList'", RecyclerView.class);
    // llChat is a layout, yet it takes clicks like the buttons; the cast to LinearLayout fails if
    // the layout declares another class.
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'llChat' and method 'onClick'");
    target.llChat = Utils.castView(view, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    viewLlChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llChatShow = Utils.findRequiredViewAsType(source, R.id.ll_chat_show, "field 'llChatShow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_chat_emotion, "field 'ivChatEmotion' and method 'onClick'");
    target.ivChatEmotion = Utils.castView(view, R.id.iv_chat_emotion, "field 'ivChatEmotion'", ImageView.class);
    viewIvChatEmotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llChatInput = Utils.findRequiredViewAsType(source, R.id.ll_chat_input, "field 'llChatInput'", LinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_keyboard, "field 'ivKeyboard' and method 'onClick'");
    target.ivKeyboard = Utils.castView(view, R.id.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
    viewIvKeyboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'onClick'");
    target.ivSend = Utils.castView(view, R.id.iv_send, "field 'ivSend'", ImageView.class);
    viewIvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gvFace = Utils.findRequiredViewAsType(source, R.id.gv_face, "field 'gvFace'", GridView.class);
  }

  @Override
  public void unbind() {
    LiveRadioHorizontalChatFragment target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSend = null;
    target.edtChat = null;
    target.tvAnnouncement = null;
    target.rvChatList = null;
    target.llChat = null;
    target.llChatShow = null;
    target.ivChatEmotion = null;
    target.llChatInput = null;
    target.llParent = null;
    target.ivKeyboard = null;
    target.ivSend = null;
    target.gvFace = null;

    // The listeners hold the fragment itself, so they are cleared here as well as the fields.
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewLlChat.setOnClickListener(null);
    viewLlChat = null;
    viewIvChatEmotion.setOnClickListener(null);
    viewIvChatEmotion = null;
    viewIvKeyboard.setOnClickListener(null);
    viewIvKeyboard = null;
    viewIvSend.setOnClickListener(null);
    viewIvSend = null;
  }
}

/*
 * Connects each view field of SetMyInfoActivity to the view with the matching id in a given root,
 * and unbind later sets those fields back to null. The one-argument constructor uses the window's
 * decor view as that root, so the activity's content must already be set. The target field is the
 * only state, and clearing it makes unbind usable once.
 */
package com.hj.jinkao.my.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class SetMyInfoActivity_ViewBinding implements Unbinder {
  private SetMyInfoActivity target;

  public SetMyInfoActivity_ViewBinding(SetMyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent from source or the view cannot be cast to the given
   * class; the quoted field name appears in that error.
   */
  public SetMyInfoActivity_ViewBinding(SetMyInfoActivity target, View source) {
    this.target = target;

    target.rlMyInfoHeadBg = Utils.findRequiredViewAsType(source, R.id.rl_my_info_head_bg, "field 'rlMyInfoHeadBg'", RelativeLayout.class);
    target.mybarIvBack = Utils.findRequiredViewAsType(source, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.edtNikeName = Utils.findRequiredViewAsType(source, R.id.edt_nike_name, "field 'edtNikeName'", EditText.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserIdcard = Utils.findRequiredViewAsType(source, R.id.tv_user_idcard, "field 'tvUserIdcard'", TextView.class);
    target.ivmy_head = Utils.findRequiredViewAsType(source, R.id.iv_my_head, "field 'ivmy_head'", ImageView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.activitySetMyInfo = Utils.findRequiredViewAsType(source, R.id.activity_set_my_info, "field 'activitySetMyInfo'", LinearLayout.class);
    target.mybarTvMenu = Utils.findRequiredViewAsType(source, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    // mybar is bound as a RelativeLayout here, so the view with id mybar must be a RelativeLayout
    // or a subclass.
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", RelativeLayout.class);
    // findRequiredView returns a plain View, so mybarLine, vLine and vLine1 need no cast.
    target.mybarLine = Utils.findRequiredView(source, R.id.mybar_line, "field 'mybarLine'");
    target.ivModifyPass = Utils.findRequiredViewAsType(source, R.id.iv_modify_pass, "field 'ivModifyPass'", ImageView.class);
    target.llSetName = Utils.findRequiredViewAsType(source, R.id.ll_set_name, "field 'llSetName'", LinearLayout.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.llSetPhone = Utils.findRequiredViewAsType(source, R.id.ll_set_phone, "field 'llSetPhone'", LinearLayout.class);
    target.vLine1 = Utils.findRequiredView(source, R.id.v_line_1, "field 'vLine1'");
    target.llSetIdcard = Utils.findRequiredViewAsType(source, R.id.ll_set_idcard, "field 'llSetIdcard'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SetMyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above and throws
    // instead of running again.
    this.target = null;

    // Nulling every field drops the activity's references to the views; any code reading them
    // after unbind gets null.
    target.rlMyInfoHeadBg = null;
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.edtNikeName = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserIdcard = null;
    target.ivmy_head = null;
    target.llUserInfo = null;
    target.activitySetMyInfo = null;
    target.mybarTvMenu = null;
    target.mybar = null;
    target.mybarLine = null;
    target.ivModifyPass = null;
    target.llSetName = null;
    target.vLine = null;
    target.llSetPhone = null;
    target.vLine1 = null;
    target.llSetIdcard = null;
  }
}

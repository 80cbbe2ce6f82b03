/*
 * Butter Knife view binding for ProblemFeekbackActivity. The constructor looks up each view by id
 * in the source view and assigns it to the activity's matching package-private field, and unbind
 * clears those fields again. The single-argument form uses the window's decor view as the source,
 * so the content view must already be set when binding runs.
 */
package com.hj.jinkao.main.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class ProblemFeekbackActivity_ViewBinding implements Unbinder {
  private ProblemFeekbackActivity target;

  public ProblemFeekbackActivity_ViewBinding(ProblemFeekbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProblemFeekbackActivity_ViewBinding(ProblemFeekbackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is absent or has another type, and the quoted field
    // name is used in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivType1 = Utils.findRequiredViewAsType(source, R.id.iv_type_1, "field 'ivType1'", ImageView.class);
    target.llType1 = Utils.findRequiredViewAsType(source, R.id.ll_type_1, "field 'llType1'", LinearLayout.class);
    target.ivType2 = Utils.findRequiredViewAsType(source, R.id.iv_type_2, "field 'ivType2'", ImageView.class);
    target.llType2 = Utils.findRequiredViewAsType(source, R.id.ll_type_2, "field 'llType2'", LinearLayout.class);
    target.ivType3 = Utils.findRequiredViewAsType(source, R.id.iv_type_3, "field 'ivType3'", ImageView.class);
    target.llType3 = Utils.findRequiredViewAsType(source, R.id.ll_type_3, "field 'llType3'", LinearLayout.class);
    target.ivType4 = Utils.findRequiredViewAsType(source, R.id.iv_type_4, "field 'ivType4'", ImageView.class);
    target.llType4 = Utils.findRequiredViewAsType(source, R.id.ll_type_4, "field 'llType4'", LinearLayout.class);
    target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rvImgs'", RecyclerView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
  }

  @Override
  public void unbind() {
    ProblemFeekbackActivity target = this.target;
    // target is nulled right after this check, so a second unbind call fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once binding ends.
    target.tvTitle = null;
    target.ivType1 = null;
    target.llType1 = null;
    target.ivType2 = null;
    target.llType2 = null;
    target.ivType3 = null;
    target.llType3 = null;
    target.ivType4 = null;
    target.llType4 = null;
    target.rvImgs = null;
    target.btnOk = null;
    target.ivClose = null;
    target.edtContent = null;
  }
}

/*
 * Binds LoginActivity to its layout through ButterKnife's Unbinder contract. The constructor looks
 * up fourteen views by id and stores them in the activity's fields. Seven of them (try, password
 * eye, login, find password, register, WeChat and QQ) also get a debounced click listener that
 * forwards to target.onClick(View), which must tell them apart by view id. The class keeps those
 * seven views in its own fields, because unbind first nulls the activity's fields and must still
 * clear each listener afterwards.
 */
package com.hj.jinkao.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MytitleBar;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is how a second unbind call is detected.
   */
  private LoginActivity target;

  /**
   * Each clickable view is held here, apart from the activity field, so unbind can still detach
   * its listener after the activity's fields are nulled.
   */
  private View tvTryView;
  private View ivSeePassView;
  private View btnLoginView;
  private View tvFindPassLoginView;
  private View tvRegistLoginView;
  private View ivWechatLoginView;
  private View ivQqLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks the views up from the window's decor view, so it finds them only once the activity has
    // set its content view; called earlier, the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the quoted field when the id is not in
    // the layout. The typed form also throws when the view is of another class. A layout change
    // that drops or retypes a view therefore fails here, at bind time.
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    // The clickable views are looked up untyped first, so the same View can both be cast into the
    // activity's field and be kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_try, "field 'tvTry' and method 'onClick'");
    target.tvTry = Utils.castView(view, R.id.tv_try, "field 'tvTry'", TextView.class);
    tvTryView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edtPhoneNumLogin = Utils.findRequiredViewAsType(source, R.id.edt_phone_num_login, "field 'edtPhoneNumLogin'", EditText.class);
    target.edtPasswordLogin = Utils.findRequiredViewAsType(source, R.id.edt_password_login, "field 'edtPasswordLogin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_see_pass, "field 'ivSeePass' and method 'onClick'");
    target.ivSeePass = Utils.castView(view, R.id.iv_see_pass, "field 'ivSeePass'", ImageView.class);
    ivSeePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_pass_login, "field 'tvFindPassLogin' and method 'onClick'");
    target.tvFindPassLogin = Utils.castView(view, R.id.tv_find_pass_login, "field 'tvFindPassLogin'", TextView.class);
    tvFindPassLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_login, "field 'tvRegistLogin' and method 'onClick'");
    target.tvRegistLogin = Utils.castView(view, R.id.tv_regist_login, "field 'tvRegistLogin'", TextView.class);
    tvRegistLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvOtherLogin = Utils.findRequiredViewAsType(source, R.id.tv_other_login, "field 'tvOtherLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wechat_login, "field 'ivWechatLogin' and method 'onClick'");
    target.ivWechatLogin = Utils.castView(view, R.id.iv_wechat_login, "field 'ivWechatLogin'", ImageView.class);
    ivWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq_login, "field 'ivQqLogin' and method 'onClick'");
    target.ivQqLogin = Utils.castView(view, R.id.iv_qq_login, "field 'ivQqLogin'", ImageView.class);
    ivQqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.activityLogin = Utils.findRequiredViewAsType(source, R.id.activity_login, "field 'activityLogin'", LinearLayout.class);
    target.lineLogin = Utils.findRequiredView(source, R.id.line_login, "field 'lineLogin'");
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Nulling target before the fields makes the unbinder one-shot: a second call throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybar = null;
    target.vStatusBar = null;
    target.tvTry = null;
    target.edtPhoneNumLogin = null;
    target.edtPasswordLogin = null;
    target.ivSeePass = null;
    target.btnLogin = null;
    target.tvFindPassLogin = null;
    target.tvRegistLogin = null;
    target.tvOtherLogin = null;
    target.ivWechatLogin = null;
    target.ivQqLogin = null;
    target.activityLogin = null;
    target.lineLogin = null;

    // Listeners are removed last; they reach the activity through target, so leaving them in place
    // would keep it reachable from the views.
    tvTryView.setOnClickListener(null);
    tvTryView = null;
    ivSeePassView.setOnClickListener(null);
    ivSeePassView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvFindPassLoginView.setOnClickListener(null);
    tvFindPassLoginView = null;
    tvRegistLoginView.setOnClickListener(null);
    tvRegistLoginView = null;
    ivWechatLoginView.setOnClickListener(null);
    ivWechatLoginView = null;
    ivQqLoginView.setOnClickListener(null);
    ivQqLoginView = null;
  }
}

/*
 * Connects HousingLoanActivity's fields to the views of its layout and routes their clicks to the
 * activity's onClick. The constructor looks up each required view by id under a source view, casts
 * it to the field's type and stores it on the activity. For a clickable view it also installs a
 * debouncing listener that forwards the click, and it keeps its own reference to that view. unbind
 * undoes both steps: it clears the activity's fields, then detaches each listener through those
 * saved references, and it can succeed only once per binding.
 */
package com.hj.jinkao.calculator;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.hj.jinkao.R;

/**
 * Binds HousingLoanActivity's views by id; clicks go to onClick.
 */
public class HousingLoanActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private HousingLoanActivity target;

  /**
   * References are kept only for views that got a click listener, so unbind can remove those
   * listeners after the activity's fields are already null; display-only views have no entry here.
   */
  private View viewMybarIvBack;
  private View viewMybarTvMenu;
  private View viewTvHouseN;
  private View viewTvHouseI;
  private View viewTvHousePv;
  private View viewTvHouseFv;
  private View viewTvHousePy;
  private View viewTvHouseCy;
  private View viewBtnReplay;
  private View viewIvDown;
  private View viewIvEqual;
  private View viewLlInterst;
  private View viewLlPrincipal;
  private View viewIvPointPlus;
  private View viewIvPointReduce;
  private View viewTvStart;
  private View viewTvEnd;
  private View viewLlContent;
  private View viewActivityHousingLoan;

  /**
   * Uses the window's decor view as the search root, so an id anywhere in the activity's window is
   * found.
   */
  public HousingLoanActivity_ViewBinding(HousingLoanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it; source is the root of the
   * view tree searched for each id.
   */
  public HousingLoanActivity_ViewBinding(final HousingLoanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if no view with this id exists under source;
    // the text names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    // castView throws IllegalStateException if the view found is not an ImageView, so the layout
    // and field types must agree.
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    viewMybarIvBack = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and turns it off
    // while a click is handled, so a second click arriving before the main thread turns it back on
    // is dropped instead of reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick with the clicked view, which is the only
        // thing that tells the sources apart.
        target.onClick(p0);
      }
    });
    // The title is display-only, so it is found and cast in one step and gets neither a listener
    // nor a saved reference.
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'onClick'");
    target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    viewMybarTvMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener, so clicks on it never reach onClick through this binding.
    target.ivYdt = Utils.findRequiredViewAsType(source, R.id.iv_ydt, "field 'ivYdt'", ImageView.class);
    // Each of the six tv_house_* views that follow is bound, made clickable and saved in the same
    // way.
    view = Utils.findRequiredView(source, R.id.tv_house_n, "field 'tvHouseN' and method 'onClick'");
    target.tvHouseN = Utils.castView(view, R.id.tv_house_n, "field 'tvHouseN'", TextView.class);
    viewTvHouseN = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_i, "field 'tvHouseI' and method 'onClick'");
    target.tvHouseI = Utils.castView(view, R.id.tv_house_i, "field 'tvHouseI'", TextView.class);
    viewTvHouseI = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_pv, "field 'tvHousePv' and method 'onClick'");
    target.tvHousePv = Utils.castView(view, R.id.tv_house_pv, "field 'tvHousePv'", TextView.class);
    viewTvHousePv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_fv, "field 'tvHouseFv' and method 'onClick'");
    target.tvHouseFv = Utils.castView(view, R.id.tv_house_fv, "field 'tvHouseFv'", TextView.class);
    viewTvHouseFv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_py, "field 'tvHousePy' and method 'onClick'");
    target.tvHousePy = Utils.castView(view, R.id.tv_house_py, "field 'tvHousePy'", TextView.class);
    viewTvHousePy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_cy, "field 'tvHouseCy' and method 'onClick'");
    target.tvHouseCy = Utils.castView(view, R.id.tv_house_cy, "field 'tvHouseCy'", TextView.class);
    viewTvHouseCy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llOther is bound for access only; no click on it is forwarded.
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_replay, "field 'btnReplay' and method 'onClick'");
    target.btnReplay = Utils.castView(view, R.id.btn_replay, "field 'btnReplay'", Button.class);
    viewBtnReplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_equal, "field 'ivEqual' and method 'onClick'");
    target.ivEqual = Utils.castView(view, R.id.iv_equal, "field 'ivEqual'", ImageView.class);
    viewIvEqual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_interst, "field 'llInterst' and method 'onClick'");
    target.llInterst = Utils.castView(view, R.id.ll_interst, "field 'llInterst'", LinearLayout.class);
    viewLlInterst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_principal, "field 'llPrincipal' and method 'onClick'");
    target.llPrincipal = Utils.castView(view, R.id.ll_principal, "field 'llPrincipal'", LinearLayout.class);
    viewLlPrincipal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These result text views and the two images below them are bound for display only, with no
    // listeners.
    target.tvAmortize = Utils.findRequiredViewAsType(source, R.id.tv_amortize, "field 'tvAmortize'", TextView.class);
    target.tvPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_principal, "field 'tvPrincipal'", TextView.class);
    target.tvInterst = Utils.findRequiredViewAsType(source, R.id.tv_interst, "field 'tvInterst'", TextView.class);
    target.tvSurplusPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_surplus_principal, "field 'tvSurplusPrincipal'", TextView.class);
    target.ivInterst = Utils.findRequiredViewAsType(source, R.id.iv_interst, "field 'ivInterst'", ImageView.class);
    target.ivPrincipal = Utils.findRequiredViewAsType(source, R.id.iv_principal, "field 'ivPrincipal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_point_plus, "field 'ivPointPlus' and method 'onClick'");
    // Cast to TextView, not ImageView, so the view with this id must be a TextView or a subclass;
    // an ImageView there fails the cast at bind time.
    target.ivPointPlus = Utils.castView(view, R.id.iv_point_plus, "field 'ivPointPlus'", TextView.class);
    viewIvPointPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_point_reduce, "field 'ivPointReduce' and method 'onClick'");
    target.ivPointReduce = Utils.castView(view, R.id.iv_point_reduce, "field 'ivPointReduce'", TextView.class);
    viewIvPointReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    viewTvStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onClick'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    viewTvEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The content container and the root layout below are clickable too, so taps on their empty
    // areas also reach onClick.
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onClick'");
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    viewLlContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_housing_loan, "field 'activityHousingLoan' and method 'onClick'");
    target.activityHousingLoan = Utils.castView(view, R.id.activity_housing_loan, "field 'activityHousingLoan'", LinearLayout.class);
    viewActivityHousingLoan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last, yet unbind releases it in the middle of its list; the order does not matter
    // because each lookup and each release stands alone.
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onClick'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    viewIvDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything in two passes, first the activity's fields and then the saved clickable
   * views with their listeners.
   */
  @Override
  public void unbind() {
    HousingLoanActivity target = this.target;
    // A second call finds target already null and throws rather than running the passes again on
    // references that are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding drops its hold on the activity and any later call fails at
    // the check above.
    this.target = null;

    // Every field the constructor set is nulled, including the display-only ones, so the activity
    // keeps no view from this binding.
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.mybarTvMenu = null;
    target.ivYdt = null;
    target.tvHouseN = null;
    target.tvHouseI = null;
    target.tvHousePv = null;
    target.tvHouseFv = null;
    target.tvHousePy = null;
    target.tvHouseCy = null;
    target.llOther = null;
    target.btnReplay = null;
    target.ivEqual = null;
    target.llInterst = null;
    target.llPrincipal = null;
    target.tvAmortize = null;
    target.tvPrincipal = null;
    target.tvInterst = null;
    target.tvSurplusPrincipal = null;
    target.ivInterst = null;
    target.ivPrincipal = null;
    target.ivPointPlus = null;
    target.ivPointReduce = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.llContent = null;
    target.activityHousingLoan = null;
    target.ivDown = null;

    // Each saved view loses its listener before the reference is dropped, so it stops forwarding
    // clicks to the activity's onClick.
    viewMybarIvBack.setOnClickListener(null);
    viewMybarIvBack = null;
    viewMybarTvMenu.setOnClickListener(null);
    viewMybarTvMenu = null;
    viewTvHouseN.setOnClickListener(null);
    viewTvHouseN = null;
    viewTvHouseI.setOnClickListener(null);
    viewTvHouseI = null;
    viewTvHousePv.setOnClickListener(null);
    viewTvHousePv = null;
    viewTvHouseFv.setOnClickListener(null);
    viewTvHouseFv = null;
    viewTvHousePy.setOnClickListener(null);
    viewTvHousePy = null;
    viewTvHouseCy.setOnClickListener(null);
    viewTvHouseCy = null;
    viewBtnReplay.setOnClickListener(null);
    viewBtnReplay = null;
    viewIvDown.setOnClickListener(null);
    viewIvDown = null;
    viewIvEqual.setOnClickListener(null);
    viewIvEqual = null;
    viewLlInterst.setOnClickListener(null);
    viewLlInterst = null;
    viewLlPrincipal.setOnClickListener(null);
    viewLlPrincipal = null;
    viewIvPointPlus.setOnClickListener(null);
    viewIvPointPlus = null;
    viewIvPointReduce.setOnClickListener(null);
    viewIvPointReduce = null;
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
    viewTvEnd.setOnClickListener(null);
    viewTvEnd = null;
    viewLlContent.setOnClickListener(null);
    viewLlContent = null;
    viewActivityHousingLoan.setOnClickListener(null);
    viewActivityHousingLoan = null;
  }
}

/*
 * Binds the views of a tariff screen's layout to fields of the activity and routes their clicks to
 * the activity's single onClick handler. The constructor looks up each view by resource id under a
 * root view, stores it in the activity's field, and for clickable views also keeps its own
 * reference and attaches a debouncing click listener. unbind() reverses all of this: it nulls
 * every activity field it set and detaches every listener it attached. The constructor must run
 * once before unbind(), and unbind() may succeed only once per instance.
 */
package com.hj.jinkao.questions.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

/**
 * Holds the bound activity plus one private reference per clickable view, so that unbind() can
 * still reach those views to detach their listeners after the activity's own fields have been set
 * to null.
 */
public class TrariffActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind(); a null value here marks the
   * binding as already released, which is how a second unbind() is detected.
   */
  private TrariffActivity target;

  /**
   * Each of the 33 fields from here down mirrors one view that received a click listener in the
   * constructor; they exist only so unbind() can call setOnClickListener(null) on exactly the
   * views that were given listeners.
   */
  private View mybarIvBackView;
  private View ivGzView;
  private View ivGtView;
  private View ivLwView;
  private View ivYsView;
  private View rlGzView;
  private View rlGtView;
  private View rlLwView;
  private View rlYsView;
  private View rlCfpImg1View;
  private View ivCfpImg1View;
  private View rlCfpImg2View;
  private View ivCfpImg2View;
  private View rlCfpImg3View;
  private View ivCfpImg3View;
  private View rlCfpImg4View;
  private View ivCfpImg4View;
  private View rlCfpImg5View;
  private View ivCfpImg5View;
  private View rlCfpImg6View;
  private View ivCfpImg6View;
  private View rlCfpImg7View;
  private View ivCfpImg7View;
  private View rlCfpImg8View;
  private View ivCfpImg8View;
  private View rlYcgrlcImg1View;
  private View ivYcgrlcImg1View;
  private View rlYcgrlcImg2View;
  private View ivYcgrlcImg2View;
  private View rlYcgrlcImg3View;
  private View ivYcgrlcImg3View;
  private View rlYcgrlcImg4View;
  private View ivYcgrlcImg4View;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this runs; otherwise the ids are not found and the first required lookup throws.
   */
  public TrariffActivity_ViewBinding(TrariffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts an explicit root view so the same bindings can be resolved against any view tree that
   * contains these ids. Lookups run top to bottom, and a failure partway through leaves the fields
   * bound before it assigned and the rest untouched.
   */
  public TrariffActivity_ViewBinding(final TrariffActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it is looked up untyped first so the same instance can be
    // both cast into the activity field and stored in this class's own view field.
    View view;
    // findRequiredView throws when the id is absent under the source view; the description string
    // is only used to build that error message, naming the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    // castView checks the found view against the expected class and throws, with the same style of
    // message, if the layout puts a different widget type under this id.
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // The debouncing listener shares one enabled flag across all such listeners, so a click on any
    // bound view is dropped if it arrives before the previous click's posted re-enable has run;
    // rapid double taps therefore reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this binding calls the same activity method with the clicked
        // view, so the activity has to tell the views apart itself, typically by the view's id.
        target.onClick(v);
      }
    });
    // Views that need no click handling are fetched and cast in one step and are not kept in a
    // local field, because unbind() has no listener to remove from them.
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.ivTipDown = Utils.findRequiredViewAsType(source, R.id.iv_tip_down, "field 'ivTipDown'", ImageView.class);
    // Clickable image views are bound with the same lookup, cast, store and attach sequence as the
    // back button above; each step uses the same id so the error message and the bound view stay
    // consistent.
    view = Utils.findRequiredView(source, R.id.iv_gz, "field 'ivGz' and method 'onClick'");
    target.ivGz = Utils.castView(view, R.id.iv_gz, "field 'ivGz'", ImageView.class);
    ivGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Non-clickable indicator images are interleaved with the clickable ones in this sequence;
    // their order here only affects which missing id is reported first if the layout is
    // incomplete.
    target.ivTipDown1 = Utils.findRequiredViewAsType(source, R.id.iv_tip_down1, "field 'ivTipDown1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_gt, "field 'ivGt' and method 'onClick'");
    target.ivGt = Utils.castView(view, R.id.iv_gt, "field 'ivGt'", ImageView.class);
    ivGtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivTipDown2 = Utils.findRequiredViewAsType(source, R.id.iv_tip_down2, "field 'ivTipDown2'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_lw, "field 'ivLw' and method 'onClick'");
    target.ivLw = Utils.castView(view, R.id.iv_lw, "field 'ivLw'", ImageView.class);
    ivLwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivTipDown3 = Utils.findRequiredViewAsType(source, R.id.iv_tip_down3, "field 'ivTipDown3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_ys, "field 'ivYs' and method 'onClick'");
    target.ivYs = Utils.castView(view, R.id.iv_ys, "field 'ivYs'", ImageView.class);
    ivYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The row containers are bound as RelativeLayout and made clickable as well, so a tap on a row
    // and a tap on its image both arrive at the same onClick and must both be handled there.
    view = Utils.findRequiredView(source, R.id.rl_gz, "field 'rlGz' and method 'onClick'");
    target.rlGz = Utils.castView(view, R.id.rl_gz, "field 'rlGz'", RelativeLayout.class);
    rlGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gt, "field 'rlGt' and method 'onClick'");
    target.rlGt = Utils.castView(view, R.id.rl_gt, "field 'rlGt'", RelativeLayout.class);
    rlGtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lw, "field 'rlLw' and method 'onClick'");
    target.rlLw = Utils.castView(view, R.id.rl_lw, "field 'rlLw'", RelativeLayout.class);
    rlLwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ys, "field 'rlYs' and method 'onClick'");
    target.rlYs = Utils.castView(view, R.id.rl_ys, "field 'rlYs'", RelativeLayout.class);
    rlYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a LinearLayout with no listener; any show, hide or content change on it is left to
    // the activity.
    target.afp = Utils.findRequiredViewAsType(source, R.id.afp, "field 'afp'", LinearLayout.class);
    // Starts eight container and image pairs; for each index N both the row and the image inside
    // it get the shared listener, giving sixteen clickable views in this group.
    view = Utils.findRequiredView(source, R.id.rl_cfp_img1, "field 'rlCfpImg1' and method 'onClick'");
    target.rlCfpImg1 = Utils.castView(view, R.id.rl_cfp_img1, "field 'rlCfpImg1'", RelativeLayout.class);
    rlCfpImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The image inside a row has its own listener too, so a tap on it is delivered with the image
    // as the view argument rather than the row.
    view = Utils.findRequiredView(source, R.id.iv_cfp_img1, "field 'ivCfpImg1' and method 'onClick'");
    target.ivCfpImg1 = Utils.castView(view, R.id.iv_cfp_img1, "field 'ivCfpImg1'", ImageView.class);
    ivCfpImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cfp_img2, "field 'rlCfpImg2' and method 'onClick'");
    target.rlCfpImg2 = Utils.castView(view, R.id.rl_cfp_img2, "field 'rlCfpImg2'", RelativeLayout.class);
    rlCfpImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cfp_img2, "field 'ivCfpImg2' and method 'onClick'");
    target.ivCfpImg2 = Utils.castView(view, R.id.iv_cfp_img2, "field 'ivCfpImg2'", ImageView.class);
    ivCfpImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cfp_img3, "field 'rlCfpImg3' and method 'onClick'");
    target.rlCfpImg3 = Utils.castView(view, R.id.rl_cfp_img3, "field 'rlCfpImg3'", RelativeLayout.class);
    rlCfpImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cfp_img3, "field 'ivCfpImg3' and method 'onClick'");
    target.ivCfpImg3 = Utils.castView(view, R.id.iv_cfp_img3, "field 'ivCfpImg3'", ImageView.class);
    ivCfpImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cfp_img4, "field 'rlCfpImg4' and method 'onClick'");
    target.rlCfpImg4 = Utils.castView(view, R.id.rl_cfp_img4, "field 'rlCfpImg4'", RelativeLayout.class);
    rlCfpImg4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cfp_img4, "field 'ivCfpImg4' and method 'onClick'");
    target.ivCfpImg4 = Utils.castView(view, R.id.iv_cfp_img4, "field 'ivCfpImg4'", ImageView.class);
    ivCfpImg4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cfp_img5, "field 'rlCfpImg5' and method 'onClick'");
    target.rlCfpImg5 = Utils.castView(view, R.id.rl_cfp_img5, "field 'rlCfpImg5'", RelativeLayout.class);
    rlCfpImg5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cfp_img5, "field 'ivCfpImg5' and method 'onClick'");
    target.ivCfpImg5 = Utils.castView(view, R.id.iv_cfp_img5, "field 'ivCfpImg5'", ImageView.class);
    ivCfpImg5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cfp_img6, "field 'rlCfpImg6' and method 'onClick'");
    target.rlCfpImg6 = Utils.castView(view, R.id.rl_cfp_img6, "field 'rlCfpImg6'", RelativeLayout.class);
    rlCfpImg6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cfp_img6, "field 'ivCfpImg6' and method 'onClick'");
    target.ivCfpImg6 = Utils.castView(view, R.id.iv_cfp_img6, "field 'ivCfpImg6'", ImageView.class);
    ivCfpImg6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cfp_img7, "field 'rlCfpImg7' and method 'onClick'");
    target.rlCfpImg7 = Utils.castView(view, R.id.rl_cfp_img7, "field 'rlCfpImg7'", RelativeLayout.class);
    rlCfpImg7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cfp_img7, "field 'ivCfpImg7' and method 'onClick'");
    target.ivCfpImg7 = Utils.castView(view, R.id.iv_cfp_img7, "field 'ivCfpImg7'", ImageView.class);
    ivCfpImg7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cfp_img8, "field 'rlCfpImg8' and method 'onClick'");
    target.rlCfpImg8 = Utils.castView(view, R.id.rl_cfp_img8, "field 'rlCfpImg8'", RelativeLayout.class);
    rlCfpImg8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cfp_img8, "field 'ivCfpImg8' and method 'onClick'");
    target.ivCfpImg8 = Utils.castView(view, R.id.iv_cfp_img8, "field 'ivCfpImg8'", ImageView.class);
    ivCfpImg8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The wrapper of the eight pairs above is bound only as a field, with no click handling.
    target.llCfp = Utils.findRequiredViewAsType(source, R.id.ll_cfp, "field 'llCfp'", LinearLayout.class);
    // Starts a second group of four container and image pairs bound the same way as the eight
    // above, adding eight more clickable views.
    view = Utils.findRequiredView(source, R.id.rl_ycgrlc_img1, "field 'rlYcgrlcImg1' and method 'onClick'");
    target.rlYcgrlcImg1 = Utils.castView(view, R.id.rl_ycgrlc_img1, "field 'rlYcgrlcImg1'", RelativeLayout.class);
    rlYcgrlcImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ycgrlc_img1, "field 'ivYcgrlcImg1' and method 'onClick'");
    target.ivYcgrlcImg1 = Utils.castView(view, R.id.iv_ycgrlc_img1, "field 'ivYcgrlcImg1'", ImageView.class);
    ivYcgrlcImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ycgrlc_img2, "field 'rlYcgrlcImg2' and method 'onClick'");
    target.rlYcgrlcImg2 = Utils.castView(view, R.id.rl_ycgrlc_img2, "field 'rlYcgrlcImg2'", RelativeLayout.class);
    rlYcgrlcImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ycgrlc_img2, "field 'ivYcgrlcImg2' and method 'onClick'");
    target.ivYcgrlcImg2 = Utils.castView(view, R.id.iv_ycgrlc_img2, "field 'ivYcgrlcImg2'", ImageView.class);
    ivYcgrlcImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ycgrlc_img3, "field 'rlYcgrlcImg3' and method 'onClick'");
    target.rlYcgrlcImg3 = Utils.castView(view, R.id.rl_ycgrlc_img3, "field 'rlYcgrlcImg3'", RelativeLayout.class);
    rlYcgrlcImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ycgrlc_img3, "field 'ivYcgrlcImg3' and method 'onClick'");
    target.ivYcgrlcImg3 = Utils.castView(view, R.id.iv_ycgrlc_img3, "field 'ivYcgrlcImg3'", ImageView.class);
    ivYcgrlcImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ycgrlc_img4, "field 'rlYcgrlcImg4' and method 'onClick'");
    target.rlYcgrlcImg4 = Utils.castView(view, R.id.rl_ycgrlc_img4, "field 'rlYcgrlcImg4'", RelativeLayout.class);
    rlYcgrlcImg4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ycgrlc_img4, "field 'ivYcgrlcImg4' and method 'onClick'");
    target.ivYcgrlcImg4 = Utils.castView(view, R.id.iv_ycgrlc_img4, "field 'ivYcgrlcImg4'", ImageView.class);
    ivYcgrlcImg4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last lookup; once it returns, all 42 activity fields set here are non-null and all 33
    // listeners are attached.
    target.llYcgrlc = Utils.findRequiredViewAsType(source, R.id.ll_ycgrlc, "field 'llYcgrlc'", LinearLayout.class);
  }

  /**
   * Releases the binding so the activity's views and the listeners that capture the activity can
   * be collected. Must follow a completed constructor and may be called only once.
   */
  @Override
  public void unbind() {
    TrariffActivity target = this.target;
    // A second call finds the target already cleared and fails loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that even if a later step throws, a repeated unbind() is
    // still rejected by the check above.
    this.target = null;

    // Sets to null each of the 42 activity fields the constructor assigned, both clickable and
    // display-only, so any later access to them in the activity sees null rather than a detached
    // view.
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.ivTipDown = null;
    target.ivGz = null;
    target.ivTipDown1 = null;
    target.ivGt = null;
    target.ivTipDown2 = null;
    target.textView = null;
    target.ivLw = null;
    target.ivTipDown3 = null;
    target.ivYs = null;
    target.rlGz = null;
    target.rlGt = null;
    target.rlLw = null;
    target.rlYs = null;
    target.afp = null;
    target.rlCfpImg1 = null;
    target.ivCfpImg1 = null;
    target.rlCfpImg2 = null;
    target.ivCfpImg2 = null;
    target.rlCfpImg3 = null;
    target.ivCfpImg3 = null;
    target.rlCfpImg4 = null;
    target.ivCfpImg4 = null;
    target.rlCfpImg5 = null;
    target.ivCfpImg5 = null;
    target.rlCfpImg6 = null;
    target.ivCfpImg6 = null;
    target.rlCfpImg7 = null;
    target.ivCfpImg7 = null;
    target.rlCfpImg8 = null;
    target.ivCfpImg8 = null;
    target.llCfp = null;
    target.rlYcgrlcImg1 = null;
    target.ivYcgrlcImg1 = null;
    target.rlYcgrlcImg2 = null;
    target.ivYcgrlcImg2 = null;
    target.rlYcgrlcImg3 = null;
    target.ivYcgrlcImg3 = null;
    target.rlYcgrlcImg4 = null;
    target.ivYcgrlcImg4 = null;
    target.llYcgrlc = null;

    // Each listener holds the activity through its captured target, so clearing listeners ensures
    // no view keeps the activity reachable; each view field is then nulled so this object drops
    // its own references too.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    ivGzView.setOnClickListener(null);
    ivGzView = null;
    ivGtView.setOnClickListener(null);
    ivGtView = null;
    ivLwView.setOnClickListener(null);
    ivLwView = null;
    ivYsView.setOnClickListener(null);
    ivYsView = null;
    rlGzView.setOnClickListener(null);
    rlGzView = null;
    rlGtView.setOnClickListener(null);
    rlGtView = null;
    rlLwView.setOnClickListener(null);
    rlLwView = null;
    rlYsView.setOnClickListener(null);
    rlYsView = null;
    rlCfpImg1View.setOnClickListener(null);
    rlCfpImg1View = null;
    ivCfpImg1View.setOnClickListener(null);
    ivCfpImg1View = null;
    rlCfpImg2View.setOnClickListener(null);
    rlCfpImg2View = null;
    ivCfpImg2View.setOnClickListener(null);
    ivCfpImg2View = null;
    rlCfpImg3View.setOnClickListener(null);
    rlCfpImg3View = null;
    ivCfpImg3View.setOnClickListener(null);
    ivCfpImg3View = null;
    rlCfpImg4View.setOnClickListener(null);
    rlCfpImg4View = null;
    ivCfpImg4View.setOnClickListener(null);
    ivCfpImg4View = null;
    rlCfpImg5View.setOnClickListener(null);
    rlCfpImg5View = null;
    ivCfpImg5View.setOnClickListener(null);
    ivCfpImg5View = null;
    rlCfpImg6View.setOnClickListener(null);
    rlCfpImg6View = null;
    ivCfpImg6View.setOnClickListener(null);
    ivCfpImg6View = null;
    rlCfpImg7View.setOnClickListener(null);
    rlCfpImg7View = null;
    ivCfpImg7View.setOnClickListener(null);
    ivCfpImg7View = null;
    rlCfpImg8View.setOnClickListener(null);
    rlCfpImg8View = null;
    ivCfpImg8View.setOnClickListener(null);
    ivCfpImg8View = null;
    // The last group's listeners are removed in the same pairwise order they were attached; the
    // order does not matter for correctness, but every one of the 33 stored views must appear
    // here.
    rlYcgrlcImg1View.setOnClickListener(null);
    rlYcgrlcImg1View = null;
    ivYcgrlcImg1View.setOnClickListener(null);
    ivYcgrlcImg1View = null;
    rlYcgrlcImg2View.setOnClickListener(null);
    rlYcgrlcImg2View = null;
    ivYcgrlcImg2View.setOnClickListener(null);
    ivYcgrlcImg2View = null;
    rlYcgrlcImg3View.setOnClickListener(null);
    rlYcgrlcImg3View = null;
    ivYcgrlcImg3View.setOnClickListener(null);
    ivYcgrlcImg3View = null;
    rlYcgrlcImg4View.setOnClickListener(null);
    rlYcgrlcImg4View = null;
    ivYcgrlcImg4View.setOnClickListener(null);
    ivYcgrlcImg4View = null;
  }
}

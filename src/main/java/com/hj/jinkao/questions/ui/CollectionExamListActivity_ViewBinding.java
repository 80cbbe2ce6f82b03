/*
 * Binds the activity's title bar, list and refresh layout to its fields by view ID, and routes
 * back-button clicks to its onClick through a debouncing listener. unbind reverses this by nulling
 * the four view fields and detaching the click listener, and a second call throws
 * IllegalStateException.
 */
package com.hj.jinkao.questions.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class CollectionExamListActivity_ViewBinding implements Unbinder {
  private CollectionExamListActivity target;

  private View mybarIvBackView;

  @UiThread
  public CollectionExamListActivity_ViewBinding(CollectionExamListActivity target) {
    // Searches the window's decor view as the root for all bound IDs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionExamListActivity_ViewBinding(final CollectionExamListActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the ID is missing from the layout; the view is kept so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.rvCollectionExam = Utils.findRequiredViewAsType(source, R.id.rv_collection_exam, "field 'rvCollectionExam'", RecyclerView.class);
    target.srlCollectionExam = Utils.findRequiredViewAsType(source, R.id.srl_collection_exam, "field 'srlCollectionExam'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionExamListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the check above.
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.rvCollectionExam = null;
    target.srlCollectionExam = null;

    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
  }
}

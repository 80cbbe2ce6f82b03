/*
 * Binds DevicesActivity's title bar and the views of its phone and iPad slots to its fields, and
 * routes clicks on the two delete buttons to its onClick through debouncing listeners. unbind
 * nulls those fields, detaches both listeners and clears the target, refusing a second call.
 */
package com.hj.jinkao.my.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MytitleBar;

public class DevicesActivity_ViewBinding implements Unbinder {
  private DevicesActivity target;

  /**
   * Holds btnDeletePhone so unbind can remove its listener; view2131165301 does the same for
   * btnDeleteIpad.
   */
  private View view2131165302;

  private View view2131165301;

  /**
   * Searches the whole window from its decor view, so it must be called after
   * setContentView(R.layout.activity_devices), or the first required lookup throws
   * IllegalStateException.
   */
  public DevicesActivity_ViewBinding(DevicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DevicesActivity_ViewBinding(final DevicesActivity target, View source) {
    this.target = target;

    View view;
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDeviceNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_device_name_phone, "field 'tvDeviceNamePhone'", TextView.class);
    target.tvTimePhone = Utils.findRequiredViewAsType(source, R.id.tv_time_phone, "field 'tvTimePhone'", TextView.class);
    // The uncast view is kept for the listener and for unbind, then cast to Button for the field.
    // A missing view, or one of another class, throws IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.btn_delete_phone, "field 'btnDeletePhone' and method 'onClick'");
    target.btnDeletePhone = Utils.castView(view, R.id.btn_delete_phone, "field 'btnDeletePhone'", Button.class);
    view2131165302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons call the same onClick with themselves as the argument, and
        // DevicesActivity.onClick picks the slot by view id.
        target.onClick(v);
      }
    });
    target.tvNoPhone = Utils.findRequiredViewAsType(source, R.id.tv_no_phone, "field 'tvNoPhone'", TextView.class);
    target.tvIpad = Utils.findRequiredViewAsType(source, R.id.tv_ipad, "field 'tvIpad'", TextView.class);
    target.tvDeviceNameIpad = Utils.findRequiredViewAsType(source, R.id.tv_device_name_ipad, "field 'tvDeviceNameIpad'", TextView.class);
    target.tvTimeIpad = Utils.findRequiredViewAsType(source, R.id.tv_time_ipad, "field 'tvTimeIpad'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete_ipad, "field 'btnDeleteIpad' and method 'onClick'");
    target.btnDeleteIpad = Utils.castView(view, R.id.btn_delete_ipad, "field 'btnDeleteIpad'", Button.class);
    view2131165301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNoIpad = Utils.findRequiredViewAsType(source, R.id.tv_no_ipad, "field 'tvNoIpad'", TextView.class);
  }

  @Override
  public void unbind() {
    DevicesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, and that null is what makes a repeated unbind throw.
    this.target = null;

    target.mybar = null;
    target.tvPhone = null;
    target.tvDeviceNamePhone = null;
    target.tvTimePhone = null;
    target.btnDeletePhone = null;
    target.tvNoPhone = null;
    target.tvIpad = null;
    target.tvDeviceNameIpad = null;
    target.tvTimeIpad = null;
    target.btnDeleteIpad = null;
    target.tvNoIpad = null;

    // Detaching removes the listener that captured the activity, so the button no longer keeps the
    // activity reachable.
    view2131165302.setOnClickListener(null);
    view2131165302 = null;
    view2131165301.setOnClickListener(null);
    view2131165301 = null;
  }
}

/*
 * Connects DesignatedDriverActivity to its layout. It fills mSegmentTabLayout from tl_1 and routes
 * debounced clicks on iv_back to the activity's onClick. unbind undoes both, and it may run only
 * once: a second call finds target already cleared and throws.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source.designated_driver;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.flyco.tablayout.SegmentTabLayout;

public class DesignatedDriverActivity_ViewBinding implements Unbinder {
  private DesignatedDriverActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back icon.
   */
  private View view7f090122;

  public DesignatedDriverActivity_ViewBinding(DesignatedDriverActivity target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DesignatedDriverActivity_ViewBinding(final DesignatedDriverActivity target, View source) {
    this.target = target;

    View view;
    target.mSegmentTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'mSegmentTabLayout'", SegmentTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DesignatedDriverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSegmentTabLayout = null;

    view7f090122.setOnClickListener(null);
    view7f090122 = null;
  }
}

/*
 * Binds the views of ChooseAddressActivity's layout to its fields, sends taps on seven views to
 * its onClick, and undoes both in unbind. The two-argument constructor looks up each view by id
 * under source. The one-argument constructor passes the window's decor view as that source. Each
 * tap target is also kept in a field of its own so that unbind can detach its listener. Build the
 * binding once; unbind may then be called a single time, and a second call throws.
 */
package com.lanvalor.ntocc_ctms_shipperLT.map;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lanvalor.ntocc_ctms_shipperLT.R;

public class ChooseAddressActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound. unbind sets it to null, which is how a cleared binding is
   * recognised.
   */
  private ChooseAddressActivity target;

  /**
   * The tap-target views are held only so that unbind can remove their listeners. Each one is
   * stored in the constructor, next to the setOnClickListener call for it.
   */
  private View view7f090132;

  private View view7f090122;

  private View view7f0901f2;

  private View view7f090123;

  private View view7f0902a7;

  private View view7f090124;

  private View view7f090125;

  /**
   * Because the search root is the whole window, this must run after the activity's content view
   * is set, or every required lookup fails.
   */
  public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseAddressActivity_ViewBinding(final ChooseAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException, naming the field from the
    // description string, when the id is absent or the view is not of the given class. Note that
    // tv_address is bound as an EditText, not a TextView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.tv_site = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tv_site'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_layout_affirm = Utils.findRequiredViewAsType(source, R.id.ll_layout_affirm, "field 'll_layout_affirm'", LinearLayout.class);
    target.ll_layout_site = Utils.findRequiredViewAsType(source, R.id.ll_layout_site, "field 'll_layout_site'", LinearLayout.class);
    target.tv_location_address = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tv_location_address'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.iv_dian = Utils.findRequiredViewAsType(source, R.id.iv_dian, "field 'iv_dian'", ImageView.class);
    target.ll_common_site = Utils.findRequiredViewAsType(source, R.id.ll_common_site, "field 'll_common_site'", LinearLayout.class);
    // The click bindings reuse the local variable view. The description string names the method
    // and appears only in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    view7f090132 = view;
    // DebouncingOnClickListener keeps one enabled flag for every debounced view. A tap on any of
    // these seven views is ignored until the re-enable posted to the main thread after the
    // previous tap has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven views call the same onClick, so the activity must tell them apart by the id of
        // the clicked view.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_get_info, "method 'onClick'");
    view7f0901f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onClick'");
    view7f090123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f0902a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_name, "method 'onClick'");
    view7f090124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "method 'onClick'");
    view7f090125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before anything else. A second unbind then finds
    // null and throws, instead of clearing a target that is already cleared.
    ChooseAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds these views. Any later use of these fields gives a
    // NullPointerException.
    target.mMapView = null;
    target.tv_site = null;
    target.ll_layout = null;
    target.et_search = null;
    target.mRecyclerView = null;
    target.ll_layout_affirm = null;
    target.ll_layout_site = null;
    target.tv_location_address = null;
    target.tv_name = null;
    target.tv_address = null;
    target.et_name = null;
    target.et_phone = null;
    target.checkbox = null;
    target.iv_dian = null;
    target.ll_common_site = null;

    // Each listener is an anonymous class that holds target. Removing it stops the views from
    // keeping the activity reachable after unbind.
    view7f090132.setOnClickListener(null);
    view7f090132 = null;
    view7f090122.setOnClickListener(null);
    view7f090122 = null;
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
    view7f090123.setOnClickListener(null);
    view7f090123 = null;
    view7f0902a7.setOnClickListener(null);
    view7f0902a7 = null;
    view7f090124.setOnClickListener(null);
    view7f090124 = null;
    view7f090125.setOnClickListener(null);
    view7f090125 = null;
  }
}

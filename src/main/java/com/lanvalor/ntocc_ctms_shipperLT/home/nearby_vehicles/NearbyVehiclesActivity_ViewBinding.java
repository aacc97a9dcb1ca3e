/*
 * Finds the three required views of NearbyVehiclesActivity's layout and assigns them to its
 * fields, searching the window's decor view when no root is given; unbind clears them again.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.nearby_vehicles;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class NearbyVehiclesActivity_ViewBinding implements Unbinder {
  private NearbyVehiclesActivity target;

  @UiThread
  public NearbyVehiclesActivity_ViewBinding(NearbyVehiclesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyVehiclesActivity_ViewBinding(NearbyVehiclesActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, so a layout change
    // shows up on the first binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.defaultImg = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'defaultImg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyVehiclesActivity target = this.target;
    // A second unbind throws, since the cleared target shows the fields were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeLayout = null;
    target.defaultImg = null;
  }
}

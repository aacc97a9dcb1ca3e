/*
 * Binds MainActivity's bottom navigation view by id, searching the window's decor view when no
 * source view is given. unbind nulls that field and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.lanvalor.ntocc_ctms_shipperLT;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a BottomNavigationView.
    target.bnv_bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bnv_bottomNavigationView, "field 'bnv_bottomNavigationView'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bnv_bottomNavigationView = null;
  }
}

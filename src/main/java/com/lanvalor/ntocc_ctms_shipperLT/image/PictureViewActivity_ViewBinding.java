/*
 * Connects PictureViewActivity's mRecyclerView field to the recyclerView view in the layout and
 * clears it again on unbind.
 */
package com.lanvalor.ntocc_ctms_shipperLT.image;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class PictureViewActivity_ViewBinding implements Unbinder {
  private PictureViewActivity target;

  @UiThread
  public PictureViewActivity_ViewBinding(PictureViewActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureViewActivity_ViewBinding(PictureViewActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PictureViewActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

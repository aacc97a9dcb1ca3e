/*
 * Wires UploadImageActivity's iv_image and btn_uploadImg fields to their layout views and routes
 * button clicks to the activity's onClick. unbind undoes all of it.
 */
package com.lanvalor.ntocc_ctms_shipperLT.image;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class UploadImageActivity_ViewBinding implements Unbinder {
  private UploadImageActivity target;

  private View btnUploadImgView;

  @UiThread
  public UploadImageActivity_ViewBinding(UploadImageActivity target) {
    // With no root given, the window's decor view is searched, so binding must follow setting the
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadImageActivity_ViewBinding(final UploadImageActivity target, View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_uploadImg, "field 'btn_uploadImg' and method 'onClick'");
    target.btn_uploadImg = Utils.castView(view, R.id.btn_uploadImg, "field 'btn_uploadImg'", Button.class);
    // The raw view is kept so that unbind can remove its listener after the activity's fields are
    // nulled.
    btnUploadImgView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, then forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadImageActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.btn_uploadImg = null;

    btnUploadImgView.setOnClickListener(null);
    btnUploadImgView = null;
  }
}

/*
 * Binds ViewEvaluationActivity's annotated fields to views found by id in a source view and sends
 * clicks on the back icon to its onClick. The clicks pass through Butter Knife's debouncing
 * listener. The constructor fills every field before the activity uses them. unbind nulls the same
 * fields and removes the click listener, after which the binding cannot be used again.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.evaluation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.flyco.tablayout.SegmentTabLayout;

public class ViewEvaluationActivity_ViewBinding implements Unbinder {
  private ViewEvaluationActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View view7f090122;

  public ViewEvaluationActivity_ViewBinding(ViewEvaluationActivity target) {
    // Uses the window's decor view as the source, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ViewEvaluationActivity_ViewBinding(final ViewEvaluationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is absent or its view has another type, and the
    // quoted field name appears in that error.
    target.rating_bar1 = Utils.findRequiredViewAsType(source, R.id.rating_bar1, "field 'rating_bar1'", AppCompatRatingBar.class);
    target.rating_bar2 = Utils.findRequiredViewAsType(source, R.id.rating_bar2, "field 'rating_bar2'", AppCompatRatingBar.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout1, "field 'mLinearLayout1'", LinearLayout.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.default_img = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'default_img'", LinearLayout.class);
    target.mSegmentTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'mSegmentTabLayout'", SegmentTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090122 = view;
    // The debouncing listener means a fast double tap on back calls onClick, and so finish, only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ViewEvaluationActivity target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rating_bar1 = null;
    target.rating_bar2 = null;
    target.tv_content = null;
    target.mLinearLayout1 = null;
    target.tv_text = null;
    target.tv_text2 = null;
    target.mLinearLayout = null;
    target.default_img = null;
    target.mSegmentTabLayout = null;

    view7f090122.setOnClickListener(null);
    view7f090122 = null;
  }
}

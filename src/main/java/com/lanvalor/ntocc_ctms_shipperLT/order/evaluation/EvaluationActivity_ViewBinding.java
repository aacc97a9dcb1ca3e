/*
 * Binds EvaluationActivity's annotated fields to views found by id and sends clicks on the release
 * button to its onClick. The clicks pass through Butter Knife's debouncing listener, which drops
 * rapid repeat taps. unbind undoes this by nulling the fields and removing the listener.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.evaluation;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class EvaluationActivity_ViewBinding implements Unbinder {
  private EvaluationActivity target;

  private View view7f09007b;

  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    // Looks up ids across the window's whole decor view, so each bound id must exist in the
    // activity layout or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
    this.target = target;

    View view;
    target.mRatingBar1 = Utils.findRequiredViewAsType(source, R.id.rating_bar1, "field 'mRatingBar1'", AppCompatRatingBar.class);
    target.mRatingBar2 = Utils.findRequiredViewAsType(source, R.id.rating_bar2, "field 'mRatingBar2'", AppCompatRatingBar.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_release, "method 'onClick'");
    view7f09007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationActivity target = this.target;
    // A second call finds target already null and throws, so unbind works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRatingBar1 = null;
    target.mRatingBar2 = null;
    target.et_content = null;

    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
  }
}

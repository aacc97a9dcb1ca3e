/*
 * Finds the ten views of the vehicle detail screen by id under a root view and assigns them to the
 * activity's fields. unbind later sets those same fields to null. A binder serves one activity and
 * can be unbound only once. After that, the activity's view fields are null and must not be used.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.car_source;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class CarSourceInfoActivity_ViewBinding implements Unbinder {
  private CarSourceInfoActivity target;

  public CarSourceInfoActivity_ViewBinding(CarSourceInfoActivity target) {
    // With no root given, the lookup searches the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup requires the id to exist under source as the named type. The quoted field name is
   * used in the error raised when it does not.
   */
  public CarSourceInfoActivity_ViewBinding(CarSourceInfoActivity target, View source) {
    this.target = target;

    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", AppCompatRatingBar.class);
    target.tv_vehicleOwner = Utils.findRequiredViewAsType(source, R.id.tv_vehicleOwner, "field 'tv_vehicleOwner'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_carInfo = Utils.findRequiredViewAsType(source, R.id.tv_carInfo, "field 'tv_carInfo'", TextView.class);
    target.tv_current_position = Utils.findRequiredViewAsType(source, R.id.tv_current_position, "field 'tv_current_position'", TextView.class);
    target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
    target.tv_startingPlace = Utils.findRequiredViewAsType(source, R.id.tv_startingPlace, "field 'tv_startingPlace'", TextView.class);
    target.tv_destination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tv_destination'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
  }

  @Override
  public void unbind() {
    CarSourceInfoActivity target = this.target;
    // Clearing target first makes a second call fail here rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views after unbinding.
    target.mRatingBar = null;
    target.tv_vehicleOwner = null;
    target.tv_phone = null;
    target.tv_carInfo = null;
    target.tv_current_position = null;
    target.tv_remarks = null;
    target.tv_startingPlace = null;
    target.tv_destination = null;
    target.tv_time = null;
    target.tv_score = null;
  }
}

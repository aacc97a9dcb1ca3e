/*
 * Fills the activity's bound view fields from a root view, ties four views to its onClick, and
 * undoes both in unbind. The constructor finds each view by id and casts it to the field's type.
 * The two date labels, the right text and the search icon get debouncing listeners that pass the
 * clicked view to onClick. unbind sets the target's view fields to null, removes each listener,
 * and throws if it is called a second time.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.data_statistics.freight_statistics;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class FreightStatisticsActivity_ViewBinding implements Unbinder {
    private FreightStatisticsActivity target;

    private View view2131297047;
    private View view2131296955;
    private View view2131297031;
    private View view2131296568;

    /**
     * This constructor searches the activity's whole window decor view.
     */
    public FreightStatisticsActivity_ViewBinding(FreightStatisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FreightStatisticsActivity_ViewBinding(final FreightStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, so the layout must match every field's type.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // A view that is both a field and a click source is found once, cast to the field type,
        // and also kept here so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tv_startTime' and method 'onClick'");
        target.tv_startTime = Utils.castView(view, R.id.tv_startTime, "field 'tv_startTime'", TextView.class);
        view2131297047 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tv_endTime' and method 'onClick'");
        target.tv_endTime = Utils.castView(view, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
        view2131296955 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
        target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
        view2131297031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
        // The search icon has no field on the activity; only its listener and this reference are
        // kept.
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        view2131296568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the activity's fields be cleared after this.target is set to null.
        FreightStatisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's view fields are null, so nothing may use them once
        // unbind has run.
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.tv_startTime = null;
        target.tv_endTime = null;
        target.mLinearLayout = null;
        target.tv_right_text = null;
        target.et_content = null;
        target.tv_text = null;

        // The listeners capture target, so removing them cuts each view's link back to the
        // activity.
        view2131297047.setOnClickListener(null);
        view2131297047 = null;
        view2131296955.setOnClickListener(null);
        view2131296955 = null;
        view2131297031.setOnClickListener(null);
        view2131297031 = null;
        view2131296568.setOnClickListener(null);
        view2131296568 = null;
    }
}

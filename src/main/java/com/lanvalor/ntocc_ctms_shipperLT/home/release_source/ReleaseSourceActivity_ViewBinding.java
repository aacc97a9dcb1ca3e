/*
 * Binds the recycler view and right-hand text view of ReleaseSourceActivity from a root view.
 * Clicks on tv_ocr are routed to the activity's onClick through a debouncing listener. unbind
 * reverses all of this exactly once: it clears the activity's fields and the click listener, and
 * any second call throws.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc_ctms_shipperLT.R;

public class ReleaseSourceActivity_ViewBinding implements Unbinder {
    private ReleaseSourceActivity target;

    /**
     * Kept so that unbind can detach the click listener set on it.
     */
    private View view7f0902ed;

    public ReleaseSourceActivity_ViewBinding(ReleaseSourceActivity target) {
        // Binds against the window's decor view, so the activity's content must already be set, or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public ReleaseSourceActivity_ViewBinding(final ReleaseSourceActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
        view7f0902ed = Utils.findRequiredView(source, R.id.tv_ocr, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until it re-enables, so a quick burst
        // of taps reaches onClick once.
        view7f0902ed.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReleaseSourceActivity target = this.target;
        // Because target is nulled just below, this check fires on every call after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tv_right_text = null;

        view7f0902ed.setOnClickListener(null);
        view7f0902ed = null;
    }
}

/*
 * Stand-in for the base library com.xu.xbase (not served): a PopupWindow whose content is the layout getViewId(),
 * inflated into view before the subclass constructor runs; choices go to the ClickListener.
 */
package com.xu.xbase.bases;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow implements View.OnClickListener {
    protected View view;
    protected ClickListener mClickListener;

    public BasePopupWindow(Activity activity) {
        super(activity);
        view = activity.getLayoutInflater().inflate(getViewId(), null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public abstract int getViewId();

    @Override
    public void onClick(View v) {
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    public interface ClickListener {
        void onClickListener(Object value);
    }
}

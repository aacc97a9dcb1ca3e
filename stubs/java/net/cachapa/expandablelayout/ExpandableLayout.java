/* Stand-in for cachapa's ExpandableLayout: a container shown when expanded and gone when collapsed (the start). */
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setExpanded(boolean expanded) {
        setVisibility(expanded ? VISIBLE : GONE);
    }

    public boolean isExpanded() {
        return getVisibility() == VISIBLE;
    }
}

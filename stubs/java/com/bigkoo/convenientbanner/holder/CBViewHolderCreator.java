/* Stand-in for ConvenientBanner: gives the layout of a banner page and the Holder for an inflated one. */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}

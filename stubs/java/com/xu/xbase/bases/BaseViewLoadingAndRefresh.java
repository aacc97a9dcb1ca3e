/* Stand-in for the base library com.xu.xbase (not served): a BaseView with pull-to-refresh and load-more. */
package com.xu.xbase.bases;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public interface BaseViewLoadingAndRefresh<T> extends BaseView<T>, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
}

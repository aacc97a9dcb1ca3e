/*
 * Shows the picture groups of one order in a pull-to-refresh list. initView reads the order code
 * from the intent and fetches the groups with flag 200 behind a loading dialog, and onRefresh
 * fetches them again with flag 201. success() builds a fresh ViewPictureAdapter, while refresh()
 * reuses the existing adapter when there is one; both show the default_img placeholder when the
 * list is empty. failed() clears both the dialog and the refresh spinner and shows the
 * placeholder, because either request can fail.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.view_picture;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class ViewPictureActivity extends CtmsBaseActivity implements BaseViewLoadingAndRefresh<String> {

  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.swipe_layout)
  SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.default_img)
  LinearLayout mLinearLayout;

  /**
   * Null until the first response arrives; refresh() checks it so that a pull after a failed first
   * load still installs an adapter.
   */
  private ViewPictureAdapter mViewPictureAdapter;
  private BasePresenterImpl mPresenter;
  /**
   * Order code from the intent, appended to VIEW_PICTURE_URL; a code of "A1" requests
   * VIEW_PICTURE_URL + "A1".
   */
  private String mCode;

  @Override
  protected int getContentViewX() {
    return R.layout.activity_view_picture;
  }

  @Override
  protected void initView() {
    appBar("查看图片");

    setRecycleViewLayoutManager(mRecyclerView);

    // The activity itself is the refresh listener, so a pull gesture calls onRefresh().
    mSwipeRefreshLayout.setOnRefreshListener(this);

    mCode = getIntent().getStringExtra("code");

    mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

    showDialog();
    mParams.clear();
    mPresenter.getData(UrlContent.VIEW_PICTURE_URL + mCode, mParams, mHeaders, 200);

  }

  @Override
  public void onRefresh() {
    mParams.clear();
    mPresenter.getData(UrlContent.VIEW_PICTURE_URL + mCode, mParams, mHeaders, 201);
  }

  @Override
  public void onLoadMore() {

  }

  @Override
  public void success(String data) {
    hideDialog();
    ViewPictureBean viewPictureBean = JsonUtils.GsonToBean(data, ViewPictureBean.class);
    List<ViewPictureBean.DataBean> pictureGroups = viewPictureBean.getData();

    mViewPictureAdapter = new ViewPictureAdapter(pictureGroups);

    mRecyclerView.setAdapter(mViewPictureAdapter);

    mLinearLayout.setVisibility(pictureGroups.isEmpty() ? View.VISIBLE : View.GONE);

  }

  @Override
  public void refresh(String data) {
    mSwipeRefreshLayout.setRefreshing(false);
    ViewPictureBean viewPictureBean = JsonUtils.GsonToBean(data, ViewPictureBean.class);
    List<ViewPictureBean.DataBean> pictureGroups = viewPictureBean.getData();

    // If the first load failed, no adapter exists yet, so one is created here instead of calling
    // setNewData on null.
    if (mViewPictureAdapter == null) {
      mViewPictureAdapter = new ViewPictureAdapter(pictureGroups);
      mRecyclerView.setAdapter(mViewPictureAdapter);
    } else {
      mViewPictureAdapter.setNewData(pictureGroups);
    }

    mLinearLayout.setVisibility(pictureGroups.isEmpty() ? View.VISIBLE : View.GONE);
  }

  @Override
  public void loadMore(String data) {
    
  }

  @Override
  public void others(String data, int flag) {

  }

  @Override
  public void failed(String msg) {
    hideDialog();
    mSwipeRefreshLayout.setRefreshing(false);
    mLinearLayout.setVisibility(View.VISIBLE);
  }

}

/*
 * Shows a paged, searchable list of drivers, lets the user tick several, and returns the chosen
 * codes and names to the calling screen. The earlier choice arrives as comma-joined intent extras
 * and is kept in mReceiveDriverCode and mReceiveDriverName, with codes and names at matching
 * indexes. It is pushed into the adapter before rows bind. Each request to the presenter carries a
 * code: 200 for the first load, 201 for refresh or search, 202 for the next page, 12 for a virtual
 * number. success builds the adapter, refresh replaces its rows, loadMore appends, and others
 * handles code 12.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source.designated_driver;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseFragment;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.VirtualNumberBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 司机
 */

public class DriverFragment extends CtmsBaseFragment implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.et_searchContent)
    EditText et_searchContent;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    /**
     * Codes and names stay aligned by index. Deselecting blanks an entry instead of removing it so
     * that this alignment holds.
     */
    private String mReceiveDriverCode;//司机编码
    private String mReceiveDriverName;//司机名称
    private BasePresenterImpl mPresenter;
    private DriverAdapter mDriverAdapter;
    /**
     * 1-based page number. It is reset to 1 on refresh or search, raised on load-more, and lowered
     * again if that load-more fails.
     */
    private int page = 1;
    /**
     * Empty until a search succeeds, then kept for refresh and paging.
     */
    private String mSearchInfo = "";
    /**
     * Passed to setResult as the result code, so the caller can tell this reply apart.
     */
    public static final int DRIVER_CODE = 106;//司机请求码

    public static DriverFragment getInstance() {
        return new DriverFragment();
    }

    @Override
    public void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        mReceiveDriverCode = mActivity.getIntent().getStringExtra("receiveDriverCode");
        mReceiveDriverName = mActivity.getIntent().getStringExtra("receiveDriverName");
        // When no code extra is present, both strings start empty so the later split and append
        // work on text.
        if (mReceiveDriverCode == null) {
            mReceiveDriverCode = "";
            mReceiveDriverName = "";
        }
        // The loading dialog is hidden again in success or failed.
        showDialog();
        mPresenter = new BasePresenterImpl(mActivity, this, new BaseModelImpl());
        getData(200);
    }

    private void getData(int code) {
        // mParams is shared with the virtual-number request, so it is cleared before each list
        // request.
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("searchInfo", mSearchInfo);
        // Without an adapter (the first load failed) a refresh or search builds the list as the
        // first load does.
        mPresenter.getData(UrlContent.DRIVER_LIST_ULR, mParams, mHeaders, code == 201 && mDriverAdapter == null ? 200 : code);
    }

    @OnClick({R.id.tv_search, R.id.btn_determine})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_determine:
                // Trace: codes ",A,,B" and names ",Ann,,Bo" split into ["","A","","B"] and
                // ["","Ann","","Bo"]. The loop builds ",A,B" and ",Ann,Bo", and the leading comma
                // is then dropped, giving "A,B" and "Ann,Bo". Names are read at the codes'
                // indexes.
                String[] mCodeArr = mReceiveDriverCode.split(",");
                String[] mNameArr = mReceiveDriverName.split(",");
                String mCode = "", mName = "";
                for (int i = 0; i < mCodeArr.length; i++) {
                    if (!TextUtils.isEmpty(mCodeArr[i])) {
                        mCode = mCode + "," + mCodeArr[i];
                        mName = mName + "," + mNameArr[i];
                    }
                }
                if (!TextUtils.isEmpty(mCode)) {
                    mCode = mCode.substring(1);
                    mName = mName.substring(1);
                }
                // Both strings are returned even when empty, so the caller also learns of a
                // cleared choice.
                Intent intent = new Intent();
                intent.putExtra("receiveDriverCode", mCode);
                intent.putExtra("receiveDriverName", mName);
                mActivity.setResult(DRIVER_CODE, intent);
                mActivity.finish();
                break;
            case R.id.tv_search:
                // An empty search is rejected and keeps the current term for refresh and paging.
                if (TextUtils.isEmpty(et_searchContent.getText().toString().trim())) {
                    toastShow("请输入搜索内容");
                    return;
                }
                mSearchInfo = et_searchContent.getText().toString().trim();
                // A new search starts again from the first page.
                page = 1;
                getData(201);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh keeps the current search term and asks for page 1 again.
        page = 1;
        getData(201);
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request, and failed lowers it again if this load-more fails.
        page++;
        getData(202);
    }

    @Override
    public void success(String jsonBody) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        DriverBean model = JsonUtils.GsonToBean(jsonBody, DriverBean.class);
        List<DriverBean.RecordsBean> records = model.getData().getRecords();
        // Each time success runs it builds a new adapter with fresh listeners. This includes a
        // refresh or search that was sent while no adapter existed.
        mDriverAdapter = new DriverAdapter(records);
        // The selection must be in the adapter before setAdapter causes rows to bind.
        mDriverAdapter.setSelect(mReceiveDriverCode);
        mRecyclerView.setAdapter(mDriverAdapter);
        mDriverAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mDriverAdapter.addChildClickViewIds(R.id.iv_select,R.id.iv_phone);
        mDriverAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<DriverBean.RecordsBean> data = adapter.getData();
                DriverBean.RecordsBean recordsBean = data.get(position);
                switch (view.getId()) {
                    case R.id.iv_phone:
                        if (TextUtils.isEmpty(recordsBean.getPhone())) {
                            toastShow("暂无手机号");
                            return;
                        }
                        //虚拟号码
                        if (UrlContent.VIRTUAL_NUMBER.equals("1")) {
                            // The virtual-number request reuses mParams, and its reply arrives in
                            // others with code 12, which hides this dialog.
                            showDialog();
                            mParams.clear();
                            mParams.put("telA", DesignatedDriverActivity.getNativePhone(mActivity));
                            mParams.put("telB", recordsBean.getPhone());
                            mPresenter.postData(UrlContent.GET_VIRTUAL_NUMBER_URL, mParams, mHeaders, 12);
                        } else {
                            ((DesignatedDriverActivity) mActivity).makeCall(recordsBean.getPhone());
                        }
                        break;
                    case R.id.iv_select:
                        // Deselecting blanks this driver's entry, at the same index in both joined
                        // strings. That leaves gaps such as ",A,,B", which the confirm button drops.
                        // The item flag is reset here because convert never clears it.
                        if (data.get(position).getSelect().equals("1")) {
                            // The limit of -1 keeps trailing blanks, so both arrays keep every
                            // position and their indexes still match.
                            String[] codes = mReceiveDriverCode.split(",", -1);
                            String[] names = mReceiveDriverName.split(",", -1);
                            // Trace: deselecting B in ",A,,B" finds index 3 and joins
                            // ["","A","",""] back into ",A,,".
                            int index = Arrays.asList(codes).indexOf(recordsBean.getCode());
                            codes[index] = "";
                            names[index] = "";
                            mReceiveDriverCode = TextUtils.join(",", codes);
                            mReceiveDriverName = TextUtils.join(",", names);
                            mDriverAdapter.setSelect(mReceiveDriverCode);
                            recordsBean.setSelect("0");
                        } else {
                            // Adding always prepends a comma, so starting from empty gives ",D1",
                            // and the confirm button drops the empty first entry.
                            mReceiveDriverCode = mReceiveDriverCode + "," + recordsBean.getCode();
                            mReceiveDriverName = mReceiveDriverName + "," + recordsBean.getName();
                            mDriverAdapter.setSelect(mReceiveDriverCode);
                            recordsBean.setSelect("1");
                        }
                        // Only this row is rebound, so its icon follows the flag just set.
                        mDriverAdapter.notifyItemChanged(position);
                        break;
                }
            }
        });
        // A reply with fewer than 10 records is treated as the last page, which stops further
        // load-more requests.
        if (10 > records.size()) {
            mDriverAdapter.getLoadMoreModule().loadMoreEnd();
        }
        // The empty-list placeholder shows only when the reply has no records.
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String jsonBody) {
        // Rows from a refresh or search are marked against the current selection.
        mDriverAdapter.setSelect(mReceiveDriverCode);
        mSwipeRefreshLayout.setRefreshing(false);
        DriverBean model = JsonUtils.GsonToBean(jsonBody, DriverBean.class);
        List<DriverBean.RecordsBean> records = model.getData().getRecords();
        mDriverAdapter.setNewData(records);
        if (10 > records.size()) {
            mDriverAdapter.getLoadMoreModule().loadMoreEnd();
        }
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String jsonBody) {
        // Appended rows are marked against the current selection.
        mDriverAdapter.setSelect(mReceiveDriverCode);
        DriverBean model = JsonUtils.GsonToBean(jsonBody, DriverBean.class);
        List<DriverBean.RecordsBean> records = model.getData().getRecords();
        mDriverAdapter.addData(records);
        if (10 > records.size()) {
            mDriverAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            // A full page lets the footer ask for the next one.
            mDriverAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void failed(String errorMsg) {
        toastShow(errorMsg);
        hideDialog();
        // A failed load-more gives its page back and lets the footer offer a retry.
        mSwipeRefreshLayout.setRefreshing(false);
        // Failures of the first load, a refresh or a search leave page and the list as they are.
        if (mDriverAdapter != null && mDriverAdapter.getLoadMoreModule().isLoading()) {
            page--;
            mDriverAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void others(String jsonBody, int code) {
        //虚拟号码
        if (code == 12) {
            hideDialog();
            VirtualNumberBean model;
            try {
                // A reply that cannot be parsed is reported the same way as a missing number.
                model = JsonUtils.GsonToBean(jsonBody, VirtualNumberBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                toastShow("暂无手机号");
                return;
            }
            // A reply with no number shows the server's message instead of dialling.
            if (model.getData() == null || TextUtils.isEmpty(model.getData().getTel())) {
                toastShow(model.getMsg());
                return;
            }
            ((DesignatedDriverActivity) mActivity).makeCall(model.getData().getTel());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_driver;
    }
}

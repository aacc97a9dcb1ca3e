/*
 * Shows a paged, searchable list of fleets for the designated-driver screen, lets the user tick or
 * untick fleets and call a fleet's phone, and returns the chosen fleets to the host activity. Each
 * request carries a code (200 for the first load, 201 for a refresh or search, 202 for the next
 * page), and the replies land in success, refresh and loadMore, which build, replace and extend
 * the list. The selection lives in two comma-joined strings of codes and names that are kept
 * parallel by position. It is seeded from the launching intent, edited by row clicks, handed to
 * the adapter after each reply and cleaned up when the user confirms.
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
 * The phone actions cast mActivity to DesignatedDriverActivity to dial, so a call from any other
 * host throws ClassCastException.
 */
public class FleetFragment extends CtmsBaseFragment implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_searchContent)
    EditText et_searchContent;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    /**
     * Page number sent as pageNum; search and refresh reset it to 1, load-more raises it, and
     * failed() lowers it again when that load fails.
     */
    private int page = 1;
    private FleetAdapter mFleetAdapter;
    private BasePresenterImpl mPresenter;
    /**
     * Search term sent as searchInfo; it starts empty and is only ever replaced by a non-blank
     * term, so refresh and load-more keep using the last search.
     */
    private String mSearchInfo = "";
    /**
     * Selected fleet codes and names as comma-joined strings whose entries match by position, e.g.
     * ",A,B" and ",NA,NB"; blank entries can appear and are dropped on confirm.
     */
    private String mReceiveFleetCode, mReceiveFleetName;

    /**
     * Result code set on the activity when the selection is confirmed.
     */
    public static final int FLEET_CODE = 112;

    public static FleetFragment getInstance() {
        return new FleetFragment();
    }

    @Override
    public void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);//设置RecyclerView样式
        mReceiveFleetCode = mActivity.getIntent().getStringExtra("receiveFleetCode");//已选车队编码
        mReceiveFleetName = mActivity.getIntent().getStringExtra("receiveFleetName");//已选车队名称
        // Keeps the selection strings non-null so the split and concatenation below never see
        // null; the name is blanked together with a missing code.
        if (mReceiveFleetCode == null) {
            mReceiveFleetCode = "";
            mReceiveFleetName = "";
        }
        // The dialog is hidden again in success, refresh, loadMore or failed.
        showDialog();
        mPresenter = new BasePresenterImpl(mActivity, this, new BaseModelImpl());
        getData(200);
    }

    /**
     * Rebuilds the shared mParams from scratch, because the phone lookup reuses the same map with
     * other keys.
     */
    private void getData(int code) {
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("searchInfo", mSearchInfo);
        // Without an adapter (the first load failed) a refresh or search builds the list as the
        // first load does.
        mPresenter.getData(UrlContent.FLEET_LIST_URL, mParams, mHeaders, code == 201 && mFleetAdapter == null ? 200 : code);
    }

    @Override
    @OnClick({R.id.tv_search, R.id.btn_determine})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_search:
                // Blank input is rejected before page or mSearchInfo is touched.
                if (TextUtils.isEmpty(et_searchContent.getText().toString().trim())) {
                    toastShow("请输入搜索内容");
                    return;
                }
                mSearchInfo = et_searchContent.getText().toString().trim();
                // A new search starts from the first page and goes out as a refresh, so it
                // replaces the list rather than appending to it.
                page = 1;
                showDialog();
                getData(201);
                break;
            case R.id.btn_determine:
                String[] mReceiveFleetCodes = mReceiveFleetCode.split(",");//已选车队编码
                String[] mReceiveFleetNames = mReceiveFleetName.split(",");//已选车队名称

                String receiveFleetCode = "";
                String receiveFleetName = "";

                for (int i = 0; i < mReceiveFleetCodes.length; i++) {//过滤空字符串
                    if (!TextUtils.isEmpty(mReceiveFleetCodes[i])) {
                        receiveFleetCode = receiveFleetCode + "," + mReceiveFleetCodes[i];
                        receiveFleetName = receiveFleetName + "," + mReceiveFleetNames[i];
                    }
                }

                // The loop leaves a leading comma on any non-empty result, and this strips it:
                // ",A,B" is rebuilt as ",A,B" and becomes "A,B", while ",,B" left after removing A
                // yields "B"; with nothing selected, both stay empty.
                if (!TextUtils.isEmpty(receiveFleetCode)) {
                    receiveFleetCode = receiveFleetCode.substring(1);
                    receiveFleetName = receiveFleetName.substring(1);
                }

                // Returns the cleaned lists under the same extra keys initView reads, then closes
                // the host activity.
                Intent intent = new Intent();
                intent.putExtra("receiveFleetCode", receiveFleetCode);
                intent.putExtra("receiveFleetName", receiveFleetName);
                mActivity.setResult(FLEET_CODE, intent);
                mActivity.finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh goes out as 201 and reloads from page 1 with the current search term.
        page = 1;
        getData(201);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; failed() lowers it again if this load fails.
        page++;
        getData(202);
    }

    @Override
    public void success(String result) {
        // Builds a fresh adapter for the first page and wires its listeners; this runs on the
        // first load and on any refresh or search made while no adapter existed.
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        FleetBean fleetBean = JsonUtils.GsonToBean(result, FleetBean.class);
        List<FleetBean.RecordsBean> records = fleetBean.getData().getRecords();
        mFleetAdapter = new FleetAdapter(records);
        // The adapter gets the selection string before binding, so ticked rows show as selected.
        mFleetAdapter.setSelect(mReceiveFleetCode);
        mRecyclerView.setAdapter(mFleetAdapter);
        mFleetAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        mFleetAdapter.addChildClickViewIds(R.id.iv_select,R.id.iv_phone);
        mFleetAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Reads the adapter's current list, so i also matches rows added by load-more.
                List data = baseQuickAdapter.getData();
                FleetBean.RecordsBean recordsBean = (FleetBean.RecordsBean) data.get(i);
                switch (view.getId()) {
                    case R.id.iv_phone: {//致电
                        if (TextUtils.isEmpty(recordsBean.getPhone())) {
                            toastShow("暂无手机号");
                            return;
                        }
                        // With the virtual-number switch on, the device number and the fleet's
                        // number go to the server under request code 12, and others() dials the
                        // number that comes back; this clears mParams, which getData refills
                        // before its next request.
                        if (UrlContent.VIRTUAL_NUMBER.equals("1")) {//虚拟号码开启
                            showDialog();
                            mParams.clear();
                            mParams.put("telA", DesignatedDriverActivity.getNativePhone(mActivity));
                            mParams.put("telB", recordsBean.getPhone());
                            mPresenter.postData(UrlContent.GET_VIRTUAL_NUMBER_URL, mParams, mHeaders, 12);
                        } else {//虚拟号码未开启
                            ((DesignatedDriverActivity)mActivity).makeCall(recordsBean.getPhone());
                        }
                        break;
                    }
                    case R.id.iv_select: {//选取
                        // A row's select flag is "1" when ticked and "0" otherwise; it is flipped
                        // here, and notifyItemChanged redraws only row i.
                        if (recordsBean.getSelect().equals("1")) {//取消
                            // Blanks this code and name, at the same index in both strings. The
                            // commas left behind are skipped when confirming.
                            String[] codes = mReceiveFleetCode.split(",", -1);
                            String[] names = mReceiveFleetName.split(",", -1);
                            // With codes ",A,B" and the row for A, the -1 limit keeps the leading
                            // empty entry, so index is 1 in both arrays and the strings become
                            // ",,B" and ",,NB".
                            int index = Arrays.asList(codes).indexOf(recordsBean.getCode());
                            codes[index] = "";
                            names[index] = "";
                            mReceiveFleetCode = TextUtils.join(",", codes);
                            mReceiveFleetName = TextUtils.join(",", names);
                            mFleetAdapter.setSelect(mReceiveFleetCode);
                            recordsBean.setSelect("0");
                        } else {//选取
                            // Appends with a leading comma even to an empty selection, so ""
                            // becomes ",A"; the confirm step trims it.
                            mReceiveFleetCode = mReceiveFleetCode + "," + recordsBean.getCode();
                            mReceiveFleetName = mReceiveFleetName + "," + recordsBean.getName();
                            mFleetAdapter.setSelect(mReceiveFleetCode);
                            recordsBean.setSelect("1");
                        }
                        mFleetAdapter.notifyItemChanged(i);
                        break;
                    }
                    default:
                        break;
                }
            }
        });

        // A page shorter than 10 rows is taken as the last one and the footer stops asking for
        // more; for example, 7 rows ends paging at once.
        if (10 > records.size())
            mFleetAdapter.getLoadMoreModule().loadMoreEnd();

        // The empty placeholder shows only when this page has no rows.
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String result) {
        hideDialog();
        // Passes the latest selection before the rows are replaced, so re-fetched rows show ticks
        // made earlier.
        mFleetAdapter.setSelect(mReceiveFleetCode);
        mSwipeRefreshLayout.setRefreshing(false);
        FleetBean fleetBean = JsonUtils.GsonToBean(result, FleetBean.class);
        List<FleetBean.RecordsBean> records = fleetBean.getData().getRecords();
        mFleetAdapter.setNewData(records);

        if (10 > records.size())
            mFleetAdapter.getLoadMoreModule().loadMoreEnd();

        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String result) {
        hideDialog();
        // Appended rows are drawn against the current selection.
        mFleetAdapter.setSelect(mReceiveFleetCode);
        FleetBean fleetBean = JsonUtils.GsonToBean(result, FleetBean.class);
        List<FleetBean.RecordsBean> records1 = fleetBean.getData().getRecords();
        mFleetAdapter.addData(records1);

        // A full page of 10 re-arms the footer for another load; anything shorter ends paging.
        if (10 > records1.size())
            mFleetAdapter.getLoadMoreModule().loadMoreEnd();
        else
            mFleetAdapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void failed(String failed) {
        toastShow(failed);
        // Stops the pull-to-refresh spinner too; otherwise it would keep spinning after an error.
        // A failed load-more gives its page back and lets the footer offer a retry.
        mSwipeRefreshLayout.setRefreshing(false);
        hideDialog();
        if (mFleetAdapter != null && mFleetAdapter.getLoadMoreModule().isLoading()) {
            page--;
            mFleetAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void others(String data, int type) {
        // Only request code 12, the virtual-number lookup, is handled here.
        if (type == 12) {//虚拟号码获取
            hideDialog();
            VirtualNumberBean virtualNumberBean;
            try {
                // A reply that cannot be parsed is reported to the user as no phone number.
                virtualNumberBean = JsonUtils.GsonToBean(data, VirtualNumberBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                toastShow("暂无手机号");
                return;
            }
            // A reply without a number shows the server's message instead of dialling.
            if (virtualNumberBean.getData() == null || TextUtils.isEmpty(virtualNumberBean.getData().getTel())) {
                toastShow(virtualNumberBean.getMsg());
                return;
            }
            ((DesignatedDriverActivity)mActivity).makeCall(virtualNumberBean.getData().getTel());//拨号
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fleet;
    }
}

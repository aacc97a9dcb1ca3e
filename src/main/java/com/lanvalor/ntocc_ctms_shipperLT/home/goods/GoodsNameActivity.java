/*
 * Screen for choosing a goods type. On start it requests the top-level goods types, and when they
 * arrive it shows them as selectable tags whose choice is kept in a SelectGoodsBean. The confirm
 * button returns that bean to the caller and refuses to close until a type code is set. A second
 * list, fed through others, shows further record groups, restoring each group's selection from the
 * shared static map keyed by request code.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.goods;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 货物名称，常拉货物列表
 */
public class GoodsNameActivity extends CtmsBaseActivity implements BaseView<String> {

    /**
     * Sent as the result code by setResult, so a caller must compare the result code with this
     * value rather than with RESULT_OK.
     */
    public static final int GOODS_NAME_CODE = 104;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private LayoutInflater mInflater;
    private TagAdapter<GoodsNameBean.RecordsBean> mStringTagAdapter;
    private BasePresenterImpl mPresenter;
    /**
     * Holds the currently chosen type; its code goes back to an empty string when the tag is
     * deselected, and the confirm check relies on that.
     */
    private SelectGoodsBean mSelectGoodsBean;
    private List<GoodsNameBean.RecordsBean> mRecords;
    private GoodsListAdapter mGoodsListAdapter;

    /**
     * Static, so it outlives this activity and is shared by every instance; others reads a group's
     * saved selection from it by request code.
     */
    public static Map<Integer, Set<Integer>> mMap = new HashMap<>();
    private ArrayList<Integer> mIntegers = new ArrayList<>();

    @Override
    protected void initView() {
        appBar("选择货物名称");
        setRecycleViewLayoutManager(mRecyclerView);
        mSelectGoodsBean = new SelectGoodsBean();

        // Starts with no data; rows are appended one at a time through addData in others.
        mGoodsListAdapter = new GoodsListAdapter(null);
        mRecyclerView.setAdapter(mGoodsListAdapter);

        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is reused across requests, so it is cleared before the parentCode filter is set,
        // leaving only that filter in the request.
        mParams.clear();
        mParams.put("parentCode", "goodsBigType");
        mPresenter.getData(UrlContent.GOODS_LIST_URL, mParams, mHeaders, 200);


        // getView in the tag adapter built by success inflates through this field.
        mInflater = LayoutInflater.from(this);

    }

    @Override
    @OnClick({R.id.btn_determine})
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_determine) {
            // Deselecting the tag resets the code to an empty string, so this also blocks
            // confirming after a type was picked and then cleared.
            if (TextUtils.isEmpty(mSelectGoodsBean.getGoodsTypeCode())) {
                toastShow("请选择货物类型");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("bean", mSelectGoodsBean);
            setResult(GOODS_NAME_CODE, intent);
            finish();
        }
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_goods_name;
    }

    @Override
    public void success(String reponse) {
        hideDialog();
        GoodsNameBean goodsNameBean = JsonUtils.GsonToBean(reponse, GoodsNameBean.class);

        mRecords = goodsNameBean.getData().getRecords();
        mStringTagAdapter = new TagAdapter<GoodsNameBean.RecordsBean>(mRecords) {

            @Override
            public View getView(FlowLayout parent, int position, GoodsNameBean.RecordsBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        mFlowLayout, false);
                tv.setText(s.getName());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // The position indexes mRecords, the same list the adapter was built from, so the
                // code and name stored come from the tapped tag.
                mSelectGoodsBean.setGoodsTypeCode(mRecords.get(position).getCode());
                mSelectGoodsBean.setGoodsTypeName(mRecords.get(position).getName());
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                mSelectGoodsBean.setGoodsTypeCode("");
                mSelectGoodsBean.setGoodsTypeName("");
            }
        };

        mFlowLayout.setAdapter(mStringTagAdapter);
    }

    @Override
    public void refresh(String reponse) {

    }

    @Override
    public void loadMore(String reponse) {

    }

    @Override
    public void failed(String errorCode) {
        hideDialog();
        toastShow(errorCode);
    }

    @Override
    public void others(String reponse, int requestCode) {
        GoodsNameBean.DataBean dataBean = JsonUtils.GsonToBean(reponse, GoodsNameBean.class).getData();
        // A group whose total is zero is dropped instead of being shown as an empty row.
        if (dataBean.getTotal() == 0) {
            return;
        }
        // Lets GoodsListAdapter preselect this group's tags; a request code with no entry in mMap
        // yields null.
        dataBean.setSelect(mMap.get(requestCode));
        mIntegers.add(requestCode);
        mGoodsListAdapter.addData(dataBean);
    }
}

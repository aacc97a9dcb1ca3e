/*
 * Renders each goods category row as a cloud of tags built from that row's records, so the user
 * can pick tags within each row. Every bind builds a fresh TagAdapter over the row's records and
 * restores the row's saved selection. It then installs a listener that writes new selections back
 * into the row's DataBean, so the choice is held by the data item rather than by the recycled row
 * view.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.goods;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Set;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsNameBean.DataBean, BaseViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Both fields are reassigned on every convert call, and the tag adapter built in that call
     * inflates its TextViews through them.
     */
    private TagFlowLayout mFlowLayout;

    public GoodsListAdapter(List<GoodsNameBean.DataBean> data) {
        super(R.layout.item_goods_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsNameBean.DataBean item) {

        mInflater = LayoutInflater.from(getContext());
        mFlowLayout = helper.getView(R.id.id_flowlayout);

        TagAdapter<GoodsNameBean.RecordsBean> stringTagAdapter = new TagAdapter<GoodsNameBean.RecordsBean>(item.getRecords()) {

            @Override
            public View getView(FlowLayout parent, int position, GoodsNameBean.RecordsBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        mFlowLayout, false);
                tv.setText(s.getName());
                return tv;
            }
        };
        mFlowLayout.setAdapter(stringTagAdapter);
        stringTagAdapter.setSelectedList(item.getSelect());

        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                item.setSelect(selectPosSet);
            }
        });
    }


}

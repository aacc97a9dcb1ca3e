/*
 * Renders each exception record as one row: creation time, stage, type, description and handling
 * method, plus a four-column grid of its comma-separated images. Tapping an image opens
 * ViewPagerActivity with the row's full image list and the tapped index.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.abnormal;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.image.ShowPictureAdapter;
import com.lanvalor.ntocc_ctms_shipperLT.image.ViewPagerActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


public class AbnormalListAdapter extends BaseQuickAdapter<AbnormalListBean.DataBean, BaseViewHolder> {

    /**
     * Reassigned on every image tap, so it holds only the most recently launched Intent.
     */
    private Intent mIntent;

    public AbnormalListAdapter(List<AbnormalListBean.DataBean> data) {
        super(R.layout.item_abnormal_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AbnormalListBean.DataBean item) {

        // An abnormalPeriod of "0" shows 装货异常; any other value shows 签收异常.
        helper.setText(R.id.tv_time,item.getGmtCreated())
                .setText(R.id.tv_abnormalPeriod,item.getAbnormalPeriod().equals("0") ? "装货异常" : "签收异常")
                .setText(R.id.tv_abnormalType,item.getAbnormalTypeName())
                .setText(R.id.tv_intruduction,item.getIntruduction())
                .setText(R.id.tv_method,item.getMethod());

        // A new layout manager and picture adapter are built on every bind, because a recycled row
        // view would otherwise still show the previous record's images.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),4);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(gridLayoutManager);

        // e.g. "a.jpg,b.jpg" gives two grid cells; the entries are copied into an ArrayList, the
        // type that is passed as the imageList extra.
        String[] arr = item.getAbnormalImg().split(",");
        final ArrayList<String> list = new ArrayList<>(Arrays.asList(arr));

        ShowPictureAdapter showPictureAdapter = new ShowPictureAdapter(list);
        recyclerView.setAdapter(showPictureAdapter);

        showPictureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mIntent = new Intent(getContext(), ViewPagerActivity.class);
                mIntent.putExtra("imageList",list);
                // page is the tapped grid position, so the viewer opens on that same image.
                mIntent.putExtra("page", position);
                getContext().startActivity(mIntent);
            }
        });

    }
}

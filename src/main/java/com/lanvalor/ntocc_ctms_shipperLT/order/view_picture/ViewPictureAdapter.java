/*
 * Renders each picture group as a titled row that holds its own four-column grid of images.
 * Tapping an image opens ViewPagerActivity with the group's whole image list and the tapped
 * position, so the pager starts on that image.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.view_picture;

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

import java.util.List;

/**
 * 查看图片adapter
 */

public class ViewPictureAdapter extends BaseQuickAdapter<ViewPictureBean.DataBean, BaseViewHolder> {

  private Intent mIntent;

  public ViewPictureAdapter(List<ViewPictureBean.DataBean> data) {
    super(R.layout.item_view_picture, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ViewPictureBean.DataBean item) {
    helper.setText(R.id.tv_titel, item.getName());

    // Four columns per group, so a group of 9 images lays out as rows of 4, 4 and 1.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(
            getContext(), 4);
    RecyclerView recyclerView = helper.getView(R.id.recycler_view);
    recyclerView.setLayoutManager(gridLayoutManager);

    ShowPictureAdapter showPictureAdapter = new ShowPictureAdapter(item.getImageList());
    recyclerView.setAdapter(showPictureAdapter);
    // The listener captures this row's item, so it opens the images of the group that was tapped,
    // and position indexes into that same list.
    showPictureAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mIntent = new Intent(getContext(), ViewPagerActivity.class);
        mIntent.putExtra("imageList", item.getImageList());
        mIntent.putExtra("page", position);
        getContext().startActivity(mIntent);
      }
    });
  }
}

/*
 * Adapter over image URLs that loads each one with Glide, labels it with its position out of 9,
 * and decides for each row whether the delete icon shows.
 */
package com.lanvalor.ntocc_ctms_shipperLT.image;

import android.widget.ImageView;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ImgListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private boolean showDelete = false;

    public ImgListAdapter(List<String> list) {
        super(R.layout.item_img, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        Glide.with(getContext()).load(s).into((ImageView) helper.getView(R.id.iv_img));
        // With a single item the fixed label is shown. Otherwise the label is the layout position,
        // so the third row reads "2 / 9" and the first reads "0 / 9".
        helper.setText(R.id.tv_imgNumber, getItemCount() == 1 ? "添加图片" : helper.getLayoutPosition() + " / 9");
        // The icon is gone only for the last row while showDelete is false. With 3 items, position
        // 2 hides it, and positions 0 and 1 show it.
        helper.setGone(R.id.iv_delete, !showDelete && (getItemCount() == helper.getLayoutPosition() + 1));
    }

    /**
     * Does not refresh the list, so rows already bound keep their icon state until they are
     * rebound.
     */
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}

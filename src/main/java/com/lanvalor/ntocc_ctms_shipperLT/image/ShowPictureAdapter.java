/*
 * Adapter that loads each image URL string into its row's iv_image with Glide. It applies the
 * shared request options from CtmsBaseActivity.mOptions, so every thumbnail uses the same loading
 * settings.
 */
package com.lanvalor.ntocc_ctms_shipperLT.image;

import android.widget.ImageView;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ShowPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ShowPictureAdapter(List<String> list) {
        super(R.layout.item_show_picture,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        Glide.with(getContext()).load(s).apply(CtmsBaseActivity.mOptions).into((ImageView) helper.getView(R.id.iv_image));
    }
}

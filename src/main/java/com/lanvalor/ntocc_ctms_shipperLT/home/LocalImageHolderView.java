/*
 * Builds one page of the banner: initView finds the ivPost image once, and updateUI loads that
 * page's string from the banner's image list with Glide, using the application context and the
 * request options shared on CtmsBaseActivity.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home;

import android.view.View;
import android.widget.ImageView;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsApplication;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;

public class LocalImageHolderView extends Holder<String> {
    private ImageView imageView;

    public LocalImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.ivPost);
    }

    @Override
    public void updateUI(String data) {
        Glide.with(CtmsApplication.getContext()).load(data).apply(CtmsBaseActivity.mOptions).into(imageView);

    }

}

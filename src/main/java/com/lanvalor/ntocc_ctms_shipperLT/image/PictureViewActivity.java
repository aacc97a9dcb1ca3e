/*
 * Shows the image URLs from the "imageUrls" extra as a four-column grid, under the title from the
 * "title" extra. Tapping a cell opens ViewPagerActivity with the full list and the tapped index.
 * These go under the "imageList" and "page" keys that activity reads, so it starts on the tapped
 * image.
 */
package com.lanvalor.ntocc_ctms_shipperLT.image;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

public class PictureViewActivity extends CtmsBaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected void initView() {
        appBar(getIntent().getStringExtra("title"));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        // The cast is unchecked, so the element type of the extra is not verified here.
        ArrayList<String> imageUrls = (ArrayList<String>) getIntent().getSerializableExtra("imageUrls");
        ShowPictureAdapter showPictureAdapter = new ShowPictureAdapter(imageUrls);
        mRecyclerView.setAdapter(showPictureAdapter);

        showPictureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mBundle is shared by the activity, so it is cleared first to keep keys from an
                // earlier launch out of this one.
                mBundle.clear();
                mBundle.putSerializable("imageList", imageUrls);
                mBundle.putInt("page", position);
                openActivity(ViewPagerActivity.class, mBundle);
            }
        });
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_picture_view;
    }
}

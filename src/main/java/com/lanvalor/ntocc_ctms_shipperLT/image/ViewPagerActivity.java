/*
 * Full-screen swipeable image viewer. The "imageList" extra supplies the URLs, and the "page"
 * extra supplies the starting index, defaulting to 0. SamplePagerAdapter creates one zoomable
 * PhotoView per page on demand and removes it when the pager drops that page.
 */
package com.lanvalor.ntocc_ctms_shipperLT.image;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;

public class ViewPagerActivity extends CtmsBaseActivity {


    public ArrayList<String> mImageList;

    @Override
    protected void initView() {
        appBar("图片");
        // Must be set before the adapter is attached, because getCount reads this list. A missing
        // extra leaves it null.
        mImageList = (ArrayList<String>) getIntent().getSerializableExtra("imageList");
        int page = getIntent().getIntExtra("page", 0);
        ViewPagerFixed mViewPager = findViewById(R.id.view_pager);
        mViewPager.setAdapter(new SamplePagerAdapter());
        mViewPager.setCurrentItem(page);
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_view_pager;
    }

    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageList.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Each page gets a fresh view loaded with the shared mOptions, and the view itself is
            // returned as the page key.
            PhotoView photoView = new PhotoView(container.getContext());
            Glide.with(container.getContext()).load(mImageList.get(position)).apply(mOptions).into(photoView);
            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The identity check works because instantiateItem returns the view itself as the key.
            return view == object;
        }
    }
}

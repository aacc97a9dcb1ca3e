package com.lanvalor.ntocc_ctms_shipperLT.image;

import android.content.Context;
import android.util.AttributeSet;

import com.luck.picture.lib.widget.PreviewViewPager;

/**
 * 放大图片（PhotoView 多指缩放）时 ViewPager 会抛出 pointerIndex out of range：PictureSelector 的 PreviewViewPager 已忽略该异常
 */
public class ViewPagerFixed extends PreviewViewPager {

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Lets the user pick or shoot one image, uploads it, and returns the resulting URL to the caller.
 * initView shows a placeholder chosen by the "type" extra; when a "url" extra is present, it shows
 * that image and relabels the button. onClick then either opens the picker at once or shows
 * UploadImagePopupWindow, whose codes start the picker or open ViewPagerActivity. onActivityResult
 * posts the compressed pick through mPresenter, and success parses the reply, puts its URL in the
 * result and finishes.
 */
package com.lanvalor.ntocc_ctms_shipperLT.image;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.GlideEngine;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadImageActivity extends CtmsBaseActivity implements BaseView<String> {

    /**
     * Passed as the result code, not a request code, so callers must compare resultCode with this
     * value rather than with RESULT_OK.
     */
    public static final int UPLOAD_IMAGE_CODE = 108;

    @BindView(R.id.iv_image)
    ImageView iv_image;

    @BindView(R.id.btn_uploadImg)
    Button btn_uploadImg;

    private BasePresenterImpl mPresenter;
    private PictureSelectionModel mPictureSelectionModel;
    private UploadImagePopupWindow mUploadImagePopupWindow;

    /**
     * Holds the "url" extra when one was given; a newly picked image is not added to it.
     */
    private ArrayList<String> imgList = new ArrayList<>();

    @Override
    protected void initView() {

        appBar("图片上传");

        String url = getIntent().getStringExtra("url");
        int type = getIntent().getIntExtra("type", 0);
        // Type 1 maps to default2 and type 2 to default1, not in order. Values outside 0 to 3
        // leave the layout's own image in place.
        switch (type) {
            case 0:
                iv_image.setImageResource(R.mipmap.default0);
                break;
            case 1:
                iv_image.setImageResource(R.mipmap.default2);
                break;
            case 2:
                iv_image.setImageResource(R.mipmap.default1);
                break;
            case 3:
                iv_image.setImageResource(R.mipmap.default3);
                break;
        }
        // Relabeling the button here is what later makes onClick show the popup instead of opening
        // the picker directly.
        if (!TextUtils.isEmpty(url)) {
            btn_uploadImg.setText("查看/修改认证图片");
            Glide.with(this).load(url).apply(mOptions).into(iv_image);
            imgList.add(url);
        }

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // Single-image selection, with the camera allowed and compression on. onActivityResult
        // reads the compressed path, so compression must stay enabled.
        mPictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)
                .compress(true)
                .minimumCompressSize(100)
                .synOrAsy(true);


        mUploadImagePopupWindow = new UploadImagePopupWindow(this);
        mUploadImagePopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                // Code 0 reopens the picker. Code 1 opens imgList full screen at index 0, because
                // no "page" is put in the bundle.
                switch ((int) object) {
                    case 0:
                        mPictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case 1:
                        mBundle.clear();
                        mBundle.putSerializable("imageList", imgList);
                        openActivity(ViewPagerActivity.class, mBundle);
                        break;
                }
            }
        });
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_upload_image;
    }

    @Override
    @OnClick({R.id.btn_uploadImg})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_uploadImg:
                // The branch depends on the button text. While it still equals this literal, the
                // picker opens at once; after initView relabels it for an existing URL, the popup
                // is shown instead. Changing either string changes the branching.
                if (btn_uploadImg.getText().toString().trim().equals("上传图片")) {
                    mPictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    mUploadImagePopupWindow.showAtLocation(iv_image, Gravity.CENTER, 0, 0);
                }
                break;
        }
    }


    @Override
    public void success(String data) {
        // Closes the progress dialog opened in onActivityResult before the upload started.
        hideDialog();
        UploadBean uploadBean = JsonUtils.GsonToBean(data, UploadBean.class);
        String url = uploadBean.getData();
        toastShow(uploadBean.getMsg());
        Intent intent = new Intent();
        intent.putExtra("url", url);
        // The caller reads the uploaded URL from the "url" extra.
        setResult(UPLOAD_IMAGE_CODE, intent);
        finish();
    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void refresh(String data) {

    }

    @Override
    public void others(String data, int code) {

    }

    @Override
    public void failed(String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes pass through without effect.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    try {
                        // Only the first selection is used, matching the single selection mode. An
                        // empty list, a missing compressed path or any exception thrown while
                        // starting the upload all end in the catch and the toast.
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        File file = new File(selectList.get(0).getCompressPath());
                        Glide.with(this).load(selectList.get(0).getCompressPath()).apply(mOptions).into(iv_image);
                        showDialog();
                        // mParams is shared, so it is cleared before the file becomes the only
                        // form field.
                        mParams.clear();
                        mParams.put("file",file);
                        mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL,mParams,mHeaders,200);
                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;
            }
        }

    }
}

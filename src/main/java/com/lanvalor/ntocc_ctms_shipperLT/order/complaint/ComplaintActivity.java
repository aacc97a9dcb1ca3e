/*
 * Collects a complaint about an order: an occurrence time, a description and uploaded images, then
 * posts them to COMPLAINT_URL. Images are picked one at a time, and each pick is uploaded at once
 * to UPLOAD_IMAGE_URL; success stores the returned path in images. mList holds the same paths plus
 * one trailing blank entry whose tile opens the picker. Once nine images are held, the grid
 * switches to images alone, so no picker tile remains. Upload and submission share mParams, which
 * is cleared before each; refresh shows the response message and closes the screen.
 */
package com.lanvalor.ntocc_ctms_shipperLT.order.complaint;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.image.ImgListAdapter;
import com.lanvalor.ntocc_ctms_shipperLT.image.UploadBean;
import com.lanvalor.ntocc_ctms_shipperLT.image.ViewPagerActivity;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.GlideEngine;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;


public class ComplaintActivity extends CtmsBaseActivity implements BaseView<String> {

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.et_exceptionDescription)
    EditText et_exceptionDescription;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Order, driver and vehicle codes come from the launching Intent and are sent unchanged with
     * the complaint.
     */
    private String mOrderCode;
    private String mDriverCode;
    private String mVehicleCode;

    private ImgListAdapter mImgListAdapter;

    /**
     * mList is images plus one trailing blank entry, e.g. after two uploads mList is
     * ["p1","p2",blank] and images is ["p1","p2"].
     */
    public ArrayList<String> mList = new ArrayList<>();
    public ArrayList<String> images = new ArrayList<>();

    /**
     * Built in imageSet and reused for every picker launch, so it exists before the first tile can
     * be tapped.
     */
    private PictureSelectionModel mPictureSelectionModel;

    private TimePickerView mPvTime;

    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_complaint;
    }

    @Override
    protected void initView() {
        appBar("投诉");

        mOrderCode = getIntent().getStringExtra("orderCode");
        mDriverCode = getIntent().getStringExtra("driverCode");
        mVehicleCode = getIntent().getStringExtra("vehicleCode");

        mPresenter = new BasePresenterImpl(this,this,new BaseModelImpl());

        imageSet();

        // The occurrence time defaults to the current minute until the user picks another.
        Date date = new Date(System.currentTimeMillis());
        tv_time.setText(getTimeMinute(date));
        //时间选择器
        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            // The sixth picker flag is false, so only the year-to-minute columns are offered; the
            // submission appends a fixed ":00" to the shown time.
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv_time.setText(getTimeMinute(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
    }

    @Override
    @OnClick({R.id.tv_time,R.id.btn_report})
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.tv_time:
                // The keyboard is hidden first so it does not cover the picker.
                KeyBoardUtils.hideSoftInput(this);
                mPvTime.show();
                break;

            case R.id.btn_report:
                String content = getETString(et_exceptionDescription);

                if (TextUtils.isEmpty(content)) {
                    toastShow("请输入投诉原因");
                    return;
                }

                String image = "";

                // Joins the paths with commas: each is prefixed by "," and the first comma is cut
                // below, e.g. ["a","b"] → ",a,b" → "a,b".
                for (int i = 0; i < images.size(); i++) {
                    image += "," + images.get(i);
                }

                // With no uploads the joined string stays empty, so at least one image is required
                // before submitting.
                if (TextUtils.isEmpty(image)) {
                    toastShow("请选择图片");
                    return;
                }

                image = image.substring(1, image.length());

                showDialog();
                // Clearing drops the "file" entry left by the last image upload, which would
                // otherwise be posted with the complaint.
                mParams.clear();
                mParams.put("orderRelationCode", mOrderCode);
                mParams.put("shipmentCode", UrlContent.USER_CODE);
                mParams.put("driverCode", mDriverCode);
                mParams.put("vehicleCode", mVehicleCode);
                mParams.put("image", image);
                mParams.put("content", content);
                mParams.put("type", 0);
                mParams.put("occurrenceTime", tv_time.getText().toString() + ":00");

                mPresenter.postData(UrlContent.COMPLAINT_URL,mParams,mHeaders,201);
                break;
        }
    }

    private void imageSet() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,4);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        // The trailing blank entry is the add-image tile; the click handler recognises it by its
        // last position.
        mList.add("");
        mImgListAdapter = new ImgListAdapter(mList);
        mRecyclerView.setAdapter(mImgListAdapter);

        mImgListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The last position opens the gallery, and any other opens ViewPagerActivity on
                // images at that index. At nine images the grid holds only images (positions 0–8)
                // while mList.size()-1 is 9, so every tap opens the viewer.
                if(mList.size()-1 == position) {
                    mPictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
                }else{
                    mBundle.clear();
                    mBundle.putSerializable("imageList",images);
                    mBundle.putInt("page",position);
                    openActivity(ViewPagerActivity.class,mBundle);
                }
            }
        });


        mImgListAdapter.addChildClickViewIds(R.id.iv_delete);
        mImgListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.iv_delete) {
                    // At nine the grid shows images without the tile; removing from both lists and
                    // switching back to mList restores the picker tile, e.g. 9 images → 8 images
                    // plus tile.
                    if(images.size() == 9) {
                        mImgListAdapter.setShowDelete(false);

                        mList.remove(position);
                        images.remove(position);

                        mImgListAdapter.setNewData(mList);
                    }else{
                        // Below nine the grid shows mList, whose positions match images because
                        // the tile sits after the last picture.
                        images.remove(position);
                        mImgListAdapter.remove(position);
                    }
                }
            }
        });


        // Single selection with compression enabled; onActivityResult reads only the first
        // result's compressed path.
        mPictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(1)// 单选
                .previewImage(false)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 ture or false
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .compress(true)// 是否压缩 true or false
                .minimumCompressSize(100)
                .synOrAsy(true);
    }

    @Override
    public void success(String json) {
        hideDialog();
        UploadBean uploadBean = JsonUtils.GsonToBean(json, UploadBean.class);
        String path = uploadBean.getData();

        // Inserting before the last index keeps the blank tile last, e.g. [blank] → ["p1", blank].
        mList.add(mList.size()-1,path);
        images.add(path);

        // Reaching nine switches the grid to images alone, which drops the picker tile, and
        // toggles setShowDelete with it.
        if(images.size() == 9) {
            mImgListAdapter.setShowDelete(true);
            mImgListAdapter.setNewData(images);
        }else{
            mImgListAdapter.setNewData(mList);
            mImgListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refresh(String json) {
        hideDialog();

        BaseBean baseBean = JsonUtils.GsonToBean(json, BaseBean.class);
        // The server's message is shown as a toast before the screen closes.
        toastShow(baseBean.msg);
        finish();
    }

    @Override
    public void loadMore(String json) {

    }

    @Override
    public void others(String json, int code) {

    }

    @Override
    public void failed(String message) {
        hideDialog();

        toastShow(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    try {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                        // Only the first pick exists under single selection; a missing compressed
                        // path makes the File constructor throw, and the catch reports it as an
                        // unsupported format.
                        final File file = new File(selectList.get(0).getCompressPath());

                        showDialog();
                        mParams.clear();
                        // The upload sends only the file, because mParams is cleared first and so
                        // drops complaint fields from an earlier failed submission.
                        mParams.put("file",file);

                        mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL,mParams,mHeaders,200);

                    }catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }
}

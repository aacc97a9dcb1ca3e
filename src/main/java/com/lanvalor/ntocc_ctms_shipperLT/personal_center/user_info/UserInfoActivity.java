/*
 * Shows the user's avatar, name and phone, and lets the user change the avatar or name, open the
 * password, phone and LogoutActivity screens, or clear the session. Each onResume requests the
 * profile, and success fills the views and preloads the name editor. A picked image is uploaded
 * from onActivityResult. refresh posts the returned URL as headImg, and the name editor posts a
 * new name to the same modify endpoint. loadMore shows the server message and requests the profile
 * again. All requests go through one presenter and the shared mParams map.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.user_info;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.image.UploadBean;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.UserInfoBean;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.logout.LogoutActivity;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsPopupWindow;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.GlideEngine;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.WCEditPopupWindow;
import com.bumptech.glide.Glide;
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
import com.xu.xbase.tools.SPUtils;

import java.io.File;
import java.util.List;

public class UserInfoActivity extends CtmsBaseActivity implements BaseView<String> {

    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    private BasePresenterImpl mPresenter;
    private WCEditPopupWindow wcEditPopupWindow;
    private PictureSelectionModel mPictureSelectionModel;
    private CtmsPopupWindow mCtmsPopupWindow;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        appBar("个人信息");

        // The progress dialog opened here is closed by success, failed or others once the profile
        // request sent from onResume answers.
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // Built once and reused on every avatar tap: one image from a 4-column gallery with a
        // camera entry and PNG output. Compression is on, so onActivityResult can read
        // getCompressPath. minimumCompressSize(100) sets the size under which an image is left
        // uncompressed.
        mPictureSelectionModel = PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .isCamera(true)
                .imageFormat(PictureMimeType.PNG)
                .isZoomAnim(true)
                .compress(true)
                .minimumCompressSize(100)
                .synOrAsy(true);


        mCtmsPopupWindow = new CtmsPopupWindow(this);
        mCtmsPopupWindow.setShow("操作提醒", "确定要退出当前账号吗？", "", "");
        // Only the popup value "1" signs out. It empties the static token, resets the branch code
        // to its default, wipes stored preferences and deletes the JPush alias with sequence 101
        // before closing the screen. Any other value changes nothing.
        mCtmsPopupWindow.setClickListener(value -> {
            if (value.equals("1")) {
                UrlContent.TOKEN = "";
                UrlContent.BRANCH_CODE = UrlContent.DEFAULT_BRANCH_CODE;
                SPUtils.clear(this);
                JPushInterface.deleteAlias(this, 101);
                finish();
            }
        });

        wcEditPopupWindow = new WCEditPopupWindow(this);
        // The view is not updated here; tv_name changes only after a later profile response
        // reaches success.
        wcEditPopupWindow.setClickListener(value -> {
            showDialog();
            // mParams is shared by every request on this screen, so clearing it keeps keys such as
            // file or headImg from an earlier call out of this post.
            mParams.clear();
            mParams.put("name", value.toString());
            mPresenter.postData(UrlContent.MODIFY_INFO_URL, mParams, mHeaders, 202);
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting on every resume also reloads the profile after returning from the password or
        // phone screens.
        mParams.clear();
        mPresenter.getData(UrlContent.USER_INFO_URL, mParams, mHeaders, 200);
    }

    @OnClick({R.id.iv_header, R.id.ll_modify_password,
            R.id.tv_log_out, R.id.ll_phone, R.id.tv_name, R.id.tv_logout})
    @Override
    public void onClick(View view) {
        super.onClick(view);

        // tv_log_out opens the sign-out confirmation, while tv_logout, a different id, opens
        // LogoutActivity.
        switch (view.getId()) {
            case R.id.iv_header:

                mPictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);

                break;

            case R.id.tv_name:

                // Gravity.CENTER with zero offsets centers the popup in the window; tv_phone only
                // supplies the window token.
                wcEditPopupWindow.showAtLocation(tv_phone, Gravity.CENTER, 0, 0);
                break;

            case R.id.ll_modify_password:

                openActivity(ModifyPasswordActivity.class);
                break;

            case R.id.ll_phone:

                openActivity(ModifyPhoneActivity.class);
                break;

            case R.id.tv_log_out:

                mCtmsPopupWindow.showAtLocation(tv_phone, Gravity.CENTER, 0, 0);
                break;

            case R.id.tv_logout:

                openActivity(LogoutActivity.class);

                break;
        }
    }

    @Override
    public void success(String value) {
        hideDialog();
        // Parses the body as UserInfoBean. The avatar is loaded by Glide using the inherited
        // mCircleRequestOptions.
        UserInfoBean userInfoBean = JsonUtils.GsonToBean(value, UserInfoBean.class);

        UserInfoBean.DataBean infoBean = userInfoBean.getData();

        Glide.with(this)
                .load(infoBean.getHeadImg())
                .apply(mCircleRequestOptions)
                .into(iv_header);

        tv_name.setText(infoBean.getName());
        tv_phone.setText(infoBean.getPhone());

        // Prefills the name editor with the name just loaded, so it opens showing the most recent
        // value.
        wcEditPopupWindow.setShow("", infoBean.getName(), "", "", "修改名称");
    }

    @Override
    public void refresh(String value) {

        // Reads the uploaded image URL from UploadBean.data and posts it as headImg. The dialog
        // stays open because another request follows at once.
        UploadBean uploadBean = JsonUtils.GsonToBean(value, UploadBean.class);
        String headUrl = uploadBean.getData();

        mParams.clear();
        mParams.put("headImg", headUrl);
        mPresenter.postData(UrlContent.MODIFY_INFO_URL, mParams, mHeaders, 202);

    }

    @Override
    public void loadMore(String value) {

        // Shows BaseBean.msg, then calls onResume directly to request the profile again so the new
        // name or avatar appears.
        BaseBean baseBean = JsonUtils.GsonToBean(value, BaseBean.class);
        toastShow(baseBean.msg);
        onResume();
    }

    @Override
    public void failed(String value) {
        // Only closes the dialog; no message is shown and the views keep their last values.
        hideDialog();
    }

    @Override
    public void others(String value, int requestCode) {

        // Same as failed: the dialog closes and nothing else changes.
        hideDialog();

    }

    /**
     * Only a successful result for CHOOSE_REQUEST starts an upload. An empty result list or a
     * missing compressed path throws inside the try, so the dialog closes, the toast shows and no
     * request is sent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                try {
                    List<LocalMedia> mImages = PictureSelector.obtainMultipleResult(data);

                    showDialog();
                    // get(0) is the single picked item; compression was enabled in initView, so
                    // the compressed file is the one uploaded.
                    File mFile = new File(mImages.get(0).getCompressPath());

                    mParams.clear();
                    mParams.put("file", mFile);
                    mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, 201);


                } catch (Exception e) {
                    hideDialog();
                    toastShow("上传图片失败，不支持的图片格式");
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }
}

/*
 * Shows and submits the user's real-name certification. On open it asks for the saved record with
 * request 201, and refresh copies that record into the form and into the fields that hold image
 * URLs and region codes. Taps launch UploadImageActivity, SelectAddressActivity or
 * BranchCodeActivity, and their answers come back through onActivityResult to overwrite that same
 * state. Saving validates the form and sends everything with putData as request 200; success then
 * shows the server message and closes the screen. The chosen branch is kept in the static
 * UrlContent.BRANCH_CODE, which both the save request and BranchCodeActivity's list query read.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.authentication;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.image.UploadImageActivity;
import com.lanvalor.ntocc_ctms_shipperLT.select_address.SelectAddressActivity;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.Arrays;
import java.util.List;

public class CertificationActivity extends CtmsBaseActivity implements BaseView<String> {

    /**
     * Request code for both the branch and address pickers; onActivityResult tells their replies
     * apart by result code.
     */
    public static final int CERTIFICATION_CODE = 118;
    @BindView(R.id.et_linkName)
    EditText et_linkName;
    @BindView(R.id.et_identityNumber)
    EditText et_identityNumber;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_companyName)
    EditText et_companyName;
    @BindView(R.id.et_businessLicenseImgNumber)
    EditText et_businessLicenseImgNumber;
    @BindView(R.id.tv_accountCity)
    TextView tv_accountCity;
    @BindView(R.id.tv_branch)
    TextView tv_branch;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.tv_text3)
    TextView tv_text3;
    @BindView(R.id.tv_text4)
    TextView tv_text4;
    @BindView(R.id.tv_authStatus)
    TextView tv_authStatus;
    @BindView(R.id.tv_certificationType)
    TextView tv_certificationType;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.ll_image4)
    LinearLayout ll_image4;
    private BasePresenterImpl mPresenter;
    /**
     * One Intent is reused for all four image slots, and each launch overwrites its "url" and
     * "type" extras before starting.
     */
    private Intent mIntent;
    /**
     * Region codes and image URLs start empty and are filled by refresh or by picker results. Save
     * sends whatever they hold, so a slot never touched goes up as an empty string.
     */
    private String countyCode = "";
    private String idImg = "";
    private String idBackImg = "";
    private String idInhandImg = "";
    private String mProvinceCode = "";
    private String mCityCode = "";
    private String licenseImg = "";
    private OptionsPickerView<String> mPvOptions;
    private List<String> mCertificationType;
    private int staffType = 0;

    @Override
    protected void initView() {
        appBar("认证信息");
        mPresenter = new BasePresenterImpl<>(this, this, new BaseModelImpl<>());
        //查询信息
        mIntent = new Intent(CertificationActivity.this, UploadImageActivity.class);
        mParams.clear();
        // Request 201 fetches the stored certification, and refresh handles its reply by
        // pre-filling the form.
        mPresenter.getData(UrlContent.CERTIFICATION_INFO_URL, mParams, mHeaders, 201);

        mCertificationType = Arrays.asList(getResources().getStringArray(R.array.certificationType));
        // Picker over the certificationType string array. The chosen entry is shown, and index 0
        // hides the company block ll_layout while any other index shows it.
        mPvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            tv_certificationType.setText(mCertificationType.get(options1));
            ll_layout.setVisibility(options1 == 0 ? View.GONE : View.VISIBLE);
            this.staffType = options1;
        }).build();
        mPvOptions.setPicker(mCertificationType);

    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_certification;
    }

    @OnClick({2131296895, R.id.btn_save, R.id.ll_image1, R.id.ll_image2, R.id.ll_image3, R.id.ll_image4, R.id.tv_branch,
            R.id.tv_accountCity})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Checks fields in a fixed order and stops at the first gap with a toast: contact, ID
            // number, front ID photo, then in-hand photo. The back photo and the address are not
            // required.
            case R.id.btn_save:
                String linkName = getETString(et_linkName);
                if (TextUtils.isEmpty(linkName)) {
                    toastShow("请输入联系人");
                    return;
                }
                String identityNumber = getETString(et_identityNumber);
                if (TextUtils.isEmpty(identityNumber)) {
                    toastShow("请输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(idImg)) {
                    toastShow("请上传身份证正面照");
                    return;
                }
                if (TextUtils.isEmpty(idInhandImg)) {
                    toastShow("请上传手持身份证照");
                    return;
                }
                String companyName = "";
                String businessLicenseImgNumber = "";
                // The company rules follow UrlContent.PARTY_TYPE, not the type chosen in the
                // picker. For any other party the three company values are sent as empty strings.
                boolean isCompany = UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY");
                if (isCompany) {
                    companyName = getETString(et_companyName);
                    businessLicenseImgNumber = getETString(et_businessLicenseImgNumber);
                    if (TextUtils.isEmpty(companyName)) {
                        toastShow("请填写公司名称");
                        return;
                    }
                    if (TextUtils.isEmpty(businessLicenseImgNumber)) {
                        toastShow("请填写统一信用代码");
                        return;
                    }
                    if (TextUtils.isEmpty(licenseImg)) {
                        toastShow("请上传营业执照");
                        return;
                    }
                }
                String address = getETString(et_address);
                //认证
                showDialog();
                // mParams is reused across requests, so it is cleared before the save values go
                // in.
                mParams.clear();
                mParams.put("userName", linkName);//联系人
                mParams.put("identificationNumber", identityNumber);//身份证号码
                mParams.put("identificationImg", idImg);//身份证正面照
                mParams.put("identificationBackImg", idBackImg);//身份证反面照
                mParams.put("identificationInhandImg", idInhandImg);//手持身份证照
                mParams.put("address", address);
                mParams.put("provinceCode", mProvinceCode);
                mParams.put("cityCode", mCityCode);
                mParams.put("countyCode", countyCode);
                mParams.put("companyName", companyName);//公司名称
                mParams.put("businessLicenseImgNumber", businessLicenseImgNumber);//统一信用代码
                mParams.put("businessLicenseImg", licenseImg);//营业执照
                // The branch comes from the static field that the branch picker result updates,
                // not from tv_branch's text.
                mParams.put("branchCode", UrlContent.BRANCH_CODE);//机构编码
                mPresenter.putData(UrlContent.CERTIFICATION_URL, mParams, mHeaders, 200);
                break;
            // Request codes 10 to 13 mark which image slot the upload answers, and type 0 to 3
            // tells UploadImageActivity the same. The url extra passes the slot's current image,
            // which may be empty.
            case R.id.ll_image1:
                mIntent.putExtra("url", idImg);
                mIntent.putExtra("type", 0);
                startActivityForResult(mIntent, 10);
                break;
            case R.id.ll_image2:
                mIntent.putExtra("url", idBackImg);
                mIntent.putExtra("type", 1);
                startActivityForResult(mIntent, 11);
                break;
            case R.id.ll_image3:
                mIntent.putExtra("url", idInhandImg);
                mIntent.putExtra("type", 2);
                startActivityForResult(mIntent, 12);
                break;
            case R.id.ll_image4:
                mIntent.putExtra("url", licenseImg);
                mIntent.putExtra("type", 3);
                startActivityForResult(mIntent, 13);
                break;
            case R.id.tv_branch:
                Intent intent = new Intent(CertificationActivity.this, BranchCodeActivity.class);
                startActivityForResult(intent, CERTIFICATION_CODE);
                break;
            case R.id.tv_accountCity:
                Intent it = new Intent(CertificationActivity.this, SelectAddressActivity.class);
                startActivityForResult(it, CERTIFICATION_CODE);
                break;
            case R.id.tv_certificationType:
                mPvOptions.show();
                break;
            default:
                break;

        }
    }

    /**
     * Handles the reply to the save request: it shows the server's msg from the BaseBean and
     * closes the screen.
     */
    @Override
    public void success(String s) {
        hideDialog();
        toastShow(JsonUtils.GsonToBean(s, BaseBean.class).msg);
        finish();
    }

    /**
     * Fills the form from the stored record, as the handler for the request made in initView.
     */
    @Override
    public void refresh(String s) {
        CertificationBean certificationBean = JsonUtils.GsonToBean(s, CertificationBean.class);
        CertificationBean.DataBean dataBean = certificationBean.getData();
        //"1:审核中 2:审核失败 3:审核成功 0:未认证",
        switch (dataBean.getAuthStatus()) {
            case "0":
                tv_authStatus.setText("您还没有通过实名认证");
                break;
            case "1":
                tv_authStatus.setText("实名认证审核中");
                break;
            case "2":
                tv_authStatus.setText("实名认证审核未通过");
                break;
            case "3":
                tv_authStatus.setText("您已通过实名认证");
                break;
            default:
                break;
        }

        et_linkName.setText(dataBean.getUserName());
        et_identityNumber.setText(dataBean.getIdentificationNumber());
        et_address.setText(dataBean.getAddress());

        et_companyName.setText(dataBean.getCompanyName());
        et_businessLicenseImgNumber.setText(dataBean.getBusinessLicenseImgNumber());
        tv_branch.setText(dataBean.getBranchName());
        // Here the company block's visibility and the type label follow PARTY_TYPE, the same rule
        // that save applies.
        ll_layout.setVisibility(UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY") ? View.VISIBLE : View.GONE);

        tv_certificationType.setText(UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY") ? "企业" : "个人");

        // Each image URL is adopted only when the server has one, so an empty stored value leaves
        // the local slot empty and its label unchanged.
        if (!TextUtils.isEmpty(dataBean.getIdentificationImg())) {
            idImg = dataBean.getIdentificationImg();
            tv_text1.setText("*身份证正面照已上传（点击修改）");
            tv_text1.setTextColor(getResources().getColor(R.color.defaultColor));
        }
        if (!TextUtils.isEmpty(dataBean.getIdentificationBackImg())) {
            idBackImg = dataBean.getIdentificationBackImg();
            tv_text2.setText("*身份证反面照已上传（点击修改）");
            tv_text2.setTextColor(getResources().getColor(R.color.defaultColor));
        }
        if (!TextUtils.isEmpty(dataBean.getIdentificationInhandImg())) {
            idInhandImg = dataBean.getIdentificationInhandImg();
            tv_text3.setText("*手持身份证照已上传（点击修改）");
            tv_text3.setTextColor(getResources().getColor(R.color.defaultColor));
        }
        if (!TextUtils.isEmpty(dataBean.getBusinessLicenseImg())) {
            licenseImg = dataBean.getBusinessLicenseImg();
            tv_text4.setText("*营业执照已上传（点击修改）");
            tv_text4.setTextColor(getResources().getColor(R.color.defaultColor));
        }
        // The region codes are copied as stored, but the place text is set only when a county name
        // exists. For example, a record with a province and city but no county keeps the earlier
        // text.
        countyCode = dataBean.getCountyCode();
        mProvinceCode = dataBean.getProvinceCode();
        mCityCode = dataBean.getCityCode();
        if (!TextUtils.isEmpty(dataBean.getCountyName())) {
            tv_accountCity.setText(dataBean.getProvinceName() + dataBean.getCityName() + dataBean.getCountyName());
        }

    }

    @Override
    public void loadMore(String s) {

    }

    @Override
    public void others(String s, int requestCode) {

    }

    /**
     * Serves both requests: it hides the dialog and toasts the message, leaving the form and its
     * state as they were.
     */
    @Override
    public void failed(String s) {
        hideDialog();
        toastShow(s);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 103: address picked, 108: image uploaded
        if (resultCode == SelectAddressActivity.SELECT_ADDRESS_CODE) {
            String city = data.getStringExtra("city");
            // The address picker returns the county, province and city codes separately, and all
            // three go into the save request.
            countyCode = data.getStringExtra("code");
            mProvinceCode = data.getStringExtra("provinceCode");
            mCityCode = data.getStringExtra("cityCode");
            tv_accountCity.setText(city);
        } else if (resultCode == UploadImageActivity.UPLOAD_IMAGE_CODE) {
            switch (requestCode) {
                case 10:
                    // Each slot's URL is replaced and its label changed to the uploaded text in
                    // the default colour, as refresh does for stored images.
                    idImg = data.getStringExtra("url");
                    tv_text1.setText("*身份证正面照已上传（点击修改）");
                    tv_text1.setTextColor(getResources().getColor(R.color.defaultColor));
                    break;
                case 11:
                    idBackImg = data.getStringExtra("url");
                    tv_text2.setText("*身份证反面照已上传（点击修改）");
                    tv_text2.setTextColor(getResources().getColor(R.color.defaultColor));
                    break;
                case 12:
                    idInhandImg = data.getStringExtra("url");
                    tv_text3.setText("*手持身份证照已上传（点击修改）");
                    tv_text3.setTextColor(getResources().getColor(R.color.defaultColor));
                    break;
                case 13:
                    licenseImg = data.getStringExtra("url");
                    tv_text4.setText("*营业执照已上传（点击修改）");
                    tv_text4.setTextColor(getResources().getColor(R.color.defaultColor));
                    break;
                default:
                    break;
            }
        } else if (resultCode == BranchCodeActivity.BRANCH_CODES) {
            // The record arrives as a Serializable extra. Its code becomes the global branch code,
            // so the next save sends it and the next BranchCodeActivity sends it as parentCode.
            BranchCodeBean.RecordsBean bean = (BranchCodeBean.RecordsBean) data.getSerializableExtra("bean");
            tv_branch.setText(bean.getGroupName());
            UrlContent.BRANCH_CODE=bean.getCode();
        }

    }

}

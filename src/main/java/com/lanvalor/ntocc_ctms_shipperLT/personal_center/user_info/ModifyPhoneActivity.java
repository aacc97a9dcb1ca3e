/*
 * Phone-change screen. initView shows UrlContent.USER_PHONE as the current number and creates the
 * presenter. A click on btn_submit checks the new number, its repeat and the password in that
 * order, then posts oldPhone, newPhone and pwd to MODIFY_PHONE_URL. The callbacks match the
 * password screen: success shows msg, hides the keyboard and finishes, while failed shows the
 * error and keeps the screen open.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.user_info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsUtils;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;
import com.xu.xbase.tools.TextCheckUtil;

/*
 * 修改电话
 * */
public class ModifyPhoneActivity extends CtmsBaseActivity implements BaseView<String> {

    @BindView(R.id.tv_oldPhone)
    TextView tv_oldPhone;
    @BindView(R.id.et_newPhone)
    EditText et_newPhone;
    @BindView(R.id.et_againPhone)
    EditText et_againPhone;
    @BindView(R.id.et_password)
    EditText et_password;


    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void initView() {
        appBar("修改电话");
        // The value shown here is read once at init; the request below reads UrlContent.USER_PHONE
        // again at submit time.
        tv_oldPhone.setText(UrlContent.USER_PHONE);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @OnClick({R.id.btn_submit})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_submit:
                String newPhone = getETString(et_newPhone);
                String againPhone = getETString(et_againPhone);
                String password = getETString(et_password);
                // Each failing check shows a toast and sends nothing; for example, if the first
                // number passes isMobile but the repeat differs by one digit, only the mismatch
                // toast appears.
                if (!TextCheckUtil.isMobile(newPhone)) {
                    toastShow("请输入正确的手机号");
                    return;
                }

                if (!newPhone.equals(againPhone)) {
                    toastShow("手机号2次输入不一致");
                    return;
                }

                // The password is only put through CtmsUtils.isPasswordVerification on the device
                // before it is sent as pwd.
                if (!CtmsUtils.isPasswordVerification(password)) {
                    toastShow("密码不正确");
                    return;
                }
                // The dialog is dismissed only by success or failed.
                showDialog();
                // Clears the inherited shared map so keys from an earlier request are not sent
                // again.
                mParams.clear();
                // The old number comes from UrlContent.USER_PHONE, not from the text in
                // tv_oldPhone.
                mParams.put("oldPhone", UrlContent.USER_PHONE);
                mParams.put("newPhone", newPhone);
                mParams.put("pwd", password);
                mPresenter.postData(UrlContent.MODIFY_PHONE_URL, mParams, mHeaders, 200);
                break;

        }
    }

    @Override
    public void refresh(String data) {

    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void success(String response) {
        hideDialog();
        // Only the msg of the parsed BaseBean is used; the screen finishes regardless of its
        // value.
        BaseBean baseBean = JsonUtils.GsonToBean(response, BaseBean.class);
        toastShow(baseBean.msg);
        KeyBoardUtils.hideSoftInput(this);
        finish();
    }

    @Override
    public void others(String response, int actionCode) {

    }

    @Override
    public void failed(String error) {
        // Dismisses the dialog from onClick and shows the presenter's error text.
        hideDialog();
        toastShow(error);
    }
}

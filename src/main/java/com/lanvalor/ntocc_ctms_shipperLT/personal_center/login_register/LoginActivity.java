/*
 * Signs the user in with a phone number and password. onClick() checks both inputs and posts them
 * through a presenter made in initView(). The presenter answers through the BaseView callbacks. On
 * status 0, success() saves the user data to preferences, applies it with addData() and closes the
 * screen.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.login_register;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;
import com.xu.xbase.tools.SPUtils;
import com.xu.xbase.tools.TextCheckUtil;

/**
 * 登录：手机号和密码，成功后保存登录信息并关闭
 */
public class LoginActivity extends CtmsBaseActivity implements BaseView<String> {
    /**
     * Package-private, not private, because the binding class assigns these fields directly.
     */
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;

    /**
     * Created once in initView(), before any click can send a request.
     */
    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        appBar("登录");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @OnClick({R.id.btn_login, R.id.tv_forget})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // These ids must match the @OnClick list, which routes btn_login and tv_forget here.
        switch (v.getId()) {
            case R.id.btn_login:
                String phone = getETString(et_phone);
                String password = getETString(et_password);
                // Both checks run before showDialog(), so bad input only toasts and leaves no
                // dialog open. With an empty phone and password, only the phone message shows.
                if (!TextCheckUtil.isMobile(phone)) {
                    toastShow("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    toastShow("请输入密码");
                    return;
                }
                showDialog();
                // mParams is shared base-class state, cleared so keys from an earlier request are
                // not sent.
                mParams.clear();
                mParams.put("phone", phone);
                mParams.put("password", password);
                mPresenter.postData(UrlContent.LOGIN_URL, mParams, mHeaders, 200);
                break;
            case R.id.tv_forget:
                openActivity(ForgetActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void success(String result) {
        hideDialog();
        LoginBean bean = JsonUtils.GsonToBean(result, LoginBean.class);
        // Any status other than 0 keeps the screen open with the server's msg and saves nothing.
        if (bean.status != 0) {
            toastShow(bean.msg);
            return;
        }
        // 保存登录信息，addData()再把它放进UrlContent和请求头
        LoginBean.DataBean data = bean.getData();
        // These six writes must stay before addData().
        SPUtils.put(this, "token", data.getToken());
        SPUtils.put(this, "user_phone", data.getPhone());
        SPUtils.put(this, "user_name", data.getName());
        SPUtils.put(this, "user_code", data.getCode());
        SPUtils.put(this, "branch_code", data.getBranchCode());
        SPUtils.put(this, "party_type", data.getPartyType());
        addData();
        setALiasAndTags();
        toastShow(bean.msg);
        KeyBoardUtils.hideSoftInput(this);
        finish();
    }

    @Override
    public void refresh(String result) {

    }

    @Override
    public void loadMore(String result) {

    }

    @Override
    public void failed(String result) {
        // The dialog is hidden on both paths, so a failed login unblocks the screen for another
        // try.
        toastShow(result);
        hideDialog();
    }

    @Override
    public void others(String result, int code) {

    }
}

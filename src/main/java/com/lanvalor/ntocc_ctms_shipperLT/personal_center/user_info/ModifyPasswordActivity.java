/*
 * Password-change screen. A click on btn_modify reads the three fields, checks them in a fixed
 * order, and posts newPwd and oldPwd to CHANGE_PASSWORD_URL through BasePresenterImpl. The
 * presenter reports back through the BaseView callbacks: success shows the server's msg, hides the
 * keyboard and closes the screen, while failed hides the dialog and shows the error. The presenter
 * is created in initView, so the click path depends on initView having run first.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.user_info;

import android.view.View;
import android.widget.EditText;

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

/*
 * 修改密码
 * */
public class ModifyPasswordActivity extends CtmsBaseActivity implements BaseView<String> {

    @BindView(R.id.et_oldPassword)
    EditText et_oldPassword;
    @BindView(R.id.et_newPassword)
    EditText et_newPassword;
    @BindView(R.id.et_againPassword)
    EditText et_againPassword;


    /**
     * Built with this activity as both context and BaseView, so presenter results come back to
     * success and failed below.
     */
    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initView() {
        appBar("修改密码");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @OnClick({R.id.btn_modify})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_modify:
                String oldPassword = getETString(et_oldPassword);
                String newPassword = getETString(et_newPassword);
                String againPassword = getETString(et_againPassword);
                // Checks stop at the first failure, show a toast and send nothing; for example, a
                // valid old password with new "abc12345" and repeat "abc1234" stops at the
                // mismatch check before the new password's format is checked.
                if (!CtmsUtils.isPasswordVerification(oldPassword)) {
                    toastShow("旧密码不正确");
                    return;
                }
                if (!newPassword.equals(againPassword)) {
                    toastShow("二次密码输入不一致");
                    return;
                }
                if (!CtmsUtils.isPasswordVerification(newPassword)) {
                    toastShow("密码需包含字母数字且不能少于8位数");
                    return;
                }
                // The dialog shown here is hidden only in success or failed, so each request has
                // to end in one of those callbacks.
                showDialog();
                // mParams is inherited and reused across requests; clearing it keeps earlier keys
                // out of this request.
                mParams.clear();
                mParams.put("newPwd", newPassword);
                mParams.put("oldPwd", oldPassword);
                mPresenter.postData(UrlContent.CHANGE_PASSWORD_URL, mParams, mHeaders, 200);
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
        // The response is parsed as BaseBean only to show its msg.
        BaseBean baseBean = JsonUtils.GsonToBean(response, BaseBean.class);
        toastShow(baseBean.msg);
        KeyBoardUtils.hideSoftInput(this);
        // The screen closes after every success callback, whatever msg says.
        finish();
    }

    @Override
    public void others(String response, int actionCode) {

    }

    @Override
    public void failed(String error) {
        // On failure the screen stays open with its input intact, so the user can correct it and
        // submit again.
        hideDialog();
        toastShow(error);
    }
}

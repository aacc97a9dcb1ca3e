/*
 * Collects free-text feedback and posts it to the feedback endpoint. A confirm click checks the
 * text, shows a loading dialog, and sends it. On success it shows the server message, hides the
 * keyboard and closes the screen. On failure it shows the error and leaves the typed text in place
 * for another try.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;

/**
 * 意见反馈
 */

public class FeedbackActivity extends CtmsBaseActivity implements BaseView<String> {
    @BindView(R.id.et_content)
    EditText et_content;

    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        appBar("意见反馈");
        // The presenter reports back to this activity through its BaseView callbacks.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @OnClick(R.id.btn_determine)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_determine:
                String content = getETString(et_content);
                // Empty input stops before the dialog is shown, so no dialog is left open.
                if (TextUtils.isEmpty(content)) {
                    toastShow("请输入您的意见");
                    return;
                }
                showDialog();
                // mParams is inherited and reused, so it is cleared before the single content
                // entry is put in.
                mParams.clear();
                mParams.put("content", content);
                mPresenter.postData(UrlContent.FEEDBACK_URL, mParams, mHeaders, 200);
                break;
            default:
                break;
        }
    }

    @Override
    public void success(String result) {
        hideDialog();
        BaseBean bean = JsonUtils.GsonToBean(result, BaseBean.class);
        toastShow(bean.msg);
        // The keyboard is hidden before finish so it does not stay up over the previous screen.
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
        // The error text is shown as received and the dialog is closed, leaving the screen open.
        toastShow(result);
        hideDialog();
    }

    @Override
    public void others(String result, int code) {

    }

}

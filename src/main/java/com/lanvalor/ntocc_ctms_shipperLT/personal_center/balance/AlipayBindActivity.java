/*
 * Lets the user enter or change an Alipay name and account, then submits them to the bind
 * endpoint. initView fills both fields from the intent extras and creates the presenter. The
 * button handler rejects empty input, shows a progress dialog and sends the request. Either
 * success or failed hides the dialog, and success also closes the screen.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.balance;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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

public class AlipayBindActivity extends CtmsBaseActivity implements BaseView<String> {
  private BasePresenterImpl mPresenter;
  @BindView(R.id.et_aliName)
  EditText et_aliName;
  @BindView(R.id.et_aliPhone)
  EditText et_aliPhone;
  @BindView(R.id.btn_bind)
  Button btn_bind;

  @Override
  protected void initView() {
    appBar("绑定支付宝");
    String aliName = getIntent().getStringExtra("aliName");
    String alipayAccount = getIntent().getStringExtra("alipayAccount");
    // When the caller passes an existing account, the button gets a different label; the request
    // sent is the same either way.
    if (!TextUtils.isEmpty(alipayAccount)) {
      btn_bind.setText("重新绑定");
    }
    et_aliName.setText(aliName);
    et_aliPhone.setText(alipayAccount);
    // Created in initView, before any click can reach onClick, so mPresenter is set when the
    // request is sent.
    mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
  }

  @Override
  protected int getContentViewX() {
    return R.layout.activity_alipay_bind;
  }

  @OnClick(R.id.btn_bind)
  @Override
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.btn_bind:
        String aliName = getETString(et_aliName);
        String alipayAccount = getETString(et_aliPhone);
        // The empty checks return before showDialog, so rejecting input never leaves a dialog
        // open.
        if (TextUtils.isEmpty(aliName)) {
          toastShow("姓名不能为空");
          return;
        }
        if (TextUtils.isEmpty(alipayAccount)) {
          toastShow("账号不能为空");
          return;
        }
        showDialog();
        // mParams comes from the base activity and is reused across requests, so it is cleared
        // before the two values are added.
        mParams.clear();
        mParams.put("aliName", aliName);
        mParams.put("alipayAccount", alipayAccount);
        mPresenter.getData(UrlContent.ALI_BIND_URL, mParams, mHeaders, 200);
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
  public void success(String data) {
    hideDialog();
    // The toast text is the response's msg field; the keyboard is hidden and the screen closes
    // whatever that message says.
    BaseBean baseBean = JsonUtils.GsonToBean(data, BaseBean.class);
    toastShow(baseBean.msg);
    KeyBoardUtils.hideSoftInput(this);
    finish();
  }

  @Override
  public void others(String data, int code) {

  }

  @Override
  public void failed(String data) {
    hideDialog();
    toastShow(data);
  }
}

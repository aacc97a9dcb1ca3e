/*
 * Shows the user's balance and whether an Alipay account and a WeChat account are bound, and opens
 * the records, withdraw, top-up and binding screens. Each onResume shows a dialog and requests the
 * user info again. success fills the views and keeps the account details that the click handler
 * passes on as extras. Until the first response arrives, those details are null.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.balance;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.pay.TopUpActivity;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.UserInfoBean;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

public class BalanceActivity extends CtmsBaseActivity implements BaseView<String> {
  private BasePresenterImpl mPresenter;
  @BindView(R.id.tv_money)
  TextView tv_money;
  @BindView(R.id.tv_ali_status)
  TextView tv_ali_status;
  @BindView(R.id.tv_wechat_status)
  TextView tv_wechat_status;
  /**
   * Set in success and read when a binding screen is opened; the four detail fields stay null
   * until user info has loaded.
   */
  private String mAliName;

  private String mWechatName;

  private String mAlipayAccount;
  private String mAopenId;
  public static final int BALANCE_CODE = 155;

  @Override
  protected void initView() {
    appBar("账户信息");
  }

  @Override
  protected int getContentViewX() {
    return R.layout.activity_balance;
  }

  @OnClick({R.id.rl_transaction_records, R.id.rl_apply, R.id.rl_top_up, R.id.rl_alipayLayout, R.id.rl_wechatLayout})
  @Override
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.rl_transaction_records:
        openActivity(TransactionRecordsActivity.class);
        break;
      case R.id.rl_apply:
        openActivity(WithdrawDepositActivity.class);
        break;
      case R.id.rl_top_up:
        openActivity(TopUpActivity.class);
        break;
      case R.id.rl_alipayLayout:
        // mBundle is reused, so it is cleared before the extras for the chosen screen are added.
        // AlipayBindActivity reads these two keys.
        mBundle.clear();
        mBundle.putString("aliName", mAliName);
        mBundle.putString("alipayAccount", mAlipayAccount);
        openActivity(AlipayBindActivity.class, mBundle);
        break;
      case R.id.rl_wechatLayout:
        mBundle.clear();
        mBundle.putString("wechatName", mWechatName);
        mBundle.putString("aopenId", mAopenId);
        openActivity(WeChatActivity.class, mBundle);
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
  protected void onResume() {
    super.onResume();
    // The request runs on every resume instead of once in initView, so returning from a bind or
    // top-up screen shows fresh values.
    showDialog();
    // A new presenter is built for each resume's request.
    mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    mParams.clear();
    mPresenter.getData(UrlContent.USER_INFO_URL, mParams, mHeaders, 200);
  }

  @Override
  public void success(String data) {
    hideDialog();
    UserInfoBean userInfoBean = JsonUtils.GsonToBean(data, UserInfoBean.class);
    UserInfoBean.DataBean dataBean = userInfoBean.getData();
    tv_money.setText(dataBean.getBalance());
    mAlipayAccount = dataBean.getAlipayAccount();
    mAliName = dataBean.getAliName();
    mWechatName = dataBean.getWechatName();
    // Alipay counts as bound when its account is non-empty, and WeChat when its aopenId is. For
    // example, an empty account together with a present aopenId shows Alipay unbound and WeChat
    // bound.
    tv_ali_status.setText(TextUtils.isEmpty(mAlipayAccount) ? "未绑定" : "已绑定");
    mAopenId = dataBean.getAopenId();
    tv_wechat_status.setText(!TextUtils.isEmpty(mAopenId) ? "已绑定" : "未绑定");
  }

  @Override
  public void others(String data, int code) {

  }

  @Override
  public void failed(String data) {
    // On failure only the dialog is closed; the views and the stored details keep their previous
    // values.
    hideDialog();
  }
}

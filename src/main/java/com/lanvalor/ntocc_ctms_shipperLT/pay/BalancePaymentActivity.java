/*
 * Confirms a balance payment for one order. initView shows the freight passed in the intent, and
 * tapping tv_complete_charge posts to BALANCE_PAYMENT_URL plus the order code behind a loading
 * dialog. success() always shows the server's message and opens MainActivity only when status is
 * 0, while failed() shows the error message.
 */
package com.lanvalor.ntocc_ctms_shipperLT.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.ntocc_ctms_shipperLT.MainActivity;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

/**
 * Description  余额支付
 */

public class BalancePaymentActivity extends CtmsBaseActivity implements BaseView<String> {

  @BindView(R.id.tv_right_text)
  TextView tv_right_text;//右标题
  @BindView(R.id.tv_freight)
  TextView tv_freight;//运费
  @BindView(R.id.tv_freight1)
  TextView tv_freight1;//运费

  /**
   * Freight text from the caller, shown as is: "120.50" becomes "120.50 元" and "¥ 120.50".
   */
  private String mFreight;//运费
  private BasePresenterImpl mPresenter;
  /**
   * Order code from the intent; it is the only order data in the request, appended to the URL
   * while the params are cleared.
   */
  private String mCode;

  @Override
  protected int getContentViewX() {
    return R.layout.activity_balance_payment;
  }

  @Override
  protected void initView() {
    appBar("余额支付");

    mFreight = getIntent().getStringExtra("freight");
    mCode = getIntent().getStringExtra("code");

    mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

    tv_freight.setText(mFreight + " 元");
    tv_freight1.setText("¥ " + mFreight);
  }

  @OnClick({R.id.tv_complete_charge})
  @Override
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {

      case R.id.tv_complete_charge://确认充值
        showDialog();

        mParams.clear();
        mPresenter.postData(UrlContent.BALANCE_PAYMENT_URL + mCode, mParams, mHeaders, 200);
        break;
      default:

        break;

    }
  }

  @Override
  public void success(String data) {
    hideDialog();
    BaseBean baseBean = JsonUtils.GsonToBean(data, BaseBean.class);
    toastShow(baseBean.msg);
    // Status 0 counts as success; any other status leaves the user on this screen with only the
    // toast.
    if (baseBean.status == 0) {
      openActivity(MainActivity.class);
    }
  }

  @Override
  public void refresh(String data) {

  }

  @Override
  public void loadMore(String data) {

  }

  @Override
  public void others(String data, int flag) {

  }

  @Override
  public void failed(String msg) {
    hideDialog();
    toastShow(msg);
  }

}

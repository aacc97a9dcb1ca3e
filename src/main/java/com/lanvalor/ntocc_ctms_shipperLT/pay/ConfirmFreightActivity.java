/*
 * Lets the user confirm an order's freight and pay it by balance, Alipay or WeChat. initView reads
 * the order data from the intent, shows the freight, and the radio group records the chosen method
 * in pay_type. On tv_pay, balance hands off to BalancePaymentActivity, while Alipay and WeChat
 * first post to the server. The Alipay request uses flag 201, and refresh() runs the SDK's PayTask
 * on a worker thread and reports through mHandler. The WeChat request uses flag 200, and success()
 * sends a PayReq. Any PayBean posted on RxBus finishes the screen, and the subscription is dropped
 * in onDestroy.
 */
package com.lanvalor.ntocc_ctms_shipperLT.pay;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.lanvalor.ntocc_ctms_shipperLT.MainActivity;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.ali.AuthResult;
import com.lanvalor.ntocc_ctms_shipperLT.ali.OrderInfoUtil2_0;
import com.lanvalor.ntocc_ctms_shipperLT.ali.PayResult;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.wxapi.PayBean;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.RxBus;
import com.xu.xbase.tools.SPUtils;

import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Description  确认运费
 */

public class ConfirmFreightActivity extends CtmsBaseActivity implements BaseView<String> {

    @BindView(R.id.tv_right_text)
    TextView tv_right_text;//右标题
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_all_freight)
    TextView tv_all_freight;//总价
    @BindView(R.id.tv_overtime_fee)
    TextView tv_overtime_fee;//超时费用
    @BindView(R.id.tv_other_fees)
    TextView tv_other_fees;//其他费用
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;

    /**
     * Defaults to 0, so balance is used when the user never touches the radio group; onClick reads
     * it at tap time.
     */
    private int pay_type = 0;//支付方式，0：余额支付，1：支付宝支付，2：微信支付

    //支付宝支付
    private String APPID = "";
    // 商户私钥
    private static String RSA2_PRIVATE = "";
    private static final String RSA_PRIVATE = "";
    /**
     * Message codes for mHandler: SDK_PAY_FLAG carries a PayTask result map, and SDK_AUTH_FLAG
     * carries an authorization result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * RxBus subscription made in initView, kept so onDestroy can end it and no finish() reaches a
     * destroyed activity.
     */
    private Subscription mSubscribe;
    /**
     * Intent extra "type" (default 0); this screen only forwards it to BalancePaymentActivity, as
     * it does with mPayed.
     */
    private int mType;
    /**
     * Copied from the static CtmsBaseActivity.api in initView; if it is null, onClick refuses
     * WeChat pay.
     */
    private IWXAPI api;
    private String mFreight;//运费
    private String mPayed = "";
    private BasePresenterImpl mPresenter;
    private String mCode;
  
    /**
     * Created on the main thread with the default constructor, so it runs on the main looper; pay
     * threads send their results here because the toasts and finish() need the UI thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success closes the screen; on failure it stays open so the user can try
                        // again.
                        Toast.makeText(ConfirmFreightActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(ConfirmFreightActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(ConfirmFreightActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(ConfirmFreightActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected int getContentViewX() {
        return R.layout.activity_confirm_freight;
    }

    @Override
    protected void initView() {
        appBar("费用确认");

        // Read through SPUtils on every initView, overwriting the static RSA2_PRIVATE; payV2
        // checks both values before it signs.
        RSA2_PRIVATE = (String) SPUtils.get(this, "ali_private_key", "");
        APPID = (String) SPUtils.get(this, "ali_app_id", "");

        api = CtmsBaseActivity.api;

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        mType = getIntent().getIntExtra("type", 0);
        mCode = getIntent().getStringExtra("code");
        mPayed = getIntent().getStringExtra("payed");

        mFreight = getIntent().getStringExtra("freight");

        // ll_layout is hidden from the start, and tv_all_freight gets the same value as
        // tv_freight; onClick reads the amount back from tv_all_freight.
        ll_layout.setVisibility(View.GONE);

        tv_freight.setText(mFreight + " 元");
        tv_all_freight.setText(mFreight);

        // Finishes this screen whenever a PayBean is posted to RxBus, whatever its content.
        mSubscribe = RxBus.getInstance().toObserverable(PayBean.class).subscribe(new Action1<PayBean>() {
            @Override
            public void call(PayBean paySuccess) {
                finish();
            }
        });

        listener();
    }

    private void listener() {
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {//0：余额支付，1：支付宝支付，2：微信支付
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked ID leaves pay_type unchanged.
                switch (checkedId){
                    case R.id.rb_balance://0：余额支付
                            pay_type = 0;
                        break;
                    case R.id.rb_zfb://1：支付宝支付
                            pay_type = 1;
                        break;
                    case R.id.rb_cash://2：微信支付
                            pay_type = 2;
                        break;
                }
            }
        });
    }

    @OnClick({2131297014, 2131297012})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Read from tv_all_freight and trimmed; the balance branch forwards it, and aliPay
        // receives it as totalFee.
        String freight = tv_all_freight.getText().toString().trim();
        switch (v.getId()) {

            case R.id.tv_pay://去支付
                switch (pay_type){
                    case 0://0：余额支付
                        // mBundle is cleared first so no extras from an earlier use go along;
                        // BalancePaymentActivity reads freight and code from it.
                        mBundle.clear();
                        mBundle.putString("freight", freight);
                        mBundle.putString("code", mCode);
                        mBundle.putInt("type", mType);
                        mBundle.putString("payed", mPayed);
                        openActivity(BalancePaymentActivity.class, mBundle);
                        break;
                    case 1://1：支付宝支付
                        aliPay(freight);
                        break;
                    case 2://2：微信支付
                        // Without an IWXAPI nothing can be sent, so no request is posted and
                        // return leaves onClick at once.
                        if(api == null){
                            toastShow("暂不支持微信支付");
                            return;
                        }
                         weixinPay();
                        break;
                }
                break;
        }
    }

    /**
     * 支付宝支付业务
     */
    public void payV2(String data) {
        // Signing needs an app ID and at least one key; otherwise a dialog appears whose button
        // closes the screen, and no order is built.
        if (TextUtils.isEmpty(APPID) || (TextUtils.isEmpty(RSA2_PRIVATE) && TextUtils.isEmpty(RSA_PRIVATE))) {
            new AlertDialog.Builder(this).setTitle("警告").setMessage("需要配置APPID | RSA_PRIVATE")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialoginterface, int i) {
                            finish();
                        }
                    }).show();
            return;
        }
        /*
         * 这里加签过程直接放在客户端完成；
         * 真实App里，privateKey等数据严禁放在客户端，加签过程务必要放在服务端完成；
         * 防止商户私密数据泄露，造成不必要的资金损失，及面临各种安全风险；
         *
         * orderInfo的获取必须来自服务端；
         */
        boolean rsa2 = (RSA2_PRIVATE.length() > 0);
        // rsa2 is true when the RSA2 key is non-empty; it selects both the signing key and the
        // flag passed to the param builder.
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(APPID, rsa2, data);
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);

        String privateKey = rsa2 ? RSA2_PRIVATE : RSA_PRIVATE;
        String sign = OrderInfoUtil2_0.getSign(params, privateKey, rsa2);
        // orderInfo is the encoded parameter string followed by "&" and the signature, the form
        // that PayTask.payV2 takes.
        final String orderInfo = orderParam + "&" + sign;

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ConfirmFreightActivity.this);
                // payV2 blocks until the payment UI returns, so it runs on its own thread, and the
                // result map goes to mHandler as SDK_PAY_FLAG.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     */
    private void weixinPay() {
        showDialog();

        mParams.clear();
        // Posted with flag 200, unlike the Alipay request's 201; the response carries the prepay
        // fields that success() copies into a PayReq.
        mPresenter.postData(UrlContent.WEIXIN_PAY_URL + mCode, mParams, mHeaders, 200);
    }

    /**
     * 阿里支付业务
     */
    private void aliPay(String totalFee) {
        showDialog();

        mParams.clear();
        // Posted with flag 201; the data field of the reply is the signed order string that
        // refresh() hands to PayTask.
        mPresenter.postData(UrlContent.ALI_PAY_URL + mCode, mParams, mHeaders, 201);
    }

    @Override
    public void success(String data) {
        hideDialog();
        PayBean payBean = JsonUtils.GsonToBean(data, PayBean.class);
        PayBean.DataBean dataBeanX = payBean.getData();
        // Every PayReq field comes from the server reply, signature included, so nothing is signed
        // on the device; sendReq hands the request to the WeChat app.
        PayReq request = new PayReq();
        request.appId = dataBeanX.getAppid();
        request.partnerId = dataBeanX.getPartnerid();
        request.prepayId = dataBeanX.getPrepayid();
        request.packageValue = dataBeanX.getPackageX();
        request.nonceStr = dataBeanX.getNoncestr();
        request.timeStamp = dataBeanX.getTimestamp();
        request.sign = dataBeanX.getSign();
        api.sendReq(request);
    }

    /**
     * 生成支付时间戳 微信支付
     */
    private long genTimeStamp() {
        // Seconds since the epoch: 5,999 ms truncates to 5.
        return System.currentTimeMillis() / 1000;
    }

    @Override
    public void refresh(String data) {
        hideDialog();
        AliPayBean aliPayBean = JsonUtils.GsonToBean(data, AliPayBean.class);
        final String body = aliPayBean.getData();

        // 完整的符合支付宝参数规范的订单信息
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ConfirmFreightActivity.this);
                // Same pattern as payV2: the blocking call runs on a new thread and posts
                // SDK_PAY_FLAG, so mHandler shows the result and finishes the screen on success.
                Map<String, String> result = alipay.payV2(body, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void loadMore(String data) {
      hideDialog();
      BaseBean baseBean = JsonUtils.GsonToBean(data, BaseBean.class);
      toastShow(baseBean.msg);
    }

    @Override
    public void failed(String msg) {
      hideDialog();
      toastShow(msg);
    }

    @Override
    public void others(String data, int flag) {
      BaseBean baseBean = JsonUtils.GsonToBean(data, BaseBean.class);
      toastShow(baseBean.msg);
      // As in BalancePaymentActivity, status 0 opens MainActivity, and any other status leaves
      // only the toast.
      if (baseBean.status == 0) {
        openActivity(MainActivity.class);
      }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked first so a subscription that has already ended is not ended again; after this no
        // PayBean can call finish() on the destroyed activity.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }
}

/*
 * Lets the user top up their account by Alipay or WeChat Pay. The confirm click validates the
 * amount and posts it through the presenter to one of two top-up endpoints, chosen by the type
 * field that the radio group sets. For WeChat, the server reply is copied into a PayReq and sent
 * through the shared WeChat API. For Alipay, the reply is an order string that is paid on a worker
 * thread. The Alipay result comes back to the main thread through mHandler, which on status 9000
 * sets TOP_UP_CODE as the result and closes the screen.
 */
package com.lanvalor.ntocc_ctms_shipperLT.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.ali.AuthResult;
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

import java.util.Map;

import rx.Subscription;

/**
 * 用户充值钱
 */

public class TopUpActivity extends CtmsBaseActivity implements BaseView<String> {
    /**
     * Result code handed back to the caller when an Alipay payment reports success.
     */
    public static final int TOP_UP_CODE = 156;
    /**
     * Message what-values that mHandler switches on to tell a payment result from an authorization
     * result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    private String mMoney;
    private BasePresenterImpl mPresenter;
    /**
     * Copied from CtmsBaseActivity in initView. A null value makes the confirm click refuse WeChat
     * Pay.
     */
    private IWXAPI api;

    // 充值方式，0=支付宝，1=微信
    private int type = 0;

    private Subscription mSubscribe;//Rx订阅

    @Override
    protected int getContentViewX() {
        return R.layout.activity_top_up;
    }

    @Override
    protected void initView() {
        appBar("充值");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        //输入框限制数字输入
        setEditText(et_money, 2);

        api = CtmsBaseActivity.api;
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves type unchanged, so it stays at Alipay until the
                // WeChat button is chosen.
                switch (checkedId) {
                    case R.id.rb_zfb:
                        type = 0;
                        break;
                    case R.id.rb_wx:
                        type = 1;
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_affirm})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_affirm:
                // The trimmed text is kept in mMoney. An empty field stops here before any number
                // parsing.
                mMoney = et_money.getText().toString().trim();
                if (TextUtils.isEmpty(mMoney)) {
                    toastShow("请填写充值金额");
                    return;
                }
                // Zero and negative amounts are rejected: 0 and 0.00 both stop here, while 0.01
                // passes.
                if (Double.parseDouble(mMoney) <= 0) {
                    toastShow("充值金额不能小于0");
                    return;
                }
                // The loading dialog is shown before branching, so any early exit after this point
                // has to hide it again, as the WeChat branch does.
                showDialog();
                if (type == 0) {
                    //支付宝
                    aliPay(mMoney);
                } else {
                    //微信
                    if (api == null) {
                        hideDialog();
                        toastShow("暂不支持微信支付");
                        return;
                    }
                    weixinPay(mMoney);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 微信支付
     *
     * @param money 充值金额
     */
    private void weixinPay(String money) {
        // mParams is inherited from the base activity and reused, so it is cleared before the
        // single money entry is added.
        mParams.clear();
        mParams.put("money", money);
        // Request code 200 tells this request apart from the Alipay one, which uses 201.
        mPresenter.postData(UrlContent.WX_TOP_UP_URL, mParams, mHeaders, 200);
    }

    /**
     * 支付宝支付
     */
    private void aliPay(String money) {
        mParams.clear();
        mParams.put("money", money);
        mPresenter.postData(UrlContent.ALI_TOP_UP_URL, mParams, mHeaders, 201);
    }

    /**
     * Built with the no-argument constructor while the activity is created, so it runs messages on
     * that thread. This lets the payment thread hand its result back for toasts and finish.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw result map from payV2; PayResult reads the status and
                    // result text out of it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(TopUpActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Only this branch sets TOP_UP_CODE and closes the screen. On any other
                        // status the user stays on the page and can try again.
                        setResult(TOP_UP_CODE);
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(TopUpActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(TopUpActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(TopUpActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    // 当前时间戳（秒）
    private long genTimeStamp() {
        // Whole seconds since the epoch, by integer division of the millisecond clock: 1500 ms
        // gives 1.
        return System.currentTimeMillis() / 1000;
    }

    @Override
    public void success(String result) {
        // Parses the reply as a PayBean and copies its data fields one for one into a WeChat
        // PayReq. Every value, signature included, comes from the server and is not computed here.
        hideDialog();
        PayBean mPayBean = JsonUtils.GsonToBean(result, PayBean.class);
        final PayBean.DataBean mDataBean = mPayBean.getData();

        PayReq payReq = new PayReq();
        payReq.appId = mDataBean.getAppid();
        // 微信支付商户号
        payReq.partnerId = mDataBean.getPartnerid();
        // 预支付交易会话ID，后台获取
        payReq.prepayId = mDataBean.getPrepayid();
        payReq.packageValue = mDataBean.getPackageX();
        // 随机字符串， 本次支付标识， 后台获取
        payReq.nonceStr = mDataBean.getNoncestr();
        payReq.timeStamp = mDataBean.getTimestamp();
        payReq.sign = mDataBean.getSign();

        // api is not checked again here, because the confirm click sends the WeChat request only
        // when api was non-null.
        api.sendReq(payReq);
    }

    @Override
    public void refresh(String result) {
        hideDialog();
        // The reply's data string is passed unchanged to payV2 as the Alipay order.
        AliPayBean mBean = JsonUtils.GsonToBean(result, AliPayBean.class);
        final String data = mBean.getData();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(TopUpActivity.this);
                // payV2 blocks until the payment flow ends, then returns its outcome as a map.
                Map<String, String> result = alipay.payV2(data, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result is posted to mHandler instead of being handled here, because toasts,
                // setResult and finish belong on the main thread.
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void loadMore(String result) {
        // Reads only the message from the reply, shows it, and closes the screen.
        BaseBean bean = JsonUtils.GsonToBean(result, BaseBean.class);
        toastShow(bean.msg);
        finish();
    }

    @Override
    public void failed(String result) {

    }

    @Override
    public void others(String result, int code) {
        // Any other response code only dismisses the loading dialog, leaving the user free to
        // retry.
        hideDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes only when a subscription exists and is still active.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }

}

/*
 * Links the user's WeChat account. Tapping the bind button sends an authorization request through
 * the WeChat SDK, and each WXEntryBean that later arrives on RxBus starts a chain of requests told
 * apart by request code. Code 11 trades the authorization code for an access token, 12 fetches the
 * profile with that token and openid, and 200 sends openid and nickname to the app's bind
 * endpoint. success shows the server message and closes the screen; failed hides the dialog and
 * shows the error. The RxBus subscription lives from initView until onDestroy.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.balance;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.wxapi.AuthorizedLoginBean;
import com.lanvalor.ntocc_ctms_shipperLT.wxapi.WXEntryBean;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.RxBus;

import rx.Subscription;
import rx.functions.Action1;

public class WeChatActivity extends CtmsBaseActivity implements BaseView<String> {

    @BindView(R.id.tv_weChatName)
    TextView tv_weChatName;
    @BindView(R.id.btn_bind)
    Button btn_bind;

    private BasePresenterImpl mPresenter;

    private Subscription mSubscribe;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_we_chat;
    }

    @Override
    protected void initView() {
        super.appBar("绑定微信");
        String aopenId = getIntent().getStringExtra("aopenId");
        String wechatName = getIntent().getStringExtra("wechatName");
        // A non-empty aopenId extra only changes the button label to the re-bind text; wechatName
        // is shown as given.
        if (!TextUtils.isEmpty(aopenId)) {
            btn_bind.setText("重新绑定");
        }
        tv_weChatName.setText(wechatName);
        mPresenter = new BasePresenterImpl(this,this,new BaseModelImpl());
        // Each WXEntryBean posted on RxBus starts the token exchange. The listener holds this
        // activity, so the subscription must be released in onDestroy.
        mSubscribe = RxBus.getInstance().toObserverable(WXEntryBean.class).subscribe(new Action1<WXEntryBean>() {
            @Override
            public void call(WXEntryBean wxEntryBean) {
                showDialog();
                // The static parameter map is shared, so it is cleared first to keep keys from
                // earlier requests out of this one.
                BasesActivity.mParams.clear();
                BasesActivity.mParams.put("appid", "YOUR_WECHAT_APP_ID");
                BasesActivity.mParams.put("secret", "YOUR_WECHAT_APP_SECRET");
                BasesActivity.mParams.put("code", wxEntryBean.code);
                BasesActivity.mParams.put("grant_type", "authorization_code");
                // Request code 11 tells others that this reply carries the access token.
                mPresenter.postData("https://api.weixin.qq.com/sns/oauth2/access_token", BasesActivity.mParams, BasesActivity.mHeaders, 11);
            }
        });
    }

    @Override
    @OnClick({R.id.btn_bind})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_bind:
                // When the inherited api is null the request cannot be sent, so only a toast
                // appears.
                if (api == null) {
                    toastShow("暂不支持微信绑定");
                    return;
                }
                // sendReq returns at once; the authorization code comes back later as the
                // WXEntryBean handled in initView.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);
                break;
        }
    }

    @Override
    public void loadMore(String s) {

    }

    @Override
    public void refresh(String s) {

    }

    @Override
    public void success(String s) {
        hideDialog();
        // Parses the reply as a BaseBean, shows its msg and then closes the screen.
        BaseBean baseBean = JsonUtils.GsonToBean(s, BaseBean.class);
        toastShow(baseBean.msg);
        finish();
    }

    @Override
    public void failed(String msg) {
        hideDialog();
        toastShow(msg);
    }

    @Override
    public void others(String s, int requestCode) {
        // The token reply and the profile reply are both parsed into AuthorizedLoginBean. A parse
        // failure hides the dialog and quietly ends the chain with no message.
        AuthorizedLoginBean authorizedLoginBean;
        try {
            authorizedLoginBean = JsonUtils.GsonToBean(s, AuthorizedLoginBean.class);
        } catch (Exception e) {
            hideDialog();
            e.printStackTrace();
            return;
        }
        switch (requestCode) {
            // Token reply: the access token and openid become the query for the profile request,
            // tagged 12.
            case 11:
                mParams.clear();
                mParams.put("access_token", authorizedLoginBean.access_token);
                mParams.put("openid", authorizedLoginBean.openid);
                mPresenter.getData("https://api.weixin.qq.com/sns/userinfo", mParams, mHeaders, 12);
                break;
            // Profile reply: openid and nickname go to the bind endpoint under request code 200,
            // and the key is sent spelled "Opendid".
            case 12:
                mParams.clear();
                mParams.put("Opendid", authorizedLoginBean.openid);
                mParams.put("weChatName", authorizedLoginBean.nickname);
                mPresenter.getData(UrlContent.WECHAT_BIND_URL, mParams, mHeaders, 200);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops later RxBus events from reaching a destroyed activity.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }
}

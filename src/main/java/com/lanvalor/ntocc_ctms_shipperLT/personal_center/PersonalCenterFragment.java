/*
 * Shows the personal-center tab: a logged-in or logged-out header, the bank card count, the
 * balance, and a menu of account pages. Each resume while visible, and each swipe refresh, calls
 * getUserInfo. That method either resets the view to the logged-out state when no token is held,
 * or asks the presenter for the user info. success fills the header and counts, and copies the
 * phone, name, code, branch code, party type and auth status into static UrlContent fields, with
 * phone and name also saved through SPUtils. failed resets to the logged-out state like the
 * no-token case.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.ntocc_ctms_shipperLT.MainActivity;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.about_us.AboutUsActivity;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.authentication.CertificationActivity;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.balance.BalanceActivity;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.bank.BankCardActivity;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.evaluation_list.EvaluationListActivity;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.login_register.LoginActivity;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.message.MessageActivity;
import com.lanvalor.ntocc_ctms_shipperLT.personal_center.user_info.UserInfoActivity;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseFragment;
import com.bumptech.glide.Glide;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.SPUtils;

/**
 * 个人中心
 */

public class PersonalCenterFragment extends CtmsBaseFragment implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.ll_notLogin)
    LinearLayout ll_notLogin;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;

    @BindView(R.id.refresh_layout)   // 下滑刷新
            SwipeRefreshLayout mSwipeRefreshLayout;

    // 已登录界面
    @BindView(R.id.iv_headImg)
    ImageView iv_headImg;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.tv_carNumber)
    TextView tv_carNumber;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_telPhone)
    TextView tv_telPhone;

    /**
     * The host activity, cast in initView; menu taps use it for the login check.
     */
    private MainActivity mMainActivity;
    private BasePresenterImpl mPresenter;

    public static PersonalCenterFragment getInstance() {
        return new PersonalCenterFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_center;
    }

    @Override
    public void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // This cast requires the fragment to be hosted by MainActivity; any other host fails here.
        mMainActivity = (MainActivity) mActivity;
        mPresenter = new BasePresenterImpl(mActivity, this, new BaseModelImpl());
        tv_telPhone.setText(UrlContent.TEL_PHONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // fragment已经隐藏的时候不请求个人信息接口
        if (!isHidden()) {
            showDialog();
            getUserInfo();
        }
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // An empty token counts as logged out: no request is made and the view is reset locally.
        if (TextUtils.isEmpty(UrlContent.TOKEN)) {
            ll_login.setVisibility(View.GONE);
            ll_notLogin.setVisibility(View.VISIBLE);
            // Stops the swipe spinner too, since onRefresh also lands here.
            mSwipeRefreshLayout.setRefreshing(false);
            hideDialog();
            // The shared header map is emptied so no earlier entries go out with later requests.
            mHeaders.clear();
            // Counts are shown as 0 instead of keeping values from a previous account.
            tv_carNumber.setText("0");    // 银行卡数量
            tv_balance.setText("0");      // 账户余额
            return;
        }

        mParams.clear();
        // mParams is cleared first so no leftover parameters go out with this request.
        mPresenter.getData(UrlContent.USER_INFO_URL, mParams, mHeaders, 200);
    }

    @OnClick({R.id.ll_notLogin, R.id.ll_login,
            R.id.ll_layout1, R.id.ll_layout2, R.id.ll_layout3,
            R.id.ll_layout4, R.id.ll_layout5,
            R.id.ll_bankCard, R.id.ll_accountBalance})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_bankCard:     // 我的银行卡
                // A true result from loginAuthentication stops the tap here. Bank cards, balance,
                // certification and evaluations are gated this way; messages, feedback and about
                // open without the check.
                if (mMainActivity.loginAuthentication()) {
                    return;
                }
                openActivity(BankCardActivity.class);
                break;
            case R.id.ll_accountBalance:     // 充值管理
                if (mMainActivity.loginAuthentication()) {
                    return;
                }
                openActivity(BalanceActivity.class);
                break;
            case R.id.ll_notLogin: //未登录界面
                // The header row opens login when logged out and user info when logged in. Which
                // row is visible is set by getUserInfo, success and failed.
                openActivity(LoginActivity.class);
                break;
            case R.id.ll_login: //用户信息页面
                openActivity(UserInfoActivity.class);
                break;
            case R.id.ll_layout1: //实名认证
                if (mMainActivity.loginAuthentication()) {
                    return;
                }
                openActivity(CertificationActivity.class);
                break;
            case R.id.ll_layout2: //我的评价
                if (mMainActivity.loginAuthentication()) {
                    return;
                }
                openActivity(EvaluationListActivity.class);
                break;
            case R.id.ll_layout3: //我的消息
                openActivity(MessageActivity.class);
                break;
            case R.id.ll_layout4: //意见反馈
                openActivity(FeedbackActivity.class);
                break;
            case R.id.ll_layout5: //关于我们
                openActivity(AboutUsActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Follows the same path as onResume but shows no loading dialog, since the swipe spinner
        // is already visible.
        getUserInfo();
    }

    @Override
    public void success(String result) {
        // Both the spinner and the dialog are stopped, whichever one started this request.
        mSwipeRefreshLayout.setRefreshing(false);
        hideDialog();
        UserInfoBean bean = JsonUtils.GsonToBean(result, UserInfoBean.class);
        //登录显示用户信息
        ll_login.setVisibility(View.VISIBLE);
        //没登录无用户信息
        ll_notLogin.setVisibility(View.GONE);
        final UserInfoBean.DataBean data = bean.getData();
        tv_name.setText(data.getName());
        tv_phone.setText(data.getPhone());
        // The head image is loaded into the avatar with the shared circle options from
        // CtmsBaseActivity.
        Glide.with(mActivity).load(data.getHeadImg()).apply(CtmsBaseActivity.mCircleRequestOptions).into(iv_headImg);

        // 保存主体类型
        UrlContent.PARTY_TYPE = data.getPartyType();

        tv_carNumber.setText(data.getBankCardNum());    // 银行卡数量
        tv_balance.setText(data.getBalance());          // 账户余额

        // 保存认证状态
        UrlContent.AUTH_STATUS = CtmsBaseActivity.getInt(data.getAuthStatus());

        //存储用户手机号和姓名
        SPUtils.put(mActivity, "user_phone", data.getPhone());
        SPUtils.put(mActivity, "user_name", data.getName());
        // These static fields are overwritten on every successful load, so other screens read the
        // current account's phone, name, code and branch code.
        UrlContent.USER_PHONE = data.getPhone();
        UrlContent.USER_NAME = data.getName();
        UrlContent.USER_CODE = data.getCode();
        UrlContent.BRANCH_CODE = data.getBranchCode();
    }

    @Override
    public void refresh(String result) {

    }

    @Override
    public void loadMore(String result) {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void failed(String result) {
        // Resets to the same logged-out state as getUserInfo's no-token branch, so a failed load
        // shows the login entry and zero counts.
        hideDialog();
        ll_login.setVisibility(View.GONE);
        ll_notLogin.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
        hideDialog();
        mHeaders.clear();
        tv_carNumber.setText("0");    // 银行卡数量
        tv_balance.setText("0");      // 账户余额
    }

    @Override
    public void others(String result, int code) {

    }
}

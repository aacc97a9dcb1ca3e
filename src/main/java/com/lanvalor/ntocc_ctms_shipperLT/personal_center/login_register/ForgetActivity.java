/*
 * Resets a password with an SMS code, optionally together with a change of phone number backed by
 * ID photos. Tapping the code button checks the new phone, sends the code request and starts a
 * 60-second countdown on the button; the reset button checks the inputs and posts them. Ticking
 * the checkbox sets judge to 1, which shows the original-phone and photo rows and makes the reset
 * also require the original phone and three uploaded photos. Photos are picked through
 * UploadImageActivity, and onActivityResult stores the returned URLs in the image fields.
 * onDestroy ends the countdown subscription.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.login_register;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.image.UploadImageActivity;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsUtils;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;
import com.xu.xbase.tools.TextCheckUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class ForgetActivity extends CtmsBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.et_newPhone)
    EditText et_newPhone;
    @BindView(R.id.et_verificationCode)
    EditText et_verificationCode;
    @BindView(R.id.et_newPassword1)
    EditText et_newPassword1;
    @BindView(R.id.et_newPassword2)
    EditText et_newPassword2;
    @BindView(R.id.btn_getVerificationCode)
    Button btn_getVerificationCode;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.et_originalPhone)
    EditText et_originalPhone;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.tv_text3)
    TextView tv_text3;
    @BindView(R.id.tv_text4)
    TextView tv_text4;
    @BindView(R.id.ll_originalPhone)
    LinearLayout ll_originalPhone;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;

    private String mPhone;
    private Subscription mSubscribe;
    private BasePresenterImpl mPresenter;

    /**
     * One intent is reused for all four photo slots; its url and type extras are overwritten
     * before each launch.
     */
    private Intent mIntent;

    /**
     * Seconds shown on the code button; nothing here changes it, so every countdown runs from 60
     * down to 0.
     */
    private int countdown = 60;
    /**
     * 0 for a plain reset, 1 when the checkbox asks for a phone change too; sent with the reset as
     * judge.
     */
    private int judge = 0;

    /**
     * URLs of the uploaded photos, filled in onActivityResult and sent only when judge is 1.
     */
    private String idImg = "";
    private String idBackImg = "";
    private String idInhandImg = "";
    private String licenseImg = "";

    @Override
    protected int getContentViewX() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initView() {
        appBar("忘记密码");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        checkbox.setOnCheckedChangeListener(this);
        mIntent = new Intent(this, UploadImageActivity.class);
    }

    @OnClick({R.id.btn_resetPassword, R.id.ll_image1, R.id.ll_image2, R.id.ll_image3, R.id.ll_image4, R.id.btn_getVerificationCode})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_resetPassword:
                String originalPhone = getETString(et_originalPhone);
                String newPhone = getETString(et_newPhone);
                String verificationCode = getETString(et_verificationCode);
                String password1 = getETString(et_newPassword1);
                String password2 = getETString(et_newPassword2);

                // Checks run in this order and stop at the first failure, each with its own toast.
                if (!TextCheckUtil.isMobile(newPhone)) {
                    toastShow("手机号不正确");
                    return;
                }

                if (TextUtils.isEmpty(verificationCode)) {
                    toastShow("验证码不正确");
                    return;
                }

                // Matching is checked before the strength rule, so a mismatch is reported even
                // when both entries are weak.
                if (!password1.equals(password2)) {
                    toastShow("密码2次输入不一致");
                    return;
                }
                if(!CtmsUtils.isPasswordVerification(password1)){
                    toastShow("密码需包含字母数字且不能少于8位数");
                    return;
                }

                mParams.clear();
                mParams.put("phone", newPhone);
                mParams.put("judge", judge);
                mParams.put("newPwd", password1);
                mParams.put("verifyCode", verificationCode);

                // In phone-change mode the original number replaces the new one under phone, and
                // the new number moves to newPhone; with original A and new B the request carries
                // phone A and newPhone B.
                if (judge == 1) {
                    if (!TextCheckUtil.isMobile(originalPhone)) {
                        toastShow("原手机号不正确");
                        return;
                    }

                    if (TextUtils.isEmpty(idImg)) {
                        toastShow("请上传身份证正面照");
                        return;
                    }

                    if (TextUtils.isEmpty(idBackImg)) {
                        toastShow("请上传身份证反面照");
                        return;
                    }

                    if (TextUtils.isEmpty(idInhandImg)) {
                        toastShow("请上传手持身份证照");
                        return;
                    }

                    mParams.put("phone", originalPhone);
                    mParams.put("newPhone", newPhone);
                    mParams.put("idImg", idImg);
                    mParams.put("idBackImg", idBackImg);
                    mParams.put("idInhandImg", idInhandImg);
                    // licenseImg is sent without the empty check that the three ID photos get.
                    mParams.put("licenseImg", licenseImg);
                }

                showDialog();
                // The reset posts with request id 201, while the code request uses 200.
                mPresenter.postData(UrlContent.FORGET_PASSWORD_URL, mParams, mHeaders, 201);
                break;
            case R.id.ll_image1:
                // Each slot passes its current URL and its own type; request codes 10 to 13 and
                // types 0 to 3 follow the same slot order, and onActivityResult uses the request
                // code to pick the field.
                mIntent.putExtra("url", idImg);
                mIntent.putExtra("type", 0);
                startActivityForResult(mIntent, 10);
                break;
            case R.id.ll_image2:
                mIntent.putExtra("url", idBackImg);
                mIntent.putExtra("type", 1);
                startActivityForResult(mIntent, 11);
                break;
            case R.id.ll_image3:
                mIntent.putExtra("url", idInhandImg);
                mIntent.putExtra("type", 2);
                startActivityForResult(mIntent, 12);
                break;
            case R.id.ll_image4:
                mIntent.putExtra("url", licenseImg);
                mIntent.putExtra("type", 3);
                startActivityForResult(mIntent, 13);
                break;
            case R.id.btn_getVerificationCode:
                // Reads the new-phone field, which is the number the code goes to in both modes.
                mPhone = et_newPhone.getText().toString().trim();

                if (!TextCheckUtil.isMobile(mPhone)) {
                    toastShow("请输入正确的手机号");
                    return;
                }

                // interval fires at once and then every second; take(61) keeps ticks 0 to 60, and
                // map turns them into 60, 59, ... 0, so the button counts down from 60 and
                // completes after showing 0.
                mSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(1 + countdown)
                        .map(new Func1<Long, Long>() {
                            @Override
                            public Long call(Long increaseTime) {
                                return countdown - (increaseTime);
                            }
                        })
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                // Runs when the countdown is subscribed, before the first tick:
                                // the button is disabled so a second tap cannot start another
                                // countdown, and the code request goes out once.
                                btn_getVerificationCode.setEnabled(false);

                                // mParams is cleared here too, because the reset request also
                                // fills it.
                                mParams.clear();
                                mParams.put("phone", mPhone);
                                mParams.put("partyGroupCode", UrlContent.BRANCH_CODE);
                                mPresenter.postData(UrlContent.GET_VERIFICATION_CODE_URL, mParams, mHeaders, 200);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onCompleted() {
                                // Ticks are observed on the main thread, so the button changes
                                // there; completion and error both re-enable the button and
                                // restore its label.
                                btn_getVerificationCode.setEnabled(true);
                                btn_getVerificationCode.setText("验证码");
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                btn_getVerificationCode.setEnabled(true);
                                btn_getVerificationCode.setText("验证码");
                            }

                            @Override
                            public void onNext(Long t) {
                                // Shows the seconds left, for example 42.
                                btn_getVerificationCode.setText(t + "");
                            }
                        });
                break;
        }
    }

    @Override
    public void loadMore(String result) {
    }

    @Override
    public void success(String result) {
        // Shows the server message from the reply without closing the screen.
        BaseBean baseBean = JsonUtils.GsonToBean(result, BaseBean.class);
        toastShow(baseBean.msg);
    }

    @Override
    public void refresh(String result) {
        // This callback ends the flow: the screen closes after the message.
        BaseBean baseBean = JsonUtils.GsonToBean(result, BaseBean.class);
        toastShow(baseBean.msg);
        KeyBoardUtils.hideSoftInput(this);
        finish();
    }

    @Override
    public void others(String result, int requestId) {
    }

    @Override
    public void failed(String error) {
        hideDialog();
        toastShow(error);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unticking returns to plain reset mode and hides the extra rows; uploaded URLs stay in
        // their fields but are sent only when judge is 1.
        judge = isChecked ? 1 : 0;
        ll_originalPhone.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        ll_layout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        et_newPhone.setHint(isChecked ? "新手机号" : "手机号");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other code are ignored, leaving the previous URL and label in place.
        if (resultCode != UploadImageActivity.UPLOAD_IMAGE_CODE) {
            return;
        }
        switch (requestCode) {
            case 10:
                idImg = data.getStringExtra("url");
                tv_text1.setText("*身份证正面照已上传（点击修改）");
                // The label turns to the default color to mark the slot as uploaded, and each slot
                // below does the same.
                tv_text1.setTextColor(getResources().getColor(R.color.defaultColor));
                break;
            case 11:
                idBackImg = data.getStringExtra("url");
                tv_text2.setText("*身份证反面照已上传（点击修改）");
                tv_text2.setTextColor(getResources().getColor(R.color.defaultColor));
                break;
            case 12:
                idInhandImg = data.getStringExtra("url");
                tv_text3.setText("*手持身份证照已上传（点击修改）");
                tv_text3.setTextColor(getResources().getColor(R.color.defaultColor));
                break;
            case 13:
                licenseImg = data.getStringExtra("url");
                tv_text4.setText("*营业执照已上传（点击修改）");
                tv_text4.setTextColor(getResources().getColor(R.color.defaultColor));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so it no longer updates the button after the screen is gone.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }
}

/*
 * Base for the app's activities. Subclasses supply a layout through getContentViewX, and appBar
 * wires the back icon to onClick, so a subclass that overrides onClick must call super first.
 * Static fields hold the WeChat API, set by registerWXChat and read by WXEntryActivity, and the
 * Glide options that GlideEngine uses. addData copies the saved login into UrlContent and the
 * shared headers, which authenticated requests need. setALiasAndTags reads those same fields, so
 * it belongs after addData or login. The other helpers stand alone: calling, reading the phone
 * number, permissions, a decimal input filter and lenient number parsing.
 */
package com.lanvalor.ntocc_ctms_shipperLT.x_base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.RequestOptions;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.SPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * 项目中Activity的基类：标题栏、登录信息、电话、权限、微信、推送和数据转换
 */
public abstract class CtmsBaseActivity extends BasesActivity {
    /** 微信，为null时不支持微信 */
    public static IWXAPI api;
    /**
     * Center-crop options shared with GlideEngine's folder covers and grid thumbnails.
     */
    public static RequestOptions mOptions = new RequestOptions().centerCrop();
    /** 圆形头像 */
    public static RequestOptions mCircleRequestOptions = RequestOptions.circleCropTransform();

    /**
     * Layout id of the subclass; getContentView passes it on to BasesActivity.
     */
    protected abstract int getContentViewX();

    @Override
    protected int getContentView() {
        return getContentViewX();
    }

    /**
     * 标题栏：设置标题，返回键关闭页面
     */
    public void appBar(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        // The click goes to onClick below, which closes the page on this id.
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * 恢复登录时保存的登录信息
     */
    public void addData() {
        // Missing keys give "", except the branch code, which falls back to DEFAULT_BRANCH_CODE.
        UrlContent.TOKEN = (String) SPUtils.get(this, "token", "");
        UrlContent.USER_PHONE = (String) SPUtils.get(this, "user_phone", "");
        UrlContent.USER_NAME = (String) SPUtils.get(this, "user_name", "");
        UrlContent.USER_CODE = (String) SPUtils.get(this, "user_code", "");
        UrlContent.BRANCH_CODE = (String) SPUtils.get(this, "branch_code", UrlContent.DEFAULT_BRANCH_CODE);
        UrlContent.PARTY_TYPE = (String) SPUtils.get(this, "party_type", "");
        // Requests that pass mHeaders carry the token as Authorization, and the value is "" when
        // nobody is logged in.
        mHeaders.put("Authorization", UrlContent.TOKEN);
    }

    /** 打电话 */
    public void makeCall(String phone) {
        // With CALL_PHONE granted, the call starts at once; without it, ACTION_DIAL only opens the
        // dialer with the number filled in, which needs no permission.
        boolean canCall = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
        startActivity(new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** 本机号码，取不到时为"" */
    public static String getNativePhone(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without phone-state permission this call throws SecurityException, which is caught
            // below. A null number becomes "".
            String phone = tm.getLine1Number();
            // Every "+86" in the number is removed: "+8613800000000" becomes "13800000000".
            return phone == null ? "" : phone.replace("+86", "");
        } catch (SecurityException e) {
            return "";
        }
    }

    /** 申请还没有的权限 */
    public void requestPower(String[] permissions) {
        // Collects only the permissions not yet granted. When all are granted, no dialog is shown.
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                list.add(permission);
            }
        }
        if (!list.isEmpty()) {
            ActivityCompat.requestPermissions(this, list.toArray(new String[0]), 1);
        }
    }

    /** 注册微信 */
    public void registerWXChat(String appId) {
        // Replaces any earlier instance; WXEntryActivity uses this static to handle callbacks.
        api = WXAPIFactory.createWXAPI(this, appId, true);
        api.registerApp(appId);
    }

    /** 推送别名为用户code，标签为网点code */
    public void setALiasAndTags() {
        JPushInterface.setAlias(this, 100, UrlContent.USER_CODE);
        // The tag set has one element, the current branch code; both values must be loaded before
        // this call.
        JPushInterface.setTags(this, 102, new HashSet<>(Collections.singletonList(UrlContent.BRANCH_CODE)));
    }

    /** 输入框限制数字输入，digits为小数位数 */
    public void setEditText(EditText editText, int digits) {
        // setFilters below replaces any filters already on the field, such as a length limit.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            // Rebuilds the text the edit would produce: the text before dstart, then the inserted
            // part, then the text after dend.
            String text = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length());
            int dot = text.indexOf('.');
            // Returning "" drops the inserted text, and null accepts it. Only places after the
            // first dot are counted: with digits 2, typing "5" after "12.34" gives "12.345", where
            // 6-2-1=3 > 2, so the keystroke is dropped. The whole-number part has no limit.
            return dot >= 0 && text.length() - dot - 1 > digits ? "" : null;
        }});
    }

    /**
     * Trims the string, then parses it; null or text that is not a number gives 0, so "  3.5 "
     * gives 3.5 and "abc" gives 0.
     */
    public static double getDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The cast cuts toward zero, so "3.9" gives 3 and "-2.7" gives -2, and values past the int
     * range stop at its limits.
     */
    public static int getInt(String value) {
        return (int) getDouble(value);
    }

    public static float getFloat(String value) {
        return (float) getDouble(value);
    }

    /** null时为"" */
    public static String getTextString(String value) {
        return value == null ? "" : value;
    }
}

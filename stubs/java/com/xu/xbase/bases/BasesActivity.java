/*
 * Stand-in for the base library com.xu.xbase (not served): the base of every activity. It sets the layout, binds
 * the views with ButterKnife, runs initView(), and holds the shared request parameters, headers and bundle.
 */
package com.xu.xbase.bases;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import butterknife.ButterKnife;

public abstract class BasesActivity extends AppCompatActivity implements View.OnClickListener {
    public static HttpParams mParams = new HttpParams();
    public static HttpHeaders mHeaders = new HttpHeaders();
    public static Bundle mBundle = new Bundle();
    protected Bundle savedInstanceState;
    private ProgressDialog mDialog;

    protected abstract int getContentView();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        setContentView(getContentView());
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        hideDialog();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(extras);
        startActivity(intent);
    }

    public void toastShow(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** 加载框 */
    public void showDialog() {
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setMessage("加载中...");
        }
        mDialog.show();
    }

    public void hideDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /** 输入框去掉首尾空格的内容 */
    public String getETString(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** 设置RecyclerView样式 */
    public void setRecycleViewLayoutManager(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /** yyyy-MM-dd */
    public String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** yyyy-MM-dd HH:mm */
    public String getTimeMinute(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }
}

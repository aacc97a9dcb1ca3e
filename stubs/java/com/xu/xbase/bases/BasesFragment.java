/*
 * Stand-in for the base library com.xu.xbase (not served): the base of every fragment. It inflates the layout,
 * binds the views with ButterKnife, runs initView(), and shares the activities' parameters, headers and bundle.
 */
package com.xu.xbase.bases;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BasesFragment extends Fragment implements View.OnClickListener {
    public static HttpParams mParams = BasesActivity.mParams;
    public static HttpHeaders mHeaders = BasesActivity.mHeaders;
    public static Bundle mBundle = BasesActivity.mBundle;
    protected Activity mActivity;
    protected Context mContext;
    private ProgressDialog mDialog;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        hideDialog();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(mActivity, cls);
        intent.putExtras(extras);
        startActivity(intent);
    }

    public void toastShow(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    public void showDialog() {
        if (mDialog == null) {
            mDialog = new ProgressDialog(mActivity);
            mDialog.setMessage("加载中...");
        }
        mDialog.show();
    }

    public void hideDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void setRecycleViewLayoutManager(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    }
}

/*
 * Lets the user pick a province, then a city, and optionally a county, from three side-by-side
 * lists, and hands the chosen province and city names and codes back to the caller. Opening the
 * screen requests provinces. Clicking a province requests its cities and clears any city and
 * county chosen before, and clicking a city records it. Replies arrive in others(), where the
 * request code decides which column is filled. Confirm will not finish until a city is chosen,
 * then returns SELECT_CITY_CODE with four extras.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.bank;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.select_address.SelectAddressAdapter;
import com.lanvalor.ntocc_ctms_shipperLT.select_address.SelectAddressBean;
import com.lanvalor.ntocc_ctms_shipperLT.select_address.SelectAddressCityAdapter;
import com.lanvalor.ntocc_ctms_shipperLT.select_address.SelectAddressCountyAdapter;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class SelectCityActivity extends CtmsBaseActivity implements BaseView<String> {

    @BindView(R.id.recycler_view1)
    RecyclerView recycler_view1;
    @BindView(R.id.recycler_view2)
    RecyclerView recycler_view2;
    @BindView(R.id.recycler_view3)
    RecyclerView recycler_view3;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    private BasePresenterImpl mPresenter;
    private SelectAddressAdapter mSelectAddressAdapter1;
    private SelectAddressCityAdapter mSelectAddressAdapter2;
    private SelectAddressCountyAdapter mSelectAddressAdapter3;
    /**
     * Selection state read by onClick(). An empty or null value means that level has not been
     * chosen yet.
     */
    private String mProvinceCode, mCityCode, mCountyCode, mProvinceName, mCityName, mCountyName;
    /**
     * Result code that onClick() returns with the chosen city; the caller matches it.
     */
    public static final int SELECT_CITY_CODE = 110;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void initView() {
        appBar("地址选择");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("确定");
        setRecycleViewLayoutManager(recycler_view1);
        setRecycleViewLayoutManager(recycler_view2);
        setRecycleViewLayoutManager(recycler_view3);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        showDialog();
        mParams.clear();
        // Request code 11 loads provinces into column 1 through others().
        mPresenter.getData(UrlContent.PROVINCES_URL, mParams, mHeaders, 11);
        // The adapters start with no data. others() fills them later with setNewData().
        mSelectAddressAdapter1 = new SelectAddressAdapter(null);
        mSelectAddressAdapter2 = new SelectAddressCityAdapter(null);
        mSelectAddressAdapter3 = new SelectAddressCountyAdapter(null);
        recycler_view1.setAdapter(mSelectAddressAdapter1);
        recycler_view2.setAdapter(mSelectAddressAdapter2);
        recycler_view3.setAdapter(mSelectAddressAdapter3);
        mSelectAddressAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Column 1 gets the clicked position and columns 2 and 3 get -1, in step with the
                // city and county values cleared below.
                mSelectAddressAdapter1.notify(position);
                mSelectAddressAdapter2.notify(-1);
                mSelectAddressAdapter3.notify(-1);
                List<SelectAddressBean.RecordsBean> data = adapter.getData();
                showDialog();
                mParams.clear();
                mParams.put("provinceCode", data.get(position).getProvinceCode());
                // Request code 12 fills column 2 with cities of the chosen province.
                mPresenter.getData(UrlContent.CITES_URL, mParams, mHeaders, 12);

                // The county column is hidden because its rows belong to the previous province.
                // The divider line stays visible.
                recycler_view3.setVisibility(View.INVISIBLE);
                view_line.setVisibility(View.VISIBLE);
                mCountyCode = "";
                // a new province invalidates the previously chosen city
                mCityName = "";
                mCityCode = "";
                mProvinceName = data.get(position).getProvinceName();
                mProvinceCode = data.get(position).getProvinceCode();
            }
        });


        mSelectAddressAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a city keeps the province and clears only the county code. The county
                // column gets -1 to match.
                mSelectAddressAdapter2.notify(position);
                mSelectAddressAdapter3.notify(-1);
                List<SelectAddressBean.RecordsBean> data = adapter.getData();
                mSelectAddressAdapter2.notify(position);
                mCountyCode = "";
                mCityName = data.get(position).getCityName();
                mCityCode = data.get(position).getCityCode();
            }
        });


        mSelectAddressAdapter3.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The county code and name are stored here but are not part of the result that
                // onClick() returns.
                mSelectAddressAdapter3.notify(position);
                List<SelectAddressBean.RecordsBean> data = adapter.getData();
                mCountyCode = data.get(position).getCountyCode();
                mCountyName = data.get(position).getCountyName();
            }
        });
    }

    /**
     * Results arrive through others(), keyed by request code. These callbacks are left empty.
     */
    @Override
    public void success(String value) {

    }

    @Override
    public void refresh(String value) {

    }

    @Override
    public void loadMore(String value) {

    }

    @Override
    public void failed(String error) {
        // Any failed request only toasts the error and closes the dialog; the columns keep their
        // current rows.
        toastShow(error);
        hideDialog();
    }

    @OnClick({R.id.tv_right_text})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right_text:
                // mCityName is empty until a city row is clicked and is cleared on every province
                // click. This means confirm needs a city of the province currently selected.
                if (TextUtils.isEmpty(mCityName)) {
                    toastShow("请选择市区");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("province", mProvinceName);
                intent.putExtra("city", mCityName);
                intent.putExtra("provinceCode", mProvinceCode);
                intent.putExtra("cityCode", mCityCode);
                // The caller receives result code SELECT_CITY_CODE (110), not RESULT_OK, so it
                // must match this value.
                setResult(SELECT_CITY_CODE, intent);
                finish();
                break;
        }
    }

    @Override
    public void others(String value, int requestCode) {
        hideDialog();
        SelectAddressBean addressBean;
        // If the reply cannot be parsed, the stack trace is printed and no column changes. The
        // dialog is already hidden.
        try {
            addressBean = JsonUtils.GsonToBean(value, SelectAddressBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Code 11 fills provinces, 12 fills cities and 13 fills counties. Any other code is
        // ignored.
        switch (requestCode) {
            case 11:
                mSelectAddressAdapter1.setNewData(addressBean.getData().getRecords());
                break;
            case 12:
                mSelectAddressAdapter2.setNewData(addressBean.getData().getRecords());
                break;
            case 13:
                mSelectAddressAdapter3.setNewData(addressBean.getData().getRecords());
                break;
            default:
        }
    }

}

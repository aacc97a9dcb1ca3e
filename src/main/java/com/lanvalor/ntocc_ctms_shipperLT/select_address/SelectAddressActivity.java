/*
 * Runs a three-step lookup through the shared presenter. initView requests provinces with code 11,
 * a province click requests its cities with code 12, and a city click requests its counties with
 * code 13. Every response reaches others, which parses it as SelectAddressBean and uses that code
 * to fill the matching column. Each province or city click empties mCountyCode, so confirm refuses
 * until a county under the current city is picked.
 */
package com.lanvalor.ntocc_ctms_shipperLT.select_address;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * Three-column picker for province, city and county. Confirming returns the joined names and the
 * county, province and city codes to the caller.
 */
public class SelectAddressActivity extends CtmsBaseActivity implements BaseView<String> {

    /**
     * Sent back as the result code rather than RESULT_OK, so the caller must compare resultCode
     * with 103.
     */
    public final static int SELECT_ADDRESS_CODE = 103;
    @BindView(R.id.recycler_view1)
    RecyclerView recycler_view1;
    @BindView(R.id.recycler_view2)
    RecyclerView recycler_view2;
    @BindView(R.id.recycler_view3)
    RecyclerView recycler_view3;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.view_line)
    View view_line;

    /**
     * Each column has its own adapter because each binds a different name field of the same record
     * type.
     */
    private SelectAddressAdapter mSelectAddressAdapter1;
    private SelectAddressCityAdapter mSelectAddressAdapter2;
    private SelectAddressCountyAdapter mSelectAddressAdapter3;

    private BasePresenterImpl mPresenter;
    private String mProvinceName;
    private String mCityName;
    private String mCountyName;
    private String mCountyCode;
    private String mProvinceCode;
    private String mCityCode;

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
        mPresenter.getData(UrlContent.PROVINCES_URL, mParams, mHeaders, 11);

        // Adapters start with null data; others fills them when the responses arrive.
        mSelectAddressAdapter1 = new SelectAddressAdapter(null);
        mSelectAddressAdapter2 = new SelectAddressCityAdapter(null);
        mSelectAddressAdapter3 = new SelectAddressCountyAdapter(null);

        recycler_view1.setAdapter(mSelectAddressAdapter1);
        recycler_view2.setAdapter(mSelectAddressAdapter2);
        recycler_view3.setAdapter(mSelectAddressAdapter3);


        mSelectAddressAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Highlights the tapped province and passes -1 to the city and county columns,
                // which matches no row and clears their highlight.
                mSelectAddressAdapter1.notify(position);
                mSelectAddressAdapter2.notify(-1);
                mSelectAddressAdapter3.notify(-1);
                List<SelectAddressBean.RecordsBean> mList = adapter.getData();

                showDialog();

                mParams.clear();
                mParams.put("provinceCode", mList.get(position).getProvinceCode());
                mPresenter.getData(UrlContent.CITES_URL, mParams, mHeaders, 12);
                // The county column is hidden because its rows belong to the previous city; the
                // next city click shows it again.
                recycler_view3.setVisibility(View.INVISIBLE);
                view_line.setVisibility(View.VISIBLE);
                // Emptying the county code makes confirm fail until a county is chosen again.
                mCountyCode = "";
                mProvinceName = mList.get(position).getProvinceName();
                mProvinceCode = mList.get(position).getProvinceCode();
            }
        });

        mSelectAddressAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                mSelectAddressAdapter2.notify(position);
                // Only the county highlight is cleared; the province keeps its highlight.
                mSelectAddressAdapter3.notify(-1);

                List<SelectAddressBean.RecordsBean> mList = adapter.getData();

                showDialog();

                mParams.clear();
                mParams.put("cityCode", mList.get(position).getCityCode());
                mPresenter.getData(UrlContent.COUNTIES_URL, mParams, mHeaders, 13);

                recycler_view3.setVisibility(View.VISIBLE);
                mSelectAddressAdapter2.notify(position);

                mCountyCode = "";
                mCityName = mList.get(position).getCityName();
                mCityCode = mList.get(position).getCityCode();
            }
        });

        mSelectAddressAdapter3.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                mSelectAddressAdapter3.notify(position);
                List<SelectAddressBean.RecordsBean> mList = adapter.getData();
                // Picking a county is the only step that sets mCountyCode to a value, which
                // unlocks confirm.
                mCountyCode = mList.get(position).getCountyCode();
                mCountyName = mList.get(position).getCountyName();
            }
        });
    }

    @OnClick({R.id.tv_right_text})
    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.tv_right_text:

                // An empty county code means no county was picked since the last province or city
                // change.
                if (TextUtils.isEmpty(mCountyCode)){
                    toastShow("请选择县区");
                    return;
                }

                Intent intent = new Intent();
                // Names are joined with no separator, so province P, city C and county X give
                // "PCX".
                intent.putExtra("city", mProvinceName + mCityName + mCountyName);
                intent.putExtra("code", mCountyCode);
                intent.putExtra("provinceCode", mProvinceCode);
                intent.putExtra("cityCode", mCityCode);
                setResult(SELECT_ADDRESS_CODE, intent);
                finish();
                break;
        }
    }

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
    public void failed(String value) {

        // Shows the failure text and closes the dialog; the columns keep their previous data.
        toastShow(value);
        hideDialog();
    }

    @Override
    public void others(String value, int requestCode) {

        // Closed first so the dialog goes away even when parsing fails.
        hideDialog();

        SelectAddressBean selectAddressBean;

        try {
            selectAddressBean = JsonUtils.GsonToBean(value, SelectAddressBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            // An unparseable body leaves every column unchanged.
            return;
        }

        // Codes other than 11, 12 and 13 are ignored.
        switch (requestCode) {
            case 11:


                mSelectAddressAdapter1.setNewData(selectAddressBean.getData().getRecords());

                break;

            case 12:

                mSelectAddressAdapter2.setNewData(selectAddressBean.getData().getRecords());
                break;

            case 13:

                mSelectAddressAdapter3.setNewData(selectAddressBean.getData().getRecords());
                break;
        }
    }
}

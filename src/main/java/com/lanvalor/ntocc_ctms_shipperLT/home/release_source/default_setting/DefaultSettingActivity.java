/*
 * Lets the user view, edit, save or clear one stored set of default order values: cargo class,
 * name, quantity and unit, upstream customer, assigned driver or fleet, free-text transport
 * requirements, and yes/no flags. Startup requests the unit dictionary, and its handler refresh()
 * fills the unit list and then requests the saved defaults and the upstream customers, whose
 * replies are handled in others(). Every picker, child screen and switch writes into the one
 * shared mDataBean, which the commit button reads to post the record. The reset popup either
 * deletes the stored record on the server or just clears the form, and mParams is shared by all
 * requests and cleared before each one.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source.default_setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.home.goods.GoodsNameActivity;
import com.lanvalor.ntocc_ctms_shipperLT.home.goods.SelectGoodsBean;
import com.lanvalor.ntocc_ctms_shipperLT.home.release_source.UpstreamCustomerBean;
import com.lanvalor.ntocc_ctms_shipperLT.home.release_source.designated_driver.DesignatedDriverActivity;
import com.lanvalor.ntocc_ctms_shipperLT.home.release_source.designated_driver.DriverFragment;
import com.lanvalor.ntocc_ctms_shipperLT.home.release_source.designated_driver.FleetFragment;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsPopupWindow;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.DictBean;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;

import java.util.ArrayList;
import java.util.List;

public class DefaultSettingActivity extends CtmsBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {


    /**
     * Used as the request code for both the goods screen and the driver screen, and as the result
     * code sent back after a successful save; incoming results are told apart by resultCode, not
     * by this value.
     */
    public static final int DEFAULT_SETTING_CODE = 0x71;
    @BindView(R.id.tv_cargoLargeClassName)
    TextView tv_cargoLargeClassName;
    @BindView(R.id.tv_upstreamCustomer)
    TextView tv_upstreamCustomer;
    @BindView(R.id.tv_receiveDriverName)
    TextView tv_receiveDriverName;
    @BindView(R.id.sc_switch1)
    Switch sc_switch1;
    @BindView(R.id.sc_switch2)
    Switch sc_switch2;
    @BindView(R.id.sc_switch3)
    Switch sc_switch3;
    @BindView(R.id.sc_switch4)
    Switch sc_switch4;
    @BindView(R.id.tv_cargoUnit)
    TextView tv_cargoUnit;
    @BindView(R.id.et_cargoName)
    EditText et_cargoName;
    @BindView(R.id.et_cargoNumber)
    EditText et_cargoNumber;
    @BindView(R.id.et_transportationRequirementsText)
    EditText et_transportationRequirementsText;
    /**
     * Sends every request of this screen, each tagged with an id (200 save, 201 dictionary, 202
     * delete, 11 defaults, 10 customers).
     */
    private BasePresenterImpl mPresenter;
    /**
     * The record being edited; it is replaced on load, on reset and after deletion, so handlers
     * must always read it through this field rather than keep an older reference.
     */
    private DefaultSettingBean.DataBean mDataBean;
    private OptionsPickerView<String> mPvOptions;
    /**
     * Confirmation popup shown by the reset button; its click listener decides between deleting
     * and clearing.
     */
    private CtmsPopupWindow mCtmsPopupWindow;
    private Intent intent;
    /**
     * Last driver or fleet code and name returned on this screen, passed back to
     * DesignatedDriverActivity as the current choice; reset() and the loaded defaults leave them
     * unchanged.
     */
    private String mReceiveDriverCode;
    private String mReceiveDriverName;
    /**
     * Unit dictionary entries; goodsTransferFeeUnits holds their names in the same order, so a
     * picker row index selects the matching entry here.
     */
    private List<DictBean.DictListBean> mDictList1;
    /**
     * Upstream customers; upstreamCustomers holds their names in the same order, so a picker row
     * index selects the matching customer here.
     */
    private List<UpstreamCustomerBean.DataBean> mDataBeans;

    /**
     * Code of the stored record; non-empty makes the reset popup delete on the server, empty makes
     * it only clear the form.
     */
    private String mCode;
    private ArrayList<String> goodsTransferFeeUnits = new ArrayList<>();
    private ArrayList<String> upstreamCustomers = new ArrayList<>();
    private int isInvoice = 0;
    private int paymentType = 0;
    private int isOftenOrder = 0;
    private int isPaperReceipt = 0;
    /**
     * Which list the shared picker currently shows: 0 for units, 1 for upstream customers; it is
     * set just before each show so onOptionsSelect reads the matching list.
     */
    private int type = 0;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_default_setting;
    }

    @Override
    protected void initView() {
        appBar("默认设置");
        sc_switch1.setOnCheckedChangeListener(this);
        sc_switch2.setOnCheckedChangeListener(this);
        sc_switch3.setOnCheckedChangeListener(this);
        sc_switch4.setOnCheckedChangeListener(this);

        // An empty bean must exist before any reply so pickers, switches and child results have
        // something to write into.
        mDataBean = new DefaultSettingBean.DataBean();
        showDialog();

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // The unit dictionary is requested first; the saved defaults and customers are requested
        // only after it arrives, in refresh().
        mParams.clear();
        mParams.put("types", "ctmsUnitType");
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 201);
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is a row index into the list last passed to setPicker; picking the
                // third unit gives options1 = 2, and mDictList1.get(2) supplies both the code and
                // the name.
                switch (type) {
                    case 0:
                        mDataBean.setCargoNumberCompany(mDictList1.get(options1).getCode());
                        mDataBean.setCargoNumberCompanyName(mDictList1.get(options1).getName());
                        tv_cargoUnit.setText(mDictList1.get(options1).getName());
                        break;
                    case 1:
                        tv_upstreamCustomer.setText(mDataBeans.get(options1).getName());
                        mDataBean.setUpstreamCustomerName(mDataBeans.get(options1).getName());
                        mDataBean.setUpstreamCustomerCode(mDataBeans.get(options1).getCode());
                        break;
                }
            }
        })
                .build();
        mCtmsPopupWindow = new CtmsPopupWindow(this);
        mCtmsPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object bean) {
                // Only the value "1" acts; any other value from the popup leaves the form and the
                // server record alone.
                if (bean.equals("1")) {
                    if (!TextUtils.isEmpty(mCode)) {
                        showDialog();
                        mParams.clear();
                        mPresenter.deleteData(UrlContent.DELETE_DEFAULT_URL + mCode, mParams, mHeaders, 202);
                    } else {
                        reset();
                    }
                }
            }
        });
    }

    /**
     * Starts a fresh bean, copies its empty values into the views, then preselects the first unit
     * again. The switches are unchecked after the bean is replaced, so any change listener they
     * fire writes "0" into the new bean rather than the discarded one.
     */
    private void reset() {
        mDataBean = new DefaultSettingBean.DataBean();
        tv_cargoLargeClassName.setText(mDataBean.getCargoLargeClassName());
        et_cargoName.setText(mDataBean.getCargoName());
        et_cargoNumber.setText(mDataBean.getCargoNumber());
        if (mDictList1 != null && !mDictList1.isEmpty()) {
            tv_cargoUnit.setText(mDictList1.get(0).getName());
            mDataBean.setCargoNumberCompany(mDictList1.get(0).getCode());
            mDataBean.setCargoNumberCompanyName(mDictList1.get(0).getName());
        }
        tv_upstreamCustomer.setText(mDataBean.getUpstreamCustomerName());
        tv_receiveDriverName.setText(mDataBean.getReceiveDriverName());
        et_transportationRequirementsText.setText(mDataBean.getTransportationRequirementsText());
        sc_switch1.setChecked(false);
        sc_switch2.setChecked(false);
        sc_switch4.setChecked(false);
    }

    @Override
    @OnClick({R.id.tv_cargoLargeClassName, R.id.btn_commit, R.id.tv_cargoUnit, R.id.btn_reset, R.id.tv_upstreamCustomer, R.id.tv_receiveDriverName})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_cargoLargeClassName:
                // The chosen goods class comes back through onActivityResult under
                // GoodsNameActivity.GOODS_NAME_CODE.
                intent = new Intent(this, GoodsNameActivity.class);
                startActivityForResult(intent, DEFAULT_SETTING_CODE);
                break;
            case R.id.tv_upstreamCustomer:
                // An empty list means the customer reply has not arrived or held no names, so the
                // picker is not shown.
                if (upstreamCustomers.isEmpty()) {
                    toastShow("上游客户为空");
                    return;
                }
                type = 1;
                mPvOptions.setPicker(upstreamCustomers, null, null);
                mPvOptions.show();
                KeyBoardUtils.hideSoftInput(this);
                break;
            case R.id.tv_receiveDriverName:
                // The current driver or fleet choice is sent so the next screen can show it as
                // selected.
                Intent intent = new Intent(this, DesignatedDriverActivity.class);
                intent.putExtra("receiveDriverCode", mReceiveDriverCode);
                intent.putExtra("receiveDriverName", mReceiveDriverName);
                startActivityForResult(intent, DEFAULT_SETTING_CODE);
                break;
            case R.id.tv_cargoUnit:
                if (goodsTransferFeeUnits.isEmpty()) {
                    toastShow("货物数量单位为空");
                    return;
                }
                type = 0;
                mPvOptions.setPicker(goodsTransferFeeUnits, null, null);
                mPvOptions.show();
                KeyBoardUtils.hideSoftInput(this);
                break;
            case R.id.btn_reset:
                // The popup only asks; the actual reset runs in the click listener set up in
                // initView().
                mCtmsPopupWindow.setShow("友情提示", "是否重置数据?", "", "");
                mCtmsPopupWindow.showAtLocation(tv_cargoUnit, Gravity.CENTER, 0, 0);
                break;
            case R.id.btn_commit:
                // The three text fields are read at commit time, while every other value comes
                // from mDataBean as pickers and switches left it; nothing is checked before
                // posting.
                String cargoName = getETString(et_cargoName);
                String cargoNumber = getETString(et_cargoNumber);
                String transportationRequirementsText = getETString(et_transportationRequirementsText);

                showDialog();
                mParams.clear();
                mParams.put("cargoLargeClassCode", mDataBean.getCargoLargeClassCode());
                mParams.put("cargoLargeClassName", mDataBean.getCargoLargeClassName());
                mParams.put("cargoName", cargoName);
                mParams.put("cargoNumber", cargoNumber);
                mParams.put("cargoNumberCompany", mDataBean.getCargoNumberCompany());
                mParams.put("cargoNumberCompanyName", mDataBean.getCargoNumberCompanyName());
                mParams.put("upstreamCustomerCode", mDataBean.getUpstreamCustomerCode());
                mParams.put("upstreamCustomerName", mDataBean.getUpstreamCustomerName());
                mParams.put("isTeam", mDataBean.getIsTeam());
                mParams.put("receiveDriverCode", mDataBean.getReceiveDriverCode());
                mParams.put("receiveDriverName", mDataBean.getReceiveDriverName());
                mParams.put("isInvoice", mDataBean.getIsInvoice());
                mParams.put("isPaperReceipt", mDataBean.getIsPaperReceipt());
                mParams.put("paymentType", mDataBean.getPaymentType());
                mParams.put("transportationRequirementsText", transportationRequirementsText);
                mPresenter.postData(UrlContent.ADD_DEFAULT_URL, mParams, mHeaders, 200);
                break;
            default:
                break;
        }
    }

    @Override
    public void success(String data) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(data, BaseBean.class);
        toastShow(baseBean.msg);
        setResult(DEFAULT_SETTING_CODE);
        finish();
    }

    @Override
    public void refresh(String data) {
        DictBean dictBean = JsonUtils.GsonToBean(data, DictBean.class);
        mDictList1 = dictBean.getData().get(0).getDictList();
        if (mDictList1 != null && !mDictList1.isEmpty()) {
            for (int i = 0; i < mDictList1.size(); i++) {
                goodsTransferFeeUnits.add(mDictList1.get(i).getName());
            }
            tv_cargoUnit.setText(mDictList1.get(0).getName());
            mDataBean.setCargoNumberCompany(mDictList1.get(0).getCode());
            mDataBean.setCargoNumberCompanyName(mDictList1.get(0).getName());
        }

        mParams.clear();
        mPresenter.getData(UrlContent.GET_DEFAULT_URL, mParams, mHeaders, 11);
        mParams.clear();
        mPresenter.getData(UrlContent.UPSTREAM_CUSTOMER_URL, mParams, mHeaders, 10);
    }

    @Override
    public void loadMore(String data) {
        // Shows the server message, then clears the form. The saved record is gone, so a later
        // reset only clears the form.
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(data, BaseBean.class);
        toastShow(baseBean.msg);
        mCode = "";
        reset();
    }

    @Override
    public void failed(String error) {
        hideDialog();
        toastShow(error);
    }

    @Override
    public void others(String data, int requestId) {
        switch (requestId) {
            case 11:
                // Closes the loading dialog shown by initView(), since the defaults reply is the
                // last one the dialog waits for.
                hideDialog();
                DefaultSettingBean defaultSettingBean;
                try {
                    defaultSettingBean = JsonUtils.GsonToBean(data, DefaultSettingBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // This replaces the whole bean, including any choice made before this response
                // arrived. A saved record without a unit keeps the first unit that refresh() set.
                mDataBean = defaultSettingBean.getData();
                mCode = mDataBean.getCode();
                tv_cargoLargeClassName.setText(mDataBean.getCargoLargeClassName());
                et_cargoName.setText(mDataBean.getCargoName());
                et_cargoNumber.setText(mDataBean.getCargoNumber());
                if (!TextUtils.isEmpty(mDataBean.getCargoNumberCompanyName()))
                    tv_cargoUnit.setText(mDataBean.getCargoNumberCompanyName());
                else if (mDictList1 != null && !mDictList1.isEmpty()) {
                    mDataBean.setCargoNumberCompany(mDictList1.get(0).getCode());
                    mDataBean.setCargoNumberCompanyName(mDictList1.get(0).getName());
                }
                tv_upstreamCustomer.setText(mDataBean.getUpstreamCustomerName());
                tv_receiveDriverName.setText(mDataBean.getReceiveDriverName());
                et_transportationRequirementsText.setText(mDataBean.getTransportationRequirementsText());
                // A flag counts as on only when it reads "1"; checking a switch fires
                // onCheckedChanged, which writes the value back into the bean as "1".
                sc_switch1.setChecked(getTextString(mDataBean.getIsInvoice()).equals("1"));
                sc_switch2.setChecked(getTextString(mDataBean.getPaymentType()).equals("1"));
                sc_switch4.setChecked(getTextString(mDataBean.getIsPaperReceipt()).equals("1"));
                break;
            case 10:
                UpstreamCustomerBean upstreamCustomerBean;
                try {
                    upstreamCustomerBean = JsonUtils.GsonToBean(data, UpstreamCustomerBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Names are appended in list order so a picker index maps back to mDataBeans; a
                // null list leaves the picker list empty.
                mDataBeans = upstreamCustomerBean.getData();
                if (mDataBeans != null) {
                    for (int i = 0; i < mDataBeans.size(); i++) {
                        upstreamCustomers.add(mDataBeans.get(i).getName());
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case GoodsNameActivity.GOODS_NAME_CODE:
                SelectGoodsBean selectGoodsBean = (SelectGoodsBean) data.getSerializableExtra("bean");
                mDataBean.setCargoLargeClassCode(selectGoodsBean.getGoodsTypeCode());
                mDataBean.setCargoLargeClassName(selectGoodsBean.getGoodsTypeName());
                tv_cargoLargeClassName.setText(selectGoodsBean.getGoodsTypeName());
                break;
            case DriverFragment.DRIVER_CODE:
                mReceiveDriverCode = data.getStringExtra("receiveDriverCode");
                mReceiveDriverName = data.getStringExtra("receiveDriverName");
                tv_receiveDriverName.setText(mReceiveDriverName);
                mDataBean.setIsTeam("0");
                mDataBean.setReceiveDriverCode(mReceiveDriverCode);
                mDataBean.setReceiveDriverName(mReceiveDriverName);
                break;
            case FleetFragment.FLEET_CODE:
                mReceiveDriverCode = data.getStringExtra("receiveFleetCode");
                mReceiveDriverName = data.getStringExtra("receiveFleetName");
                tv_receiveDriverName.setText(mReceiveDriverName);
                mDataBean.setIsTeam("1");
                mDataBean.setReceiveDriverCode(mReceiveDriverCode);
                mDataBean.setReceiveDriverName(mReceiveDriverName);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        switch (v.getId()) {
            case R.id.sc_switch1:
                isInvoice = isChecked ? 1 : 0;
                mDataBean.setIsInvoice(isInvoice + "");
                break;
            case R.id.sc_switch2:
                paymentType = isChecked ? 1 : 0;
                mDataBean.setPaymentType(paymentType + "");
                break;
            case R.id.sc_switch4:
                isPaperReceipt = isChecked ? 1 : 0;
                mDataBean.setIsPaperReceipt(isPaperReceipt + "");
                break;
        }
    }
}

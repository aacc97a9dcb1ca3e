/*
 * Form for adding a bank card. On start it requests the bank dictionary, and success fills the
 * bank name list from the reply. One options picker shows either bank names or account types, and
 * the type field records which list is loaded so the select listener knows how to read the chosen
 * index. Province and city come back from SelectCityActivity through onActivityResult. Save checks
 * the fields in form order, stops at the first failure with a toast, and otherwise posts the card
 * under request code 201; refresh shows the server message and closes the form.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.bank;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.DictBean;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.TextCheckUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddBankCardActivity extends CtmsBaseActivity implements BaseView<String> {

    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.tv_accountType)
    TextView tv_accountType;
    @BindView(R.id.et_bankCardNumber)
    EditText et_bankCardNumber;
    @BindView(R.id.et_accountHolderName)
    EditText et_accountHolderName;
    @BindView(R.id.et_reservedPhoneNumber)
    EditText et_reservedPhoneNumber;
    @BindView(R.id.et_accountOpening)
    EditText et_accountOpening;
    @BindView(R.id.tv_accountCity)
    TextView tv_accountCity;

    /**
     * A single picker is reused for both lists, so setPicker must run before every show.
     */
    private OptionsPickerView<String> mPvOptions;
    private List<String> mAccountType;
    private String mProvince;
    private String mCity;
    private String mProvinceCode;
    private String mCityCode;

    private BasePresenterImpl mPresenter;
    /**
     * The city picker is started with this request code, but onActivityResult checks only the
     * result code.
     */
    public static final int ADD_BANK_CARD_CODE = 109;
    /**
     * Bank names in the same order as mDictList, so one picker index points into both lists.
     */
    private ArrayList<String> banks = new ArrayList<>();
    /**
     * 0 while the picker holds bank names, 1 while it holds account types.
     */
    private int type = 0;
    /**
     * Index of the chosen account type, -1 until one is picked; save sends it plus one.
     */
    private int mOptions1 = -1;
    private List<DictBean.DictListBean> mDictList;
    /**
     * Dictionary code of the chosen bank. Save checks this value, not the text view, to decide
     * whether a bank was picked.
     */
    private String bankNo;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initView() {
        super.appBar("新增银行卡");
        // The positions of these resource labels decide the 1-based type value sent on save.
        mAccountType = Arrays.asList(getResources().getStringArray(R.array.accountType));
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // The shared map is cleared so that only the types=bank filter goes with the dictionary
        // request.
        mParams.clear();
        mParams.put("types", "bank");
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 200);
        mPvOptions = new OptionsPickerBuilder(AddBankCardActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                switch (type) {
                    case 0:
                        // options1 indexes mDictList directly. This works because banks was built
                        // from mDictList in the same order and the bank picker opens only after
                        // banks is filled.
                        DictBean.DictListBean dictListBean = mDictList.get(options1);
                        tv_bank.setText(dictListBean.getName());
                        bankNo = dictListBean.getCode();
                        break;
                    case 1:
                        mOptions1 = options1;
                        tv_accountType.setText(mAccountType.get(mOptions1));
                        break;
                }
            }
        }).build();
    }

    @Override
    @OnClick({R.id.tv_bank, R.id.tv_accountType, R.id.btn_save, R.id.tv_accountCity})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_bank:
                // Until the dictionary reply has filled banks, tapping the bank field does
                // nothing.
                if (banks.isEmpty()) return;
                type = 0;
                mPvOptions.setPicker(banks);
                mPvOptions.show();
                break;
            case R.id.tv_accountType:
                type = 1;
                mPvOptions.setPicker(mAccountType);
                mPvOptions.show();
                break;
            case R.id.btn_save:
                String bankCardNumber = getETString(et_bankCardNumber);
                String accountHolderName = getETString(et_accountHolderName);
                String reservedPhoneNumber = getETString(et_reservedPhoneNumber);
                String accountOpening = getETString(et_accountOpening);
                String bank = tv_bank.getText().toString();

                // Each check returns at once on failure, so only the first problem is reported and
                // nothing is sent.
                if (TextUtils.isEmpty(bankNo)) {
                    toastShow("请选择开户银行");
                    return;
                }
                // The card number must also pass TextCheckUtil.checkBankCard.
                if (TextUtils.isEmpty(bankCardNumber) || !TextCheckUtil.checkBankCard(bankCardNumber)) {
                    toastShow("银行卡号不正确");
                    return;
                }
                if (TextUtils.isEmpty(accountHolderName)) {
                    toastShow("请输入开户人姓名");
                    return;
                }
                if (TextUtils.isEmpty(reservedPhoneNumber)) {
                    toastShow("请输入银行预留手机号");
                    return;
                }
                if (mOptions1 == -1) {
                    toastShow("请选择账户类型");
                    return;
                }
                if (TextUtils.isEmpty(accountOpening)) {
                    toastShow("请输入开户网点");
                    return;
                }
                if (TextUtils.isEmpty(mCity)) {
                    toastShow("请选择开户城市");
                    return;
                }
                showDialog();
                mParams.clear();
                mParams.put("name", accountHolderName);
                mParams.put("mobile", reservedPhoneNumber);
                mParams.put("account", bankCardNumber);
                // bankName is the text the bank picker wrote, which is the dictionary name for
                // bankNo.
                mParams.put("bankName", bank);
                mParams.put("province", mProvince);
                mParams.put("city", mCity);
                mParams.put("provinceCode", mProvinceCode);
                mParams.put("cityCode", mCityCode);
                mParams.put("branche", accountOpening);
                // Account type is sent 1-based: picker index 0 is sent as 1, index 1 as 2.
                mParams.put("type", mOptions1 + 1);
                mParams.put("bankNo", bankNo);
                mPresenter.postData(UrlContent.BANK_CARD_URL, mParams, mHeaders, 201);
                break;
            case R.id.tv_accountCity:
                // The chosen province and city come back in onActivityResult.
                startActivityForResult(new Intent(this, SelectCityActivity.class), ADD_BANK_CARD_CODE);
                break;
        }
    }

    @Override
    public void loadMore(String s) {

    }

    @Override
    public void refresh(String s) {
        hideDialog();
        // Parses the reply as a BaseBean, shows its msg and closes the form.
        BaseBean baseBean = JsonUtils.GsonToBean(s, BaseBean.class);
        toastShow(baseBean.msg);
        finish();
    }

    @Override
    public void success(String s) {
        // Takes the bank list from the first data entry of the dictionary reply. A null list
        // leaves banks empty, which keeps the bank picker closed.
        DictBean dictBean = JsonUtils.GsonToBean(s, DictBean.class);
        mDictList = dictBean.getData().get(0).getDictList();
        if (mDictList != null) {
            for (int i = 0; i < mDictList.size(); i++) {
                banks.add(mDictList.get(i).getName());
            }
        }
    }

    @Override
    public void failed(String msg) {
        hideDialog();
        toastShow(msg);
    }

    @Override
    public void others(String s, int requestCode) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result code returned by SelectCityActivity after a city is chosen
        if (resultCode == SelectCityActivity.SELECT_CITY_CODE) {
            // data is read with no null check, so a result with this code must carry an Intent. A
            // non-empty city satisfies the save check, and the field shows province and city
            // joined with no separator.
            mProvince = data.getStringExtra("province");
            mCity = data.getStringExtra("city");
            mProvinceCode = data.getStringExtra("provinceCode");
            mCityCode = data.getStringExtra("cityCode");
            tv_accountCity.setText(mProvince + mCity);
        }
    }
}

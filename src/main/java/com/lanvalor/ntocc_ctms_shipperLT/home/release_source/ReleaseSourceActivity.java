/*
 * Builds and submits a shipper's cargo-release order on one screen. A RecyclerView lists loading
 * orders, each holding its unloading details, with a header row for the charter count and a footer
 * holding the totals, switches, pickers and the submit button. Startup runs as a chain of
 * requests: the dictionary reply fills cargo units and vehicle types, then upstream customers
 * load, then either a repeat-order bean from the intent or the saved defaults fill the form.
 * Address, unit and charter edits send freight requests whose replies are written back into the
 * detail beans and re-totalled by calculatedData. Child screens all start with one request code
 * and are told apart in onActivityResult by their result code, using mPosition and mItemPosition
 * saved before launch.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.WebActivity;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.home.goods.GoodsNameActivity;
import com.lanvalor.ntocc_ctms_shipperLT.home.goods.SelectGoodsBean;
import com.lanvalor.ntocc_ctms_shipperLT.home.release_source.default_setting.DefaultSettingActivity;
import com.lanvalor.ntocc_ctms_shipperLT.home.release_source.default_setting.DefaultSettingBean;
import com.lanvalor.ntocc_ctms_shipperLT.home.release_source.designated_driver.DesignatedDriverActivity;
import com.lanvalor.ntocc_ctms_shipperLT.home.release_source.designated_driver.DriverFragment;
import com.lanvalor.ntocc_ctms_shipperLT.home.release_source.designated_driver.FleetFragment;
import com.lanvalor.ntocc_ctms_shipperLT.home.release_source.frequent_order.FrequentOrderActivity;
import com.lanvalor.ntocc_ctms_shipperLT.image.UploadBean;
import com.lanvalor.ntocc_ctms_shipperLT.image.ViewPagerActivity;
import com.lanvalor.ntocc_ctms_shipperLT.map.ChooseAddressActivity;
import com.lanvalor.ntocc_ctms_shipperLT.map.ReceivingPlaceActivity;
import com.lanvalor.ntocc_ctms_shipperLT.pay.ConfirmFreightActivity;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.DictBean;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.GlideEngine;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.WCEditPopupWindow;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;
import com.xu.xbase.tools.L;
import com.xu.xbase.tools.NumberUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Serves as the view for BasePresenterImpl, receiving replies through success, refresh, loadMore,
 * failed and others, and as the checked-change listener for the footer switches and the "other"
 * checkbox.
 */
public class ReleaseSourceActivity extends CtmsBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {


    /**
     * Request code for every child screen started here; onActivityResult never tests it and
     * branches on the result code instead.
     */
    public static final int RELEASE_SOURCE_CODE = 100; //发布货源code
    /**
     * Request code for the image picker, and the only request code onActivityResult checks; that
     * check runs before the result-code switch.
     */
    public static final int RELEASE_SOURCE_PIC_CODE = 0x74; //发布货源选择图片
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    private BasePresenterImpl mPresenter;
    private OCRPopupWindow mOCRPopupWindow;
    private PictureSelectionModel mPictureSelectionModel;

    /**
     * The order that is serialised on submit; the OCR and repeat-order flows replace this
     * reference, so listeners read it through the field each time rather than keeping their own
     * copy.
     */
    private ReleaseSourceBean mReleaseSourceBean;
    /**
     * Starts as the same list the adapter and mReleaseSourceBean hold; setData reassigns it to the
     * list inside a replaced bean, so all three keep pointing at one list.
     */
    private List<ReleaseSourceBean.CtmsOrderDTOListBean> mCtmsOrderDTOListBeans = new ArrayList(); // 订单信息
    /**
     * Detail list of the first order built in initView and rebuilt in place by the defaults reply;
     * orders added later get their own detail lists.
     */
    private ArrayList<ReleaseSourceBean.DetailListBean> mDetailListBeans = new ArrayList(); // 明细信息
    /**
     * Cargo unit names in the same order as mDictList1, so a picker index maps straight to a
     * dictionary entry.
     */
    private ArrayList<String> goodsTransferFeeUnits = new ArrayList();
    private OptionsPickerView<String> mPvOptions;
    private LinearLayoutManager mLayoutManager;
    private ReleaseSourceAdapter mReleaseSourceAdapter;
    private WCEditPopupWindow mWCEditPopupWindow;
    private ExpandableLayout mExpandableLayout;

    private TextView tv_collectionDeliveryTotal; //代收货款合计
    private TextView tv_totalUpstreamFreight; //上游运费合计
    private TextView tv_allDistance; //总里程
    private TextView tv_vehicleType; //车型
    private TextView tv_calculatedMethod; //计价方式


    private EditText et_transportationRequirementsText; //运输要求

    /**
     * Vehicle type names in the same order as mDictList2, so the picker index selects the matching
     * code.
     */
    private ArrayList<String> vehicleClassification = new ArrayList(); //车型信息数据
    /**
     * Cargo unit dictionary taken from the first block of the dictionary reply; it stays null
     * until that reply arrives, yet adding an order reads its first entry.
     */
    private List<DictBean.DictListBean> mDictList1;
    private List<DictBean.DictListBean> mDictList2;
    private List<DictBean.DictListBean> mDictList3;
    /**
     * Tells the shared options picker where to write its selection: 0 the current detail's cargo
     * unit, 1 the vehicle type, 3 the upstream customer; it must be set before the picker is
     * shown.
     */
    private int type;
    private Switch mSc_switch1, mSc_switch2, mSc_switch3, mSc_switch4, mSc_switch5;
    /**
     * Each flag below is mirrored into mReleaseSourceBean as a "0" or "1" string by
     * onCheckedChanged.
     */
    private int isInvoice = 0; // 是否开发票
    private int paymentType = 0; // 支付方式  0 到付 1 现付
    private int isOftenOrder = 0; // 是否加入常用单
    private int isPaperReceipt = 0; // 是否回纸质单据
    private int isElectronicReceipt = 0; // 是否回电子回单
    private Intent intent;

    private TimePickerBuilder mTimePickerBuilder;
    private TimePickerView mPvTime;
    /**
     * Upstream customers from the model 100 reply; their names are copied into upstreamCustomers
     * at the same indices.
     */
    private List<UpstreamCustomerBean.DataBean> mData;
    private TextView tv_upstreamCustomer; // 上游客户
    private TextView tv_payType; // 付款方
    private TextView tv_receiveDriverName; // 指定司机
    private EditText tv_totalValue; // 货值
    private ArrayList<String> upstreamCustomers = new ArrayList();
    private TextView tv_charterRequirement;
    private CheckBox checkbox;
    private WCOCRPopupWindow mImgOCRPopupWindow;
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * URL returned by the image upload, kept so it can be sent to OCR when the preview popup is
     * confirmed.
     */
    private String ocrImageUrl;
    /**
     * Adapter position of the order being edited, stored before a picker or child screen opens and
     * read when its result arrives; most paths subtract one for the header row before indexing the
     * order list.
     */
    private int mPosition;
    /**
     * Index of the detail inside that order's detail list, stored and read alongside mPosition.
     */
    private int mItemPosition;
    /**
     * Current driver or fleet choice handed back to DesignatedDriverActivity; choosing one kind
     * clears the other pair.
     */
    private String mReceiveDriverCode;
    private String mReceiveDriverName;
    private String mReceiveFleetCode;
    private String mReceiveFleetName;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_release_source;
    }


    @Override
    protected void initView() {
        appBar("发布货源");

        tv_right_text.setText("默认设置");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setOnClickListener(this);

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mReleaseSourceBean = new ReleaseSourceBean();
        ReleaseSourceBean.CtmsOrderDTOListBean y_bean = new ReleaseSourceBean.CtmsOrderDTOListBean();
        ReleaseSourceBean.DetailListBean m_bean = new ReleaseSourceBean.DetailListBean();

        // Writes the initial flag values into the new bean; addFooterView later checks switch 2,
        // whose listener then changes the payment type to 1.
        defaultData();

        // The first order holds mDetailListBeans and the bean holds mCtmsOrderDTOListBeans, so
        // edits made through the adapter land in the bean that is submitted.
        mCtmsOrderDTOListBeans.add(y_bean);
        mDetailListBeans.add(m_bean);
        y_bean.setDetailList(mDetailListBeans);
        mReleaseSourceBean.setCtmsOrderDTOList(mCtmsOrderDTOListBeans);
        mReleaseSourceAdapter = new ReleaseSourceAdapter(mCtmsOrderDTOListBeans);
        mRecyclerView.setAdapter(mReleaseSourceAdapter);


        clickListener();

        // The header row shifts adapter positions by one, which is why the item callbacks subtract
        // one before indexing the order list.
        View headView = getLayoutInflater().inflate(R.layout.head_view, null);
        LinearLayout ll_layout = headView.findViewById(R.id.ll_layout);
        ll_layout.setOnClickListener(this);
        mReleaseSourceAdapter.addHeaderView(headView);

        addFooterView();

        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // Dictionary request for cargo units and vehicle classifications; its reply starts the
        // chain that loads upstream customers and then the defaults or a repeat order.
        mParams.clear();
        mParams.put("types", "ctmsUnitType,vehicleClassification");
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 201);
        ocrRecognition();

    }

    /**
     * Prepares the single-image picker and the two popups used for OCR. The flow is picker, upload
     * (model 102), preview popup with the uploaded URL, confirm with "1", OCR request (model 103),
     * and finally the parsed order replacing the form.
     */
    private void ocrRecognition() {
        // 图片、视频、音频选择
        mPictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .isCamera(true)
                .imageFormat(PictureMimeType.PNG)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath") // 自定义拍照保存路径
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩

                .synOrAsy(true);//同步true或异步false 压缩

        // The template image is the single entry shown by the image viewer opened from the OCR
        // popup.
        imageUrls.add(UrlContent.OCR_TEMPLATE_URL);

        mImgOCRPopupWindow = new WCOCRPopupWindow(this);
        mImgOCRPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                // "1" is the confirm action of the preview popup; any other value sends no
                // request.
                if (o.equals("1")) {
                    showDialog();
                    mParams.clear();
                    mParams.put("imageUrl", ocrImageUrl);
                    mPresenter.putData(UrlContent.OCR_URL, mParams, mHeaders, 103);
                }
            }
        });

        mOCRPopupWindow = new OCRPopupWindow(this);
        mOCRPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                // "0" opens the picker, whose result returns with RELEASE_SOURCE_PIC_CODE; "1"
                // opens the viewer on the template image at page 0.
                switch (o.toString()) {
                    case "0":
                        mPictureSelectionModel.forResult(RELEASE_SOURCE_PIC_CODE);
                        break;
                    case "1":
                        mBundle.clear();
                        mBundle.putSerializable("imageList", imageUrls);
                        mBundle.putInt("page", 0);
                        openActivity(ViewPagerActivity.class, mBundle);
                        break;
                    default:
                        break;
                }
            }
        });

    }


    // 默认参数
    private void defaultData() {
        // Order source is fixed at 1 here and set again in setData; the flags are stored as
        // strings, and paymentType 0 gives the name "到付" while 1 gives "现付".
        mReleaseSourceBean.setOrderSource(1);
        mReleaseSourceBean.setPaymentType(paymentType + "");
        mReleaseSourceBean.setPaymentTypeName(paymentType == 0 ? "到付" : "现付");
        mReleaseSourceBean.setIsInvoice(isInvoice + "");
        mReleaseSourceBean.setIsOftenOrder(isOftenOrder + "");
        mReleaseSourceBean.setIsPaperReceipt(isPaperReceipt + "");
        mReleaseSourceBean.setIsElectronicReceipt(isElectronicReceipt + "");

    }

    /**
     * Wires the charter-count popup, the adapter's child and item callbacks, the shared options
     * picker and the time picker. Each one stores its target row in mPosition and mItemPosition
     * before the asynchronous step, so the result handler knows which bean to write.
     */
    private void clickListener() {
        mWCEditPopupWindow = new WCEditPopupWindow(this);
        mWCEditPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                //数据提交
                mReleaseSourceBean.setCharterRequirement(o.toString());
                // The charter count affects freight for every order, so the full recompute runs
                // rather than a single-order one.
                tv_charterRequirement.setText(o.toString());
                computedFreight();
            }
        });

        //添加Button到RecyclerView的Item的id
        mReleaseSourceAdapter.addChildClickViewIds(R.id.iv_addition,
                R.id.iv_subtraction, R.id.ll_consignorInformation, R.id.tv_frequent);

        // 设置button的点击事件回调
        mReleaseSourceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_addition:
                        // A new order starts with one detail set to the first cargo unit; this
                        // reads mDictList1 directly, so it relies on the dictionary reply having
                        // arrived.
                        ReleaseSourceBean.CtmsOrderDTOListBean y_bean = new ReleaseSourceBean.CtmsOrderDTOListBean();
                        ReleaseSourceBean.DetailListBean m_bean = new ReleaseSourceBean.DetailListBean();


                        m_bean.setCargoNumberCompany(mDictList1.get(0).getCode());
                        m_bean.setCargoNumberCompanyName(mDictList1.get(0).getName());
                        y_bean.setDetailList(new ArrayList<>());
                        y_bean.getDetailList().add(m_bean);
                        mReleaseSourceAdapter.addData(y_bean);
                        // The item count includes header and footer, so the appended order sits at
                        // count minus 2; with a header, 3 orders and a footer the count is 5 and
                        // the scroll goes to 3.
                        mRecyclerView.smoothScrollToPosition(adapter.getItemCount() - 2);
                        break;
                    case R.id.iv_subtraction:
                        // Removing an order only changes the totals, so they are recomputed
                        // locally and no freight request is sent.
                        mReleaseSourceAdapter.remove(position);
                        calculatedData();
                        break;
                    case R.id.ll_consignorInformation:
                        // This path indexes adapter.getData() with the position as given, and the
                        // address result later writes mCtmsOrderDTOListBeans at that same index
                        // and reprices it with computedFreight(mPosition).
                        mPosition = position;
                        ReleaseSourceBean.CtmsOrderDTOListBean ctmsOrderDTOListBean =
                                (ReleaseSourceBean.CtmsOrderDTOListBean) adapter.getData().get(mPosition);
                        Intent intent = new Intent(ReleaseSourceActivity.this, ChooseAddressActivity.class);
                        intent.putExtra("bean", ctmsOrderDTOListBean);
                        // The order bean goes to the address screen, which returns an edited bean
                        // under "info" with ChooseAddressActivity.RETURN_CODE.
                        startActivityForResult(intent, RELEASE_SOURCE_CODE);
                        break;
                    case R.id.tv_frequent:
                        // The chosen frequent order returns with FREQUENT_ORDER_CODE and goes
                        // through the same repeat-order path used at startup.
                        Intent intent1 = new Intent(ReleaseSourceActivity.this, FrequentOrderActivity.class);
                        startActivityForResult(intent1, RELEASE_SOURCE_CODE);
                        break;
                    default:
                        break;
                }
            }
        });

        mReleaseSourceAdapter.setItemListener(new ReleaseSourceAdapter.ItemListener() {

            @Override
            public void addItemListener(int position) {
                // Offsets the scroll by the height of the order's nested detail list, moving the
                // row up so its lower part, where the detail was added, comes into view.
                View view = mReleaseSourceAdapter.getViewByPosition(position, R.id.recyclerView);
                mLayoutManager.scrollToPositionWithOffset(position, -view.getHeight());
                calculatedData();
            }

            @Override
            public void removeItemListener() {
                calculatedData();
            }

            @Override
            public void selectionMap(int position, int itemPosition) {
                mPosition = position;
                mItemPosition = itemPosition;
                // position minus 1 removes the header row; the detail bean is sent to the
                // receiving-place screen to be edited and returned.
                ReleaseSourceBean.DetailListBean m_bean = mCtmsOrderDTOListBeans.get(position - 1).getDetailList().get(mItemPosition);
                Intent intent = new Intent(ReleaseSourceActivity.this, ReceivingPlaceActivity.class);
                intent.putExtra("bean", m_bean);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);

            }

            @Override
            public void focusItemListener(int position, int itemPosition,
                                          boolean hasFocus) {
                //实时调用
                if (!hasFocus) {
                    mPosition = position;
                    mItemPosition = itemPosition;
                    computedFreight(position -1, mItemPosition);
                }
            }

            @Override
            public void focusItemListener(boolean hasFocus) {
                //实时调用
                calculatedData();

            }

            @Override
            public void goodsName(int position, int itemPosition) {
                mPosition = position;
                mItemPosition = itemPosition;
                intent = new Intent(ReleaseSourceActivity.this, GoodsNameActivity.class);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
            }

            @Override
            public void cargoUnit(int position, int itemPosition) {
                // With no units loaded the picker is not shown; type 0 routes the chosen index to
                // the current detail.
                if (goodsTransferFeeUnits.isEmpty()) return;
                mPosition = position;
                mItemPosition = itemPosition;
                type = 0;
                mPvOptions.setPicker(goodsTransferFeeUnits, null, null);
                mPvOptions.show();
                KeyBoardUtils.hideSoftInput(ReleaseSourceActivity.this);
            }

            @Override
            public void loadTime(int position, int itemPosition) {
                KeyBoardUtils.hideSoftInput(ReleaseSourceActivity.this);
                mPosition = position;
                mItemPosition = itemPosition;
                // The range starts at the current moment so earlier dates are not offered; the
                // builder builds a new picker on each call.
                mTimePickerBuilder.setRangDate(Calendar.getInstance(), null).build().show();
            }
        });


        // 货物单位、车型、上游客户选择
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View view) {
                // i indexes the list handed to setPicker, which was built in the same order as the
                // matching dictionary or customer list.
                switch (type) {
                    case 0:
                        // Same header offset as the item callbacks; after the unit changes,
                        // freight for that single detail is requested again.
                        ReleaseSourceBean.DetailListBean m_bean  = mCtmsOrderDTOListBeans.get(mPosition - 1).getDetailList().get(mItemPosition);

                        m_bean.setCargoNumberCompany(mDictList1.get(i).getCode());
                        m_bean.setCargoNumberCompanyName(mDictList1.get(i).getName());
                        mReleaseSourceAdapter.notifyDataSetChanged();
                        computedFreight(mPosition - 1, mItemPosition);
                        break;
                    case 1:
                        tv_vehicleType.setText(mDictList2.get(i).getName());
                        mReleaseSourceBean.setVehicleType(mDictList2.get(i).getCode());
                        mReleaseSourceBean.setVehicleTypeName(mDictList2.get(i).getName());
                        // Vehicle type applies to all orders, so the full recompute runs.
                        computedFreight();
                        break;
                    case 3:
                        // Only name and code are stored; no freight request follows a customer
                        // change.
                        tv_upstreamCustomer.setText(mData.get(i).getName());
                        mReleaseSourceBean.setUpstreamCustomerName(mData.get(i).getName());
                        mReleaseSourceBean.setUpstreamCustomerCode(mData.get(i).getCode());
                        break;
                    default:
                        break;
                }

            }
        }).build();

        // 选择时间
        mTimePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // 选择不能小于当前时间
                Date currentTime = Calendar.getInstance().getTime();
                // A time earlier than now by more than 3600 milliseconds is refused with a toast
                // and not stored.
                if (currentTime.getTime() > date.getTime() + 3600) {
                    toastShow("装车时间不能小于当前时间");
                    return;
                }
                ReleaseSourceBean.DetailListBean m_bean  = mCtmsOrderDTOListBeans.get(mPosition - 1).getDetailList().get(mItemPosition);
                // The seconds column is hidden, so ":00" completes the minute-precision time
                // string.
                m_bean.setLoadingTime(getTimeMinute(date) + ":00");
                mReleaseSourceAdapter.notifyDataSetChanged();
            }
        });

        // Columns are year, month, day, hour and minute, with seconds switched off.
        mTimePickerBuilder.setType(new boolean[]{true, true, true, true, true, false});

    }


    /**
     * Inflates the footer and keeps every footer widget this class uses later, so it must run
     * before any reply or click handler touches them.
     */
    private void addFooterView() {
        View footerView = getLayoutInflater().inflate(R.layout.footer_view, null);
        mReleaseSourceAdapter.addFooterView(footerView);
        Button btn_placeOrder = footerView.findViewById(R.id.btn_placeOrder);
        TextView tv_agreement = footerView.findViewById(R.id.tv_agreement);

        btn_placeOrder.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);

        mExpandableLayout = footerView.findViewById(R.id.el_expandableLayout);
        CheckBox check_other = footerView.findViewById(R.id.check_other);
        checkbox = footerView.findViewById(R.id.checkbox);

        // The "other" checkbox only toggles the expandable section in onCheckedChanged.
        check_other.setOnCheckedChangeListener(this);


        tv_collectionDeliveryTotal = footerView.findViewById(R.id.tv_collectionDeliveryTotal);
        tv_totalUpstreamFreight = footerView.findViewById(R.id.tv_totalUpstreamFreight);
        tv_allDistance = footerView.findViewById(R.id.tv_allDistance);
        tv_vehicleType = footerView.findViewById(R.id.tv_vehicleType);
        tv_calculatedMethod = footerView.findViewById(R.id.tv_calculatedMethod);
        tv_vehicleType.setOnClickListener(this);


        mSc_switch1 = footerView.findViewById(R.id.sc_switch1);
        mSc_switch2 = footerView.findViewById(R.id.sc_switch2);
        mSc_switch3 = footerView.findViewById(R.id.sc_switch3);
        mSc_switch4 = footerView.findViewById(R.id.sc_switch4);
        mSc_switch5 = footerView.findViewById(R.id.sc_switch5);

        mSc_switch1.setOnCheckedChangeListener(this);
        mSc_switch2.setOnCheckedChangeListener(this);
        mSc_switch3.setOnCheckedChangeListener(this);
        mSc_switch4.setOnCheckedChangeListener(this);
        mSc_switch5.setOnCheckedChangeListener(this);

        // Runs after the listener is attached, so onCheckedChanged fires and sets payment type 1
        // ("现付"), replacing the 0 written by defaultData.
        mSc_switch2.setChecked(true);

        tv_payType = footerView
                .findViewById(R.id.tv_payType);
        tv_payType.setOnClickListener(this);

        tv_receiveDriverName = footerView
                .findViewById(R.id.tv_receiveDriverName);
        tv_receiveDriverName.setOnClickListener(this);

        tv_charterRequirement = footerView
                .findViewById(R.id.tv_charterRequirement);

        et_transportationRequirementsText = footerView
                .findViewById(R.id.et_transportationRequirementsText);

        tv_totalValue =
                footerView.findViewById(R.id.tv_totalValue);
        tv_upstreamCustomer =
                footerView.findViewById(R.id.tv_upstreamCustomer);
        tv_upstreamCustomer.setOnClickListener(this);

    }


    /**
     * Freight request body shared by the three computedFreight overloads; each clears and refills
     * orderLists, so only the most recently built body is kept.
     */
    ComputedFreightBean computedFreightBean = new ComputedFreightBean(); //计算运费接口参数
    ArrayList<ComputedFreightBean.OrderList> orderLists = new ArrayList<>();
    /**
     * Filled only by the single-detail overload; the other two build a local list with the same
     * name.
     */
    ArrayList<ComputedFreightBean.OrderDetailListBean> mOrderDetailListBeans = new ArrayList();
    /**
     * Requests freight for every order and detail, sending vehicle type, charter count, one
     * loading coordinate per order and, per detail, its delivery coordinate, quantity and unit
     * code. The reply, model 10, is matched back by index: order i, detail j.
     */
    private void computedFreight() {
        computedFreightBean.setVehicleType(mReleaseSourceBean.getVehicleType());
        computedFreightBean.setCharterRequirement(mReleaseSourceBean.getCharterRequirement());
        orderLists.clear();
        for (int i = 0; i < mCtmsOrderDTOListBeans.size(); i++) {
            ComputedFreightBean.OrderList orderList = new ComputedFreightBean.OrderList();
            ReleaseSourceBean.CtmsOrderDTOListBean orderDTOListBean = mCtmsOrderDTOListBeans.get(i);
            // Coordinates are joined longitude first, so longitude 120.1 and latitude 30.2 become
            // "120.1,30.2".
            orderList.setLoading_lnglat(orderDTOListBean.getLoadingLongitude() + "," + orderDTOListBean.getLoadingLatitude());
            List<ReleaseSourceBean.DetailListBean> detailListBeans = orderDTOListBean.getDetailList();
            ArrayList<ComputedFreightBean.OrderDetailListBean> mOrderDetailListBeans = new ArrayList();
            for (int j = 0; j < detailListBeans.size(); j++) {
                ComputedFreightBean.OrderDetailListBean orderDetailListBean = new ComputedFreightBean.OrderDetailListBean();
                ReleaseSourceBean.DetailListBean detailListBean = detailListBeans.get(j);
                orderDetailListBean.setDelivery_lnglat(detailListBean.getDeliveryLongitude() + "," + detailListBean.getDeliveryLatitude());
                orderDetailListBean.setNum(detailListBean.getCargoNumber());
                orderDetailListBean.setType(detailListBean.getCargoNumberCompany());
                mOrderDetailListBeans.add(orderDetailListBean);
            }
            orderList.setOrderDetailList(mOrderDetailListBeans);
            orderLists.add(orderList);
        }
        computedFreightBean.setOrderList(orderLists);
        showDialog();
        mParams.clear();
        // The body travels as a single JSON string under "jsonData".
        mParams.put("jsonData", JsonUtils.GsonString(computedFreightBean));
        mPresenter.getData(UrlContent.COMPUTED_FREIGHT_URL, mParams, mHeaders, 10);
    }

    /**
     * Requests freight for the details of one order, indexing the order list with position as
     * given; the reply, model 11, is applied to mCtmsOrderDTOListBeans.get(mPosition).
     */
    private void computedFreight(int position ) {
        ReleaseSourceBean.CtmsOrderDTOListBean orderDTOListBean = mCtmsOrderDTOListBeans.get(position);
        // An empty loading contact phone marks an order with no chosen loading address, so nothing
        // is requested.
        if (TextUtils.isEmpty(orderDTOListBean.getLoadingPeoplePhone())) return;
        computedFreightBean.setVehicleType(mReleaseSourceBean.getVehicleType());
        computedFreightBean.setCharterRequirement(mReleaseSourceBean.getCharterRequirement());
        orderLists.clear();

        ComputedFreightBean.OrderList orderList = new ComputedFreightBean.OrderList();
        orderList.setLoading_lnglat(orderDTOListBean.getLoadingLongitude() + "," + orderDTOListBean.getLoadingLatitude());
        List<ReleaseSourceBean.DetailListBean> detailListBeans = orderDTOListBean.getDetailList();
        ArrayList<ComputedFreightBean.OrderDetailListBean> mOrderDetailListBeans = new ArrayList();
        for (int j = 0; j < detailListBeans.size(); j++) {
            ComputedFreightBean.OrderDetailListBean orderDetailListBean = new ComputedFreightBean.OrderDetailListBean();
            ReleaseSourceBean.DetailListBean detailListBean = detailListBeans.get(j);
            orderDetailListBean.setDelivery_lnglat(detailListBean.getDeliveryLongitude() + "," + detailListBean.getDeliveryLatitude());
            orderDetailListBean.setNum(detailListBean.getCargoNumber());
            orderDetailListBean.setType(detailListBean.getCargoNumberCompany());
            mOrderDetailListBeans.add(orderDetailListBean);
        }
        orderList.setOrderDetailList(mOrderDetailListBeans);
        orderLists.add(orderList);
        computedFreightBean.setOrderList(orderLists);
        showDialog();
        mParams.clear();
        mParams.put("jsonData", JsonUtils.GsonString(computedFreightBean));
        mPresenter.getData(UrlContent.COMPUTED_FREIGHT_URL, mParams, mHeaders, 11);
    }

    /**
     * Requests freight for one detail of one order, tagged with request model 202.
     */
    private void computedFreight(int position, int itemPosition) {
        ReleaseSourceBean.CtmsOrderDTOListBean orderDTOListBean = mCtmsOrderDTOListBeans.get(position);
        if (TextUtils.isEmpty(orderDTOListBean.getLoadingPeoplePhone())) return;
        computedFreightBean.setVehicleType(mReleaseSourceBean.getVehicleType());
        computedFreightBean.setCharterRequirement(mReleaseSourceBean.getCharterRequirement());
        orderLists.clear();
        // The field list is reused across calls, so it is cleared before the single detail is
        // added.
        mOrderDetailListBeans.clear();
        ComputedFreightBean.OrderList orderList = new ComputedFreightBean.OrderList();
        orderList.setLoading_lnglat(orderDTOListBean.getLoadingLongitude() + "," + orderDTOListBean.getLoadingLatitude());
        List<ReleaseSourceBean.DetailListBean> detailListBeans = orderDTOListBean.getDetailList();
        ComputedFreightBean.OrderDetailListBean orderDetailListBean = new ComputedFreightBean.OrderDetailListBean();
        ReleaseSourceBean.DetailListBean detailListBean = detailListBeans.get(itemPosition);
        orderDetailListBean.setDelivery_lnglat(detailListBean.getDeliveryLongitude() + "," + detailListBean.getDeliveryLatitude());
        orderDetailListBean.setNum(detailListBean.getCargoNumber());
        orderDetailListBean.setType(detailListBean.getCargoNumberCompany());
        mOrderDetailListBeans.add(orderDetailListBean);
        orderList.setOrderDetailList(mOrderDetailListBeans);
        orderLists.add(orderList);
        computedFreightBean.setOrderList(orderLists);
        showDialog();
        mParams.clear();
        mParams.put("jsonData", JsonUtils.GsonString(computedFreightBean));
        mPresenter.getData(UrlContent.COMPUTED_FREIGHT_URL, mParams, mHeaders, 202);
    }



    /**
     * Sums upstream cost, distance and collection-on-delivery over every detail of every order,
     * shows them in the footer and stores the same strings on the bean. For example, costs "100"
     * and "50.5" with distances "12" and "8" give 150.5 and 20 before formatting.
     */
    private void calculatedData() {
        double allupstreamCost = 0;
        double allDistance = 0;
        double allCollectionDelivery = 0;
        for (int i = 0; i < mCtmsOrderDTOListBeans.size(); i++) {
            List<ReleaseSourceBean.DetailListBean> detailList = mCtmsOrderDTOListBeans.get(i).getDetailList();
            for (int j = 0; j < detailList.size(); j++) {
                allupstreamCost += getDouble(detailList.get(j).getUpstreamCost());
                allDistance += getDouble(detailList.get(j).getDistance());
                allCollectionDelivery += getDouble(detailList.get(j).getCollectionDelivery());
            }
        }
        tv_totalUpstreamFreight.setText(NumberUtils.getDecimal(allupstreamCost));
        // The label appends "公里", while the bean keeps the formatted number alone.
        tv_allDistance.setText(NumberUtils.getDecimal(allDistance) + "公里");
        tv_collectionDeliveryTotal.setText(NumberUtils.getDecimal(allCollectionDelivery)); // 代收货款合计
        mReleaseSourceBean.setAllDistance(NumberUtils.getDecimal(allDistance));
        mReleaseSourceBean.setCollectionDeliveryTotal(NumberUtils.getDecimal(allCollectionDelivery));
        mReleaseSourceBean.setTotalUpstreamFreight(NumberUtils.getDecimal(allupstreamCost));
    }

    @OnClick({R.id.tv_right_text})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_ocr:
                mOCRPopupWindow.showAtLocation(tv_right_text, Gravity.BOTTOM, 0, 0);

                break;
            case R.id.tv_vehicleType:
                if (vehicleClassification.isEmpty()) {
                    toastShow("车型信息为空");
                    return;
                }
                type = 1;
                mPvOptions.setPicker(vehicleClassification, null, null);
                mPvOptions.show();
                KeyBoardUtils.hideSoftInput(this);
                break;
            // Checks run in a fixed order: agreement box, then per order a loading address, then
            // per detail the receiving address, cargo class, cargo name, quantity and freight; the
            // first failure shows a toast and stops the submit.
            case R.id.btn_placeOrder: // 发布货源按钮
                if (!checkbox.isChecked()) {
                    toastShow("请同意《物流运输协议》");
                    return;
                }
                List<ReleaseSourceBean.CtmsOrderDTOListBean> ctmsOrderDTOList =
                        mReleaseSourceBean.getCtmsOrderDTOList();
                for (int i = 0; i < ctmsOrderDTOList.size(); i++) {
                    ReleaseSourceBean.CtmsOrderDTOListBean ctmsOrderDTOListBean =
                            ctmsOrderDTOList.get(i);
                    if (TextUtils.isEmpty(ctmsOrderDTOListBean.getLoadingPeoplePhone())) {
                        toastShow("请选择发货地址");
                        return;
                    }
                    List<ReleaseSourceBean.DetailListBean> detailList = ctmsOrderDTOListBean.getDetailList();
                    for (int j = 0; j < detailList.size(); j++) {
                        ReleaseSourceBean.DetailListBean detailListBean = detailList.get(j);
                        if (TextUtils.isEmpty(detailListBean.getDeliveryPhone())) {
                            toastShow("请选择收货地址");
                            return;
                        }
                        if (TextUtils.isEmpty(detailListBean.getCargoLargeClassCode())) {
                            toastShow("请选择货物名称");
                            return;
                        }
                        if (TextUtils.isEmpty(detailListBean.getCargoName())) {
                            toastShow("请填写货物名称");
                            return;
                        }
                        if (TextUtils.isEmpty(detailListBean.getCargoNumber())) {
                            toastShow("请填写货物数量");
                            return;
                        }
                        if (TextUtils.isEmpty(detailListBean.getUpstreamCost())) {
                            toastShow("运费价格不能为空");
                            return;
                        }
                    }

                }


                // A vehicle type is required only when the charter count is above zero.
                if ((getInt(mReleaseSourceBean.getCharterRequirement())) > 0) {
                    if (TextUtils.isEmpty(mReleaseSourceBean.getVehicleType())) {
                        toastShow("请选择用车类型");
                        return;
                    }
                }

                String et_transportationRequirementsText =
                        getETString(this.et_transportationRequirementsText);
                String totalValue = getETString(tv_totalValue);


                mReleaseSourceBean.setTransportationRequirementsText(et_transportationRequirementsText);
                mReleaseSourceBean.setTotalValue(totalValue);

                // With one loading order, the number of unloading details must reach the charter
                // count, so 2 details with charter 3 is refused; with several orders, the order
                // count must reach the charter count.
                if (mReleaseSourceBean.getCtmsOrderDTOList().size() ==1) {
                    ReleaseSourceBean.CtmsOrderDTOListBean ctmsOrderDTOListBean = mReleaseSourceBean.getCtmsOrderDTOList().get(0);
                    if (ctmsOrderDTOListBean.getDetailList().size() < getInt(mReleaseSourceBean.getCharterRequirement())) {
                        toastShow("暂不支持，卸货地小于包车数的订单");
                        return;
                    }
                } else {
                    if (mReleaseSourceBean.getCtmsOrderDTOList().size() < getInt(mReleaseSourceBean.getCharterRequirement())) {
                        toastShow("暂不支持，装货地小于包车数的订单");
                        return;
                    }
                }
                // Totals are recomputed just before serialising so the submitted sums match the
                // details.
                calculatedData();
                String s = JsonUtils.GsonString(mReleaseSourceBean);
                L.e("下单数据--------", s);
                showDialog();
                mParams.clear();
                mParams.put("orderJson", s);
                // Posted as "orderJson"; the reply is handled in success.
                mPresenter.postData(UrlContent.PLACE_ORDER_URL, mParams, mHeaders, 200);
                break;
            case R.id.tv_agreement:
                mBundle.clear();
                mBundle.putString("title", "物流协议");
                mBundle.putString("url", UrlContent.TRANSFER_AGREEMENT_URL);
                openActivity(WebActivity.class, mBundle);
                break;
            case R.id.tv_upstreamCustomer:
                if (upstreamCustomers.isEmpty()) {
                    toastShow("上游客户为空");
                    return;
                }
                // type 3 routes the picker's choice to the upstream customer.
                type = 3;
                mPvOptions.setPicker(upstreamCustomers, null, null);
                mPvOptions.show();
                KeyBoardUtils.hideSoftInput(this);
                break;
            case R.id.ll_layout:
                // Prefills the popup with the current charter count; its callback stores the new
                // value, updates the header and reprices every order.
                mWCEditPopupWindow.setShow("包车数量", mReleaseSourceBean.getCharterRequirement(),
                        "", "", "请输入包车数量");
                mWCEditPopupWindow.setEdit();
                mWCEditPopupWindow.showAtLocation(mRecyclerView, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_receiveDriverName: {
                // Passes both current selections; the screen answers with FleetFragment.FLEET_CODE
                // or DriverFragment.DRIVER_CODE as the result code.
                Intent intent = new Intent(this,
                        DesignatedDriverActivity.class);
                intent.putExtra("receiveDriverCode", mReceiveDriverCode);
                intent.putExtra("receiveDriverName", mReceiveDriverName);
                intent.putExtra("receiveFleetCode", mReceiveFleetCode);
                intent.putExtra("receiveFleetName", mReceiveFleetName);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            }
            case R.id.tv_right_text: // 默认设置

                intent = new Intent(this,
                        DefaultSettingActivity.class);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    public void success(String result) {
        hideDialog();
        CheckoutSuccessBean checkoutSuccessBean = JsonUtils.GsonToBean(result, CheckoutSuccessBean.class);
        toastShow(checkoutSuccessBean.getMsg());
        CheckoutSuccessBean.DataBean data = checkoutSuccessBean.getData();
        if (data.getIsPay().equals("1")) {
            mBundle.clear();
            mBundle.putString("code", data.getCode());
            mBundle.putString("freight", data.getTotalUpstreamFreight());
            openActivity(ConfirmFreightActivity.class, mBundle);
            finish();
        } else {
            if (checkoutSuccessBean.getStatus() == 0) {
                finish();
            }

        }
    }

    @Override
    public void refresh(String result) {
        DictBean dictBean = JsonUtils.GsonToBean(result, DictBean.class);
        List<DictBean.DataBean> data = dictBean.getData();
        mDictList1 = data.get(0).getDictList();

        if (mDictList1 != null && !mDictList1.isEmpty()) {
            for (int j = 0; j < mDictList1.size(); j++) {
                goodsTransferFeeUnits.add(mDictList1.get(j).getName());
            }
            ReleaseSourceBean.DetailListBean m_bean = mCtmsOrderDTOListBeans.get(0).getDetailList().get(0);
            m_bean.setCargoNumberCompany(mDictList1.get(0).getCode());
            m_bean.setCargoNumberCompanyName(mDictList1.get(0).getName());
            mReleaseSourceAdapter.notifyDataSetChanged();
        }


        // Unlike the unit block, this block is used without a null or empty check.
        mDictList2 = dictBean.getData().get(1).getDictList();
        for (int i = 0; i < mDictList2.size(); i++) {
            vehicleClassification.add(mDictList2.get(i).getName());
        }

        mParams.clear();
        mPresenter.getData(UrlContent.UPSTREAM_CUSTOMER_URL, mParams, mHeaders,
                100);
    }

    @Override
    public void loadMore(String m) {
        hideDialog();
        FreightBean freightBean = JsonUtils.GsonToBean(m, FreightBean.class);
        List<List<String>> distanceList = freightBean.getData().getDistanceList();
        List<List<FreightBean.DataBean.PriceListBean>> priceList = freightBean.getData().getPriceList();

        List<ReleaseSourceBean.DetailListBean> detailListBeans = mCtmsOrderDTOListBeans.get(mPosition - 1).getDetailList();
        detailListBeans.get(mItemPosition).setUpstreamCost(priceList.get(0).get(0).getAllTotalPrice());
        detailListBeans.get(mItemPosition).setDistance(distanceList.get(0).get(0));
        String calculatedMethod = priceList.get(0).get(0).getCalculatedMethod();
        if (!TextUtils.isEmpty(calculatedMethod)) {
            tv_calculatedMethod.setText(calculatedMethod);
            mReleaseSourceBean.setCalculatedMethod(calculatedMethod);
        }
        mReleaseSourceAdapter.notifyDataSetChanged();
        calculatedData();

    }

    @Override
    public void failed(String errorMsg) {
        // Ends the loading dialog and shows the message; state already changed before the request
        // is kept.
        hideDialog();
        toastShow(errorMsg);
    }

    @Override
    public void others(String m, int requestModel) { //requestModel 为请求标识
        hideDialog();
        switch (requestModel) {
            case 103:
                OcrBean ocrBean;
                try {
                    ocrBean = JsonUtils.GsonToBean(m, OcrBean.class);

                    if (ocrBean.getStatus() != 0) {
                        toastShow(ocrBean.getMsg());
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // The OCR result becomes the whole order; setData rebinds the list and the footer
                // widgets to it.
                mReleaseSourceBean = ocrBean.getData();
                setData();
                break;
            case 102:
                hideDialog();
                UploadBean uploadBean = JsonUtils.GsonToBean(m, UploadBean.class);
                // The uploaded URL is kept for the OCR request sent when the preview popup is
                // confirmed.
                ocrImageUrl = uploadBean.getData();
                mImgOCRPopupWindow.setShow(ocrImageUrl, "", "");
                mImgOCRPopupWindow.showAtLocation(tv_right_text, Gravity.CENTER, 0, 0);
                break;
            case 100:
                try {
                    UpstreamCustomerBean upstreamCustomerBean = JsonUtils.GsonToBean(m, UpstreamCustomerBean.class);
                    mData = upstreamCustomerBean.getData();
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }

                // Customer names are appended in reply order so picker indices match mData.
                if (mData != null) {
                    for (int i = 0; i < mData.size(); i++) {
                        upstreamCustomers.add(mData.get(i).getName());
                    }
                }
                // Continues startup with either the repeat order in the intent or a request for
                // the saved defaults.
                if (againPlaceOrder()) return;
                break;
            case 101: // 默认设置保存的内容
                DefaultSettingBean defaultSettingBean;
                try {
                    defaultSettingBean = JsonUtils.GsonToBean(m, DefaultSettingBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                DefaultSettingBean.DataBean data = defaultSettingBean.getData();
                // Defaults replace the form with one order holding one detail; the cleared lists
                // are refilled in place, so the adapter, the bean and the new order keep sharing
                // them.
                mCtmsOrderDTOListBeans.clear();
                mDetailListBeans.clear();
                ReleaseSourceBean.CtmsOrderDTOListBean bean = new ReleaseSourceBean.CtmsOrderDTOListBean();
                ReleaseSourceBean.DetailListBean m_bean = new ReleaseSourceBean.DetailListBean();
                m_bean.setCargoLargeClassCode(data.getCargoLargeClassCode());
                m_bean.setCargoLargeClassName(data.getCargoLargeClassName());
                m_bean.setCargoName(data.getCargoName());
                m_bean.setCargoNumber(data.getCargoNumber());

                // The unit comes from the defaults when it has a name, otherwise from the first
                // dictionary unit; if both are missing the detail keeps no unit.
                if (!TextUtils.isEmpty(data.getCargoNumberCompanyName())) {
                    m_bean.setCargoNumberCompany(data.getCargoNumberCompany());
                    m_bean.setCargoNumberCompanyName(data.getCargoNumberCompanyName());
                } else if (!mDictList1.isEmpty()) {
                    m_bean.setCargoNumberCompany(mDictList1.get(0).getCode());
                    m_bean.setCargoNumberCompanyName(mDictList1.get(0).getName());
                }

                mDetailListBeans.add(m_bean);
                bean.setDetailList(mDetailListBeans);
                mCtmsOrderDTOListBeans.add(bean);
                mReleaseSourceAdapter.setNewData(mCtmsOrderDTOListBeans);
                mReleaseSourceAdapter.notifyDataSetChanged();
                tv_upstreamCustomer.setText(data.getUpstreamCustomerName()); // 上游客户
                mReleaseSourceBean.setUpstreamCustomerCode(data.getUpstreamCustomerCode());
                tv_receiveDriverName.setText(data.getReceiveDriverName()); // 指定司机
                mReleaseSourceBean.setReceiveDriverCode(data.getReceiveDriverCode());
                et_transportationRequirementsText.setText(data.getTransportationRequirementsText());
                // Changing a switch fires onCheckedChanged, which writes the flag back into the
                // bean; the payment switch is on for any type other than "0".
                mSc_switch1.setChecked(getTextString(data.getIsInvoice()).equals("1"));
                mSc_switch2.setChecked(!getTextString(data.getPaymentType()).equals("0"));
                mSc_switch4.setChecked(getTextString(data.getIsPaperReceipt()).equals("1"));
                break;
            default:
                FreightBean freightBean;
                try {
                    freightBean = JsonUtils.GsonToBean(m, FreightBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // A freight reply with a non-zero status is dropped, leaving the previous prices
                // and distances.
                if (freightBean.getStatus() != 0) {
                    return;
                }

                List<List<String>> distanceList = freightBean.getData().getDistanceList();
                List<List<FreightBean.DataBean.PriceListBean>> priceList = freightBean.getData().getPriceList();


                // Model 10 is the full recompute, and the reply arrays follow the request's order:
                // order i, then detail j.
                if (requestModel == 10) {
                    for (int i = 0; i < distanceList.size(); i++) {
                        for (int j = 0; j < distanceList.get(i).size(); j++) {
                            List<ReleaseSourceBean.DetailListBean> detailListBeans = mCtmsOrderDTOListBeans.get(i).getDetailList();
                            detailListBeans.get(j).setUpstreamCost(priceList.get(i).get(j).getAllTotalPrice());
                            detailListBeans.get(j).setDistance(distanceList.get(i).get(j));
                            String calculatedMethod = priceList.get(i).get(j).getCalculatedMethod();
                            if (!TextUtils.isEmpty(calculatedMethod)) {
                                tv_calculatedMethod.setText(calculatedMethod);
                                mReleaseSourceBean.setCalculatedMethod(calculatedMethod);
                            }

                        }
                    }
                } else if (requestModel == 11){
                    for (int i = 0; i < distanceList.get(0).size(); i++) {
                        List<ReleaseSourceBean.DetailListBean> detailListBeans = mCtmsOrderDTOListBeans.get(mPosition).getDetailList();
                        detailListBeans.get(i).setUpstreamCost(priceList.get(0).get(i).getAllTotalPrice());
                        detailListBeans.get(i).setDistance(distanceList.get(0).get(i));
                        String calculatedMethod = priceList.get(0).get(i).getCalculatedMethod();
                        if (!TextUtils.isEmpty(calculatedMethod)) {
                            tv_calculatedMethod.setText(calculatedMethod);
                            mReleaseSourceBean.setCalculatedMethod(calculatedMethod);
                        }
                    }
                }
                // Rows and totals are refreshed after either branch.
                mReleaseSourceAdapter.notifyDataSetChanged();
                calculatedData();

                break;
        }
    }


    /*
     *  判断是否是再次下单，是的话用车类型，上游客户，收货人 运输要求等等赋值
     */
    private boolean againPlaceOrder() {
        // Returns true when there is no "bean" extra and the defaults were requested as model 101;
        // otherwise the extra is parsed as a whole order, applied, and false is returned.
        String againBean = getIntent().getStringExtra("bean");
        if (TextUtils.isEmpty(againBean)) {
            mParams.clear();
            mPresenter.getData(UrlContent.GET_DEFAULT_URL, mParams, mHeaders, 101);
            return true;
        }
        mReleaseSourceBean = JsonUtils.GsonToBean(againBean, ReleaseSourceBean.class);
        setData();
        return false;
    }

    private void setData() {
        // Takes the order list from the bean so the adapter, the bean and this field share one
        // list again.
        mCtmsOrderDTOListBeans = mReleaseSourceBean.getCtmsOrderDTOList();
        mReleaseSourceAdapter.setNewData(mCtmsOrderDTOListBeans);
        tv_vehicleType.setText(mReleaseSourceBean.getVehicleTypeName());
        tv_allDistance.setText(String.format("%s 公里", mReleaseSourceBean.getAllDistance()));
        tv_collectionDeliveryTotal.setText(mReleaseSourceBean.getCollectionDeliveryTotal());
        tv_totalUpstreamFreight.setText(mReleaseSourceBean.getTotalUpstreamFreight());
        tv_charterRequirement.setText(getInt(mReleaseSourceBean.getCharterRequirement()) + "");
        tv_upstreamCustomer.setText(mReleaseSourceBean.getUpstreamCustomerName());
        tv_receiveDriverName.setText(mReleaseSourceBean.getReceiveDriverName());
        tv_totalValue.setText(mReleaseSourceBean.getTotalValue());
        et_transportationRequirementsText.setText(mReleaseSourceBean.getTransportationRequirementsText());
        tv_calculatedMethod.setText(mReleaseSourceBean.getCalculatedMethod());
        // Switch changes fire onCheckedChanged, which also brings the flag fields in line with the
        // loaded order.
        mSc_switch1.setChecked(mReleaseSourceBean.getIsInvoice().equals("1"));
        mSc_switch2.setChecked(mReleaseSourceBean.getPaymentType().equals("1"));
        // The frequent-order flag is forced off; the bean is set directly as well, because
        // setChecked(false) fires no callback when the switch is already off.
        mSc_switch3.setChecked(false);
        mReleaseSourceBean.setIsOftenOrder("0");
        mSc_switch4.setChecked(mReleaseSourceBean.getIsPaperReceipt().equals("1"));
        mReleaseSourceBean.setOrderSource(1);
        mSc_switch5.setChecked(getTextString(mReleaseSourceBean.getIsElectronicReceipt()).equals("1"));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.check_other:
                // Toggles the section whatever isChecked says, so it tracks each click of the
                // checkbox.
                mExpandableLayout.setExpanded(!mExpandableLayout.isExpanded());
                break;
            case R.id.sc_switch1: //是否开发票
                // Each switch maps checked to 1 and unchecked to 0, stored both in its field and
                // on the bean as a string.
                isInvoice = isChecked ? 1 : 0;
                mReleaseSourceBean.setIsInvoice(isInvoice + "");
                break;
            case R.id.sc_switch2: //付款方式
                paymentType = isChecked ? 1 : 0;
                mReleaseSourceBean.setPaymentType(paymentType + "");
                mReleaseSourceBean.setPaymentTypeName(paymentType == 0 ? "到付" : "现付");
                break;
            case R.id.sc_switch3: // 是否加入常用单
                isOftenOrder = isChecked ? 1 : 0;
                mReleaseSourceBean.setIsOftenOrder(isOftenOrder + "");
                break;
            case R.id.sc_switch4: // 是否要求回纸质回单
                isPaperReceipt = isChecked ? 1 : 0;
                mReleaseSourceBean.setIsPaperReceipt(isPaperReceipt + "");
                break;
            case R.id.sc_switch5: //是否要求电子回单
                isElectronicReceipt = isChecked ? 1 : 0;
                mReleaseSourceBean.setIsElectronicReceipt(isElectronicReceipt + "");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image pick is handled first and returns; every other result is dispatched by
        // resultCode.
        if (resultCode == RESULT_OK && requestCode == RELEASE_SOURCE_PIC_CODE) {
            try {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                // The compressed path is used because the picker compresses; any failure reading
                // it or starting the upload shows the unsupported-format toast.
                String path = images.get(0).getCompressPath();
                File file = new File(path);
                showDialog();
                mParams.clear();
                mParams.put("file", file);
                mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, 102);
            } catch (Exception e) {
                toastShow("上传图片失败，不支持的图片格式");
                e.printStackTrace();
            }
            return;
        }
        switch (resultCode) {
            // A fleet choice sets isTeam "1" and stores the fleet code and name in the bean's
            // driver fields; the driver pair is cleared so the next launch of the selection screen
            // carries only the fleet.
            case FleetFragment.FLEET_CODE: // 指定车队
                String receiveFleetCode = data.getStringExtra("receiveFleetCode");
                String receiveFleetName = data.getStringExtra("receiveFleetName");
                mReceiveFleetCode = receiveFleetCode;
                mReceiveFleetName = receiveFleetName;
                tv_receiveDriverName.setText(receiveFleetName);
                mReleaseSourceBean.setIsTeam("1");
                mReleaseSourceBean.setReceiveDriverCode(receiveFleetCode);
                mReleaseSourceBean.setReceiveDriverName(receiveFleetName);
                mReceiveDriverCode = "";
                mReceiveDriverName = "";
                break;
            // A driver choice sets isTeam "0" and clears the fleet pair, the mirror of the fleet
            // case.
            case DriverFragment.DRIVER_CODE: // 指定司机
                String receiveDriverCode = data.getStringExtra("receiveDriverCode");
                String receiveDriverName = data.getStringExtra("receiveDriverName");
                mReceiveDriverCode = receiveDriverCode;
                mReceiveDriverName = receiveDriverName;
                tv_receiveDriverName.setText(receiveDriverName);
                mReleaseSourceBean.setIsTeam("0");
                mReleaseSourceBean.setReceiveDriverCode(receiveDriverCode);
                mReleaseSourceBean.setReceiveDriverName(receiveDriverName);
                mReceiveFleetCode = "";
                mReceiveFleetName = "";

                break;
            case FrequentOrderActivity.FREQUENT_ORDER_CODE: // 常用单再次下单
                // Merges the returned extras into this activity's intent so againPlaceOrder finds
                // the chosen order under "bean".
                getIntent().putExtras(data);
                againPlaceOrder();

                break;
            case DefaultSettingActivity.DEFAULT_SETTING_CODE: // 默认设置已修改
                // The saved defaults changed, so they are fetched again as model 101 and rebuild
                // the form.
                showDialog();
                mParams.clear();
                mPresenter.getData(UrlContent.GET_DEFAULT_URL, mParams, mHeaders, 101);
                break;

            case GoodsNameActivity.GOODS_NAME_CODE: // 选择货物类型
                SelectGoodsBean goodsBean = (SelectGoodsBean) data.getSerializableExtra("bean");
                // Header offset applied; only the cargo class changes, so no freight request
                // follows.
                ReleaseSourceBean.DetailListBean m_bean  = mCtmsOrderDTOListBeans.get(mPosition - 1).getDetailList().get(mItemPosition);
                m_bean.setCargoLargeClassCode(goodsBean.getGoodsTypeCode());
                m_bean.setCargoLargeClassName(goodsBean.getGoodsTypeName());
                mReleaseSourceAdapter.notifyDataSetChanged();

                break;
            case ChooseAddressActivity.RETURN_CODE: // 选择发货地址
                ReleaseSourceBean.CtmsOrderDTOListBean y_bean = (ReleaseSourceBean.CtmsOrderDTOListBean) data.getSerializableExtra("info");
                // Replaces the whole order bean at mPosition, used without the header offset, then
                // reprices that order.
                mCtmsOrderDTOListBeans.set(mPosition, y_bean);
                mReleaseSourceAdapter.notifyDataSetChanged();
                computedFreight(mPosition);
                break;
            case ReceivingPlaceActivity.RECEIVING_PLACE_CODE: // 选择收货地址
                ReleaseSourceBean.DetailListBean m_bean2 = (ReleaseSourceBean.DetailListBean) data.getSerializableExtra("info");
                // Replaces the detail with the edited one and reprices just that detail.
                mCtmsOrderDTOListBeans.get(mPosition - 1).getDetailList().set(mItemPosition, m_bean2);
                mReleaseSourceAdapter.notifyDataSetChanged();
                computedFreight(mPosition - 1, mItemPosition);
                break;
            default:
                break;
        }
    }
}

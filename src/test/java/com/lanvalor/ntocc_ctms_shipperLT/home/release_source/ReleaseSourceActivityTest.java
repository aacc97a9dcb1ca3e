/*
 * Drives the publish-shipment form through defaults, unloading details, freight quotes, footer
 * pickers, publishing and waybill recognition. Static helpers take the place of the screens the
 * form launches: each clicks a form control, takes the started Intent, fills the bean it carried
 * and feeds it back with receiveResult under the code the form expects (101 loading site, 102
 * delivery, 104 goods type). setUp starts the backend and logs in before any helper runs, form()
 * seeds a default setting and waits for it, and settle() follows each step that sends a request so
 * the next step sees the answer.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.google.gson.JsonObject;
import com.lanvalor.ntocc_ctms_shipperLT.AppStartTest;
import com.lanvalor.ntocc_ctms_shipperLT.MainActivity;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.TestSupport;
import com.lanvalor.ntocc_ctms_shipperLT.WebActivity;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.home.goods.SelectGoodsBean;
import com.lanvalor.ntocc_ctms_shipperLT.image.ViewPagerActivity;
import com.lanvalor.ntocc_ctms_shipperLT.map.ReceivingPlaceActivity;
import com.lanvalor.ntocc_ctms_shipperLT.pay.ConfirmFreightActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

/** 发布货源：表单、地址、运费、底部选项、发布、识别 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ReleaseSourceActivityTest {
    /**
     * Static so the static helpers such as form() can seed the store; setUp reassigns it in each
     * test.
     */
    public static BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        TestSupport.login();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    /** 保存一条默认设置（运输要求“轻放”），打开表单并等它填好 */
    public static ReleaseSourceActivity form() {
        JsonObject setting = new JsonObject();
        setting.addProperty("code", "DS1");
        setting.addProperty("shipmentCode", "U1000");
        setting.addProperty("transportationRequirementsText", "轻放");
        server.store.insert("defaultSettings", setting);
        // setup() takes the activity through create, start and resume, and the wait on the
        // requirements field confirms the seeded setting was fetched.
        ReleaseSourceActivity a = Robolectric.buildActivity(ReleaseSourceActivity.class).setup().get();
        TestSupport.waitFor(() -> "轻放".equals(text(a, R.id.et_transportationRequirementsText)));
        return a;
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** 文字；视图还没有时为 null */
    public static String text(View root, int id) {
        TextView view = root == null ? null : root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** 第 order 个装货地的第 detail 条卸货明细所在行（等到它排版出来） */
    public static View detail(Activity a, int order, int detail) {
        // A one-slot array lets the lambda hand out the row it found; each poll looks again from
        // the outer list down, since the outer row, its inner list or the detail row may not be
        // laid out yet. Loading site order sits at outer position order + 1.
        View[] found = new View[1];
        TestSupport.waitFor(() -> {
            View row = ((RecyclerView) a.findViewById(R.id.recyclerView)).getLayoutManager().findViewByPosition(order + 1);
            RecyclerView inner = row == null ? null : row.findViewById(R.id.recyclerView);
            found[0] = inner == null ? null : inner.getLayoutManager().findViewByPosition(detail);
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Goes through tap so the main looper is idle before the click.
     */
    public static void click(View row, int id) {
        tap(row.findViewById(id));
    }

    /** 点击前先跑完主线程队列：ButterKnife 的防连点要等队列里的任务才恢复 */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    public static void type(View row, int id, String text) {
        EditText edit = row.findViewById(id);
        // Taking focus and then clearing it triggers what the form does when a field is left, such
        // as quoting freight after a quantity is typed.
        edit.requestFocus();
        edit.setText(text);
        edit.clearFocus();
    }

    /** 装货地：点发货人信息，以 101 带回坐标 */
    public static void pickLoading(ReleaseSourceActivity a, int order, double lat, double lng) {
        View row = ((RecyclerView) a.findViewById(R.id.recyclerView)).getLayoutManager().findViewByPosition(order + 1);
        click(row, R.id.ll_consignorInformation);
        // getNextStartedActivity removes the Intent from the queue, so each pick consumes the
        // screen its own click started; coordinates of 0, 0 leave the site without a position,
        // which the publish test uses to get no freight.
        Intent started = shadowOf(a).getNextStartedActivity();
        ReleaseSourceBean.CtmsOrderDTOListBean bean =
                (ReleaseSourceBean.CtmsOrderDTOListBean) started.getSerializableExtra("bean");
        bean.setLoadingPeople("张三");
        bean.setLoadingPeoplePhone("13800000000");
        bean.setLoadingAddressName("济南仓库");
        bean.setLoadingAddress("山东省济南市历下区经十路100号");
        bean.setLoadingLatitude(lat);
        bean.setLoadingLongitude(lng);
        shadowOf(a).receiveResult(started, 101, new Intent().putExtra("info", bean));
    }

    /** 卸货地：点收货人信息，以 102 带回坐标 */
    public static void pickDelivery(ReleaseSourceActivity a, int order, int detail, double lat, double lng) {
        click(detail(a, order, detail), R.id.ll_consigneeInformation);
        Intent started = shadowOf(a).getNextStartedActivity();
        // The click must launch ReceivingPlaceActivity; the returned bean keeps whatever else the
        // form had put in it.
        assertEquals(ReceivingPlaceActivity.class.getName(), started.getComponent().getClassName());
        ReleaseSourceBean.DetailListBean bean = (ReleaseSourceBean.DetailListBean) started.getSerializableExtra("bean");
        bean.setDeliveryName("赵经理");
        bean.setDeliveryPhone("13700000000");
        bean.setDeliveryAddressName("泰安超市");
        bean.setDeliveryAddress("山东省泰安市泰山区东岳大街8号");
        bean.setDeliveryLatitude(lat);
        bean.setDeliveryLongitude(lng);
        shadowOf(a).receiveResult(started, 102, new Intent().putExtra("info", bean));
    }

    public static void pickGoods(ReleaseSourceActivity a, int order) {
        // The goods type is picked on detail 0 of the given loading site and returned under "bean"
        // with code 104, not under "info".
        click(detail(a, order, 0), R.id.tv_cargoLargeClassName);
        SelectGoodsBean goods = new SelectGoodsBean();
        goods.setGoodsTypeCode("G1");
        goods.setGoodsTypeName("日用百货");
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 104, new Intent().putExtra("bean", goods));
    }

    /** 等到进行中的请求答复完（加载框关闭） */
    public static void settle() {
        TestSupport.waitFor(() -> {
            // Any progress dialog still showing keeps the wait going; with no dialogs at all it
            // holds at once.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** 包车数量：点表头，在输入弹窗里确定 */
    public static void charter(Activity a, String count) {
        tap(a.findViewById(R.id.ll_layout));
        ((EditText) popup().getContentView().findViewById(R.id.et_content)).setText(count);
        tap(popup().getContentView().findViewById(R.id.tv_confirm));
    }

    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    public static void choose(int item) {
        // Clicks an item of the most recent list dialog, such as the vehicle type or cargo unit
        // list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    @Test
    public void sendGoodsOpensTheFormFilledWithTheDefaults() throws Exception {
        // The default setting carries isInvoice "1", which turns sc_switch1 on, and its cargo name
        // and unit fill detail 0 of the first loading site.
        JsonObject setting = new JsonObject();
        setting.addProperty("shipmentCode", "U1000");
        setting.addProperty("cargoName", "钢材");
        setting.addProperty("cargoNumberCompany", "F");
        setting.addProperty("cargoNumberCompanyName", "方");
        setting.addProperty("upstreamCustomerCode", "UC2");
        setting.addProperty("upstreamCustomerName", "泰安商贸公司");
        setting.addProperty("receiveDriverName", "李师傅");
        setting.addProperty("isInvoice", "1");
        server.store.insert("defaultSettings", setting);
        MainActivity main = AppStartTest.startApp();
        tap(main.findViewById(R.id.tv_sendGoods));
        ReleaseSourceActivity a = AppStartTest.follow(main, ReleaseSourceActivity.class);
        // The upstream customer name appearing shows the defaults have been applied before the
        // other fields are read.
        TestSupport.waitFor(() -> "泰安商贸公司".equals(text(a, R.id.tv_upstreamCustomer)));
        View row = detail(a, 0, 0);
        assertEquals("钢材", text(row, R.id.et_cargoName));
        assertEquals("方", text(row, R.id.tv_cargoUnit));
        assertEquals("李师傅", text(a, R.id.tv_receiveDriverName));
        assertTrue(((CompoundButton) a.findViewById(R.id.sc_switch1)).isChecked());
        // 车型按字典顺序给出
        tap(a.findViewById(R.id.tv_vehicleType));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("平板车", dialog.getListView().getAdapter().getItem(0));
        assertEquals(4, dialog.getListView().getAdapter().getCount());
    }

    @Test
    public void unloadingDetailsAreAddedRemovedAndFilled() throws Exception {
        ReleaseSourceActivity a = form();
        // Adding a detail and removing the new one leaves one; the condition reads the inner
        // list's adapter through the row's parent.
        click(detail(a, 0, 0), R.id.iv_itemAddition);
        View second = detail(a, 0, 1);
        click(second, R.id.iv_itemSubtraction);
        TestSupport.waitFor(() -> ((RecyclerView) detail(a, 0, 0).getParent()).getAdapter().getItemCount() == 1);

        pickDelivery(a, 0, 0, 36.20, 117.09);
        TestSupport.waitFor(() -> "赵经理".equals(text(detail(a, 0, 0), R.id.tv_deliveryName)));
        pickGoods(a, 0);
        TestSupport.waitFor(() -> "日用百货".equals(text(detail(a, 0, 0), R.id.tv_cargoLargeClassName)));
        click(detail(a, 0, 0), R.id.tv_cargoUnit);
        choose(1);
        TestSupport.waitFor(() -> "方".equals(text(detail(a, 0, 0), R.id.tv_cargoUnit)));

        // 装车时间：今天 0 点已过去，明天 8 点可以
        for (int day = 0; day < 2; day++) {
            // Each pass opens the date dialog, sets today plus day, confirms, then waits for the
            // time dialog that follows; the hour is day * 8, so pass 0 tries 00:00 today and pass
            // 1 tries 08:00 tomorrow.
            click(detail(a, 0, 0), R.id.tv_loadTime);
            Calendar when = Calendar.getInstance();
            when.add(Calendar.DAY_OF_MONTH, day);
            DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // Calendar months are zero-based like the date dialog's, so they pass straight
            // through.
            date.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
            tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
            TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            time.updateTime(day * 8, 0);
            tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
        }
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        TestSupport.waitFor(() -> "装车时间不能小于当前时间".equals(TestSupport.lastToast()));
        // %tF prints the calendar as year-month-day, so the accepted time shows as tomorrow's date
        // followed by 08:00:00, while the first pass leaves only the rejection toast.
        String expected = String.format("%tF 08:00:00", tomorrow);
        TestSupport.waitFor(() -> expected.equals(text(detail(a, 0, 0), R.id.tv_loadTime)));
    }

    @Test
    public void freightIsQuotedFromDistanceCargoAndVehicle() throws Exception {
        // One loading site and two deliveries are set, each picked with coordinates and settled so
        // its request finishes before the next pick.
        ReleaseSourceActivity a = form();
        click(detail(a, 0, 0), R.id.iv_itemAddition);
        pickLoading(a, 0, 36.65, 117.12);
        settle();
        pickDelivery(a, 0, 0, 36.20, 117.09);
        settle();
        pickDelivery(a, 0, 1, 36.67, 116.99);
        settle();
        // 第 1 条明细填数量后离开：运费记在第 1 条上，不是最后选过地址的第 2 条
        type(detail(a, 0, 0), R.id.et_cargoNumber, "10");
        settle();
        // Per-ton pricing gives 601.20 over 50.1 km for quantity 10 on detail 0, while detail 1
        // has no quantity and stays 0.00.
        TestSupport.waitFor(() -> "601.20".equals(text(detail(a, 0, 0), R.id.tv_upstreamCost)));
        assertEquals("50.1公里", text(detail(a, 0, 0), R.id.tv_distance));
        assertEquals("0.00", text(detail(a, 0, 1), R.id.tv_upstreamCost));
        assertEquals("按吨计价", text(a, R.id.tv_calculatedMethod));

        // 包车：按车型的起步价加每公里价
        tap(a.findViewById(R.id.tv_vehicleType));
        // Vehicle type 1 and a charter count of 1 switch the method to charter pricing; detail 0
        // is requoted at 405.45, detail 1 gets its own price, and the total must equal their sum
        // printed with two decimals.
        choose(1);
        settle();
        charter(a, "1");
        settle();
        TestSupport.waitFor(() -> "405.45".equals(text(detail(a, 0, 0), R.id.tv_upstreamCost)));
        assertEquals("包车计价", text(a, R.id.tv_calculatedMethod));
        assertEquals("1", text(a, R.id.tv_charterRequirement));
        double second = Double.parseDouble(text(detail(a, 0, 1), R.id.tv_upstreamCost));
        assertTrue(second > 180);
        assertEquals(String.format("%.2f", 405.45 + second), text(a, R.id.tv_totalUpstreamFreight));
    }

    @Test
    public void footerPickersSectionsAndAgreement() throws Exception {
        // Two removals empty the upstream customer table, so its picker only toasts.
        server.store.table("upstreamCustomers").remove(0);
        server.store.table("upstreamCustomers").remove(0);
        ReleaseSourceActivity a = form();
        tap(a.findViewById(R.id.tv_upstreamCustomer));
        assertEquals("上游客户为空", TestSupport.lastToast());
        // check_other expands the extra section, and the agreement link opens WebActivity with
        // TRANSFER_AGREEMENT_URL under "url".
        tap(a.findViewById(R.id.check_other));
        assertEquals(View.VISIBLE, a.findViewById(R.id.el_expandableLayout).getVisibility());
        tap(a.findViewById(R.id.tv_agreement));
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(UrlContent.TRANSFER_AGREEMENT_URL, web.getStringExtra("url"));
    }

    @Test
    public void publishChecksTheFormThenStoresTheOrder() throws Exception {
        ReleaseSourceActivity a = form();
        // toasts[step] is the message expected after that step's change: each step fixes the check
        // that failed before, so the next check in the form's order reports.
        String[] toasts = {"请同意《物流运输协议》", "请选择发货地址", "请选择收货地址", "请选择货物名称", "请填写货物名称",
                "请填写货物数量", "运费价格不能为空", "请选择用车类型", "暂不支持，卸货地小于包车数的订单",
                "暂不支持，装货地小于包车数的订单"};
        for (int step = 0; step < toasts.length; step++) {
            switch (step) {
                case 1: ((CompoundButton) a.findViewById(R.id.checkbox)).setChecked(true); break;
                case 2: pickLoading(a, 0, 0, 0); break; // 没有坐标：没有运费
                case 3: pickDelivery(a, 0, 0, 36.20, 117.09); break;
                case 4: pickGoods(a, 0); break;
                case 5: type(detail(a, 0, 0), R.id.et_cargoName, "纸箱"); break;
                case 6: type(detail(a, 0, 0), R.id.et_cargoNumber, "10"); break;
                // Step 7 gives the loading site real coordinates so freight can be quoted and sets
                // a charter count of 2, leaving the vehicle type as the next missing item.
                case 7: pickLoading(a, 0, 36.65, 117.12); settle(); charter(a, "2"); break;
                // Step 8 chooses a vehicle type; with one delivery and a charter count of 2,
                // publishing is refused for having fewer unloading sites than charters.
                case 8: tap(a.findViewById(R.id.tv_vehicleType)); choose(1); break;
                // Step 9 adds a second loading site with its own delivery and goods and raises the
                // charter count to 3, so the refusal now names the loading sites.
                case 9:
                    tap(a.findViewById(R.id.iv_addition));
                    settle();
                    pickLoading(a, 1, 36.65, 117.12);
                    settle();
                    pickDelivery(a, 1, 0, 36.20, 117.09);
                    settle();
                    pickGoods(a, 1);
                    type(detail(a, 1, 0), R.id.et_cargoName, "纸箱");
                    type(detail(a, 1, 0), R.id.et_cargoNumber, "5");
                    settle();
                    charter(a, "3");
                    break;
            }
            // settle before each tap lets pending quote requests answer before the publish checks
            // run.
            settle();
            tap(a.findViewById(R.id.btn_placeOrder));
            assertEquals(toasts[step], TestSupport.lastToast());
        }
        // Back at two charters with two loading sites and two deliveries, the form passes;
        // sc_switch3 on stores isOftenOrder as "1".
        charter(a, "2");
        settle();
        ((CompoundButton) a.findViewById(R.id.sc_switch3)).setChecked(true);
        // The new order is appended, so its index is the table size before publishing.
        int before = server.store.table("orders").size();
        tap(a.findViewById(R.id.btn_placeOrder));
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        JsonObject order = server.store.table("orders").get(before).getAsJsonObject();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(ConfirmFreightActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen gets the stored order's code and total freight, and the stored form
        // holds both loading sites.
        assertEquals(order.get("code").getAsString(), pay.getStringExtra("code"));
        assertEquals(order.get("totalUpstreamFreight").getAsString(), pay.getStringExtra("freight"));
        assertEquals("1", order.get("isOftenOrder").getAsString());
        assertEquals(2, order.getAsJsonObject("form").getAsJsonArray("ctmsOrderDTOList").size());
        assertTrue(a.isFinishing());
    }

    @Test
    public void recognisedWaybillFillsTheForm() throws Exception {
        ReleaseSourceActivity a = form();
        // The recognition popup offers two choices: tv_text2 shows OCR_TEMPLATE_URL in
        // ViewPagerActivity, and tv_text1 starts picking a photo.
        tap(a.findViewById(R.id.tv_ocr));
        tap(popup().getContentView().findViewById(R.id.tv_text2));
        Intent template = shadowOf(a).getNextStartedActivity();
        assertEquals(ViewPagerActivity.class.getName(), template.getComponent().getClassName());
        assertEquals(Collections.singletonList(UrlContent.OCR_TEMPLATE_URL), template.getSerializableExtra("imageList"));

        tap(a.findViewById(R.id.tv_ocr));
        tap(popup().getContentView().findViewById(R.id.tv_text1));
        // A small temporary .png file is returned as the compressed path of one picked item with
        // RESULT_OK.
        File photo = File.createTempFile("waybill", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(photo.getPath());
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // After the upload a confirm popup appears, and tapping its confirm button fills the form.
        TestSupport.waitFor(() -> popup().getContentView().findViewById(R.id.tv_confirm) != null && popup().isShowing());
        tap(popup().getContentView().findViewById(R.id.tv_confirm));
        TestSupport.waitFor(() -> "纸箱".equals(text(detail(a, 0, 0), R.id.et_cargoName)));
        assertEquals("山东省泰安市泰山区东岳大街8号", text(detail(a, 0, 0), R.id.tv_deliveryAddress));
        // Outer position 1 is the first loading site, whose address and phone come from the
        // recognised waybill.
        View row = ((RecyclerView) a.findViewById(R.id.recyclerView)).getLayoutManager().findViewByPosition(1);
        assertEquals("山东省济南市历下区经十路100号", text(row, R.id.tv_address));
        assertEquals("13800000000", text(row, R.id.tv_loadingPeoplePhone));
    }
}

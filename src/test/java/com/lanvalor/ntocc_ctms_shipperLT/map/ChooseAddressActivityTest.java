/*
 * Tests choosing loading points: adding and removing a point in the release form, then searching
 * tips on the map screen, picking one, validating the contact and carrying the result back into
 * the form row. A second test opens the loading and the delivery screens with a saved contact and
 * checks that the saved name fills in and that a name typed afterwards survives later location
 * fixes. setUp keeps the backend in ReleaseSourceActivityTest.server for the shared form helpers.
 */
package com.lanvalor.ntocc_ctms_shipperLT.map;

import static com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivityTest.form;
import static com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivityTest.tap;
import static com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.help.Tip;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.TestSupport;
import com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivity;
import com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceActivityTest;
import com.lanvalor.ntocc_ctms_shipperLT.home.release_source.ReleaseSourceBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** 装货地：在表单里增删装货地，在地图页搜索、选点、填联系人后带回表单 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ChooseAddressActivityTest {
    @Before
    public void setUp() throws Exception {
        ReleaseSourceActivityTest.server = TestSupport.startBackend();
        TestSupport.login();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void loadingPointIsSearchedPickedAndReturned() throws Exception {
        ReleaseSourceActivity a = form();
        RecyclerView orders = a.findViewById(R.id.recyclerView);
        // Adding a point makes a row at position 2 appear; removing it again leaves three rows.
        tap(a.findViewById(R.id.iv_addition));
        TestSupport.waitFor(() -> orders.getLayoutManager().findViewByPosition(2) != null);
        tap(orders.getLayoutManager().findViewByPosition(2).findViewById(R.id.iv_subtraction));
        TestSupport.waitFor(() -> orders.getAdapter().getItemCount() == 3);

        // Tapping the consignor area of row 1 records the intent used both to build the map screen
        // and to return its result.
        tap(orders.getLayoutManager().findViewByPosition(1).findViewById(R.id.ll_consignorInformation));
        Intent started = shadowOf(a).getNextStartedActivity();
        ChooseAddressActivity c = Robolectric.buildActivity(ChooseAddressActivity.class, started).setup().get();
        ((EditText) c.findViewById(R.id.et_search)).setText("物流");
        RecyclerView tips = c.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> tips.getVisibility() == View.VISIBLE && tips.getChildCount() > 0);
        Tip tip = ((ChooseAddressAdapter) tips.getAdapter()).getData().get(0);
        tap(tips.getChildAt(0));
        // Picking a tip shows its name, and the address line is the tip's district followed by its
        // address.
        TestSupport.waitFor(() -> tip.getName().equals(text(c, R.id.tv_name)));
        assertEquals(tip.getDistrict() + tip.getAddress(), text(c, R.id.tv_address));

        // Each case is a name, a phone and the expected toast: an empty name is refused first,
        // then a malformed phone with a name given.
        String[][] contacts = {{"", "13800000000", "请输入联系人姓名"}, {"张三", "123", "请输入正确的手机号"}};
        for (String[] contact : contacts) {
            ((EditText) c.findViewById(R.id.et_name)).setText(contact[0]);
            ((EditText) c.findViewById(R.id.et_phone)).setText(contact[1]);
            tap(c.findViewById(R.id.tv_confirm));
            assertEquals(contact[2], TestSupport.lastToast());
        }
        ((EditText) c.findViewById(R.id.et_phone)).setText("13800000000");
        tap(c.findViewById(R.id.tv_confirm));
        assertEquals(ChooseAddressActivity.RETURN_CODE, shadowOf(c).getResultCode());
        ReleaseSourceBean.CtmsOrderDTOListBean info = (ReleaseSourceBean.CtmsOrderDTOListBean)
                shadowOf(c).getResultIntent().getSerializableExtra("info");
        // The returned bean carries the tip's latitude as the loading latitude, compared within
        // 1e-9.
        assertEquals(tip.getPoint().getLatitude(), info.getLoadingLatitude(), 1e-9);

        // Fed back to the form, the result fills row 1 with the contact and the same
        // district-plus-address text.
        shadowOf(a).receiveResult(started, ChooseAddressActivity.RETURN_CODE, shadowOf(c).getResultIntent());
        TestSupport.waitFor(() -> "张三".equals(text(orders.getLayoutManager().findViewByPosition(1), R.id.tv_loadingPeople)));
        assertEquals(tip.getDistrict() + tip.getAddress(),
                text(orders.getLayoutManager().findViewByPosition(1), R.id.tv_address));
    }

    @Test
    public void aSavedContactIsFilledInOnceAndKeepsTheUsersEdits() {
        // The same check runs on the loading screen with a loading bean and on the delivery screen
        // with a delivery bean, each passed as the bean extra.
        ReleaseSourceBean.CtmsOrderDTOListBean loading = new ReleaseSourceBean.CtmsOrderDTOListBean();
        loading.setLoadingPeople("王五");
        loading.setLoadingAddressName("郑州东站");
        loading.setLoadingAddress("金水区");
        keepsEdits(Robolectric.buildActivity(ChooseAddressActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChooseAddressActivity.class).putExtra("bean", loading)).setup().get());
        ReleaseSourceBean.DetailListBean delivery = new ReleaseSourceBean.DetailListBean();
        delivery.setDeliveryName("王五");
        delivery.setDeliveryAddressName("郑州东站");
        delivery.setDeliveryAddress("金水区");
        keepsEdits(Robolectric.buildActivity(ReceivingPlaceActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ReceivingPlaceActivity.class).putExtra("bean", delivery)).setup().get());
    }

    /** The saved contact is filled in after the first location fix; a name typed then stays through later fixes. */
    private static void keepsEdits(Activity screen) {
        EditText name = screen.findViewById(R.id.et_name);
        // The saved name appears only after the first location fix, so the test waits for it
        // before typing.
        TestSupport.waitFor(() -> "王五".equals(name.getText().toString()));
        name.setText("李四");
        // 之后每 2 秒一次定位，各自再等 1 秒
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Idling advances only the main looper's clock, so another 1.5 s of real time is also
        // waited out before the name is checked.
        long end = System.currentTimeMillis() + 1500;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals("李四", name.getText().toString());
    }
}

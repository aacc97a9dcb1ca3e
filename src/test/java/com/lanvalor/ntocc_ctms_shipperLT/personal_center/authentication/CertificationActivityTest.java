/*
 * Exercises real-name certification with a signed-in user. setUp builds the screen and waits for
 * the branch name, which shows that the saved data has loaded, so every test starts from a filled
 * form. upload stands in for the photo page: it checks the slot sent in the "type" extra and hands
 * back a url with result code 108. save clicks save and returns the last toast. One test walks
 * type, branch (through a paged BranchCodeActivity), photos and save through to the stored record.
 * Another retries a failed branch load, and a third checks the order of the save-time checks.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.authentication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.TestSupport;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendServer;
import backend.Store;

/**
 * 实名认证：读取已保存的资料、认证类型、机构、照片、提交和提交前的检查
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationActivityTest {
    private BackendServer server;
    /**
     * Built fresh in setUp and shared by the helpers below.
     */
    private CertificationActivity cert;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        TestSupport.login();
        cert = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        // A non-empty branch name is the signal that the saved certification has been read.
        TestSupport.waitFor(() -> cert.tv_branch.length() > 0);
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    private void click(int id) {
        // Runs pending main-thread work so the click lands on the current state.
        shadowOf(Looper.getMainLooper()).idle();
        cert.findViewById(id).performClick();
    }

    /** 第 slot 张照片（0 身份证正面 … 3 营业执照）经上传页传回 url */
    private void upload(int slot, String url) {
        // Slots 0 to 3 map to ll_image1 to ll_image4 in that order.
        click(new int[]{R.id.ll_image1, R.id.ll_image2, R.id.ll_image3, R.id.ll_image4}[slot]);
        ShadowActivity.IntentForResult started = shadowOf(cert).getNextStartedActivityForResult();
        // The default of -1 makes a missing "type" extra fail the check.
        assertEquals(slot, started.intent.getIntExtra("type", -1));
        shadowOf(cert).receiveResult(started.intent, 108, new Intent().putExtra("url", url));
    }

    private String save() {
        click(R.id.btn_save);
        return TestSupport.lastToast();
    }

    @Test
    public void loadsSavedDataThenPicksTypeBranchAndPhotosAndSaves() {
        assertEquals("杭州分公司", cert.tv_branch.getText().toString());
        assertEquals("浙江省杭州市西湖区", cert.tv_accountCity.getText().toString());
        assertEquals("您还没有通过实名认证", cert.tv_authStatus.getText().toString());
        click(R.id.tv_certificationType);
        // Choosing item 1 sets the type to company and reveals ll_layout.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("企业", cert.tv_certificationType.getText().toString());
        assertEquals(View.VISIBLE, cert.ll_layout.getVisibility());

        click(R.id.tv_branch);
        Intent toBranches = shadowOf(cert).getNextStartedActivityForResult().intent;
        BranchCodeActivity branches = Robolectric.buildActivity(BranchCodeActivity.class, toBranches).setup().get();
        TestSupport.waitFor(() -> branches.mRecyclerView.getAdapter() != null);
        BranchCodeAdapter adapter = (BranchCodeAdapter) branches.mRecyclerView.getAdapter();
        // The first page holds 10 branches; onLoadMore adds one more, for 11 in all.
        assertEquals(10, adapter.getData().size());
        branches.onLoadMore();
        TestSupport.waitFor(() -> adapter.getData().size() == 11);
        adapter.getOnItemClickListener().onItemClick(adapter, null, 1);
        // The branch result is passed back by hand, because the two activities are built
        // separately and nothing delivers it between them.
        shadowOf(cert).receiveResult(toBranches, shadowOf(branches).getResultCode(), shadowOf(branches).getResultIntent());
        assertEquals("宁波分公司", cert.tv_branch.getText().toString());
        // Picking a branch also updates the shared static BRANCH_CODE.
        assertEquals("B102", UrlContent.BRANCH_CODE);

        // Only slots 0 to 2 get uploads, and this save still succeeds. The license check in
        // saveChecksTheFieldsInOrder appears only after PARTY_TYPE is set.
        for (int slot = 0; slot < 3; slot++) {
            upload(slot, "http://img/" + slot);
        }
        assertEquals("*身份证反面照已上传（点击修改）", cert.tv_text2.getText().toString());
        cert.et_address.setText("文二路8号");
        save();
        TestSupport.waitFor(cert::isFinishing);
        JsonObject saved = server.store.find("certifications", "userCode", "U1000");
        assertEquals("B102", Store.text(saved, "branchCode"));
        assertEquals("http://img/1", Store.text(saved, "identificationBackImg"));
        assertEquals("文二路8号", Store.text(saved, "address"));
        // countyCode is not edited here; it comes through from the saved data.
        assertEquals("330106", Store.text(saved, "countyCode"));
        // Saving also marks the user's authStatus as "1".
        assertEquals("1", Store.text(server.store.find("users", "code", "U1000"), "authStatus"));
    }

    @Test
    public void failedBranchLoadsCanBeRetried() throws Exception {
        click(R.id.tv_branch);
        Intent toBranches = shadowOf(cert).getNextStartedActivityForResult().intent;
        // Offline is switched on after the intent is captured and before the branch screen is
        // built, so only the branch load fails.
        TestSupport.offline(true);
        BranchCodeActivity branches = Robolectric.buildActivity(BranchCodeActivity.class, toBranches).setup().get();
        TestSupport.listRecovers(branches, branches.getWindow().getDecorView(), TestSupport.OFFLINE_TOAST, true);
    }

    @Test
    public void saveChecksTheFieldsInOrder() {
        // Each step fills only the field the last toast asked for, so each save reaches the next
        // check and the order is pinned down.
        cert.et_linkName.setText("");
        assertEquals("请输入联系人", save());
        cert.et_linkName.setText("张三");
        cert.et_identityNumber.setText("");
        assertEquals("请输入身份证号", save());
        cert.et_identityNumber.setText("330106199001011234");
        assertEquals("请上传身份证正面照", save());
        upload(0, "http://img/0");
        assertEquals("请上传手持身份证照", save());
        upload(2, "http://img/2");
        // The company-name, credit-code and license checks appear only once the shared PARTY_TYPE
        // is set to this value.
        UrlContent.PARTY_TYPE = "SHIPMENT_COMPANY";
        assertEquals("请填写公司名称", save());
        cert.et_companyName.setText("张三物流");
        assertEquals("请填写统一信用代码", save());
        cert.et_businessLicenseImgNumber.setText("91330106MA2XXXXX");
        assertEquals("请上传营业执照", save());
    }
}

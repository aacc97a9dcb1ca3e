/*
 * Lets the user pick drivers or fleets. A two-segment tab bar chooses which of two fragments is
 * visible in the fl_layout container. Each fragment is created and added on its first selection.
 * After that it is only hidden or shown, so a list keeps its loaded pages and marked rows when the
 * user switches back and forth.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source.designated_driver;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 指定司机、车队
 */

public class DesignatedDriverActivity extends CtmsBaseActivity implements OnTabSelectListener {

    /**
     * The order of these titles sets the positions that onTabSelect switches on: 0 is the driver
     * list and 1 is the fleet list.
     */
    private String[] mTitles = {"司机", "车队"};
    @BindView(R.id.tl_1)
    SegmentTabLayout mSegmentTabLayout;
    private DriverFragment mDriverFragment;
    private FleetFragment mFleetFragment;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_designated_driver;
    }

    @Override
    protected void initView() {
        mSegmentTabLayout.setTabData(mTitles);
        mSegmentTabLayout.setOnTabSelectListener(this);
        mSegmentTabLayout.setCurrentTab(0);
        // Called directly so the driver fragment is built and shown at start, without depending on
        // the tab bar to report the first selection.
        onTabSelect(0);
    }

    /**
     * Routes the back icon through the base class's click handling.
     */
    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onTabSelect(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Both fragments are hidden first so that only the chosen one stays visible. A position
        // other than 0 or 1 leaves both hidden.
        hideFragment(transaction);
        switch (position) {
            case 0:
                if (mDriverFragment == null) {
                    mDriverFragment = DriverFragment.getInstance();
                    transaction.add(R.id.fl_layout, mDriverFragment);
                } else {
                    transaction.show(mDriverFragment);
                }
                break;
            case 1:
                if (mFleetFragment == null) {
                    mFleetFragment = FleetFragment.getInstance();
                    transaction.add(R.id.fl_layout, mFleetFragment);
                } else {
                    transaction.show(mFleetFragment);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * Tapping the current tab again does nothing, so the shown list is not reloaded.
     */
    @Override
    public void onTabReselect(int position) {

    }

    /**
     * The null checks skip any fragment that has not been created yet, so the first selection
     * hides nothing of that kind.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mFleetFragment != null) {
            transaction.hide(mFleetFragment);
        }
        if (mDriverFragment != null) {
            transaction.hide(mDriverFragment);
        }
    }
}

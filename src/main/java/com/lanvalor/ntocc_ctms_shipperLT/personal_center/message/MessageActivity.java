/*
 * Shows push messages kept as JSON under the "message_key" preference in a pull-to-refresh list.
 * initView parses that JSON into PushBean items, builds the MessageAdapter and wires item clicks.
 * onRefresh reads the same preference again: if no adapter exists yet it runs initView, otherwise
 * it replaces the adapter's data. Tapping an item's rl_layout with type "2005" opens
 * OrderDetailActivity, passing the item's params as the order code.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.message;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.jpush.PushBean;
import com.lanvalor.ntocc_ctms_shipperLT.jpush.PushListBean;
import com.lanvalor.ntocc_ctms_shipperLT.order.orderDetail.OrderDetailActivity;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsApplication;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.SPUtils;

import java.util.List;

/*
* 通知消息
* */
public class MessageActivity extends CtmsBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Stays null until initView finds a non-empty stored JSON; onRefresh uses this null to choose
     * between full setup and a data swap.
     */
    private MessageAdapter mMessageAdapter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        appBar("通知消息");
        // The refresh listener and layout manager are set before the early return, so
        // pull-to-refresh still works when nothing is stored yet.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        String messageJson = (String) SPUtils.get(this, "message_key", "");
        // With nothing stored, the method returns with no adapter, and default_img keeps whatever
        // visibility the layout gives it.
        if (TextUtils.isEmpty(messageJson)) {
            return;
        }
        List<PushBean> list = JsonUtils.GsonToBean(messageJson, PushListBean.class).getPushJson();
        mMessageAdapter = new MessageAdapter(list);
        mRecyclerView.setAdapter(mMessageAdapter);
        // The placeholder shows only when the parsed list is empty; for example, a stored list
        // with zero entries shows it and hides nothing else.
        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // Child click callbacks fire only for view IDs registered here, so only taps on rl_layout
        // reach the listener below.
        mMessageAdapter.addChildClickViewIds(R.id.rl_layout);
        mMessageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so after setNewData it refers to
                // the refreshed list.
                PushBean pushBean = (PushBean) adapter.getData().get(position);
                if (view.getId() == R.id.rl_layout) {
                    String orderCode = pushBean.getParams();
                    String type = pushBean.getType();
                    // Only type "2005" leads anywhere; taps on messages of any other type do
                    // nothing.
                    switch (type) {
                        case "2005":
                            Intent intent = new Intent(CtmsApplication.getContext(), OrderDetailActivity.class);
                            // The activity is started from the application context rather than an
                            // Activity, and Android requires FLAG_ACTIVITY_NEW_TASK in that case.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("code", orderCode);
                            CtmsApplication.getContext().startActivity(intent);
                            break;
                    }

                }
            }
        });
    }

    @Override
    public void onRefresh() {
        String messageJson = (String) SPUtils.get(this, "message_key", "");
        if (TextUtils.isEmpty(messageJson)) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        List<PushBean> list = JsonUtils.GsonToBean(messageJson, PushListBean.class).getPushJson();
        // Reached when messages arrive after a launch that found none; initView then performs the
        // whole setup, including the title and listener wiring.
        if (mMessageAdapter == null) {
            initView();
        } else {
            mMessageAdapter.setNewData(list);
        }
        // The spinner is stopped on both paths, and also on the empty path above.
        mSwipeRefreshLayout.setRefreshing(false);
    }
}

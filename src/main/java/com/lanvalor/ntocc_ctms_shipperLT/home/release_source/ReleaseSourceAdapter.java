/*
 * Renders each loading point of a release order as a row that holds its own nested list of detail
 * rows. On each bind, convert builds a fresh ReleaseSourceItemAdapter and turns its child clicks
 * into add, remove and select actions. It forwards those actions, with parent and child positions,
 * to the single ItemListener set through setItemListener. Add and remove change the inner adapter
 * first and notify the listener afterwards. The select actions only notify.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class ReleaseSourceAdapter extends BaseQuickAdapter<ReleaseSourceBean.CtmsOrderDTOListBean, BaseViewHolder> {
    /**
     * The single receiver for all row events. It is null until setItemListener runs; while it is
     * null, events are dropped after any local change.
     */
    private ItemListener mItemListener;


    public ReleaseSourceAdapter(List<ReleaseSourceBean.CtmsOrderDTOListBean> list) {
        super(R.layout.item_release_source, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReleaseSourceBean.CtmsOrderDTOListBean item) {
        // Adapter position 1 shows tv_frequent and hides iv_subtraction, and every other position
        // does the opposite. For example, at position 1 the label shows and the minus icon hides,
        // while at 0 or 2 the label hides and the minus shows.
        baseViewHolder.setGone(R.id.tv_frequent, 1 != baseViewHolder.getAdapterPosition());
        baseViewHolder.setGone(R.id.iv_subtraction, 1 == baseViewHolder.getAdapterPosition());
        // A null or empty loading person falls back to a fixed placeholder label.
        baseViewHolder.setText(R.id.tv_loadingPeople, TextUtils.isEmpty(item.getLoadingPeople()) ? "发货人信息" : item.getLoadingPeople());
        baseViewHolder.setText(R.id.tv_loadingPeoplePhone, CtmsBaseActivity.getTextString(item.getLoadingPeoplePhone()));
        // The phone view is hidden whenever the phone is null or empty, whatever text
        // getTextString produced for it just above.
        baseViewHolder.setGone(R.id.tv_loadingPeoplePhone, TextUtils.isEmpty(item.getLoadingPeoplePhone()));
        baseViewHolder.setText(R.id.tv_address, CtmsBaseActivity.getTextString(item.getLoadingAddress()));

        // A new layout manager and child adapter are made on every bind, so the listeners below
        // capture this call's item and holder. The parent position is read when each event fires,
        // not now.
        RecyclerView mRecyclerView = baseViewHolder.getView(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ReleaseSourceItemAdapter releaseSourceItemAdapter = new ReleaseSourceItemAdapter(item.getDetailList());
        mRecyclerView.setAdapter(releaseSourceItemAdapter);
        releaseSourceItemAdapter.addChildClickViewIds(R.id.iv_itemAddition, R.id.iv_itemSubtraction, R.id.ll_consigneeInformation, R.id.tv_cargoLargeClassName, R.id.tv_cargoUnit, R.id.tv_loadTime);
        releaseSourceItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_itemAddition: {
                        // Copies the first detail through a JSON round trip, so the new row starts
                        // with row 0's values but is a separate object. get(0) needs the detail
                        // list to be non-null and non-empty.
                        ReleaseSourceBean.DetailListBean detailListBean = JsonUtils.GsonToBean(JsonUtils.GsonString(item.getDetailList().get(0)), ReleaseSourceBean.DetailListBean.class);
                        releaseSourceItemAdapter.addData(detailListBean);
                        if (null != mItemListener) {
                            // Passes the parent row's position as read at click time, so it stays
                            // correct after rows above it move.
                            mItemListener.addItemListener(baseViewHolder.getAdapterPosition());
                        }
                    }
                    break;
                    case R.id.iv_itemSubtraction:
                        // position here is the child row within this parent's inner list.
                        releaseSourceItemAdapter.remove(position);
                        if (null != mItemListener) {
                            mItemListener.removeItemListener();
                        }
                        break;
                    case R.id.ll_consigneeInformation:
                        if (null != mItemListener) {
                            mItemListener.selectionMap(baseViewHolder.getAdapterPosition(), position);
                        }
                        break;
                    case R.id.tv_cargoLargeClassName:
                        if (null != mItemListener) {
                            mItemListener.goodsName(baseViewHolder.getAdapterPosition(), position);
                        }
                        break;
                    case R.id.tv_cargoUnit:
                        if (null != mItemListener) {
                            mItemListener.cargoUnit(baseViewHolder.getAdapterPosition(), position);
                        }
                        break;
                    case R.id.tv_loadTime:
                        if (null != mItemListener) {
                            mItemListener.loadTime(baseViewHolder.getAdapterPosition(), position);
                        }
                        break;
                }
            }
        });
        releaseSourceItemAdapter.setFocusListener(new ReleaseSourceItemAdapter.FocusListener() {
            @Override
            public void focusListener(int position, boolean hasFocus) {
                if (null != mItemListener) {
                    // Uses getLayoutPosition here, while the click handlers use
                    // getAdapterPosition. The two can differ briefly while a layout change is
                    // pending.
                    mItemListener.focusItemListener(baseViewHolder.getLayoutPosition(), position, hasFocus);
                }
            }

            @Override
            public void collectionDeliveryFocusListener(boolean hasFocus) {
                if (null != mItemListener) {
                    // A collection-delivery focus change carries no positions, so it goes to the
                    // one-argument overload.
                    mItemListener.focusItemListener(hasFocus);
                }
            }
        });
    }

    /**
     * The contract with the host. Parent positions index this adapter, and child positions index
     * the inner detail list of that parent.
     */
    public interface ItemListener {
        void addItemListener(int position);

        void removeItemListener();

        void selectionMap(int parentPosition, int childPosition);

        void goodsName(int parentPosition, int childPosition);

        void cargoUnit(int parentPosition, int childPosition);

        void loadTime(int parentPosition, int childPosition);

        /**
         * convert calls this overload for a detail field's focus and the boolean-only overload for
         * the collection-delivery focus.
         */
        void focusItemListener(int parentPosition, int childPosition, boolean hasFocus);

        void focusItemListener(boolean hasFocus);
    }

    /**
     * Replaces any earlier listener; passing null stops all forwarding.
     */
    public void setItemListener(ItemListener mItemListener) {
        this.mItemListener = mItemListener;
    }
}

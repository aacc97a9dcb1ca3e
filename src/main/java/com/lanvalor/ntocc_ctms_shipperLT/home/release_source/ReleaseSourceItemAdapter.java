package com.lanvalor.ntocc_ctms_shipperLT.home.release_source;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Inner list of one loading point: its unloading details. Typed fields are written straight into
 * the detail bean; leaving the cargo number or the collection field reports the focus loss so the
 * form can re-price or re-total.
 */
public class ReleaseSourceItemAdapter extends BaseQuickAdapter<ReleaseSourceBean.DetailListBean, BaseViewHolder> {
    private FocusListener mFocusListener;

    public ReleaseSourceItemAdapter(List<ReleaseSourceBean.DetailListBean> list) {
        super(R.layout.item_release_source_detail, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReleaseSourceBean.DetailListBean item) {
        // 第一条明细不能删除，新增的明细都复制自它
        holder.setGone(R.id.iv_itemSubtraction, 0 == holder.getAdapterPosition());
        holder.setText(R.id.tv_deliveryName, TextUtils.isEmpty(item.getDeliveryName()) ? "收货人信息" : item.getDeliveryName());
        holder.setText(R.id.tv_deliveryPhone, CtmsBaseActivity.getTextString(item.getDeliveryPhone()));
        holder.setText(R.id.tv_deliveryAddress, CtmsBaseActivity.getTextString(item.getDeliveryAddress()));
        holder.setText(R.id.tv_cargoLargeClassName, CtmsBaseActivity.getTextString(item.getCargoLargeClassName()));
        holder.setText(R.id.tv_cargoUnit, CtmsBaseActivity.getTextString(item.getCargoNumberCompanyName()));
        holder.setText(R.id.tv_loadTime, CtmsBaseActivity.getTextString(item.getLoadingTime()));
        holder.setText(R.id.tv_upstreamCost, CtmsBaseActivity.getTextString(item.getUpstreamCost()));
        holder.setText(R.id.tv_distance, CtmsBaseActivity.getTextString(item.getDistance()) + "公里");

        watch(holder, R.id.et_cargoName, item.getCargoName(), s -> item.setCargoName(s));
        watch(holder, R.id.et_cargoNumber, item.getCargoNumber(), s -> item.setCargoNumber(s));
        watch(holder, R.id.et_collectionDelivery, item.getCollectionDelivery(), s -> item.setCollectionDelivery(s));
        watch(holder, R.id.et_remark, item.getRemark(), s -> item.setRemark(s));

        holder.getView(R.id.et_cargoNumber).setOnFocusChangeListener((v, hasFocus) -> {
            if (null != mFocusListener) {
                mFocusListener.focusListener(holder.getAdapterPosition(), hasFocus);
            }
        });
        holder.getView(R.id.et_collectionDelivery).setOnFocusChangeListener((v, hasFocus) -> {
            if (null != mFocusListener) {
                mFocusListener.collectionDeliveryFocusListener(hasFocus);
            }
        });
    }

    /**
     * Shows the value and writes later edits back through the setter. The watcher of an earlier
     * bind is kept in the view's tag and removed first, so a recycled row never writes into the
     * bean it showed before.
     */
    private void watch(BaseViewHolder holder, int id, String value, Setter setter) {
        EditText editText = holder.getView(id);
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        editText.setText(value);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setter.set(s.toString().trim());
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    private interface Setter {
        void set(String value);
    }

    /**
     * position is the detail's index in this list.
     */
    public interface FocusListener {
        void focusListener(int position, boolean hasFocus);

        void collectionDeliveryFocusListener(boolean hasFocus);
    }

    public void setFocusListener(FocusListener mFocusListener) {
        this.mFocusListener = mFocusListener;
    }
}

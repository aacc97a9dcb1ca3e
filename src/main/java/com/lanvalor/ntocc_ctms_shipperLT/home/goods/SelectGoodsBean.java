/*
 * Serializable pair of goods type code and name. Its setters let a picker fill one in and return
 * it as an Intent extra.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.goods;

import java.io.Serializable;

/**
 * 选中的货物类型，以 "bean" 带回发布货源和默认设置
 */
public class SelectGoodsBean implements Serializable {
    private String goodsTypeCode;
    private String goodsTypeName;

    public String getGoodsTypeCode() {
        return goodsTypeCode;
    }

    public void setGoodsTypeCode(String goodsTypeCode) {
        this.goodsTypeCode = goodsTypeCode;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }
}

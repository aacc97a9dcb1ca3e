package com.lanvalor.ntocc_ctms_shipperLT.x_base;

import com.xu.xbase.bases.BasesFragment;

/**
 * 项目中Fragment的基类
 */
public abstract class CtmsBaseFragment extends BasesFragment {
}

/*
 * Subclass of the JPush common service that adds no behaviour of its own.
 */
package com.lanvalor.ntocc_ctms_shipperLT.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}

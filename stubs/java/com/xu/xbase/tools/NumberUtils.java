/* Stand-in for the base library com.xu.xbase (not served): number formatting. */
package com.xu.xbase.tools;

import java.math.BigDecimal;

public class NumberUtils {
    /** 保留两位小数 */
    public static String getDecimal(double number) {
        return new BigDecimal(String.valueOf(number)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}

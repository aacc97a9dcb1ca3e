/* Stand-in for the base library com.xu.xbase (not served): input checks. */
package com.xu.xbase.tools;

public class TextCheckUtil {
    /** 11位手机号 */
    public static boolean isMobile(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /** 银行卡号：Luhn校验 */
    public static boolean checkBankCard(String cardId) {
        if (cardId == null || !cardId.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < cardId.length(); i++) {
            int digit = cardId.charAt(cardId.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}

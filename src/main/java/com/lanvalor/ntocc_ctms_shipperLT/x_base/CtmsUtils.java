/*
 * Checks a password: null fails, and a string passes only with at least 8 characters, one ASCII
 * letter and one digit, so "abc12345" passes and "abcdefgh" fails.
 */
package com.lanvalor.ntocc_ctms_shipperLT.x_base;

/**
 * 工具
 */
public class CtmsUtils {
    /** 密码需包含字母数字且不能少于8位数 */
    public static boolean isPasswordVerification(String password) {
        return password != null && password.length() >= 8
                && password.matches(".*[A-Za-z].*") && password.matches(".*\\d.*");
    }
}

package com.ixdaren.mibo.util;

import java.util.regex.Pattern;

public class RegexUtils {

    /**
     * A mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean isMobileNumber(String phone) {
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    public static boolean isMobile(String phone) {
        return isMobileNumber(phone);
    }

    /**
     * An 18-character ID card number (last character a digit or X) or an old 15-digit one.
     */
    public static boolean isIdCard(String idCard) {
        // This checks the format only; the birth date and check digit are not verified.
        return idCard != null && Pattern.matches("^(\\d{17}[\\dXx]|\\d{15})$", idCard);
    }

    /**
     * 6 to 16 letters and digits, with at least one of each.
     */
    public static boolean isValidPassword(String password) {
        // The lookaheads require a digit and a letter: "abc123" passes, "abcdef" fails.
        return password != null && Pattern.matches("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z0-9]{6,16}$", password);
    }
}

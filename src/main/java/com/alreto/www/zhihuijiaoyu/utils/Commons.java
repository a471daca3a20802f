/*
 * Turns a zero-based step position into its Chinese numeral.
 */
package com.alreto.www.zhihuijiaoyu.utils;

public class Commons {
    /**
     * Indexed by digit value, so charAt(d) gives the numeral for digit d.
     */
    private static final String DIGITS = "零一二三四五六七八九";

    /**
     * The step number position + 1 in Chinese numerals: 0 -> 一, 10 -> 十一, 19 -> 二十, 104 -> 一百零五.
     */
    public static String getStepStr(int position) {
        int n = position + 1;
        int hundreds = n / 100;
        int tens = n / 10 % 10;
        int units = n % 10;
        StringBuilder sb = new StringBuilder();
        if (hundreds > 0) {
            sb.append(DIGITS.charAt(hundreds)).append('百');
        }
        if (tens > 0) {
            // A leading tens digit of 1 is written as only 十: 10 gives 十 and 11 gives 十一, while
            // 110 gives 一百一十.
            if (hundreds > 0 || tens > 1) {
                sb.append(DIGITS.charAt(tens));
            }
            sb.append('十');
        } else if (hundreds > 0 && units > 0) {
            sb.append('零');
        }
        if (units > 0) {
            sb.append(DIGITS.charAt(units));
        }
        return sb.toString();
    }
}

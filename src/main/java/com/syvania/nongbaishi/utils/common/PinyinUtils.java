package com.syvania.nongbaishi.utils.common;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 汉字转拼音 (pinyin4j).
 */
public class PinyinUtils {
    /**
     * First characters of city names whose first pinyin reading in pinyin4j is not the one used
     * in the name (重庆, 长沙/长春, 厦门), each followed by the initial to use.
     */
    private static final String CITY_INITIALS = "重c长c厦x";

    /**
     * The lower-case first letter of the first character's pinyin, or the first character itself
     * when it is not a Chinese character; "" for an empty string.
     */
    public static String getPinyinFirstLetter(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        char first = str.charAt(0);
        int index = CITY_INITIALS.indexOf(first);
        if (index >= 0 && index % 2 == 0) {
            return String.valueOf(CITY_INITIALS.charAt(index + 1));
        }
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
        if (pinyin != null && pinyin.length > 0 && !TextUtils.isEmpty(pinyin[0])) {
            return pinyin[0].substring(0, 1);
        }
        return String.valueOf(first);
    }
}

package com.android.common.util;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Locale;

/**
 * Chinese text to upper-case pinyin for letter indexes: each Chinese character becomes the first
 * reading of its pinyin, without tones; other characters stay as they are, upper-cased.
 * "张三" gives "ZHANGSAN", "a张" gives "AZHANG".
 */
public class HanziToPinyin {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static String getPinYinUpperCase(String text) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0, length = text.length(); i < length; i++) {
            char c = text.charAt(i);
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // the format above is a valid combination
            }
            if (readings != null && readings.length > 0) {
                builder.append(readings[0]);
            } else {
                builder.append(Character.toUpperCase(c));
            }
        }
        return builder.toString().toUpperCase(Locale.US);
    }

    /**
     * The first letter (A-Z) of the text's pinyin, or {@code fallback} when the text is empty or
     * its pinyin does not start with a letter.
     */
    public static String getUpperCase(String text, String fallback) {
        if (TextUtils.isEmpty(text)) {
            return fallback;
        }
        String letter = getPinYinUpperCase(text).substring(0, 1);
        return letter.matches("[A-Z]") ? letter : fallback;
    }
}

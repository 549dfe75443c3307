/*
 * Checks the pinyin helpers. getPinYinUpperCase spells a whole name in capitals and keeps Latin
 * letters and digits as they are. getUpperCase gives only the first letter, and returns the given
 * default when the text starts with a digit or is null.
 */
package com.android.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HanziToPinyinTest {

    @Test
    public void namesGetTheLetterOfTheirPinyin() {
        assertEquals("ZHANGSAN", HanziToPinyin.getPinYinUpperCase("张三"));
        assertEquals("LIA1", HanziToPinyin.getPinYinUpperCase("李a1"));
        assertEquals("W", HanziToPinyin.getUpperCase("王五", "#"));
        assertEquals("#", HanziToPinyin.getUpperCase("3号", "#"));
        assertEquals("#", HanziToPinyin.getUpperCase(null, "#"));
    }
}

/*
 * Loads text emoji codes from an XML asset and replaces matching bracketed codes in text with
 * inline image spans. init must run before the getters or replacement, because it creates both
 * static lists. It fills the smile list by pairing each key element's text with the drawable named
 * by the following string element, then sorts the entries by that name. getSmiledText hands a
 * Spannable to replaceEmoji, which finds bracketed tokens, looks each one up in the smile list and
 * attaches an ImageCenterSpan built from a drawable resource or a local bitmap.
 */
package com.valtefen.xsoft.x6.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Xml;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.EmojiIcon;
import com.android.common.util.LocalDataUitl;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class EmojiUtil {
    /**
     * Filled by init from the asset and sorted by drawable name; replacement lookups search it.
     */
    private static ArrayList<EmojiIcon> smileList;
    /**
     * init resets this to an empty list; getBigEmoji searches it by identity code.
     */
    private static ArrayList<EmojiIcon> bigList;

    public static void init(Context context) {
        smileList = new ArrayList<>();
        bigList = new ArrayList<>();
        Resources res = context.getResources();
        String packageName = context.getPackageName();
        AssetManager assetManager = context.getAssets();
        // try-with-resources closes the asset stream; a read or parse error is printed and keeps
        // the entries added before it.
        try (InputStream inputStream = assetManager.open("emoji/emoji_smile.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, "UTF-8");

            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    if ("key".equals(parser.getName())) {
                        EmojiIcon emojiIcon = new EmojiIcon();
                        emojiIcon.setType(EmojiIcon.Type.NORMAL);
                        String emojiText = parser.nextText();
                        emojiIcon.setEmojiText(emojiText);
                        // Moves to the element after the key; only a string element gives the
                        // entry an icon and name, but the entry is added either way.
                        parser.nextTag();
                        if ("string".equals(parser.getName())) {
                            String value = parser.nextText();
                            // getIdentifier returns 0 when the package has no drawable of that
                            // name, so a missing image gives icon id 0.
                            int iconId = res.getIdentifier(value, "drawable", packageName);
                            emojiIcon.setIcon(iconId);
                            emojiIcon.setName(value);
                        }
                        smileList.add(emojiIcon);
                    } else {
                        // Other start tags advance with nextTag and skip the trailing next(), so
                        // the loop re-examines the tag it reached.
                        parser.nextTag();
                        continue;
                    }

                }
                parser.next();
            }
        } catch (IOException | XmlPullParserException e) {
            e.printStackTrace();
        }
        // Sorting runs even after a parse error, over the entries collected so far.
        Collections.sort(smileList, new Comparator<EmojiIcon>() {
            @Override
            public int compare(EmojiIcon o1, EmojiIcon o2) {
                return o1.getName().compareTo(o2.getName());
            }
        });
    }

    public static ArrayList<EmojiIcon> getSmileList() {
        return smileList;
    }

    public static ArrayList<EmojiIcon> getBigList() {
        return bigList;
    }

    public static EmojiIcon getBigEmoji(String identityCode) {
        for (EmojiIcon e : bigList) {
            // A linear scan: the first match wins, and null means no entry has that code.
            if (e.getIdentityCode().equals(identityCode)) return e;
        }
        return null;
    }

    public static EmojiIcon getLocalEmoji(String text) {
        for (EmojiIcon e : smileList) {
            if (e.getEmojiText().equals(text)) return e;
        }
        return null;
    }

    public static void replaceEmoji(Context context, Spannable spannable) {
        Resources resources = context.getResources();
        int emojiSize = (int) resources.getDimension(R.dimen.emoji_size);
        //正则匹配[\u4e00-\u9fa5\w] : [\u4e00-\u9fa5]中文，[\w]字母、数字、下划线
        Pattern pattern = Pattern.compile("\\[[\u4e00-\u9fa5\\w]+\\]");
        Matcher matcher = pattern.matcher(spannable);
        while (matcher.find()) {
            EmojiIcon emojiIcon = getLocalEmoji(matcher.group());
            if (emojiIcon == null) continue;
            Object icon = emojiIcon.getIcon();
            // Integer icons are drawable resource ids, drawn as squares of emoji_size pixels.
            if (icon instanceof Integer) {//表情文件
                Drawable drawable = resources.getDrawable((Integer) icon);
                drawable.setBounds(0, 0, emojiSize, emojiSize);
                spannable.setSpan(new ImageCenterSpan(drawable), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                String iconPath = (String) icon;
                // String icons starting with http are skipped and stay as text; other paths are
                // loaded as a local bitmap.
                if (!iconPath.startsWith("http")) {//本地文件
                    Bitmap bitmap = LocalDataUitl.getBitmap(context, iconPath);
                    spannable.setSpan(new ImageCenterSpan(context.getApplicationContext(), bitmap), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

    }

    public static Spannable getSmiledText(Context context, CharSequence text) {
        Spannable spannable;
        if (TextUtils.isEmpty(text))
            return new SpannableString(text);
        // A Spannable argument is changed in place and returned; any other CharSequence is first
        // copied into a SpannableStringBuilder.
        if (text instanceof Spannable) {
            spannable = (Spannable) text;
        } else {
            spannable = new SpannableStringBuilder(text);
        }
        replaceEmoji(context, spannable);

        return spannable;
    }
}

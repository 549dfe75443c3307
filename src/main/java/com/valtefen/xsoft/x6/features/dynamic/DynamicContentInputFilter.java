/*
 * Turns dynamic-post text into styled, clickable text. User-id placeholders become mention spans,
 * #topic# runs become topic spans, and EmojiUtil then processes the result. convert chains
 * handleTa, handleTopic and EmojiUtil.getSmiledText in that order, each taking the previous step's
 * output. It runs both as an InputFilter on typed text and, through getFormatDynamicContent, on a
 * loaded BaseDynamic's content, with that dynamic's alert list as the users. The nested span
 * classes draw colored text with a press highlight and open a user or topic detail screen when
 * their onClick is called.
 */
package com.valtefen.xsoft.x6.features.dynamic;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.entity.dynamic.BaseDynamic;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.features.dynamic.ui.activity.TopicDetailActivity;
import com.valtefen.xsoft.x6.features.my.ui.activity.UserDetailActivity;
import com.valtefen.xsoft.x6.utils.EmojiUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DynamicContentInputFilter implements InputFilter {

    private static String TAG = DynamicContentInputFilter.class.getSimpleName();

    private Context context;

    private ArrayList<? extends BaseUser> mUsers;

    public DynamicContentInputFilter(Context context) {
        this(context, null);
    }

    public DynamicContentInputFilter(Context context, ArrayList<? extends BaseUser> users) {
        this.context = context;
        mUsers = users;
    }

    /**
     * The filter keeps no other per-edit state, so a new list takes effect from the next filter
     * call.
     */
    public void setUsers(ArrayList<? extends BaseUser> users) {
        mUsers = users;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // Only source's start..end range is converted; the returned text replaces what was typed.
        return convert(context, null, source.subSequence(start, end), mUsers);

    }

    /**
     * 转换@提及及话题
     */
    public static CharSequence convert(Context context, BaseDynamic<?> dynamic, CharSequence source, ArrayList<? extends BaseUser> users) {

        // Null or empty input is returned unchanged, before any of the three steps runs.
        if (TextUtils.isEmpty(source)) {
            return source;
        }
        // Each step consumes the previous step's result, so the order is mentions, then topics,
        // then emoji.
        source = handleTa(context, users, source);

        source = handleTopic(context, source, dynamic);

        source = EmojiUtil.getSmiledText(context, source);

        return source;
    }

    public static CharSequence getFormatDynamicContent(Context context, BaseDynamic<?> baseDynamic) {

        if (baseDynamic == null) {
            return null;
        }

        String content = baseDynamic.getContent();

        // Passing the dynamic lets handleTopic build its customer/address tag, and getAlert
        // supplies the users for mention conversion.
        return DynamicContentInputFilter.convert(context, baseDynamic, content, baseDynamic.getAlert());
    }

    public static SpannableStringBuilder getMentionName(Context context, BaseUser user) {

        // Employees show getName; every other user shows getNameOrNickname.
        String name = user instanceof Employee ? user.getName() : user.getNameOrNickname();
        SpannableStringBuilder nameSpanStr = new SpannableStringBuilder();
        nameSpanStr.append("@").append(name);
        // The span is set before the trailing \b is appended and is exclusive at both ends, so it
        // covers only "@name". For the name Ann this yields "@Ann\b" with the span on the first
        // four characters.
        nameSpanStr.setSpan(new DynamicTaClickSpan(context, user.getUid(), nameSpanStr), 0, nameSpanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        nameSpanStr.append("\b");

        return nameSpanStr;
    }

    private static Spannable handleTa(Context context, ArrayList<? extends BaseUser> users, CharSequence source) {
        // A SpannableStringBuilder argument is reused, so the replacements below edit the caller's
        // object in place.
        SpannableStringBuilder str = source instanceof SpannableStringBuilder ? (SpannableStringBuilder) source : new SpannableStringBuilder(source);

        if (users == null) {
            return str;
        }

        for (BaseUser user : users) {
            long id = user.getUid();
            // For uid 42 the searched text is "[@42@]"; Pattern.quote makes the brackets and @
            // signs literal.
            String target = String.format("[@%s@]", id);
            Pattern patternsWeb = Pattern.compile(Pattern.quote(target));
            Matcher matcher = patternsWeb.matcher(str);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                SpannableStringBuilder nameSpanStr = getMentionName(context, user);
                final int strLength = str.length();
                end = end > strLength ? strLength : end;
                str = str.replace(start, end, nameSpanStr);
                // Each replacement changes the builder's length, so a fresh matcher rescans from
                // the start; the loop ends when no placeholder for this user remains.
                matcher = patternsWeb.matcher(str);
            }
        }

        return str;
    }

    public static Spannable handleTopic(Context context, CharSequence source, BaseDynamic<?> dynamic) {

        // The lazy pattern takes the shortest #...# run, so "#a#b#" yields "#a#" first. The
        // matcher scans the incoming source, while spans go on the builder created below.
        Matcher matcher = Pattern.compile("#([^#]+?)#").matcher(source);

        // Tag text comes from a Dynamic's customer name and address. Both present gives " C -P ",
        // and either one alone gives " X ". Neither present, a null dynamic or another BaseDynamic
        // type leaves it empty.
        String shareTopic = "";
        if (dynamic != null && dynamic instanceof Dynamic) {
            String customerName = ((Dynamic) dynamic).getCustomerName();

            String projectName = ((Dynamic) dynamic).getAddress();
            if (!TextUtils.isEmpty(projectName)) {
                if (TextUtils.isEmpty(customerName)) {
                    shareTopic = " " + projectName + " ";
                } else {
                    shareTopic = " " + customerName + " -" + projectName + " ";
                }
            } else if (!TextUtils.isEmpty(customerName)) {
                shareTopic = " " + customerName + " ";
            }

        }
        // Removes every "null" substring; for example, an address of "null" with no customer
        // leaves only the two padding spaces.
        shareTopic = shareTopic.replace("null", "");

        if (source == null) {
            return new SpannableStringBuilder("");
        }
        String sourceStr = source.toString();

        int lastIndex = sourceStr.lastIndexOf('#');
        SpannableStringBuilder spannableStringBuilder;
        // The tag goes right after the last '#' only when that '#' is not at index 0, the tag
        // isn't already in the text, and one of the two fixed topic literals appears. An empty tag
        // is always contained, so nothing is inserted in that case.
        if (lastIndex != 0 && !sourceStr.contains(shareTopic) && (sourceStr.contains("#项目跟踪#") || sourceStr.contains("#客户跟踪#"))) {
            String topicStr = sourceStr.substring(0, lastIndex + 1) + shareTopic + sourceStr.substring(lastIndex + 1, sourceStr.length());
            spannableStringBuilder = new SpannableStringBuilder(topicStr);
        } else {
            spannableStringBuilder = new SpannableStringBuilder(sourceStr);
        }
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // 忽略末尾的空白及\b字符
            String text = spannableStringBuilder.toString();
            int length = text.length();
            while (length > 0 && text.charAt(length - 1) <= ' ') {
                length--;
            }
            // The captured topic text stops at the last non-blank character when that comes before
            // end, while the span itself still covers start..end.
            length = end > length ? length : end;
            SpannableStringBuilder subStr = new SpannableStringBuilder(spannableStringBuilder.subSequence(start, length));
            String s = subStr.toString();
            // A run with only blanks between the hashes, such as "#  #", gets no span.
            if (s.substring(s.indexOf('#') + 1, s.lastIndexOf('#')).trim().isEmpty()) {
                continue;
            }
            // Runs already holding a topic span or an image span are left as they are.
            DynamicTopicClickSpan[] clickSpan = subStr.getSpans(0, subStr.length(), DynamicTopicClickSpan.class);
            ImageSpan[] imageSpans = subStr.getSpans(0, subStr.length(), ImageSpan.class);
            if (clickSpan != null && clickSpan.length != 0 || imageSpans != null && imageSpans.length != 0) {
                continue;
            }
            // The span keeps the whole "#topic#" text, hashes included, and hands it to the topic
            // screen on click.
            spannableStringBuilder.setSpan(new DynamicTopicClickSpan(context, subStr), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // When this topic ends at the last '#' and the inserted tag directly follows it, the
            // tag is drawn in gray.
            if ((sourceStr.contains("#项目跟踪#") || sourceStr.contains("#客户跟踪#")) && end == lastIndex + 1 && spannableStringBuilder.toString().startsWith(shareTopic, end)) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), end, end + shareTopic.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }


        return spannableStringBuilder;
    }

    /**
     * Base for both clickable spans: text in colorPrimary, no underline, and a
     * dynamic_span_click_bg background while pressed. down and up flip the pressed flag and
     * invalidate the widget so updateDrawState runs again, and subclasses supply onClick.
     */
    public static abstract class BackgroundClickSpan extends ForegroundColorSpan {
        private boolean isPress = false;
        private int mPressColor;

        public BackgroundClickSpan(Context context) {
            super(ContextCompat.getColor(context, R.color.colorPrimary));
            mPressColor = ContextCompat.getColor(context, R.color.dynamic_span_click_bg);
        }

        public BackgroundClickSpan(Parcel src) {
            super(src);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            if (isPress) {
                ds.bgColor = mPressColor;
            } else {
                // A bgColor of 0 means no background is drawn.
                ds.bgColor = 0;
            }
            ds.setColor(getForegroundColor());
            ds.setUnderlineText(false);
        }

        public void down(View widget) {
            isPress = true;
            widget.invalidate();
        }

        public void up(View widget) {
            isPress = false;
            widget.invalidate();
        }

        public abstract void onClick(View widget);
    }

    @NBSInstrumented
    public static class DynamicTopicClickSpan extends BackgroundClickSpan {
        /**
         * Rebuilds a topic span through the Parcel constructor.
         */
        public static final Parcelable.Creator<BackgroundClickSpan> CREATOR = new Parcelable.Creator<BackgroundClickSpan>() {
            @Override
            public DynamicTopicClickSpan createFromParcel(Parcel source) {
                return new DynamicTopicClickSpan(source);
            }

            @Override
            public DynamicTopicClickSpan[] newArray(int size) {
                return new DynamicTopicClickSpan[size];
            }
        };
        private CharSequence mText;

        public DynamicTopicClickSpan(Context context, CharSequence text) {
            super(context);
            mText = text;
        }

        public DynamicTopicClickSpan(Parcel src) {
            super(src);
        }

        public CharSequence getText() {
            return mText;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);

        }

        @Override
        public void onClick(View widget) {
            // The NBS enter and exit calls bracket the click handling for the instrumentation
            // agent.
            NBSActionInstrumentation.onClickEventEnter(widget, this);
            widget.getContext().startActivity(TopicDetailActivity.newIntent(widget.getContext(), mText == null ? null : mText.toString()));
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    @NBSInstrumented
    public static class DynamicTaClickSpan extends BackgroundClickSpan {
        public static final Parcelable.Creator<BackgroundClickSpan> CREATOR = new Parcelable.Creator<BackgroundClickSpan>() {
            @Override
            public DynamicTaClickSpan createFromParcel(Parcel source) {
                return new DynamicTaClickSpan(source);
            }

            @Override
            public DynamicTaClickSpan[] newArray(int size) {
                return new DynamicTaClickSpan[size];
            }
        };
        private long mUid;
        private CharSequence mText;

        public DynamicTaClickSpan(Context context, long uid, CharSequence text) {
            super(context);
            mUid = uid;
            mText = text;
        }

        public DynamicTaClickSpan(Parcel src) {
            super(src);
        }

        public long getUid() {
            return mUid;
        }

        public CharSequence getText() {
            return mText;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);

        }

        @Override
        public void onClick(View widget) {
            NBSActionInstrumentation.onClickEventEnter(widget, this);
            // Same instrumentation bracketing as the topic span, around opening the user detail
            // screen for mUid.
            widget.getContext().startActivity(UserDetailActivity.newIntent(widget.getContext(), mUid));
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}

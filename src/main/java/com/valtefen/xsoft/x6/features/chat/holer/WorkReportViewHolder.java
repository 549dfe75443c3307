/*
 * Renders a work report notification and opens the report's detail page on tap. onBindViewHolder
 * turns the message's status attribute into a report-type label via getType. It builds a title
 * from a fixed prefix, that label, a grey separator and the text body, with the body's fixed
 * report phrase replaced by the label. It then binds a day number and a date line from start_time
 * and end_time. The click listener reads id and businessid from the message at click time, so it
 * follows whatever message the holder was last bound to.
 */
package com.valtefen.xsoft.x6.features.chat.holer;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.valtefen.xsoft.x6.AppConstants;
import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.adapter.ChatAdapter;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmWebViewFragment;
import com.valtefen.xsoft.x6.listener.EMSendMessageCallBack;
import com.valtefen.xsoft.x6.utils.DateUtil;
import com.hyphenate.chat.EMTextMessageBody;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.Calendar;

public class WorkReportViewHolder<T extends ViewDataBinding> extends MessageViewHolder<T> {
    View vContent;

    public WorkReportViewHolder(T binding, EMSendMessageCallBack callBack) {
        super(binding, callBack);
        vContent = itemView.findViewById(R.id.v_msg_content);
        binding.setVariable(BR.onContentClick, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Both attributes default to empty strings, so the query always carries the id and
                // businessid keys even when the message lacks them.
                String workId = message.getStringAttribute("id", "");
                String workBusinessId = message.getStringAttribute("businessid", "");
                Intent intent = CrmWebViewFragment.newIntent(getContext(), "工作报告", AppConstants
                        .HttpConfig.BASE_HTTP_URL.newBuilder()
                        .addPathSegments("H5/#/work/report/detail")
                        .addQueryParameter("id", workId)
                        .addQueryParameter("from", "msg")
                        .addQueryParameter("businessid", workBusinessId)
                        .build());
                getContext().startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void onBindViewHolder(ChatAdapter adapter, int position) {
        super.onBindViewHolder(adapter, position);

        EMTextMessageBody body = (EMTextMessageBody) message.getBody();

        // Defaults to -1 when missing, which getType maps to its default label.
        int status = message.getIntAttribute("status", -1);
        SpannableStringBuilder summarySdb = new SpannableStringBuilder();

        summarySdb.append("工作");

        String typeTxt = getType(status);
        summarySdb.append(typeTxt);
        // The separator span starts after the prefix plus the type label; e.g. a two-character
        // prefix and a two-character label put it at offsets 4 to 7.
        int start = summarySdb.length();
        summarySdb.append(" • ");
        summarySdb.setSpan(new AbsoluteSizeSpan(16, true), start, summarySdb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        summarySdb.setSpan(new ForegroundColorSpan(Color.parseColor("#c9c9c9")), start, summarySdb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Replacing the body's fixed report phrase with the type label makes the text name the
        // specific kind of report.
        summarySdb.append(body.getMessage().replace("工作报告", typeTxt));

        binding.setVariable(BR.title, summarySdb);

        // The month binding receives today's day of month from the device clock, e.g. "7" on the
        // seventh, not a value from the message.
        Calendar calendar = Calendar.getInstance();
        binding.setVariable(BR.month, String.valueOf(calendar.get(Calendar.DATE)));

        // Both dates are formatted with the year-month-day format from the start_time and end_time
        // attributes, which default to null when absent.
        CharSequence startTime = DateUtil.getDateString(DateUtil.FORMAT_YYYY_MM_DD, message.getStringAttribute
                ("start_time", null));
        CharSequence endTime = DateUtil.getDateString(DateUtil.FORMAT_YYYY_MM_DD, message.getStringAttribute
                ("end_time", null));

        // Daily reports show a single date, other reports a date range
        binding.setVariable(BR.content, status == 0 ? startTime : String.format(FORMAT_WORK_DATE,
                startTime, endTime));
    }

    /**
     * Maps status 0 to 3 to fixed labels; any other value, including -1, keeps the default label.
     */
    private String getType(int type) {
        String typeTxt = "报告";
        switch (type) {
            case 0:
                typeTxt = "日报";
                break;
            case 1:
                typeTxt = "周报";
                break;
            case 2:
                typeTxt = "月报";
                break;
            case 3:
                typeTxt = "年报";
                break;
        }

        return typeTxt;
    }
}

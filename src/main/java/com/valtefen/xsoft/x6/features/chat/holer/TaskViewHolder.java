/*
 * Renders a task notification in the chat list and opens the task's detail page when it is tapped.
 * onBindViewHolder reads the message's "content" JSON attribute for the task id and title. It
 * builds a summary line from a fixed label, a small grey separator and the text body, then pushes
 * the summary and title into the binding. The click listener is installed once in the constructor
 * and reads the id field at click time, so it targets the last id stored by a bind of this
 * recycled holder.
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
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import okhttp3.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskViewHolder<T extends ViewDataBinding> extends MessageViewHolder<T> {
    View vContent;
    /**
     * Task id from the last parse of "content" that reached oa_id; it is shared between the bind
     * and the click listener.
     */
    private int id;

    public TaskViewHolder(T binding, EMSendMessageCallBack callBack) {
        super(binding, callBack);
        vContent = itemView.findViewById(R.id.v_msg_content);
        binding.setVariable(BR.onContentClick, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Builds BASE_HTTP_URL plus the detail route, with "from" and "id" query
                // parameters; the id is appended as its decimal string, e.g. 42 becomes id=42.
                HttpUrl httpUrl = AppConstants.HttpConfig.BASE_HTTP_URL.newBuilder()
                        .addPathSegments("H5/#/task/detail")
                        .addQueryParameter("from", "message")
                        .addQueryParameter("id", id + "")
                        .build();
                Intent intent = CrmWebViewFragment.newIntent(getContext(), "任务详情", httpUrl);
                getContext().startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void onBindViewHolder(ChatAdapter adapter, int position) {
        super.onBindViewHolder(adapter, position);

        EMTextMessageBody body = (EMTextMessageBody) message.getBody();

        // If either exception is thrown, title stays null and id keeps its earlier value. A
        // missing title after a valid oa_id still updates id, because the assignments run in
        // order.
        String title = null;
        try {
            JSONObject jsonObject = message.getJSONObjectAttribute("content");
            id = jsonObject.getInt("oa_id");
            title = jsonObject.getString("title");
        } catch (HyphenateException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SpannableStringBuilder summarySdb = new SpannableStringBuilder();

        summarySdb.append("任务");
        // start marks where the separator begins, so the two spans cover only " • ", e.g. offsets
        // 2 to 5 after the two-character label.
        int start = summarySdb.length();
        summarySdb.append(" • ");
        // With dip set to true the separator is sized at 16dp. SPAN_EXCLUSIVE_EXCLUSIVE keeps the
        // body appended next from picking up the size or colour.
        summarySdb.setSpan(new AbsoluteSizeSpan(16, true), start, summarySdb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        summarySdb.setSpan(new ForegroundColorSpan(Color.parseColor("#c9c9c9")), start, summarySdb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        summarySdb.append(body.getMessage());

        binding.setVariable(BR.title, summarySdb);
        binding.setVariable(BR.content, title);
    }
}

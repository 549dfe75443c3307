/*
 * Shows a card built from a message's "content" JSON attribute and opens its web page on tap.
 * onBindViewHolder first blanks the image, title and detail bindings and clears the dynamic field.
 * It then turns the JSON object into a string and deserializes it with Gson into a Dynamic. The
 * click listener reads the dynamic field at click time, so after a bind that yields nothing, a tap
 * does nothing.
 */
package com.valtefen.xsoft.x6.features.chat.holer;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.adapter.ChatAdapter;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmWebViewFragment;
import com.valtefen.xsoft.x6.listener.EMSendMessageCallBack;
import com.google.gson.Gson;
import com.hyphenate.exceptions.HyphenateException;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import okhttp3.HttpUrl;

import org.json.JSONObject;

@NBSInstrumented
public class Type1001ViewHolder<T extends ViewDataBinding> extends MessageViewHolder<T> {

    private Dynamic dynamic;

    public Type1001ViewHolder(T binding, EMSendMessageCallBack callBack) {
        super(binding, callBack);
        binding.setVariable(BR.onContentClick, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                startKnowledgeDetail(v.getContext());
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void onBindViewHolder(ChatAdapter adapter, int position) {
        super.onBindViewHolder(adapter, position);
        // Resetting first means a recycled holder never shows or opens the previous message's card
        // when parsing fails or yields null.
        dynamic = null;
        binding.setVariable(BR.imageUrl, "");
        binding.setVariable(BR.text1, "");
        binding.setVariable(BR.detail, "");
        try {
            JSONObject jsonObject = message.getJSONObjectAttribute("content");
            Gson gson = new Gson();
            String json = jsonObject instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(jsonObject)
                    : jsonObject.toString();
            dynamic = NBSGsonInstrumentation.fromJson(gson, json, Dynamic.class);
            // A null result leaves the bindings at the blanks set above.
            if (dynamic == null) {
                return;
            }

            // Falls back to img_url when img is null or empty; if both are missing, the image
            // binding receives null.
            if (dynamic.getImg() == null || (dynamic.getImg().equals(""))) {
                if (dynamic.getImg_url() != null)
                    dynamic.setImg(dynamic.getImg_url());
            }
            binding.setVariable(BR.imageUrl, dynamic.getImg());
            binding.setVariable(BR.text1, dynamic.getTitle() == null ? "" : dynamic.getTitle());
            // Content is converted with toString before binding, and null becomes an empty string.
            binding.setVariable(BR.detail, dynamic
                    .getContent() == null ? "" : dynamic.getContent().toString());
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }

    private void startKnowledgeDetail(Context context) {
        // Only opens when the last bind produced a Dynamic; its title becomes the page title and
        // its url is parsed at click time.
        if (dynamic != null) {
            context.startActivity(CrmWebViewFragment.newIntent(getContext(), dynamic.getTitle(),
                    HttpUrl.parse(dynamic.getUrl())));
        }
    }
}

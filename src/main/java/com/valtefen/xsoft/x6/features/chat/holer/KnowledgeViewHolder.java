/*
 * Binds a chat message that carries a knowledge-base entry and opens its detail page on tap.
 * onBindViewHolder reads the nested "content" object inside the message's "content" JSON attribute
 * and parses it into a ChatMessageContent of MessageKnowledge. It keeps that result in mData and
 * binds the image URL, title and detail text. Any exception during this resets mData and clears
 * those fields. The click listener set in the constructor reads mData when tapped, so it acts on
 * the last message bound to this holder.
 */
package com.valtefen.xsoft.x6.features.chat.holer;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.AppConstants;
import com.valtefen.xsoft.x6.adapter.ChatAdapter;
import com.valtefen.xsoft.x6.entity.crm.WebPictureDetail;
import com.valtefen.xsoft.x6.entity.project.ChatMessageContent;
import com.valtefen.xsoft.x6.entity.project.MessageKnowledge;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmWebViewFragment;
import com.valtefen.xsoft.x6.listener.EMSendMessageCallBack;
import com.android.common.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.HttpUrl;

import org.json.JSONObject;

/**
 * 知识库
 */
@NBSInstrumented
public class KnowledgeViewHolder<T extends ViewDataBinding> extends MessageViewHolder<T> {

    /**
     * Replaced on every bind and set to null after a failed parse. While it or its data is null, a
     * tap opens nothing.
     */
    private ChatMessageContent mData;

    public KnowledgeViewHolder(T viewDataBinding, EMSendMessageCallBack callback) {
        super(viewDataBinding, callback);

        // Registered once per holder. It reads message and mData at click time rather than
        // capturing them, so it stays correct as the holder is rebound.
        viewDataBinding.setVariable(BR.onContentClick, new View.OnClickListener(){
            @Override
            public void onClick(View view){
                NBSActionInstrumentation.onClickEventEnter(view, this);
                KnowledgeViewHolder.this.startKnowledgeDetail(view.getContext());
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void onBindViewHolder(ChatAdapter adapter, int position) {
        super.onBindViewHolder(adapter, position);
        try {
            JSONObject json = message.getJSONObjectAttribute("content");
            // JSONObject.getJSONObject throws JSONException when the key is absent, which lands in
            // the catch below and clears the row.
            JSONObject contentJson = json.getJSONObject("content");
            mData = (ChatMessageContent) JsonUtil.json2Bean(contentJson.toString(), new TypeToken<ChatMessageContent<MessageKnowledge>>() {
            }.getType());
            if (mData != null && mData.getData() != null) {
                MessageKnowledge knowledge = (MessageKnowledge) mData.getData();
                // Image priority: the single img field, then the first element of imgs, then an
                // empty string.
                if (TextUtils.isEmpty(knowledge.getImg())) {
                    ArrayList<Object> imgs = knowledge.getImgs();
                    if (imgs != null && !imgs.isEmpty()) {
                        Object first = imgs.get(0);
                        if (first instanceof String) {
                            binding.setVariable(BR.imageUrl, (String) first);
                        } else if (first instanceof Map) {
                            String content = new Gson().toJson(first);
                            WebPictureDetail pictureDetail = new Gson().fromJson(content, WebPictureDetail.class);
                            String uri = WebPictureDetail.getUri(pictureDetail, "thumb").toString();
                            binding.setVariable(BR.imageUrl, uri);
                        }

                    } else {
                        binding.setVariable(BR.imageUrl, "");
                    }
                } else {
                    binding.setVariable(BR.imageUrl, knowledge.getImg());
                }
                binding.setVariable(BR.text1, knowledge.getTitle());
                binding.setVariable(BR.detail, knowledge.getContent());
            } else {
                // Empty or null values clear the fields so a recycled row does not show a previous
                // entry.
                binding.setVariable(BR.imageUrl, "");
                binding.setVariable(BR.text1, null);
                binding.setVariable(BR.detail, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mData = null;
            binding.setVariable(BR.imageUrl, "");
            binding.setVariable(BR.text1, null);
            binding.setVariable(BR.detail, null);
        }

    }


    /**
     * 查看知识详情
     */
    private void startKnowledgeDetail(Context mcontext) {
        if (mData != null && mData.getData() != null) {
            String tk = message.getStringAttribute("tk", "");
            String url = message.getStringAttribute("url", "");
            String businessid = message.getStringAttribute("businessid", "");
            // A non-empty tk builds an H5 knowledge-detail address on BASE_HTTP_URL with id,
            // kb_type, businessid, operate=view and tk as query parameters. Otherwise a non-empty
            // url attribute is opened as it is. With neither, nothing is started.
            if (tk != null && !tk.equals("")) {
                HttpUrl.Builder uriBuilder = AppConstants.HttpConfig.BASE_HTTP_URL.newBuilder();
                uriBuilder.addPathSegments("H5/#/knowledge/detail")
                        .addQueryParameter("id", String.valueOf(mData.getId()))
                        .addQueryParameter("kb_type", String.valueOf(((MessageKnowledge) mData.getData()).getType()))
                        .addQueryParameter("businessid", businessid)
                        .addQueryParameter("operate", "view")
                        .addQueryParameter("tk", tk);
                mcontext.startActivity(CrmWebViewFragment.newIntent(getContext(), ((MessageKnowledge) mData.getData()).getTitle(), uriBuilder.build()));

            }else if(url != null && !url.equals("")){
                String title = ((MessageKnowledge) mData.getData()).getTitle();
                // HttpUrl.parse returns null when the url is not a well-formed http or https
                // address.
                mcontext.startActivity(CrmWebViewFragment.newIntent(getContext(), title, HttpUrl.parse(url)));
            }
        }
    }

}

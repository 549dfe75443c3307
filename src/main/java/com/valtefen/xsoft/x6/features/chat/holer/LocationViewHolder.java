/*
 * Shows a location chat message as its address text plus a static map picture. setLocationMsg
 * builds the map image URL from the body's coordinates, using the same point as both the center
 * and the marker. onBindViewHolder binds the address and loads that URL into the content view
 * through FrescoUtil.
 */
package com.valtefen.xsoft.x6.features.chat.holer;

import android.databinding.ViewDataBinding;
import android.net.Uri;

import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.adapter.ChatAdapter;
import com.valtefen.xsoft.x6.listener.EMSendMessageCallBack;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMLocationMessageBody;

import okhttp3.HttpUrl;

public class LocationViewHolder<T extends ViewDataBinding> extends MessageViewHolder<T> {
    private SimpleDraweeView vMsgContent;

    public LocationViewHolder(T viewDataBinding, EMSendMessageCallBack callback) {
        super(viewDataBinding, callback);
        vMsgContent = (SimpleDraweeView) itemView.findViewById(R.id.v_msg_content);
    }



    String setLocationMsg(EMLocationMessageBody eLocationBody){
        //静态地图http://api.map.baidu.com/staticimage?width=400&amp;height=200&amp;center=116.403874,39.914888&amp;zoom=18&amp;markers=116.403874,39.914888&amp;markerStyles=l,,0xff0000
        int mapWidth = (int) getContext().getResources().getDimension(R.dimen.chat_map_width);
        int mapHeight = (int) getContext().getResources().getDimension(R.dimen.chat_map_height);
        String url = "http://api.map.baidu.com/staticimage";
        HttpUrl.Builder builder =  HttpUrl.parse(url).newBuilder();
        // Values are added as already encoded, so the commas in center, markers and markerStyles
        // are sent as written.
        builder.addEncodedQueryParameter("width",""+ mapWidth / 2)
                .addEncodedQueryParameter("height", ""+ mapHeight / 2)
                .addEncodedQueryParameter("center", eLocationBody.getLongitude() + "," + eLocationBody.getLatitude())
                .addEncodedQueryParameter("markers", eLocationBody.getLongitude() + "," + eLocationBody.getLatitude())
                .addEncodedQueryParameter("zoom", "18")
                .addEncodedQueryParameter("scale","2")
                .addEncodedQueryParameter("markerStyles", "l,,0xff0000");
        return builder.build().toString();
    }


    @Override
    public void onBindViewHolder(ChatAdapter adapter, int position) {
        super.onBindViewHolder(adapter, position);
        EMLocationMessageBody eLocationBody = (EMLocationMessageBody) message.getBody();
        binding.setVariable(BR.message,eLocationBody.getAddress());
        Uri uri = Uri.parse(setLocationMsg(eLocationBody));
        FrescoUtil.loadImage(uri,vMsgContent);
        // Sets the background alpha to 100 of 255 to dim it. getBackground() is null for a view
        // without a background, so the layout must give this view one.
        vMsgContent.getBackground().setAlpha(100);
    }
}

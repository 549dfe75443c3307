/*
 * Reports chat messages to the server and downloads the offline chat history, rebuilding each
 * stored record as a Hyphenate EMMessage for the view. addChatMessage sends a Retrofit call and
 * ignores the result. getChatMessage runs an Rx request on the IO thread and delivers results on
 * the main thread. Each MessageBean is parsed by getEMMesage into a text or image message. Image
 * records also start a Fresco download that saves the picture to external storage. Each call or
 * subscription is registered under its own key through putCall, and the filePath and fileName
 * fields are overwritten for every image record.
 */
package com.valtefen.xsoft.x6.features.chat.presenter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.MessageBean;
import com.valtefen.xsoft.x6.entity.MsgSecond;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.valtefen.xsoft.x6.utils.ImageUtils;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.adapter.message.EMAImageMessageBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageUpDownLoadPresenter extends BaseModel {

    /**
     * Receives the converted history list or the error text from getChatMessage.
     */
    private MessageUpDownloadView view;

    /**
     * Hold the most recently generated image location; each image record overwrites them before
     * its download starts.
     */
    private String filePath;
    private String fileName;

    public MessageUpDownLoadPresenter(MessageUpDownloadView view){
        this.view = view;
    }

    /**
     * 添加消息
     * @param from_hx_id 从环信id
     * @param type 消息类型  1：文字带表情 2图片 3视频 4语音
     * @param to_hx_id 对方的从环信id
     * @param businessid 业务id
     * @param msg 消息详情
     * @param user_id 用户id，存其中一方
     * @param come_from 消息来源  1是发送 2是接收
     */
    public void addChatMessage(String from_hx_id, String unionid, int type, String to_hx_id, long businessid,
                               Map<String, Object> msg, long user_id, int come_from){
        // The msg map is sent as a nested value beside the flat id and type fields.
        Map<String, Object> params = new HashMap<>();
        params.put("unionid", unionid);
        params.put("to_hx_id", to_hx_id);
        params.put("businessid", businessid);
        params.put("msg", msg);
        params.put("type", type);
        params.put("user_id", user_id);
        params.put("come_from", come_from);
        params.put("from_hx_id", from_hx_id);
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().addChatMessage(params);

        putCall("addChatMessage", call);
        // Both callbacks are empty, so the view is never told whether the upload succeeded.
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object object, String other) {
                // 上传成功
            }

            @Override
            public void onErrorResponse(String msg, boolean isUnauthorized, int code) {
                // 上传失败
            }
        });
    }

    /**
     * 获取离线消息记录
     */
    public void getChatMessage(String unionId, long business){
        HashMap<String, Object> params = new HashMap<>();
        params.put("unionid", unionId);
        params.put("business_id", business);

        // The request runs on the IO scheduler and callbacks arrive on the main thread, so the
        // view may be touched directly in onResponse.
        Subscription subscription = AppRetrofitFactory.getApiService().getChatMessage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<ArrayList<MessageBean>>() {
                    // A null response list produces no view callback at all, neither success nor
                    // failure.
                    @Override
                    public void onResponse(ArrayList<MessageBean> response, String other) {
                        // 成功
                        /*
                          聊天记录分为4中类型：
                          1. 我发送文字，他收到文字
                          2. 我发送图片，他收到图片
                          3. 我收到文字，他发送文字
                          4. 我收到图片，他发送图片
                         */
                        if (response != null){
                            List<EMMessage> msgList = new ArrayList<>();
                            for (MessageBean bean : response){
                                // Records for which conversion returns null are skipped, so the
                                // list passed to the view can be shorter than the response.
                                EMMessage msg = getEMMesage(bean);
                                if(msg != null){
                                    msgList.add(msg);
                                }
                            }
                            view.onMessageDownloadSuccess(msgList);
                        }
                    }

                    @Override
                    public void onErrorResponse(String msg, boolean isUnauthorized, int code) {
                        // 失败
                        view.onMessageDownloadFailed(msg);
                    }
                });
        putCall("getChatMessage", subscription);
    }

    private EMMessage getEMMesage(MessageBean bean){
        String msg = bean.getMsg();
        // The record's msg field is itself a JSON string; its nested msg value is the text for
        // type 1 or the image URL otherwise, and its ext part carries the names, logos and
        // genders.
        MsgSecond msgSecond = new Gson().fromJson(msg, MsgSecond.class);
        EMMessage emMsg;
        // Only type 1 is built as text; every other type value goes down the image branch.
        if(bean.getType() == 1){
            // 文字
            if(bean.getCome_from() == 1){
                // 发出去的
                emMsg = EMMessage.createTxtSendMessage(msgSecond.getMsg().getMsg(), msgSecond.getMsg().getExt().getToName());
                emMsg.addBody(new EMTextMessageBody(msgSecond.getMsg().getMsg()));
            }else {
                // 收到的
                emMsg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                emMsg.addBody(new EMTextMessageBody(msgSecond.getMsg().getMsg()));
            }
        }else {
            if(bean.getCome_from() == 1) {
                // 发出去的
                emMsg = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
                filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "yzz";
                // Current milliseconds plus a random UUID, so two images converted in the same
                // millisecond still get distinct names.
                fileName = System.currentTimeMillis() + "_" + UUID.randomUUID().toString() + ".jpg";
                downloadImageFile(filePath, fileName, msgSecond.getMsg().getMsg());
                // The body points at the local path right away, but the file is only written when
                // Fresco later delivers the bitmap, so the path can be missing when the message is
                // first shown.
                emMsg.addBody(new EMImageMessageBody(new EMAImageMessageBody(filePath + File.separator + fileName, msgSecond.getMsg().getMsg())));
            }else {
                // 收到的
                filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "yzz";
                emMsg = EMMessage.createReceiveMessage(EMMessage.Type.IMAGE);
                fileName = System.currentTimeMillis() + "_" + UUID.randomUUID().toString() + ".jpg";
                downloadImageFile(filePath, fileName, msgSecond.getMsg().getMsg());
                emMsg.addBody(new EMImageMessageBody(new EMAImageMessageBody(filePath + File.separator + fileName, msgSecond.getMsg().getMsg())));
            }
        }

        if(emMsg == null){
            return null;
        }

        // Without a stored id the message keeps the id the SDK generated when it was created.
        if(!TextUtils.isEmpty(msgSecond.getMesageId())){
            // 已经确定ID了
            emMsg.setMsgId(msgSecond.getMesageId());
        }

        // Marking the message acked, delivered and SUCCESS makes it show as a finished message
        // rather than a pending one.
        emMsg.setAcked(true);
        emMsg.setDelivered(true);

        // For sent records the stored from and to ids are used as they are; for received ones they
        // are swapped. For example, from_hx_id "a", to_hx_id "b", come_from 2 gives a message from
        // "b" to "a". The name, logo and gender attributes are copied unchanged in both branches.
        if(bean.getCome_from() == 1){
            // 方式
            emMsg.setFrom(bean.getFrom_hx_id());
            emMsg.setTo(bean.getTo_hx_id());

            // 附加信息
            emMsg.setAttribute("fromId", bean.getFrom_hx_id());
            emMsg.setAttribute("fromName", msgSecond.getMsg().getExt().getFromName());
            emMsg.setAttribute("fromLogo", msgSecond.getMsg().getExt().getFromLogo());
            emMsg.setAttribute("fromGender", msgSecond.getMsg().getExt().getFromGender());

            emMsg.setAttribute("toName", msgSecond.getMsg().getExt().getToName());
            emMsg.setAttribute("toLogo", msgSecond.getMsg().getExt().getToLogo());
            emMsg.setAttribute("toId", bean.getTo_hx_id());
            emMsg.setAttribute("toGender", msgSecond.getMsg().getExt().getToGender());

        }else {
            emMsg.setFrom(bean.getTo_hx_id());
            emMsg.setTo(bean.getFrom_hx_id());

            // 附加信息
            emMsg.setAttribute("fromId", bean.getTo_hx_id());
            emMsg.setAttribute("fromName", msgSecond.getMsg().getExt().getFromName());
            emMsg.setAttribute("fromLogo", msgSecond.getMsg().getExt().getFromLogo());
            emMsg.setAttribute("fromGender", msgSecond.getMsg().getExt().getFromGender());

            emMsg.setAttribute("toName", msgSecond.getMsg().getExt().getToName());
            emMsg.setAttribute("toLogo", msgSecond.getMsg().getExt().getToLogo());
            emMsg.setAttribute("toId", bean.getFrom_hx_id());
            emMsg.setAttribute("toGender", msgSecond.getMsg().getExt().getToGender());

        }
        emMsg.setChatType(EMMessage.ChatType.Chat);

        // The server timestamp is in seconds, and the SDK expects milliseconds: 1500 becomes
        // 1500000. The 1000L factor forces long arithmetic.
        emMsg.setMsgTime(bean.getTimestamp() * 1000L);
        emMsg.setStatus(EMMessage.Status.SUCCESS);

        return emMsg;
    }

    /**
     * 下载图片文件
     */
    private void downloadImageFile(final String filePath, final String fileName, final String imageUrl){
        // The image URL string is parsed straight into the request source; progressive rendering
        // lets partial JPEG scans decode.
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(imageUrl))
                .setProgressiveRenderingEnabled(true)
                .build();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>>
                dataSource = imagePipeline.fetchDecodedImage(imageRequest, this);
        // CallerThreadExecutor runs the callbacks on whatever thread finishes the fetch, so
        // saveImageToFile runs there too. Fresco releases the bitmap after onNewResultImpl
        // returns, so it must be saved inside the callback. The bitmap may be null.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                // You can use the bitmap in only limited ways
                // No need to do any cleanup.
                ImageUtils.saveImageToFile(bitmap, filePath, fileName);
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                // No cleanup required here.
            }
        }, CallerThreadExecutor.getInstance());
    }

    public interface MessageUpDownloadView{
        void onMessageDownloadSuccess(List<EMMessage> msgList);
        void onMessageDownloadFailed(String msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

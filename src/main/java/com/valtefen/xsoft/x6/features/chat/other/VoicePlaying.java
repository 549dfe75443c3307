/*
 * Plays the voice clip of a chat message tapped in a ChatAdapter row, one clip at a time, and asks
 * the adapter to redraw the affected rows. startPlay decides whether to toggle off, switch or
 * start, and stop releases the MediaPlayer and forgets the tracked row. oldMessage, mViewHolder
 * and position together record the clip currently tracked, which getMsgId and getPosition expose
 * to callers.
 */
package com.valtefen.xsoft.x6.features.chat.other;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.valtefen.xsoft.x6.adapter.ChatAdapter;
import com.valtefen.xsoft.x6.features.chat.holer.VoiceViewHolder;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;

import java.io.File;
import java.io.IOException;

public class VoicePlaying {
    private static final String TAG = "VoicePlaying";

    private Context mContext;
    private ChatAdapter mAdapter;
    private MediaPlayer mediaPlayer;
    private EMMessage oldMessage;
    private VoiceViewHolder mViewHolder;
    private int position;

    public VoicePlaying(Context context, ChatAdapter adapter) {
        this.mContext = context;
        this.mAdapter = adapter;
    }

    /**
     * Releases the player, refreshes the given row, then forgets the tracked holder and message.
     * Callers pass the holder's current adapter position, so the refresh reaches the row even if
     * it has moved since playback began.
     */
    private void stop(int position){
        stopPlay();
        update(position);
        mViewHolder = null;
        oldMessage = null;
    }

    /**
     * Tapping the row that is already playing stops it and returns. Tapping a different row first
     * stops the old one. Tapping the same row while its player is idle falls through and restarts
     * it. The method is synchronized on this instance, so concurrent startPlay calls run one at a
     * time.
     */
    synchronized public void startPlay(VoiceViewHolder currentViewHolder) {
        EMMessage emMessage = mAdapter.getItem(currentViewHolder.getAdapterPosition());
        if (oldMessage != null) {
            if (emMessage.getMsgId().equals(oldMessage.getMsgId())) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    stop(mViewHolder.getAdapterPosition());
                    return;
                }
            } else {
                stop(mViewHolder.getAdapterPosition());
            }
        }
        // position is captured now and kept for onDestroy, whereas getPosition reads the holder's
        // live adapter position.
        position = currentViewHolder.getAdapterPosition();
        mViewHolder = currentViewHolder;
        oldMessage = emMessage;
        // A new player is created for each play; stopPlay releases any earlier one first.
        stopPlay();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop(mViewHolder.getAdapterPosition());
                Log.i(TAG, "onCompletion");
            }
        });
        String localPath = ((EMVoiceMessageBody) emMessage.getBody()).getLocalUrl();
        Log.i(TAG, "localPath " + localPath);
        File file = new File(localPath);
        // When the local file is missing nothing plays, yet the message is still tracked and its
        // row refreshed. An IOException from setDataSource or prepare is printed and swallowed in
        // the same way.
        if (file.exists()) {
            try {
                mediaPlayer.setDataSource(mContext, Uri.fromFile(file));
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        update(position);
    }

    private void update(int position) {
        mAdapter.notifyItemChanged(position);
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    private void stopPlay(){
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void onDestroy(){
        stopPlay();
        update(position);
    }

    public String getMsgId() {
        return oldMessage == null ? null : oldMessage.getMsgId();
    }

    public int getPosition() {
        // getAdapterPosition gives RecyclerView.NO_POSITION (-1) for an unbound holder, and -1 is
        // also returned when nothing is tracked.
        return mViewHolder != null ? mViewHolder.getAdapterPosition(): -1;
    }
}

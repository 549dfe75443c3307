package com.valtefen.xsoft.x6.entity;

/**
 * A picture of a chat, with the id of the message that carries it.
 */
public class ChatImage {

    private String path;

    private String messageId;

    public ChatImage() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}

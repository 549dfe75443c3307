package com.valtefen.xsoft.x6.entity.project;

/**
 * The "content" of a chat message that shares a project stage or a knowledge entry: the shared
 * item's id, its stage (1 measure, 2 design, 3 quote, 4 contract, 6 construction plan, 7
 * inspection, 8 acceptance, 13 knowledge) and the stage's data.
 */
public class ChatMessageContent<T> {

    private long id;

    private int stage;

    private String customerId;

    private T data;

    public ChatMessageContent() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getCustomerId() {
        return customerId;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

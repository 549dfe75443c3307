package com.valtefen.xsoft.x6.entity.project;

import java.util.ArrayList;

/**
 * A knowledge-base entry shared into a chat: title, summary and picture (img, or the first of
 * imgs, which holds addresses or file-server pictures).
 */
public class MessageKnowledge {

    private int type;

    private String title;

    private String content;

    private String img;

    private ArrayList<Object> imgs;

    public MessageKnowledge() {
    }

    /**
     * The knowledge type of a shared knowledge dynamic is the dynamic's own type.
     */
    public static int getKnowledgeType(int dynamicType) {
        return dynamicType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public ArrayList<Object> getImgs() {
        return imgs;
    }
}

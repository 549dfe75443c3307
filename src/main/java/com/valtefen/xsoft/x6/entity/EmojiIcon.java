package com.valtefen.xsoft.x6.entity;

/**
 * One emoji: a NORMAL one is drawn from a drawable in text, a BIG_EXPRESSION one is a picture in
 * the assets sent on its own.
 */
public class EmojiIcon {

    public enum Type {
        NORMAL, BIG_EXPRESSION
    }

    private Type type;

    /**
     * The text the emoji stands for, e.g. "[微笑]".
     */
    private String emojiText;

    private int icon;

    /**
     * Name of the drawable.
     */
    private String name;

    /**
     * Code that identifies a big expression in a message.
     */
    private String identityCode;

    /**
     * Path of a big expression's picture inside the assets.
     */
    private String bigIconPath;

    public EmojiIcon() {
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getEmojiText() {
        return emojiText;
    }

    public void setEmojiText(String emojiText) {
        this.emojiText = emojiText;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public String getBigIconPath() {
        return bigIconPath;
    }
}

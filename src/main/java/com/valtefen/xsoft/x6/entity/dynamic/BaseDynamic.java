package com.valtefen.xsoft.x6.entity.dynamic;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.features.dynamic.DynamicContentInputFilter;
import com.valtefen.xsoft.x6.features.dynamic.DynamicContentTypAdapter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * What every kind of dynamic (feed post) has. Subclasses are read by DynamicTypeAdapter (named on
 * each concrete class with @JsonAdapter), which fills the fields by reflection, reads "original"
 * as the type argument T and then formats content (mentions, topics, emoji) into spanned text.
 * Content goes back to JSON as the raw text, with "[@uid@]" for each mention.
 */
public abstract class BaseDynamic<T extends BaseDynamic> implements Parcelable {

    @Expose
    private long id;

    @Expose
    private long timestamp;

    /**
     * 0 = ordinary dynamic, 1001 = shared external article, other = shared knowledge entry.
     */
    @Expose
    private int type;

    @Expose
    private long uid;

    @Expose
    private String nickname;

    @Expose
    @SerializedName("business_name")
    private String businessName;

    @Expose
    @JsonAdapter(DynamicContentTypAdapter.class)
    private CharSequence content;

    /**
     * The users mentioned in content.
     */
    @Expose
    private ArrayList<User> alert;

    @Expose
    private T original;

    /**
     * Pictures of the dynamic.
     */
    @Expose
    private ArrayList<DynamicImage> imgs;

    /**
     * Token of a shared knowledge entry, for its web page.
     */
    @Expose
    private String tk;

    @Expose
    private String title;

    @Expose
    private String url;

    public BaseDynamic() {
    }

    /**
     * The raw text of a (possibly formatted) content: each mention span, with the "\b" after it,
     * becomes "[@uid@]" again.
     */
    public static String toContentString(CharSequence content) {
        if (content == null) {
            return null;
        }
        if (!(content instanceof Spanned)) {
            return content.toString();
        }
        Spanned spanned = (Spanned) content;
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        DynamicContentInputFilter.DynamicTaClickSpan[] spans = builder.getSpans(0, builder.length(),
                DynamicContentInputFilter.DynamicTaClickSpan.class);
        for (DynamicContentInputFilter.DynamicTaClickSpan span : spans) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            if (start < 0 || end < start) {
                continue;
            }
            if (end < builder.length() && builder.charAt(end) == '\b') {
                end++;
            }
            builder.removeSpan(span);
            builder.replace(start, end, String.format("[@%s@]", span.getUid()));
        }
        return builder.toString();
    }

    public long getId() {
        return id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getBusinessName() {
        return businessName;
    }

    /**
     * The raw text, mentions written as "[@uid@]".
     */
    public String getContent() {
        return toContentString(content);
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public ArrayList<User> getAlert() {
        return alert;
    }

    public T getOriginal() {
        return original;
    }

    public void setOriginal(T original) {
        this.original = original;
    }

    /**
     * Raw, because callers read the pictures as strings or as objects.
     */
    public ArrayList getImgs() {
        return imgs;
    }

    public String getTk() {
        return tk;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.timestamp);
        dest.writeInt(this.type);
        dest.writeLong(this.uid);
        dest.writeString(this.nickname);
        dest.writeString(this.businessName);
        dest.writeString(getContent());
        dest.writeTypedList(this.alert);
        dest.writeParcelable(this.original, flags);
        dest.writeTypedList(this.imgs);
        dest.writeString(this.tk);
        dest.writeString(this.title);
        dest.writeString(this.url);
    }

    protected BaseDynamic(Parcel in) {
        this.id = in.readLong();
        this.timestamp = in.readLong();
        this.type = in.readInt();
        this.uid = in.readLong();
        this.nickname = in.readString();
        this.businessName = in.readString();
        this.content = in.readString();
        this.alert = in.createTypedArrayList(User.CREATOR);
        this.original = in.readParcelable(getClass().getClassLoader());
        this.imgs = in.createTypedArrayList(DynamicImage.CREATOR);
        this.tk = in.readString();
        this.title = in.readString();
        this.url = in.readString();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "id=" + id +
                ", timestamp=" + timestamp +
                ", type=" + type +
                ", uid=" + uid +
                ", nickname='" + nickname + '\'' +
                ", businessName='" + businessName + '\'' +
                ", content='" + getContent() + '\'' +
                ", alert=" + alert +
                ", original=" + original +
                ", imgs=" + imgs +
                ", tk='" + tk + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}

/*
 * Groups the cards for one date with a work time and a times_card value, and carries them through
 * Parcels. The nested Cards list is written with writeTypedList and rebuilt with Cards.CREATOR.
 * Gson maps JSON keys straight to the snake_case field names.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.Date;
import java.util.List;

public class CardList implements Parcelable {
    @Expose
    private Date data_time;
    @Expose
    private List<Cards> cards;
    @Expose
    private String work_time;
    @Expose
    private int times_card;


    public  void setData_time(Date data_time) {
        this.data_time = data_time;
    }
    public Date getData_time() {
        return data_time;
    }

    public  void setCards(List<Cards> cards) {
        this.cards = cards;
    }
    public List<Cards> getCards() {
        return cards;
    }

    public  void setWork_time(String work_time) {
        this.work_time = work_time;
    }
    public String getWork_time() {
        return work_time;
    }

    public  void setTimes_card(int times_card) {
        this.times_card = times_card;
    }
    public int getTimes_card() {
        return times_card;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Date has no Parcel writer of its own, so it is stored as epoch milliseconds, with -1
        // standing for null. A Date whose getTime() is exactly -1 is therefore read back as null.
        dest.writeLong(this.data_time != null ? this.data_time.getTime() : -1);
        dest.writeTypedList(this.cards);
        dest.writeString(this.work_time);
        dest.writeInt(this.times_card);
    }

    public CardList() {
    }

    protected CardList(Parcel in) {
        long tmpData_time = in.readLong();
        this.data_time = tmpData_time == -1 ? null : new Date(tmpData_time);
        // createTypedArrayList returns an ArrayList, so after unparcelling, cards is an ArrayList
        // whatever List type was set before. A list written as null comes back null.
        this.cards = in.createTypedArrayList(Cards.CREATOR);
        this.work_time = in.readString();
        this.times_card = in.readInt();
    }

    public static final Creator<CardList> CREATOR = new Creator<CardList>() {
        @Override
        public CardList createFromParcel(Parcel source) {
            return new CardList(source);
        }

        @Override
        public CardList[] newArray(int size) {
            return new CardList[size];
        }
    };
}

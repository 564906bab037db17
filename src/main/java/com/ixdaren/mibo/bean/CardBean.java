/*
 * Carries one round's cards, identified by loop_id: a dealer hand and three pool hands. Each hand
 * is a list of cards, and in the sample every card is a two-string list. writeToParcel stores the
 * id and then the four lists, and the parcel constructor reads them back in the same order into
 * fresh ArrayLists. The no-arg constructor leaves every list null until the setters fill them.
 */
package com.ixdaren.mibo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CardBean implements Parcelable{

    /**
     * loop_id : 9ead3270184111e894f300163e009cd1
     * dealer_card : [["1","10"],["1","12"],["3","11"],["2","7"],["3","1"]]
     * pool1_card : [["2","6"],["4","6"]]
     * pool2_card : [["3","5"],["1","11"]]
     * pool3_card : [["4","13"],["4","8"]]
     */

    private String loop_id;
    private List<List<String>> dealer_card;
    private List<List<String>> pool1_card;
    private List<List<String>> pool2_card;
    private List<List<String>> pool3_card;

    public String getLoop_id() {
        return loop_id;
    }

    public void setLoop_id(String loop_id) {
        this.loop_id = loop_id;
    }

    public List<List<String>> getDealer_card() {
        return dealer_card;
    }

    public void setDealer_card(List<List<String>> dealer_card) {
        this.dealer_card = dealer_card;
    }

    public List<List<String>> getPool1_card() {
        return pool1_card;
    }

    public void setPool1_card(List<List<String>> pool1_card) {
        this.pool1_card = pool1_card;
    }

    public List<List<String>> getPool2_card() {
        return pool2_card;
    }

    public void setPool2_card(List<List<String>> pool2_card) {
        this.pool2_card = pool2_card;
    }

    public List<List<String>> getPool3_card() {
        return pool3_card;
    }

    public void setPool3_card(List<List<String>> pool3_card) {
        this.pool3_card = pool3_card;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(loop_id);
        // writeList writes each inner list as a generic value, so the nested List<String> elements
        // survive without a typed creator.
        dest.writeList(dealer_card);
        dest.writeList(pool1_card);
        dest.writeList(pool2_card);
        dest.writeList(pool3_card);
    }


    public CardBean() {
    }

    protected CardBean(Parcel in) {
        loop_id = in.readString();
        // The lists are created first because readList appends into an existing list. A list
        // written as null therefore comes back empty rather than null.
        dealer_card = new ArrayList<>();
        // The class loader of List is the boot loader. That is enough here because the stored
        // values are only framework lists and strings.
        in.readList(dealer_card,List.class.getClassLoader());
        pool1_card = new ArrayList<>();
        in.readList(pool1_card,List.class.getClassLoader());
        pool2_card = new ArrayList<>();
        in.readList(pool2_card,List.class.getClassLoader());
        pool3_card = new ArrayList<>();
        in.readList(pool3_card,List.class.getClassLoader());
    }

    public static final Creator<CardBean> CREATOR = new Creator<CardBean>() {
        @Override
        public CardBean createFromParcel(Parcel in) {
            return new CardBean(in);
        }

        @Override
        public CardBean[] newArray(int size) {
            return new CardBean[size];
        }
    };
}

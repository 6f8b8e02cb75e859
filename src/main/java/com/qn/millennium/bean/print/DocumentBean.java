/*
 * Holds a document's event name, number and amount as strings and implements Parcelable so it can
 * travel in a Bundle or Intent. writeToParcel writes the three strings in one fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.qn.millennium.bean.print;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One document of a seal application.
 */
public class DocumentBean implements Parcelable {

    private String eventName;
    private String number;
    private String amount;

    public DocumentBean() {
    }

    /**
     * Reads must follow writeToParcel's order exactly; swapping two reads would silently put
     * number into eventName.
     */
    protected DocumentBean(Parcel in) {
        eventName = in.readString();
        number = in.readString();
        amount = in.readString();
    }

    public static final Creator<DocumentBean> CREATOR = new Creator<DocumentBean>() {
        @Override
        public DocumentBean createFromParcel(Parcel in) {
            return new DocumentBean(in);
        }

        @Override
        public DocumentBean[] newArray(int size) {
            return new DocumentBean[size];
        }
    };

    /**
     * 0 means the parcel carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventName);
        dest.writeString(number);
        dest.writeString(amount);
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

}

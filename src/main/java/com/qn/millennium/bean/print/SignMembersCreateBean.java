/*
 * A member entry of a long userId and an int userType that Android can pass in a Parcel.
 * writeToParcel writes the long then the int, and the Parcel constructor reads them back in that
 * same order, called through the static CREATOR. The public no-argument constructor builds an
 * entry that starts with both values at zero, to be filled through setters.
 */
package com.qn.millennium.bean.print;

import android.os.Parcel;
import android.os.Parcelable;

public class SignMembersCreateBean implements Parcelable {

    private long userId;

    private int userType;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Reads must match writeToParcel's order exactly, long then int; swapping them would read
     * misaligned bytes into both fields.
     */
    protected SignMembersCreateBean(Parcel in) {
        userId = in.readLong();
        userType = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays when unpacking a
     * Parcel.
     */
    public static final Parcelable.Creator<SignMembersCreateBean> CREATOR = new Parcelable.Creator<SignMembersCreateBean>() {
        @Override
        public SignMembersCreateBean createFromParcel(Parcel in) {
            return new SignMembersCreateBean(in);
        }

        @Override
        public SignMembersCreateBean[] newArray(int size) {
            // Returns an array of nulls of the requested size; the platform fills it afterwards.
            return new SignMembersCreateBean[size];
        }
    };

    /**
     * Leaves userId at 0 and userType at 0 until the setters run.
     */
    public SignMembersCreateBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order defines the Parcel layout read by the Parcel constructor; any new field must
        // be added at the same place in both.
        dest.writeLong(userId);
        dest.writeInt(userType);
    }

}

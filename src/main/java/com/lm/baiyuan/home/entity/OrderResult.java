/*
 * Holds the reply that OrderModel's order and againOrder pass to their callbacks: a temporary_id,
 * use time, contact details, a money string, a coupon flag and a points offer. The later draft
 * calls in OrderModel take a temporary_id parameter. It is Parcelable, and its Parcel read order
 * matches its write order rather than the field declaration order.
 */
package com.lm.baiyuan.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderResult implements Parcelable {
    /**
     * Starts at 0.00, so the field holds a number before any value is assigned.
     */
    private Double max_integral_money = 0.00;
    private String max_integral_str;
    private String temporary_id;
    private String use_time;
    private String mobile;
    private String money;
    private int can_use_coupon;
    private String contact_man;

    public OrderResult() {
    }

    public Double getMax_integral_money() {
        return max_integral_money;
    }

    public void setMax_integral_money(Double max_integral_money) {
        this.max_integral_money = max_integral_money;
    }

    public String getMax_integral_str() {
        return max_integral_str;
    }

    public void setMax_integral_str(String max_integral_str) {
        this.max_integral_str = max_integral_str;
    }

    public String getTemporary_id() {
        return temporary_id;
    }

    public void setTemporary_id(String temporary_id) {
        this.temporary_id = temporary_id;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getCan_use_coupon() {
        return can_use_coupon;
    }

    public void setCan_use_coupon(int can_use_coupon) {
        this.can_use_coupon = can_use_coupon;
    }


    public String getContact_man() {
        return contact_man;
    }

    public void setContact_man(String contact_man) {
        this.contact_man = contact_man;
    }

    /**
     * Reads in writeToParcel's sequence. max_integral_money comes second to last, after
     * max_integral_str, even though it is declared first. Both sides must be changed together.
     */
    protected OrderResult(Parcel in) {
        temporary_id = in.readString();
        use_time = in.readString();
        mobile = in.readString();
        money = in.readString();
        can_use_coupon = in.readInt();
        max_integral_str = in.readString();
        max_integral_money = in.readDouble();
        contact_man = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(temporary_id);
        dest.writeString(use_time);
        dest.writeString(mobile);
        dest.writeString(money);
        dest.writeInt(can_use_coupon);
        dest.writeString(max_integral_str);
        // Unboxes the Double into a primitive double, which the Parcel constructor reads back with
        // readDouble and reboxes.
        dest.writeDouble(max_integral_money);
        dest.writeString(contact_man);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android recreate instances through the protected Parcel constructor.
     */
    public static final Creator<OrderResult> CREATOR = new Creator<OrderResult>() {
        @Override
        public OrderResult createFromParcel(Parcel in) {
            return new OrderResult(in);
        }

        @Override
        public OrderResult[] newArray(int size) {
            return new OrderResult[size];
        }
    };
}

/*
 * Carries one order address between screens and requests: place names, coordinates, floor, contact
 * and the sender flag. Being Parcelable, it can travel in an Intent or Bundle. writeToParcel and
 * the Parcel constructor must stay in step field for field. pro, city and area are set and
 * parcelled but have no getter.
 */
package com.lm.baiyuan.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One address of an order: picked on the map screen, sent in OrderRequest.point (Order 1004) and
 * read back in Order 1013/1014 (point). Utils 1008 (ConfigModel.getDriverLocal) fills only
 * longitude and latitude, with the driver's position.
 */
public class AddressItemEntity implements Parcelable {

    private String pro;
    private String city;
    private String area;
    private String address;
    /**
     * Short place name shown above the address, or a hint such as 请选择发货地址 while empty.
     */
    private String local;
    /**
     * These are primitives, so an address whose position was never set holds 0.0 for both rather
     * than null, and that 0.0 is what gets parcelled.
     */
    private double longitude;
    private double latitude;
    private String floor;
    private String contact_man;
    private String contact_mobile;
    /**
     * "1" marks the sender address.
     */
    private String status;

    public AddressItemEntity() {
    }

    /**
     * Sets only the place name and address line; the other strings stay null and both coordinates
     * stay 0.0.
     */
    public AddressItemEntity(String local, String address) {
        this.local = local;
        this.address = address;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getContact_man() {
        return contact_man;
    }

    public void setContact_man(String contact_man) {
        this.contact_man = contact_man;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eleven values in a fixed order: five strings, the two doubles, then four more
     * strings. A field added here must go at the same spot in the Parcel constructor, or every
     * later read shifts and returns wrong values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pro);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(address);
        dest.writeString(local);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeString(floor);
        dest.writeString(contact_man);
        dest.writeString(contact_mobile);
        dest.writeString(status);
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them. A null string that was
     * written reads back as null.
     */
    protected AddressItemEntity(Parcel in) {
        pro = in.readString();
        city = in.readString();
        area = in.readString();
        address = in.readString();
        local = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
        floor = in.readString();
        contact_man = in.readString();
        contact_mobile = in.readString();
        status = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild the object, for example from
     * getParcelableExtra; newArray supplies typed arrays.
     */
    public static final Creator<AddressItemEntity> CREATOR = new Creator<AddressItemEntity>() {
        @Override
        public AddressItemEntity createFromParcel(Parcel in) {
            return new AddressItemEntity(in);
        }

        @Override
        public AddressItemEntity[] newArray(int size) {
            return new AddressItemEntity[size];
        }
    };
}

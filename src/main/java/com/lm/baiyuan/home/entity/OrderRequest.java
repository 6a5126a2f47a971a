/*
 * Collects the details of an order: goods type and title, a list of AddressItemEntity points,
 * weight and size as strings, the vehicle choice, times, insurance and distance. It is Parcelable,
 * so it can travel in a Parcel. OrderModel.order turns it into JSON with Gson, so each field name
 * doubles as a request key. Renaming a field changes what the server receives. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.lm.baiyuan.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderRequest implements Parcelable {
    //物种
    private String type_id;
    //物品名称
    private String goods_title;
    //位置
    private List<AddressItemEntity> point;
    //物品重量
    private String weight;
    //长
    private String length;
    //宽
    private String width;
    //高
    private String height;
    //是否指定车型
    private Boolean is_specified = false;
    //车辆类型
    private String car_id;
    //预计到达时间
    private String end_time;
    //用车时间
    private String use_time;
    //保险ID
    private String safe_id;
    //距离
    private double distance;
    //选中保险
    private Boolean is_safe = true;
    //是否使用一口价
    private int use_type;

    /**
     * Used when fields are filled through setters. Until set, is_specified stays false, is_safe
     * stays true, and the numeric fields stay 0.
     */
    public OrderRequest() {
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public List<AddressItemEntity> getPoint() {
        return point;
    }

    public void setPoint(List<AddressItemEntity> point) {
        this.point = point;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public Boolean getIs_specified() {
        return is_specified;
    }

    public void setIs_specified(Boolean is_specified) {
        this.is_specified = is_specified;
    }

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public String getSafe_id() {
        return safe_id;
    }

    public void setSafe_id(String safe_id) {
        this.safe_id = safe_id;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public Boolean getIs_safe() {
        return is_safe;
    }

    public void setIs_safe(Boolean is_safe) {
        this.is_safe = is_safe;
    }

    public int getUse_type() {
        return use_type;
    }

    public void setUse_type(int use_type) {
        this.use_type = use_type;
    }

    /**
     * A Parcel has no field tags, so values must be read in the same sequence writeToParcel wrote
     * them. Moving, adding or dropping a read without the matching write shifts every later value.
     * Here safe_id comes after is_safe, unlike the declaration order, and that matches the write
     * side.
     */
    protected OrderRequest(Parcel in) {
        type_id = in.readString();
        goods_title = in.readString();
        // Rebuilds the point list with AddressItemEntity's CREATOR. A null list written by
        // writeTypedList comes back as null, not as an empty list.
        point = in.createTypedArrayList(AddressItemEntity.CREATOR);
        weight = in.readString();
        length = in.readString();
        width = in.readString();
        height = in.readString();
        byte tmpIs_specified = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value
        // (writeToParcel uses 2) gives false.
        is_specified = tmpIs_specified == 0 ? null : tmpIs_specified == 1;
        car_id = in.readString();
        end_time = in.readString();
        use_time = in.readString();
        byte tmpIs_safe = in.readByte();
        is_safe = tmpIs_safe == 0 ? null : tmpIs_safe == 1;
        safe_id = in.readString();
        distance = in.readDouble();
        use_type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type_id);
        dest.writeString(goods_title);
        dest.writeTypedList(point);
        dest.writeString(weight);
        dest.writeString(length);
        dest.writeString(width);
        dest.writeString(height);
        // Packs the Boolean into one byte so that null also survives the round trip: null writes
        // 0, true writes 1, false writes 2. For example, the default is_specified false goes out
        // as 2 and reads back as false.
        dest.writeByte((byte) (is_specified == null ? 0 : is_specified ? 1 : 2));
        dest.writeString(car_id);
        dest.writeString(end_time);
        dest.writeString(use_time);
        dest.writeByte((byte) (is_safe == null ? 0 : is_safe ? 1 : 2));
        dest.writeString(safe_id);
        dest.writeDouble(distance);
        dest.writeInt(use_type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances through the protected Parcel constructor and to
     * allocate typed arrays.
     */
    public static final Creator<OrderRequest> CREATOR = new Creator<OrderRequest>() {
        @Override
        public OrderRequest createFromParcel(Parcel in) {
            return new OrderRequest(in);
        }

        @Override
        public OrderRequest[] newArray(int size) {
            return new OrderRequest[size];
        }
    };
}

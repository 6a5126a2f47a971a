// Stand-in for CityPicker's CityEntity (not served): a city as the server lists it (JSON "id", "city").
package com.zaaach.citypicker.model;

public class CityEntity {
    private String id;
    private String city;

    public String getId() {
        return id;
    }

    public String getCity() {
        return city;
    }
}

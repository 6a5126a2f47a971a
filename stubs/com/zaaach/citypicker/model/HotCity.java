// Stand-in for CityPicker's HotCity (not served): a city shown in the hot-city section.
package com.zaaach.citypicker.model;

public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}

package com.lm.baiyuan;

/**
 * EventBus message between the home screens: title names the event ("pos", "ivCarUp",
 * "ivCarNext", "intent", "cityName") and index carries its number.
 */
public class EvenBean {

    private String title;
    private int index;

    public EvenBean(String title, int index) {
        this.title = title;
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public int getIndex() {
        return index;
    }
}

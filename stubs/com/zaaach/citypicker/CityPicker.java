// Stand-in for CityPicker (not served): builder that shows CityPickerDialogFragment over a FragmentActivity.
package com.zaaach.citypicker;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.List;

/**
 * Holds the picker's settings until show removes any dialog already under TAG and shows a new
 * CityPickerDialogFragment; locateComplete reaches the dialog that is showing through the same
 * tag.
 */
public class CityPicker {
    static final String TAG = "CityPicker";

    private final FragmentManager fragmentManager;
    private boolean enableAnim;
    private List<HotCity> hotCities;
    private OnPickListener listener;

    private CityPicker(FragmentActivity activity) {
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        this.enableAnim = enable;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> hotCities) {
        this.hotCities = hotCities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        Fragment old = fragmentManager.findFragmentByTag(TAG);
        if (old != null) {
            fragmentManager.beginTransaction().remove(old).commitNowAllowingStateLoss();
        }
        CityPickerDialogFragment dialog = new CityPickerDialogFragment();
        dialog.setUp(enableAnim, hotCities, listener);
        dialog.show(fragmentManager, TAG);
    }

    /** Hands the located city (state is a LocateState value) to the picker that is showing, if any. */
    public void locateComplete(LocatedCity city, int state) {
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        if (fragment instanceof CityPickerDialogFragment) {
            ((CityPickerDialogFragment) fragment).locationChanged(city, state);
        }
    }
}

// Stand-in for CityPicker's dialog (not served): lists the located city, the hot cities and all cities kept by DBManager.
package com.zaaach.citypicker;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.db.DBManager;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * A single plain list with header rows; unlike CityPicker's picker, there is no search box, no
 * letter index bar and no grid of hot cities.
 */
public class CityPickerDialogFragment extends DialogFragment {
    private boolean enableAnim;
    private List<HotCity> hotCities;
    private OnPickListener listener;
    private LocatedCity locatedCity;
    private int locateState = LocateState.LOCATING;
    private boolean locateAsked;
    /** One entry per list row; a null city marks a section header or the location row. */
    private final List<City> rowCities = new ArrayList<>();
    private final List<String> rowTexts = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private int locateRow;

    void setUp(boolean enableAnim, List<HotCity> hotCities, OnPickListener listener) {
        this.enableAnim = enableAnim;
        this.hotCities = hotCities;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Light_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView cancel = new TextView(getContext());
        cancel.setText("取消");
        cancel.setGravity(Gravity.END);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onCancel();
        });
        root.addView(cancel);

        rowTexts.clear();
        rowCities.clear();
        addRow("定位城市", null);
        locateRow = rowTexts.size();
        addRow("", null);
        addRow("热门城市", null);
        if (hotCities != null) {
            for (HotCity city : hotCities) addRow(city.getName(), city);
        }
        addRow("全部城市", null);
        for (City city : new DBManager(getContext()).getAllCities()) addRow(city.getName(), city);
        showLocation();

        ListView list = new ListView(getContext());
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, rowTexts) {
            @Override
            public boolean isEnabled(int position) {
                return position == locateRow || rowCities.get(position) != null;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                row.setBackgroundColor(isEnabled(position) ? Color.WHITE : Color.LTGRAY);
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> onRowClick(position));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    private void addRow(String text, City city) {
        rowTexts.add(text);
        rowCities.add(city);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (enableAnim && getDialog() != null && getDialog().getWindow() != null) {
            // A platform animation style stands in for the picker's own slide-in animation.
            getDialog().getWindow().setWindowAnimations(android.R.style.Animation_Translucent);
        }
        // Without a located city the caller is asked once to locate; it answers with locateComplete.
        if (!locateAsked && locatedCity == null) {
            locateAsked = true;
            if (listener != null) listener.onLocate();
        }
    }

    private void onRowClick(int position) {
        if (position == locateRow) {
            if (locateState == LocateState.SUCCESS && locatedCity != null) {
                pick(position, locatedCity);
            } else if (locateState == LocateState.FAILURE) {
                locationChanged(null, LocateState.LOCATING);
                if (listener != null) listener.onLocate();
            }
            return;
        }
        City city = rowCities.get(position);
        if (city != null) pick(position, city);
    }

    private void pick(int position, City city) {
        dismiss();
        if (listener != null) listener.onPick(position, city);
    }

    void locationChanged(LocatedCity city, int state) {
        this.locatedCity = city;
        this.locateState = state;
        showLocation();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private void showLocation() {
        if (rowTexts.size() <= locateRow) return;
        String text;
        if (locateState == LocateState.SUCCESS && locatedCity != null) {
            text = locatedCity.getName();
        } else if (locateState == LocateState.FAILURE) {
            text = "定位失败，点击重试";
        } else {
            text = "正在定位…";
        }
        rowTexts.set(locateRow, text);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) listener.onCancel();
    }
}

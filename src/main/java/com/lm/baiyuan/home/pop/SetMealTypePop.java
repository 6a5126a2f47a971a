/*
 * Shows a bottom popup with a vertical list of set-meal types. In onCreate it finds the
 * RecyclerView and fills it, through the lazily built adapter, with four default-constructed
 * SetMealTypeBean rows.
 */
package com.lm.baiyuan.home.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lm.baiyuan.R;
import com.lm.baiyuan.home.adapter.SetMealTypeAdapter;
import com.lm.baiyuan.home.entity.SetMealTypeBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class SetMealTypePop extends BottomPopupView {
    public SetMealTypePop(@NonNull Context context) {
        super(context);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.setmeal_pop;

    }


    @Override
    protected void onCreate() {
        super.onCreate();
        set_meal_recy=findViewById(R.id.set_meal_recy);
        // The list always holds exactly four beans with no fields set.
        List<SetMealTypeBean>list=new ArrayList<>();
        list.add(new SetMealTypeBean());
        list.add(new SetMealTypeBean());
        list.add(new SetMealTypeBean());
        list.add(new SetMealTypeBean());
        getAdapter().setNewData(list);
    }

    SetMealTypeAdapter adapter=null;
    RecyclerView set_meal_recy;
    /**
     * The first call attaches a vertical LinearLayoutManager and the adapter; later calls return
     * the same adapter. It needs set_meal_recy to be assigned first, which happens in onCreate, or
     * it throws a NullPointerException.
     */
    public SetMealTypeAdapter getAdapter() {
        if (adapter==null){
            set_meal_recy.setLayoutManager(new LinearLayoutManager(getContext()));
            // The adapter starts with null data, which setNewData replaces in onCreate.
            adapter=new SetMealTypeAdapter(null);
            set_meal_recy.setAdapter(adapter);
        }
        return adapter;
    }
}

/*
 * Supplies SetMealTypeBean rows inflated from setmeal_type_recy. convert binds no item data, so
 * each row shows the layout's own content.
 */
package com.lm.baiyuan.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.R;
import com.lm.baiyuan.home.entity.SetMealTypeBean;

import java.util.List;

public class SetMealTypeAdapter extends BaseQuickAdapter<SetMealTypeBean, BaseViewHolder> {
    public SetMealTypeAdapter(@Nullable List<SetMealTypeBean> data) {
        super(R.layout.setmeal_type_recy,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SetMealTypeBean item) {

    }
}

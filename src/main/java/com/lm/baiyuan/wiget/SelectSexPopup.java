/*
 * Shows a centered 320 by 170 dp popup with a sex radio group and submits the choice to the
 * presenter. The choice is kept in sex, updated from the checked button at start and on each
 * change. On submit the popup is dismissed and presenter.uploadSex receives the stored value.
 */
package com.lm.baiyuan.wiget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.lm.baiyuan.R;
import com.lm.baiyuan.mine.mvp.contract.MineContract;
import com.lm.component_base.util.utilcode.util.ConvertUtils;
import com.lm.component_base.widget.CustomPopWindow;

public class SelectSexPopup {
    private CustomPopWindow popWindow;

    /**
     * Holds "男" or "女" for the chosen button, and stays null until one of the two is checked.
     */
    private String sex;

    /**
     * A new instance for each popup, so no static field keeps a closed screen's popup and context.
     */
    public static SelectSexPopup getInstance() {
        return new SelectSexPopup();
    }

    public void init(Context context, View view, MineContract.presenter presenter) {
        //设置contentView
        View contentView = LayoutInflater.from(context).inflate(R.layout.select_sex_popup, null);

        RadioGroup rg = contentView.findViewById(R.id.rg_sex);
        // Reads the button checked in the layout, so a preset choice counts without the user
        // touching it.
        setSex(rg.getCheckedRadioButtonId());
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            setSex(rg.getCheckedRadioButtonId());
        });
        contentView.findViewById(R.id.tv_submit).setOnClickListener(v->{
            // popWindow is already assigned when this runs, since the button can only be tapped
            // after showAtLocation has shown the popup.
            popWindow.dissmiss();
            presenter.uploadSex(sex);
        });
        popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .enableBackgroundDark(true)//弹出popWindow时,背景是否变暗
                .setBgDarkAlpha(0.3f)
                .setAnimationStyle(R.style.pop_center_anim)
                .size(ConvertUtils.dp2px(320), ConvertUtils.dp2px(170))
                .create()
                .showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    private void setSex(int checkedRadioButtonId) {
        // Any other id leaves sex unchanged, so it stays null.
        switch (checkedRadioButtonId){
            case R.id.rb_man:
                sex = "男";
                break;
            case R.id.rb_woman:
                sex = "女";
                break;
        }
    }
}

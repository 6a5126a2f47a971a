/*
 * Edit page for the real name and ID number. Both inputs are prefilled from the "name" and "id"
 * extras. Submit checks that both are non-empty and passes them to the presenter, and
 * submitSuccess shows a toast and closes the page.
 */
package com.lm.baiyuan.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.lm.baiyuan.R;
import com.lm.baiyuan.mine.mvp.contract.MineInfoContract;
import com.lm.baiyuan.mine.mvp.presenter.MineInfoPresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.util.utilcode.util.StringUtils;

import java.util.concurrent.TimeUnit;

public class MineInfoActivity extends BaseMvpAcitivity<MineInfoContract.View, MineInfoContract.presenter> implements MineInfoContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_id)
    EditText tvId;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;


    @Override
    public MineInfoContract.presenter createPresenter() {
        return new MineInfoPresenter();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initWidget() {
        Bundle extras = getIntent().getExtras();
        // Without extras, both fields keep the layout's initial text.
        if (extras != null) {
            tvName.setText(extras.getString("name"));
            tvId.setText(extras.getString("id"));
        }
        titleBar.setListener((v, action, extra) -> {
            // Only the left title-bar button closes the page; other actions are ignored.
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // throttleFirst lets one submit through every two seconds and drops taps in between.
        RxView.clicks(tvSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(unit -> {
                    // Both fields must contain text. Neither is trimmed or format-checked here.
                    if (StringUtils.isEmpty(tvName.getText().toString()) || StringUtils.isEmpty(tvId.getText().toString())) {
                        showToast("请填写信息完整后再提交");
                    } else {
                        mPresenter.submit(tvName.getText().toString(), tvId.getText().toString());
                    }
                });
    }


    @Override
    public void submitSuccess(String success) {
        showToast("实名信息保存成功");
        // When the page was opened from MineActivity, finishing it returns there, and that
        // screen's onResume reloads the profile.
        finish();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public MineInfoContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.mine_info_activity;
    }
}

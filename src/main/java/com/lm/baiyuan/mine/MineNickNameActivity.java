/*
 * Nickname edit page: the "name" extra prefills the input. Submit sends the non-empty text to the
 * presenter, and submitSuccess shows a toast and closes the page. When the page was opened from
 * MineActivity, that screen reloads in its onResume.
 */
package com.lm.baiyuan.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.lm.baiyuan.R;
import com.lm.baiyuan.mine.mvp.contract.MineNickNameContract;
import com.lm.baiyuan.mine.mvp.presenter.MineNickNamePresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.util.utilcode.util.StringUtils;

import java.util.concurrent.TimeUnit;

public class MineNickNameActivity extends BaseMvpAcitivity<MineNickNameContract.View, MineNickNameContract.presenter> implements MineNickNameContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_nickname)
    EditText tvNickname;

    @Override
    public MineNickNameContract.presenter createPresenter() {
        return new MineNickNamePresenter();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initWidget() {
        Bundle extras = getIntent().getExtras();
        // A missing Bundle leaves the field as laid out. A Bundle without "name" passes null to
        // setText, which shows empty text.
        if (extras != null) {
            tvNickname.setText(extras.getString("name"));
        }
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // One submit per two seconds passes throttleFirst; later taps in that window are dropped.
        RxView.clicks(tvSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(unit -> {
                    // Only emptiness is checked, and the text is sent untrimmed.
                    if (StringUtils.isEmpty(tvNickname.getText().toString())) {
                        showToast("请填写昵称");
                    } else {
                        mPresenter.submit(tvNickname.getText().toString());
                    }
                });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void submitSuccess(String success) {
        showToast("修改成功");
        // The toast is shown before finish(), so it stays visible after the page closes.
        finish();
    }

    @Override
    public MineNickNameContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.mine_nickname_activity;
    }


}

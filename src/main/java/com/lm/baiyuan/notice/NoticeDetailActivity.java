/*
 * Shows one notice's title, time and content. The notice id is read from the launching intent's
 * "notice_id" extra and fetched through NoticeModel. The activity uses the MVP base class without
 * a presenter or view, and its title bar closes the screen.
 */
package com.lm.baiyuan.notice;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lm.baiyuan.R;
import com.lm.baiyuan.notice.entity.NoticeDetailEntity;
import com.lm.baiyuan.notice.mvp.NoticeModel;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.zhouyou.http.callback.SimpleCallBack;

public class NoticeDetailActivity extends BaseMvpAcitivity {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void processLogic() {
        // NoticeActivity puts this extra when a row is tapped; if it is absent, getStringExtra
        // yields null, and that null is what gets sent to the model.
        String id = getIntent().getStringExtra("notice_id");
        NoticeModel.getInstance().getNoticeDetail(id, new SimpleCallBack<NoticeDetailEntity>() {
            @Override
            public void onSuccess(NoticeDetailEntity noticeDetailEntity) {
                // The text fields are filled only when the request succeeds, so they keep their
                // layout defaults otherwise.
                tvTitle.setText(noticeDetailEntity.getTitle());
                tvTime.setText(noticeDetailEntity.getCreate_time());
                tvContent.setText(noticeDetailEntity.getDetail());

            }
        });

    }

    @Override
    protected void initWidget() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Every title bar action closes the screen, since the action code is not checked.
                finish();
            }
        });
    }

    @Override
    public BaseContract.BasePresenter createPresenter() {
        // No presenter is created; the detail request goes straight to NoticeModel in
        // processLogic.
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        // There is no separate view object either, because this screen needs no presenter
        // callbacks.
        return null;
    }

    @Override
    public int getContentId() {
        return R.layout.home_notice_detail_activity;
    }

}

/*
 * Referral screen that shows share totals, reward amounts, an HTML rules page and a list of
 * entries, and opens the QR-code and invitation screens. initWidget asks SharePresenter for data.
 * The presenter answers through setDate, which fills the text views, loads the rules into the
 * WebView and hands the list to a lazily built ShareAdapter. setInvitation and submitSuccess are
 * part of the view contract but do nothing here.
 */
package com.lm.baiyuan.setting;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lm.baiyuan.R;
import com.lm.baiyuan.setting.mvp.ShareBean;
import com.lm.baiyuan.setting.mvp.contract.ShareContract;
import com.lm.baiyuan.setting.mvp.presenter.SharePresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;

public class ShareActivity extends BaseMvpAcitivity<ShareContract.View, ShareContract.presenter> implements ShareContract.View {

    @BindView(R.id.share_but_share)
    TextView shareButShare;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.share_friends)
    TextView shareFriends;
    @BindView(R.id.share_integral)
    TextView shareIntegral;
    @BindView(R.id.share_money)
    TextView shareMoney;
    @BindView(R.id.share_new_people)
    TextView shareNewPeople;
    @BindView(R.id.share_recy)
    RecyclerView share_recy;
    @BindView(R.id.share_explain)
    WebView shareExplain;
    @BindView(R.id.share_integral_balance)
    TextView shareIntegralBalance;

    @BindView(R.id.share_invitation_linear)
    LinearLayout share_invitation_linear;

    /**
     * Null until getAdapter first runs; getAdapter creates it then.
     */
    ShareAdapter  adapter;

    @Override
    protected void initWidget() {
        // The data is requested here, and the result comes back through setDate.
        mPresenter.setDate();
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Any click the title bar reports closes the screen, whatever its action. The
                // other settings screens check for the left button first.
                ShareActivity.this.finish();
            }
        });
    }

    @Override
    protected void processLogic() {
        // The share button opens Share_QRcodeActivity, and the invitation row below opens
        // InvitationActivity.
        shareButShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareActivity.this.startActivity(new Intent(ShareActivity.this,Share_QRcodeActivity.class));
            }
        });

        share_invitation_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareActivity.this.startActivity(new Intent(ShareActivity.this,InvitationActivity.class));
            }
        });

    }

    /**
     * The first call builds the adapter with no initial data and attaches it to the list together
     * with a vertical LinearLayoutManager. Later calls return the same instance without touching
     * the list again.
     */
    public ShareAdapter getAdapter() {
        if(adapter==null){
            adapter=new ShareAdapter(null);
            share_recy.setLayoutManager(new LinearLayoutManager(getContext()));
            share_recy.setAdapter(adapter);
        }
        return adapter;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_share;
    }


    @Override
    public ShareContract.presenter createPresenter() {
        return new SharePresenter();
    }

    @Override
    public void setDate(ShareDateBean shareDateBean) {
        shareFriends.setText(shareDateBean.getIntegralInfo().getTotal_num());
        shareIntegral.setText(shareDateBean.getIntegralInfo().getTotal_integral());
        shareMoney.setText(shareDateBean.getIntegralInfo().getTotal_money());
        // The rule text is wrapped in a full HTML page with a fixed background colour behind
        // whatever markup the rule holds.
        String htmlData ="<html><body style='background-color: #FCEBDB'>"+shareDateBean.getRule()+"</body></html>";
        shareExplain.getSettings().setDefaultTextEncodingName("UTF-8");
        // Loaded with a base URL, so the page is not read as a URL and the '#' of the colour does
        // not cut it off as a fragment; the page is read as UTF-8.
        shareExplain.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);

        // Each string has a line break after its first phrase, so both show on two lines. In the
        // balance line the integral reward comes first, then the money reward.
        shareNewPeople.setText("新人成功\n下单满"+shareDateBean.getIntegralList().getParameter().getNew_user_reward_money());
        shareIntegralBalance.setText("您和好友将获得\n"+shareDateBean.getIntegralList().getParameter().getParent_user_integral_reward()+"积分+"+shareDateBean.getIntegralList().getParameter().getParent_user_money_reward()+"余额");
        // Replaces the list contents with the new entries; on the first call this also builds the
        // adapter.
        getAdapter().setNewData(shareDateBean.getIntegralList().getIntegralList());
    }

    @Override
    public void setInvitation(InvitationBean invitationBean) {

    }

    @Override
    public void submitSuccess(ShareBean shareBean) {

    }


    @Override
    public ShareContract.View createView() {
        return this;
    }
}

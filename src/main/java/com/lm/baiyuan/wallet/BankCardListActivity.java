/*
 * Shows the user's bank cards in a vertical list and leads to the card editor. initWidget builds
 * the list and title bar, then processLogic asks the presenter for cards, and onResume asks again
 * so the list is reloaded whenever the screen comes back into view. The presenter answers through
 * getCardListSuccess, which replaces the held list and hands it to the adapter. Tapping a row
 * opens EditBankCardActivity with that card under the key "bank"; the right title-bar text opens
 * it with no extra, which that screen treats as adding a card.
 */
package com.lm.baiyuan.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.baiyuan.wallet.adapter.BankCardListAdapter;
import com.lm.baiyuan.wallet.entity.BankCardListEntity;
import com.lm.baiyuan.wallet.mvp.contract.BankCardListContract;
import com.lm.baiyuan.wallet.mvp.presenter.BankCardListPresenter;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.widget.SuperDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BankCardListActivity extends BaseMvpAcitivity<BankCardListContract.View, BankCardListContract.Presenter> implements BankCardListContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rlv_bank_card)
    RecyclerView rlvBankCard;

    private BankCardListAdapter adapter;
    private List<BankCardListEntity> beanList;

    @Override
    protected void initWidget() {
        initAdapter();
        // The left button closes the screen. The right text opens the editor without a bundle, so
        // EditBankCardActivity sees no card and titles itself for adding.
        titleBar.setListener((v, action, extra) -> {
            if (CommonTitleBar.ACTION_LEFT_BUTTON == action) {
                finish();
            } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {

                gotoActivity(EditBankCardActivity.class);
            }
        });
    }

    @Override
    protected void processLogic() {
        mPresenter.getCardList();
    }

    private void initAdapter() {
        // The adapter starts on an empty list. Later results replace beanList and go through
        // setNewData; this first instance is not changed in place.
        beanList = new ArrayList<>();
        adapter = new BankCardListAdapter(beanList);
        rlvBankCard.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvBankCard.addItemDecoration(new SuperDividerItemDecoration(new SuperDividerItemDecoration.Builder(mActivity)
                .setDividerColor(R.color.colorF7F7F7)
                .setOrientation(RecyclerView.VERTICAL)
                .setIsShowLastDivide(true)));
        rlvBankCard.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The card is read from the adapter's current data, so the position matches the rows
            // setNewData last displayed. The "bank" key must match the one EditBankCardActivity
            // reads.
            BankCardListEntity bean=(BankCardListEntity)adapter.getData().get(position);
            Bundle bundle=new Bundle();
            bundle.putSerializable("bank",bean);
            gotoActivity(EditBankCardActivity.class,false,bundle);

        });

    }

    private void notifyData() {
        // A null result leaves the rows that are already shown in place.
        if (beanList == null) {
            return;
        }
        adapter.setNewData(beanList);
    }

    @Override
    public BankCardListContract.Presenter createPresenter() {
        return new BankCardListPresenter();
    }


    @Override
    public int getContentId() {
        return R.layout.activity_bank_card_list;
    }

    @Override
    public BankCardListContract.View createView() {
        return this;
    }

    @Override
    public void getCardListSuccess(List<BankCardListEntity> list) {
        beanList = list;
        notifyData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after returning from EditBankCardActivity, so an added or edited card appears
        // without a manual refresh.
        mPresenter.getCardList();
    }
}

/*
 * Exercises the wallet screens end to end, plus one adapter test in isolation. The flows covered
 * are recharge choices and their unpaid outcomes, the money-record tabs, adding and editing a bank
 * card, and withdrawals with their paged records. Screens are reached by clicking and then taking
 * the next intent that the clicking activity started, so each open() must directly follow the
 * click that caused it. Both login tests start from a balance of 500.00, the new-user credit shown
 * in the records. Later balance and record checks rely on earlier steps in the same test.
 */
package com.lm.baiyuan.wallet;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.AppTest;
import com.lm.baiyuan.R;
import com.lm.baiyuan.base.App;
import com.lm.baiyuan.configmodel.ConfigModel;
import com.lm.baiyuan.configmodel.entity.VerificationPayResult;
import com.lm.baiyuan.mine.mvp.MineModel;
import com.lm.baiyuan.wallet.adapter.WalletMoneyAdapter;
import com.lm.baiyuan.wallet.entity.MoneyBean;
import com.lm.baiyuan.wallet.entity.PutForwardEntity;
import com.lm.baiyuan.wallet.entity.WalletEntity;
import com.lm.baiyuan.wallet.mvp.WalletModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletJobTest extends AppTest {

    /**
     * Unlike the settings helper, this reads only the given activity's own queue and takes just
     * the next intent. It asserts that the intent targets the expected class instead of searching
     * past others.
     */
    private static <T extends Activity> T open(Class<T> type, Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull(i);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Searches the whole window, so views outside the content layout are found too.
        return text(a.getWindow().getDecorView(), id);
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * The balance as reported by the server, independent of any screen.
     */
    private static String balance() {
        Answer<WalletEntity> a = new Answer<WalletEntity>() { };
        WalletModel.getInstance().getMoney(a);
        return ((WalletEntity) a.await()).getMoney();
    }

    @Test
    public void rechargeAnswersUnpaidAndRecordsShowTheWallet() throws Exception {
        login("13800001301");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        await(() -> "500.00".equals(text(wallet, R.id.tv_money)));
        assertEquals("0", text(wallet, R.id.tv_jifen));
        ((com.lm.baiyuan.titlebar.widget.CommonTitleBar) wallet.findViewById(R.id.title_bar)).getRightTextView().performClick();
        open(RechargePolicyActivity.class, wallet);

        // the custom amount: none typed is refused, a typed one gets its points preview
        wallet.findViewById(R.id.tv_recharge).performClick();
        WalletRechargeActivity wx = open(WalletRechargeActivity.class, wallet);
        RecyclerView amounts = wx.findViewById(R.id.tv_money_num_recy);
        // Child 5 is the custom-amount entry, as the toast below shows; with nothing typed, the
        // recharge is refused.
        amounts.getChildAt(5).performClick();
        wx.findViewById(R.id.tv_recharge).performClick();
        assertEquals("请输入自定义金额", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) amounts.getChildAt(5).findViewById(R.id.tv_money_num)).setText("300");
        // The preview is recomputed from the typed amount: 300 shows 300.00 with 135 bonus points.
        await(() -> "充值300.00元，赠送135积分".equals(text(wx, R.id.tv_integral)));

        // WeChat picked but nothing sent: coming back (from the agreement page) keeps the page open
        ActivityController<WalletRechargeActivity> picked = Robolectric.buildActivity(WalletRechargeActivity.class).setup();
        picked.get().findViewById(R.id.ll_wx).performClick();
        picked.pause().resume();
        assertTrue(!picked.get().isFinishing());

        // WeChat: the request goes to the (absent) app and the recharge stays unpaid
        App.model.setOrderSn("");
        Thread.sleep(1100);
        wx.findViewById(R.id.ll_wx).performClick();
        wx.findViewById(R.id.tv_recharge).performClick();
        await(() -> App.model.getOrderSn().startsWith("CZ"));
        Answer<VerificationPayResult> paid = new Answer<VerificationPayResult>() { };
        // Asks the server whether the new order was paid; status 0 is the unpaid answer expected
        // here.
        ConfigModel.getInstance().verificationPayResult(App.model.getOrderSn(), 1, paid);
        assertEquals(0, ((VerificationPayResult) paid.await()).getStatus());

        // Alipay (preselected) with the first preset answers unpaid: the page says so and closes
        WalletRechargeActivity ali = Robolectric.buildActivity(WalletRechargeActivity.class).setup().get();
        // A fresh screen with no choices changed, so the default method and the first preset are
        // used.
        ali.findViewById(R.id.tv_recharge).performClick();
        await(ali::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The failed payment left the balance at its starting 500.00.
        assertEquals("500.00", balance());

        // corporate transfer opens its information page
        WalletRechargeActivity corp = Robolectric.buildActivity(WalletRechargeActivity.class).setup().get();
        corp.findViewById(R.id.ll_duigong).performClick();
        corp.findViewById(R.id.tv_recharge).performClick();
        open(DuiDongActivity.class, corp);

        // records: all money moves in the first tab, paid recharges (none) in the second
        wallet.findViewById(R.id.ll_money_details).performClick();
        WalletRechargeRecordActivity records = open(WalletRechargeRecordActivity.class, wallet);
        // Fragment 0 lists every money movement, and fragment 1 lists only paid recharges.
        RecyclerView all = records.fragments.get(0).getView().findViewById(R.id.rlv_record);
        RecyclerView charged = records.fragments.get(1).getView().findViewById(R.id.rlv_record);
        // Each list has one child: the first holds its one record, and the second holds the
        // adapter's empty view, as the view-type check below confirms.
        await(() -> all.getChildCount() == 1 && charged.getChildCount() == 1);
        assertEquals("新用户体验金", text(all.getChildAt(0), R.id.tv_title));
        assertEquals("+500.00", text(all.getChildAt(0), R.id.tv_money));
        assertTrue(charged.getAdapter().getItemViewType(0) == com.chad.library.adapter.base.BaseQuickAdapter.EMPTY_VIEW);
    }

    @Test
    public void withdrawalToAnAddedCard() {
        login("13800001401");
        ActivityController<WithdrawalActivity> ctl = Robolectric.buildActivity(WithdrawalActivity.class).setup();
        WithdrawalActivity w = ctl.get();
        // The balance loads asynchronously; no card exists yet, so withdrawing is refused.
        await(() -> "500.00".equals(text(w, R.id.tv_money)));
        assertEquals("请添加银行卡", text(w, R.id.tv_bank_card));
        w.findViewById(R.id.tv_put_forward).performClick();
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());

        // add a card from the picker
        w.findViewById(R.id.ll_choose_card).performClick();
        // The card picker is a popup window, found as the application's latest one.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.tv_add).performClick();
        EditBankCardActivity add = open(EditBankCardActivity.class, w);
        assertEquals("添加银行卡", add.titleBar.getCenterTextView().getText().toString());
        type(add, R.id.et_card_name, "王小明");
        type(add, R.id.tv_bank_name, "工商银行");
        type(add, R.id.et_card_num, "6222021234567890");
        add.findViewById(R.id.tv_submit).performClick();
        await(add::isFinishing);
        assertEquals("银行卡添加成功", ShadowToast.getTextOfLatestToast());
        // The new card is awaited only after the withdrawal screen has been paused and resumed.
        ctl.pause().resume();
        await(() -> text(w, R.id.tv_bank_card).startsWith("工商银行"));

        // edit it from the card list
        ((com.lm.baiyuan.titlebar.widget.CommonTitleBar) w.findViewById(R.id.title_bar)).getRightTextView().performClick();
        ActivityController<BankCardListActivity> listCtl = Robolectric.buildActivity(BankCardListActivity.class,
                shadowOf(w).getNextStartedActivity()).setup();
        RecyclerView cards = listCtl.get().findViewById(R.id.rlv_bank_card);
        await(() -> cards.getChildCount() == 1);
        // A row shows the bank name and the last four digits of the card number.
        assertEquals("工商银行(7890)", text(cards.getChildAt(0), R.id.tv_bank_card_name));
        cards.getChildAt(0).performClick();
        EditBankCardActivity edit = open(EditBankCardActivity.class, listCtl.get());
        // The edit screen arrives prefilled with the card's number; only the bank name is changed.
        await(() -> "6222021234567890".equals(text(edit, R.id.et_card_num)));
        type(edit, R.id.tv_bank_name, "建设银行");
        edit.findViewById(R.id.tv_submit).performClick();
        await(edit::isFinishing);
        assertEquals("银行卡编辑成功", ShadowToast.getTextOfLatestToast());
        listCtl.pause().resume();
        await(() -> "建设银行(7890)".equals(text(cards.getChildAt(0), R.id.tv_bank_card_name)));

        // more than the balance is refused, nothing moves
        WithdrawalActivity over = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        await(() -> text(over, R.id.tv_bank_card).startsWith("建设银行"));
        type(over, R.id.et_take_money, "600");
        over.findViewById(R.id.tv_put_forward).performClick();
        await(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));

        // 100 to the card picked in the popup
        WithdrawalActivity ok = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        await(() -> "500.00".equals(text(ok, R.id.tv_money)));
        ok.findViewById(R.id.ll_choose_card).performClick();
        RecyclerView picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rlv_card_list);
        // Lets the popup's list lay out before its first row is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        picker.getChildAt(0).performClick();
        // The picked card is shown masked, keeping only its last four digits.
        assertEquals("建设银行**********7890", text(ok, R.id.tv_bank_card));
        type(ok, R.id.et_take_money, "100");
        ok.findViewById(R.id.tv_put_forward).performClick();
        // Taking 100 from 500.00 leaves 400.00.
        await(() -> "400.00".equals(text(ok, R.id.tv_money)));
        assertEquals("提现申请已提交，请等待打款", ShadowToast.getTextOfLatestToast());

        // its record
        PutForwadRecordListActivity recs = Robolectric.buildActivity(PutForwadRecordListActivity.class).setup().get();
        RecyclerView rows = recs.findViewById(R.id.rlv_bank_card);
        await(() -> rows.getChildCount() > 0);
        // Withdrawal records are titled with a serial number starting with TX.
        assertTrue(text(rows.getChildAt(0), R.id.tv_title).startsWith("流水号TX"));
        assertEquals("100.00", text(rows.getChildAt(0), R.id.tv_money));

        // ten more: the records come 10 a page, and scrolling to the end adds the 11th
        Answer<PutForwardEntity> info = new Answer<PutForwardEntity>() { };
        MineModel.getInstance().putForward(info);
        // The card id comes from the withdrawal info's first bank entry, which is the only card
        // added.
        String card = ((PutForwardEntity) info.await()).getBank_info().get(0).getId();
        for (int i = 0; i < 10; i++) {
            Answer<Object> more = new Answer<Object>() { };
            // Each pass submits a withdrawal of 1; together with the earlier one, that makes
            // eleven records.
            MineModel.getInstance().putForwardSubmit("1", card, more);
            assertTrue(!(more.await() instanceof Exception));
        }
        RecyclerView pages = Robolectric.buildActivity(PutForwadRecordListActivity.class).setup().get()
                .findViewById(R.id.rlv_bank_card);
        // The adapter counts 11 items while its data still holds only the first page of 10 (the
        // next await waits for that to change), so one item is not a record.
        await(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 11);
        pages.scrollToPosition(10);
        Supplier<List<?>> shown = () -> ((BaseQuickAdapter<?, ?>) pages.getAdapter()).getData();
        // Scrolling to the end loads the next page, whose single record brings the data to 11.
        await(() -> shown.get().size() != 10);
        assertEquals(11, shown.get().size());
    }

    /** One amount view bound to a preset and then to the custom amount, as the grid recycles it. */
    @Test
    public void recycledAmountRowChangesOnlyItsOwnAmount() {
        // Marked visible, this entry shows the editable custom amount.
        MoneyBean custom = new MoneyBean("自定义金额", "", true);
        custom.setIsvisib(true);
        WalletMoneyAdapter adapter = new WalletMoneyAdapter(Arrays.asList(new MoneyBean("2000", "送900积分", false), custom),
                RuntimeEnvironment.getApplication());
        // Set before binding so the adapter has a listener; this one ignores what it receives.
        adapter.setWalletMoney_num(s -> { });
        // One holder is bound first to the preset and then to the custom entry, as a recycled row
        // would be.
        BaseViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        ((EditText) holder.getView(R.id.tv_money_num)).setText("30000000000");
        assertEquals("30000000000", custom.getMoney());
        assertEquals("2000", adapter.getData().get(0).getMoney());
    }
}

/*
 * Fills one user's inbox through the wallet models, then drives NoticeActivity through paging by
 * scroll, opening the newest notice, marking all as read and closing. NoticeModel's unread count
 * is checked after each of these steps. open() and started() are borrowed from SettingJobTest.
 */
package com.lm.baiyuan.notice;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.lm.baiyuan.AppTest;
import com.lm.baiyuan.mine.mvp.MineModel;
import com.lm.baiyuan.notice.adapter.NoticeAdapter;
import com.lm.baiyuan.notice.entity.UnreadQuantityEntity;
import com.lm.baiyuan.notice.mvp.NoticeModel;
import com.lm.baiyuan.wallet.entity.BankCardListEntity;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

import static com.lm.baiyuan.setting.SettingJobTest.open;
import static com.lm.baiyuan.setting.SettingJobTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 19: the notice list with paging, a notice's detail, and the unread count. */
public class NoticeJobTest extends AppTest {

    static int unread() {
        Answer<UnreadQuantityEntity> a = new Answer<UnreadQuantityEntity>() { };
        NoticeModel.getInstance().getUnreadNotice(a);
        // The server's unread count, read through NoticeModel.
        return ((UnreadQuantityEntity) a.await()).getNum();
    }

    @Test
    public void noticesListDetailAndUnread() {
        login("13800001901");
        // ten withdrawals of one yuan each bring ten notices, after the welcome one
        Answer<Object> add = new Answer<Object>() { };
        MineModel.getInstance().addOrEditBankCard("张三", "工商银行", "6222020200001234567", "", add);
        add.await();
        Answer<List<BankCardListEntity>> cards = new Answer<List<BankCardListEntity>>() { };
        MineModel.getInstance().myBankCard(cards);
        // The only card in the list is the one just added.
        String card = ((List<BankCardListEntity>) cards.await()).get(0).getId();
        for (int i = 0; i < 10; i++) {
            Answer<Object> w = new Answer<Object>() { };
            MineModel.getInstance().putForwardSubmit("1", card, w);
            w.await();
        }
        // One welcome notice plus ten withdrawal notices.
        assertEquals(11, unread());

        NoticeActivity screen = open(NoticeActivity.class, null);
        RecyclerView list = screen.rvList;
        NoticeAdapter shown = (NoticeAdapter) list.getAdapter();
        // The first page holds ten; scrolling to its end loads the eleventh, the oldest, which is
        // the welcome notice.
        await(() -> shown.getData().size() == 10);
        list.scrollToPosition(shown.getItemCount() - 1);
        await(() -> shown.getData().size() == 11);
        assertEquals("欢迎注册", shown.getData().get(10).getTitle());

        // reading the newest notice
        list.scrollToPosition(0);
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        NoticeDetailActivity detail = open(NoticeDetailActivity.class, started(NoticeDetailActivity.class));
        await(() -> detail.tvTitle.getText().length() > 0);
        assertEquals("提现申请已提交", detail.tvTitle.getText().toString());
        // Opening one notice lowers the count from 11 to 10.
        assertEquals(10, unread());

        // "all read" on the title bar, a while later (the refresh header closes after 0.5 s)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.titleBar.getRightTextView().performClick();
        // Index 1 is watched because index 0 was already read before the tap.
        await(() -> shown.getData().get(1).getReader_status() == 1);
        assertEquals(0, unread());

        // the title bar's left part closes the screen
        screen.titleBar.getChildAt(0).performClick();
        // Closing is immediate, with no server call to wait for.
        assertTrue(screen.isFinishing());
    }
}

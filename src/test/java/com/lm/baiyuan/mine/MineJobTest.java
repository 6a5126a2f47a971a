/*
 * Edits a signed-in user's profile through the profile screens and checks that the changes come
 * back from the server. The first test changes the avatar, nickname, sex, phone and real-name data
 * in their own screens. It then confirms that both a resumed MineActivity and a freshly built one
 * show the server's values. The second test creates eleven invite rewards and pages through the
 * points list. Each sub-screen is reached by popping the intent that MineActivity started and
 * building that activity from it, while profile() reads the server's copy of the user through
 * MineModel.
 */
package com.lm.baiyuan.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lm.baiyuan.AppTest;
import com.lm.baiyuan.R;
import com.lm.baiyuan.login.mvp.LoginModel;
import com.lm.baiyuan.mine.entity.MineEntity;
import com.lm.baiyuan.mine.mvp.MineModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MineJobTest extends AppTest {

    /**
     * Pops the latest start of `from`, checks its target and builds that activity with the same
     * intent, so its extras arrive.
     */
    private static <T extends Activity> T open(Class<T> type, Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull(i);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    private static String text(Activity a, int id) {
        // Fails with a ClassCastException if the id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static MineEntity profile() {
        Answer<MineEntity> a = new Answer<MineEntity>() { };
        MineModel.getInstance().getUserInfo(a);
        return (MineEntity) a.await();
    }

    @Test
    public void profileChangesAreShownAfterReload() throws Exception {
        login("13800001101");
        ActivityController<MineActivity> ctl = Robolectric.buildActivity(MineActivity.class).setup();
        MineActivity mine = ctl.get();
        // The default nickname carries the mobile's last four digits; the wait covers the profile
        // request.
        await(() -> "用户1101".equals(text(mine, R.id.tv_nickname)));
        assertEquals("13800001101", text(mine, R.id.tv_phone));

        // avatar: the gallery hands over a PNG, which is uploaded and saved as the avatar
        File png = File.createTempFile("head", ".png");
        // An 8 by 8 black PNG: tiny, but a real image that can be compared byte for byte after the
        // upload.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        System.setProperty("baiyuan.gallery", png.getPath());
        // Granted up front so a permission request does not stop the gallery pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ImageView head = mine.findViewById(R.id.iv_user_head);
        Drawable before = head.getDrawable();
        mine.findViewById(R.id.ll_head_icon).performClick();
        await(() -> !profile().getAvatar().isEmpty());
        // Reference comparison: any new drawable on the view counts as the new avatar being shown.
        await(() -> head.getDrawable() != before);
        try (InputStream in = new URL(profile().getAvatar()).openStream()) {
            // The stored avatar must be exactly the bytes of the picked file.
            assertArrayEquals(Files.readAllBytes(png.toPath()), in.readAllBytes());
        }

        // nickname
        mine.findViewById(R.id.ll_nickname).performClick();
        MineNickNameActivity nick = open(MineNickNameActivity.class, mine);
        assertEquals("用户1101", text(nick, R.id.tv_nickname));
        ((EditText) nick.findViewById(R.id.tv_nickname)).setText("小明");
        nick.findViewById(R.id.tv_submit).performClick();
        // The nickname screen closes itself once the change is saved.
        await(nick::isFinishing);

        // sex, in the popup
        mine.findViewById(R.id.ll_sex).performClick();
        // The sex choice sits in a PopupWindow, reached through the application shadow's latest
        // popup.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.rb_woman).performClick();
        pop.findViewById(R.id.tv_submit).performClick();
        await(() -> "女".equals(text(mine, R.id.tv_sex)));

        // phone: a malformed number is refused before any SMS goes out, then the new one is verified
        mine.findViewById(R.id.ll_hone).performClick();
        MinePhoneActivity phone = open(MinePhoneActivity.class, mine);
        ((EditText) phone.findViewById(R.id.tv_phone)).setText("1380000110");
        phone.findViewById(R.id.tv_get_code).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // No code is recorded for the malformed number, so no SMS request went out.
        assertNull(server.sentCode("1380000110"));
        ((EditText) phone.findViewById(R.id.tv_phone)).setText("13800001102");
        phone.findViewById(R.id.tv_get_code).performClick();
        await(() -> server.sentCode("13800001102") != null);
        ((EditText) phone.findViewById(R.id.tv_code)).setText(server.sentCode("13800001102"));
        phone.findViewById(R.id.tv_submit).performClick();
        await(phone::isFinishing);

        // real name and ID number
        mine.findViewById(R.id.ll_info).performClick();
        MineInfoActivity info = open(MineInfoActivity.class, mine);
        ((EditText) info.findViewById(R.id.tv_name)).setText("王小明");
        ((EditText) info.findViewById(R.id.tv_id)).setText("11010519491231002X");
        info.findViewById(R.id.tv_submit).performClick();
        await(info::isFinishing);
        assertEquals("实名信息保存成功", ShadowToast.getTextOfLatestToast());

        // back on the profile, and on a fresh one, everything comes from the server
        ctl.pause().stop().restart().start().resume();
        // Checks the returning screen and a brand-new one alike.
        for (MineActivity m : new MineActivity[]{mine, Robolectric.buildActivity(MineActivity.class).setup().get()}) {
            await(() -> "13800001102".equals(text(m, R.id.tv_phone)));
            assertEquals("小明", text(m, R.id.tv_nickname));
            assertEquals("女", text(m, R.id.tv_sex));
            assertEquals("王小明", text(m, R.id.tv_info));
        }
        MineEntity p = profile();
        // The ID number is checked on the server's copy.
        assertEquals("11010519491231002X", p.getId_num());
    }

    @Test
    public void pointsRecordPagesOnScroll() {
        login("13800001201");
        String code = profile().getInvite_code();
        // Eleven new users, 13800001210 to 13800001220, each set a password with this user's
        // invite code, giving the inviter eleven records.
        for (int i = 10; i < 21; i++) {
            login("138000012" + i);
            Answer<Object> set = new Answer<Object>() { };
            LoginModel.getInstance().setPassword("abc123", code, set);
            set.await();
        }
        // Each loop pass signed in someone else, so the inviter signs in again.
        login("13800001201");
        JiFenActivity list = Robolectric.buildActivity(JiFenActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rlv_jifen_record);
        // The first page brings ten rows.
        await(() -> rows.getAdapter().getItemCount() >= 10);
        TextView first = rows.getChildAt(0).findViewById(R.id.tv_money);
        assertEquals("+100", first.getText().toString());
        // the eleventh record comes with page 2 once the list is scrolled to its end
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        // getData excludes the load-more footer, so 11 means page 2 added exactly one row.
        await(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 11);
        // that short page was the last one
        rows.scrollToPosition(11);
        // Position 11 is the footer after the eleven rows; its text says there are no more pages.
        await(() -> rows.findViewHolderForAdapterPosition(11) != null);
        assertEquals("没有更多了", ((TextView) rows.findViewHolderForAdapterPosition(11).itemView).getText().toString());
    }
}

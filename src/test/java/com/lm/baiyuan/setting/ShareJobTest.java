/*
 * Checks the invitation flow. The QR screen builds its invite URL and bitmap, saves the image to
 * the gallery folder and fails to share. Eleven accounts then register with the shown code, and
 * the inviter's share and records screens reflect them. Native graphics mode lets the QR bitmap be
 * drawn for real, so the saved file has content. The records list comes ten at a time, and the
 * eleventh entry appears only after scrolling.
 */
package com.lm.baiyuan.setting;

import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.lm.baiyuan.AppTest;
import com.lm.baiyuan.R;
import com.lm.baiyuan.login.mvp.LoginModel;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.lm.baiyuan.setting.SettingJobTest.open;
import static com.lm.baiyuan.setting.SettingJobTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 18: invitation page, QR code (saved, shared) and the paged invitation records. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareJobTest extends AppTest {

    @Test
    public void shareAndInvitations() {
        String inviter = "13800001801";
        login(inviter);
        Share_QRcodeActivity qr = open(Share_QRcodeActivity.class, null);
        await(() -> qr.mBitmap != null);
        // The invite code is the label text with its fixed prefix stripped; the page URL must end
        // with that same code.
        String code = qr.shareQrCode.getText().toString().replace("您的邀请码:", "");
        assertEquals(server.getBaseUrl() + "page/invite?code=" + code, qr.url);
        assertNotNull(qr.shareQrImage.getDrawable());

        // saved into the gallery folder; without that folder the save fails, and says so
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        qr.shareQrBc.performClick();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        dcim.mkdirs();
        qr.shareQrBc.performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(dcim, "share_qrcode.jpg").length() > 0);

        // sharing to WeChat on a device without it ends unshared
        qr.titleBar.getRightTextView().performClick();
        // The share choices sit in a dialog, so they are found through the window's decor view
        // rather than the activity layout.
        qr.getWindow().getDecorView().findViewById(R.id.share_wx).performClick();
        await(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));

        // eleven friends register with the code
        for (int i = 10; i < 21; i++) {
            // i runs from 10 to 20, giving eleven different numbers that share one prefix. Each
            // account sets its password with the invite code, and the answer reads as the string
            // "null".
            login("139000018" + i);
            Answer<Object> set = new Answer<Object>() { };
            LoginModel.getInstance().setPassword("pass1234", code, set);
            assertEquals("null", set.await());
        }
        // Logging back in as the inviter makes the share screen load the inviter's counts.
        login(inviter);
        ShareActivity share = open(ShareActivity.class, null);
        await(() -> "11".equals(share.shareFriends.getText().toString()));
        // Eleven friends give 1100 points here.
        assertEquals("1100", share.shareIntegral.getText().toString());
        assertTrue(shadowOf(share.shareExplain).getLastLoadDataWithBaseURL().data.contains("邀请码注册"));
        assertEquals(1, share.getAdapter().getData().size());

        share.share_invitation_linear.performClick();
        InvitationActivity records = open(InvitationActivity.class, started(InvitationActivity.class));
        await(() -> records.getAdapter().getData().size() == 10);
        RecyclerView list = records.invitationRecy;
        // Scrolling to the last row loads the second page, which holds the eleventh record.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        await(() -> records.getAdapter().getData().size() == 11);

        share.shareButShare.performClick();
        assertNotNull(started(Share_QRcodeActivity.class));
    }
}

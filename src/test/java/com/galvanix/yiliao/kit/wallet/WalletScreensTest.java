package com.galvanix.yiliao.kit.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.yiliao.R;
import com.galvanix.yiliao.app.Config;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.wildfirechat.remote.ChatManager;
import okhttp3.Call;
import walletserver.WalletServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest {
    private final List<String> packets = new ArrayList<>();
    private WalletServer server;
    private Activity activity;

    /** Also lets ButterKnife's debouncing listener, whose state outlives a test, take clicks again. */
    @After
    public void tearDown() {
        if (server != null) server.stop();
        shadowOf(getMainLooper()).idle();
    }

    private Activity open(Intent intent) throws Exception {
        return activity = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    private Intent click(int id) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void payPasswordIsSetFromPaySettings() throws Exception {
        ActivityController<PaySettingActivity> paySetting = Robolectric.buildActivity(PaySettingActivity.class).setup();
        activity = paySetting.get();
        assertEquals("设置支付密码", text(R.id.tv_pay_psw));
        assertEquals(View.GONE, visibility(R.id.line) & visibility(R.id.llForgetPayPsw));
        Intent setPsw = click(R.id.llModifyPayPsw);
        assertEquals(28674, setPsw.getIntExtra("PAY_PSW_FLAG", 0));
        assertEquals("设置支付密码", open(setPsw).getTitle().toString());
        for (String password : new String[]{"12345", "12a456", "123456"}) {
            ((TextView) activity.findViewById(R.id.et_pay_psw)).setText(password);
            activity.findViewById(R.id.tv_confirm).performClick();
            assertEquals(password.equals("123456"), activity.isFinishing());
        }
        assertEquals("请输入6位数字支付密码", ShadowToast.getTextOfLatestToast());

        activity = paySetting.pause().resume().get();
        assertEquals("修改支付密码", text(R.id.tv_pay_psw));
        assertEquals(View.VISIBLE, visibility(R.id.line) | visibility(R.id.llForgetPayPsw));
        assertEquals("修改支付密码", open(click(R.id.llModifyPayPsw)).getTitle().toString());
    }

    @Test
    public void paySettingsOpenTheBillAndForgottenPasswordScreensButNotOnAClickTooSoon() throws Exception {
        activity = Robolectric.buildActivity(PaySettingActivity.class).setup().get();
        assertEquals("账单", open(click(R.id.llAccount)).getTitle().toString());
        activity = Robolectric.buildActivity(PaySettingActivity.class).setup().get();
        Intent forget = click(R.id.llForgetPayPsw);
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.llForgetPayPsw).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("忘记支付密码", open(forget).getTitle().toString());
    }

    @Test
    public void rechargeAsksThePayPasswordForTheAmount() throws Exception {
        open(new Intent().setClassName("com.galvanix.yiliao", RechargeActivity.class.getName()));
        assertEquals("充值", activity.getTitle().toString());
        ((TextView) activity.findViewById(R.id.et_money)).setText("100");
        activity.findViewById(R.id.tv_recharge).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("充值", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        assertEquals("金额：100", ((TextView) dialog.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.pay_type).getVisibility());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The text of the list's item at position, or "" past its end. */
    private String row(int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return position < list.getAdapter().getItemCount() ? ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString() : "";
    }

    private int pageAfterPull(float dy) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            activity.findViewById(R.id.refreshLayout).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, action == 0 ? 200 : 200 + dy, 0));
        }
        return ReflectionHelpers.getField(activity, "pageNumber");
    }

    /** Opens the red packets of "me" from the wallet server stand-in and waits for the first page. */
    private void openRedPack(int flag, String title, String total) throws Exception {
        if (server == null) {
            for (int i = 10; i < 35; i++) packets.add("me,bob,1.00,2026-12-01 10:" + i);
            packets.add("carol,me,5.20,2026-12-02 09:00");
            packets.add("bob,carol,9.99,2026-12-03 09:00");
            server = new WalletServer(URI.create(Config.SERVER).getPort(), packets);
            ChatManager.Instance().signIn("me");
        }
        open(new Intent().setClassName("com.galvanix.yiliao", RedPackDetailActivity.class.getName()).putExtra("RED_PACK_FLAG", flag));
        assertEquals(title, text(R.id.tv_title));
        waitFor(() -> row(0).equals(total) && !row(1).isEmpty());
    }

    private void chooseInMenu(String type) {
        click(R.id.iv_menu);
        TextView item = ShadowDialog.getLatestDialog().findViewById(R.id.tv_type);
        assertEquals(type, item.getText().toString());
        item.performClick();
    }

    @Test
    public void redPacksListTheUsersOwnSentOrReceived() throws Exception {
        openRedPack(0x1320, "发出的红包", "共发出 25 个红包，共 25.00 元");
        assertEquals("bob  2026-12-01 10:34  1.00元", row(1));
        assertEquals("", row(21));
        openRedPack(0x1321, "收到的红包", "共收到 1 个红包，共 5.20 元");
        assertEquals("carol  2026-12-02 09:00  5.20元", row(1));
        assertEquals("", row(2));
    }

    @Test
    public void redPacksLoadMoreAtTheEndUntilAShortPageReloadOnPullDownAndToastFailures() throws Exception {
        openRedPack(0x1320, "发出的红包", "共发出 25 个红包，共 25.00 元");
        assertEquals(1, pageAfterPull(-300));
        row(20);
        assertEquals(2, pageAfterPull(-300));
        waitFor(() -> row(25).equals("bob  2026-12-01 10:10  1.00元"));
        assertEquals(2, pageAfterPull(-300));

        server.stop();
        packets.add("me,dave,3.00,2026-12-09 09:00");
        server = new WalletServer(URI.create(Config.SERVER).getPort(), packets);
        row(0);
        assertEquals(1, pageAfterPull(300));
        waitFor(() -> row(0).equals("共发出 26 个红包，共 28.00 元") && row(21).isEmpty());
        assertEquals("dave  2026-12-09 09:00  3.00元", row(1));

        server.stop();
        pageAfterPull(300);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
        assertEquals("bob  2026-12-01 10:16  1.00元", row(20));
    }

    @Test
    public void redPackMenuOpensTheReceivedListFromTheSentOneAndFinishesTheReceivedOne() throws Exception {
        openRedPack(0x1320, "发出的红包", "共发出 25 个红包，共 25.00 元");
        chooseInMenu("收到的红包");
        assertEquals(0x1321, shadowOf(activity).getNextStartedActivity().getIntExtra("RED_PACK_FLAG", 0));
        openRedPack(0x1321, "收到的红包", "共收到 1 个红包，共 5.20 元");
        chooseInMenu("发出的红包");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingTheRedPacksCancelsTheirRunningCalls() {
        ActivityController<RedPackDetailActivity> controller = Robolectric.buildActivity(RedPackDetailActivity.class).setup();
        controller.pause().stop().destroy();
        assertTrue(((Call) ReflectionHelpers.getField(controller.get(), "recordCall")).isCanceled());
        assertTrue(((Call) ReflectionHelpers.getField(controller.get(), "totalCall")).isCanceled());
    }
}

/*
 * Robolectric tests for the wallet screens: the pay password settings flow, the recharge dialog,
 * and the red packet lists, which load through OKHttpHelper from a WalletServer on Config.SERVER's
 * port. Helpers open the next started screen, click after advancing the clock, read list rows and
 * pull the refresh layout. packets is the server's live data, so adding to it changes later
 * replies.
 */
package com.galvanix.yiliao.kit.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.*;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.yiliao.R;
import com.galvanix.yiliao.app.Config;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.net.URI;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import cn.wildfirechat.remote.ChatManager;
import walletserver.WalletServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest {
  private final List<String> packets = new ArrayList<>();
  private WalletServer server;
  /**
   * The screen last opened by open; row, pageAfterPull and chooseInMenu act on it.
   */
  private Activity activity;

  /** Idling ends ButterKnife's click debounce, which outlives a test. */
  @After
  public void tearDown() {
    if (server != null) server.stop();
    shadowOf(getMainLooper()).idle();
  }

  private Activity open(Intent intent) throws Exception {
    return activity = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
  }

  private Intent click(Activity on, int id) {
    // Advancing the clock by a second lets this click pass a time gap such as viewCanClicked's 500
    // ms.
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    on.findViewById(id).performClick();
    return shadowOf(on).getNextStartedActivity();
  }

  private String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  @Test
  public void paySettings() throws Exception {
    ActivityController<PaySettingActivity> controller = Robolectric.buildActivity(PaySettingActivity.class).setup();
    Activity paySetting = controller.get();
    View root = paySetting.getWindow().getDecorView();
    assertEquals("设置支付密码", text(root, R.id.tv_pay_psw));
    // GONE is 8 and VISIBLE is 0, so the AND of the two is 8 only if both are GONE; INVISIBLE, 4,
    // lacks that bit.
    assertEquals(View.GONE, root.findViewById(R.id.line).getVisibility() & root.findViewById(R.id.llForgetPayPsw).getVisibility());
    assertEquals("账单", open(click(paySetting, R.id.llAccount)).getTitle());
    Intent setPsw = click(paySetting, R.id.llModifyPayPsw);
    shadowOf(getMainLooper()).idle();
    // Idling runs posted tasks without moving the clock, so this click lands at once after the
    // last and must start nothing.
    root.findViewById(R.id.llModifyPayPsw).performClick();
    assertNull(shadowOf(paySetting).getNextStartedActivity());
    assertEquals(28674, setPsw.getIntExtra("PAY_PSW_FLAG", 0));
    open(setPsw);
    // The entry with a letter must leave the screen open; the six-digit one must finish it.
    for (String password : new String[]{"12a456", "123456"}) {
      ((TextView) activity.findViewById(R.id.et_pay_psw)).setText(password);
      activity.findViewById(R.id.tv_confirm).performClick();
      assertEquals(password.equals("123456"), activity.isFinishing());
    }
    assertEquals("请输入6位数字支付密码", ShadowToast.getTextOfLatestToast());

    // The test expects the settings screen to show the saved IS_SET_PAY_PSW flag after a pause and
    // resume.
    controller.pause().resume();
    assertEquals("修改支付密码", text(root, R.id.tv_pay_psw));
    assertEquals(View.VISIBLE, root.findViewById(R.id.line).getVisibility() | root.findViewById(R.id.llForgetPayPsw).getVisibility());
    // With a password set, the row must pass PAY_PSW_FLAG 28675, which gives the modify title.
    assertEquals("修改支付密码", open(click(paySetting, R.id.llModifyPayPsw)).getTitle());
    assertEquals("忘记支付密码", open(click(paySetting, R.id.llForgetPayPsw)).getTitle());
  }

  @Test
  public void recharge() throws Exception {
    Activity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
    assertEquals("充值", recharge.getTitle());
    ((TextView) recharge.findViewById(R.id.et_money)).setText("100");
    recharge.findViewById(R.id.tv_recharge).performClick();
    View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    assertEquals("充值", text(dialog, R.id.tv_message));
    assertEquals("金额：100", text(dialog, R.id.tv_money));
    assertEquals(View.GONE, dialog.findViewById(R.id.pay_type).getVisibility());
  }

  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    // Up to 200 polls 20 ms apart, about 4 seconds; each idles the main looper so that replies
    // posted by deliver run.
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      Thread.sleep(20);
      shadowOf(getMainLooper()).idle();
    }
    assertTrue(done.getAsBoolean());
  }

  private String row(int position) {
    RecyclerView list = activity.findViewById(R.id.recyclerView);
    // Scrolling first makes the list bind a holder for an off-screen position; a position past the
    // last item has no holder and reads as empty.
    list.scrollToPosition(position);
    shadowOf(getMainLooper()).idle();
    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
    return holder == null ? "" : text(holder.itemView, android.R.id.text1);
  }

  private int pageAfterPull(float dy) {
    for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
      // Action 0 is ACTION_DOWN, at y 200; move and up land at 200 + dy, so a negative dy pulls up
      // for more and a positive one pulls down to refresh.
      activity.findViewById(R.id.refreshLayout).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, action == 0 ? 200 : 200 + dy, 0));
    }
    return ReflectionHelpers.getField(activity, "pageNumber");
  }

  private void openRedPack(Intent intent, String title, String total) throws Exception {
    if (server == null) {
      // Seeds 25 packets of 1.00 from me to bob, timed 10:10 to 10:34, one packet from carol to
      // me, and one between others that belongs to neither of my lists.
      for (int i = 10; i < 35; i++) packets.add("me,bob,1.00,2026-12-01 10:" + i);
      packets.add("carol,me,5.20,2026-12-02 09:00");
      packets.add("bob,carol,9.99,2026-12-03 09:00");
      server = new WalletServer(URI.create(Config.SERVER).getPort(), packets);
      ChatManager.Instance().signIn("me");
    }
    assertEquals(title, text(open(intent).getWindow().getDecorView(), R.id.tv_title));
    waitFor(() -> row(0).equals(total) && !row(1).isEmpty());
  }

  private static final Intent SENT = new Intent().setClassName("com.galvanix.yiliao", RedPackDetailActivity.class.getName());
  private static final String SENT_TOTAL = "共发出 25 个红包，共 25.00 元";

  private void chooseInMenu(String type) {
    click(activity, R.id.iv_menu);
    TextView item = (TextView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    assertEquals(type, item.getText().toString());
    item.performClick();
  }

  @Test
  public void redPackListsAndMenu() throws Exception {
    openRedPack(SENT, "发出的红包", SENT_TOTAL);
    assertEquals("bob  2026-12-01 10:34  1.00元", row(1));
    chooseInMenu("收到的红包");
    openRedPack(shadowOf(activity).getNextStartedActivity(), "收到的红包", "共收到 1 个红包，共 5.20 元");
    assertEquals("carol  2026-12-02 09:00  5.20元", row(1));
    chooseInMenu("发出的红包");
    assertTrue(activity.isFinishing());
  }

  @Test
  public void redPackLoadMoreRefreshAndFailure() throws Exception {
    openRedPack(SENT, "发出的红包", SENT_TOTAL);
    // Still page 1: the list is not yet at its end, and the refresh layout loads more only there.
    assertEquals(1, pageAfterPull(-300));
    row(20);
    assertEquals(2, pageAfterPull(-300));
    waitFor(() -> row(25).equals("bob  2026-12-01 10:10  1.00元"));
    assertEquals(2, pageAfterPull(-300));

    packets.add("me,dave,3.00,2026-12-09 09:00");
    row(0);
    assertEquals(1, pageAfterPull(300));
    // Totals become 26 packets and 25.00 + 3.00 = 28.00, and an empty row 21 shows the refresh
    // replaced the rows instead of adding to them.
    waitFor(() -> row(0).equals("共发出 26 个红包，共 28.00 元") && row(21).isEmpty());
    assertEquals("dave  2026-12-09 09:00  3.00元", row(1));

    server.stop();
    pageAfterPull(300);
    waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
    // The old rows stay: dave is row 1 and 10:34 is row 2, so 10:16 is row 2 + (34 - 16) = 20.
    assertEquals("bob  2026-12-01 10:16  1.00元", row(20));
    // The refresh failure gave toast 1; each failed pull up must leave the page at 2 and add one
    // toast.
    for (int toasts : new int[]{2, 3}) {
      assertEquals(2, pageAfterPull(-300));
      waitFor(() -> ShadowToast.shownToastCount() == toasts);
    }
  }

  @Test
  public void redPackDestroyCancelsCalls() {
    Activity redPack = Robolectric.buildActivity(RedPackDetailActivity.class).setup().pause().stop().destroy().get();
    // Setup starts both requests, and destroy must cancel them so that deliver drops any late
    // reply.
    assertTrue(ReflectionHelpers.<okhttp3.Call>getField(redPack, "recordCall").isCanceled());
    assertTrue(ReflectionHelpers.<okhttp3.Call>getField(redPack, "totalCall").isCanceled());
  }
}

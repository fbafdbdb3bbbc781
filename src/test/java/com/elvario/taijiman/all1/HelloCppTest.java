package com.elvario.taijiman.all1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import cn.game189.sms.SMS;

import com.elvario.taijiman.service.NetService;
import com.elvario.taijiman.service.PayService;
import com.unicom.dcLoader.Utils;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import mm.sms.purchasesdk.SMSPurchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import stats.StatsServer;

@RunWith(RobolectricTestRunner.class)
public class HelloCppTest {

	/**
	 * Builds the activity without creating it, so the phone values are on the shadow
	 * TelephonyManager before setup() runs onCreate through onResume; a null imsi or deviceId
	 * makes the shadow give null for that value.
	 */
	private static HelloCpp launch(String imsi, String deviceId) {
		ActivityController<HelloCpp> controller = Robolectric.buildActivity(HelloCpp.class);
		ShadowTelephonyManager phone = shadowOf(controller.get().getSystemService(TelephonyManager.class));
		phone.setSubscriberId(imsi);
		phone.setDeviceId(deviceId);
		// Fixed line number, checked as telephoneNumber in sendGameInfoPostsPhoneData.
		phone.setLine1Number("13800000000");
		return controller.setup().get();
	}

	/** What the stand-ins logged under tag: for "hellocpp", what reached the native game. */
	private static List<String> logged(String tag) {
		// Messages come back in the order they were logged since the last ShadowLog.clear(), so
		// lastLogged and contains() see only that span.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	/**
	 * With nothing logged under the tag, get(-1) throws, so the test errors rather than failing an
	 * assertion.
	 */
	private static String lastLogged(String tag) {
		List<String> messages = logged(tag);
		return messages.get(messages.size() - 1);
	}

	/** As the native game's buy button: posted to the main thread, which then runs. */
	private static void pay(int payId) {
		PayService.pay(payId);
		// Runs every task posted to the main looper so far, so the stub's answer and the resulting
		// GetPay or CanclePay are logged before pay returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Polls up to 100 times, 50 ms apart (about 5 seconds), for conditions met on other threads;
	 * the final assert fails the test if the condition is still false.
	 */
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		assertTrue(condition.getAsBoolean());
	}

	/**
	 * Runs send against a stats server stand-in and gives the one form that it got; the main thread
	 * is left idle, as the request may not block it.
	 */
	private static Map<String, String> report(Runnable send) throws Exception {
		// Binds a free loopback port, so tests never clash over a fixed port.
		StatsServer server = new StatsServer();
		try {
			// serverUrl is static and keeps pointing at this server after it stops; each report
			// call sets it again.
			NetService.serverUrl = server.url();
			send.run();
			// The main looper is never idled here, so the form can only arrive if sending does not
			// need the main thread.
			waitFor(() -> !server.forms.isEmpty());
			return server.forms.get(0);
		} finally {
			// Stopping in finally frees the port even when the wait fails.
			server.stop();
		}
	}

	@Test
	public void launchRegistersAndInitialisesChinaMobileAndKeepsDeviceNumber() {
		// Cleared first, because the stored value is static and another test may have set it.
		PayService.SetImei(0);
		HelloCpp game = launch(null, "12");
		assertSame(game, PayService.activity);
		assertEquals(1, HelloCpp.m_iCannelType);
		// The app id that the game passed to setAppInfo, echoed by the stub's smsInit.
		assertEquals("smsInit YOUR_APP_ID", lastLogged("SMSPurchase"));
		assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(549, PayService.GetImei());

		// A null device id leaves the stored value at the 0 set just before.
		PayService.SetImei(0);
		launch(null, null);
		assertEquals(0, PayService.GetImei());
	}

	@Test
	public void carrierFollowsImsiPrefix() {
		// An IMSI starting 46003 gives net mode "3" but leaves the channel at 1.
		HelloCpp game = launch("460030123456789", "1");
		assertEquals("3", NetService.netMode);
		assertEquals(1, HelloCpp.m_iCannelType);

		ShadowTelephonyManager phone = shadowOf(game.getSystemService(TelephonyManager.class));
		// Each row is IMSI, expected net mode, expected channel: 46001… gives "2" and 2, no IMSI
		// gives "1" and 1, and 310260… gives "101" and 0.
		String[][] cases = {{"460010123456789", "2", "2"}, {null, "1", "1"}, {"310260123456789", "101", "0"}};
		for (String[] imsiModeChannel : cases) {
			// Reset before each Init, so a row expecting 0 cannot pass on the previous row's
			// value.
			HelloCpp.m_iCannelType = 0;
			phone.setSubscriberId(imsiModeChannel[0]);
			NetService.Init();
			assertEquals(imsiModeChannel[1], NetService.netMode);
			assertEquals(Integer.parseInt(imsiModeChannel[2]), HelloCpp.m_iCannelType);
		}
	}

	@Test
	public void soundFollowsLockScreen() throws InterruptedException {
		HelloCpp game = launch(null, "1");
		ShadowKeyguardManager keyguard = shadowOf(game.getSystemService(KeyguardManager.class));
		// Restricted input mode is how the shadow reports the screen as locked.
		keyguard.setinRestrictedInputMode(true);
		// Clearing first makes contains() look only at messages sent after the lock change;
		// waitFor is used because the change arrives without the test driving the main looper.
		ShadowLog.clear();
		waitFor(() -> logged("hellocpp").contains("setSound(true,false)"));
		PayService.setCheckTrue();
		assertTrue(game.paused);

		keyguard.setinRestrictedInputMode(false);
		ShadowLog.clear();
		waitFor(() -> !game.paused && logged("hellocpp").contains("resumeSound()"));
	}

	@Test
	public void chinaMobilePurchaseEndsInGetPayOrCanclePay() {
		launch(null, "1");
		// Covers only this order; the stub answers ORDER_UNPAID again afterwards, which is why
		// pay(7) below ends in CanclePay.
		SMSPurchase.answerNext(SMSPurchase.ORDER_OK);
		pay(5);
		assertEquals("smsOrder 30000776052902", lastLogged("SMSPurchase"));
		assertTrue(logged("hellocpp").contains("GetPay(5)"));
		// The progress dialog opened for the order is the latest dialog, and it is closed once the
		// answer comes in.
		assertSame(HelloCpp.mProgressDialog, ShadowDialog.getLatestDialog());
		assertFalse(HelloCpp.mProgressDialog.isShowing());

		pay(7);
		assertTrue(logged("hellocpp").contains("CanclePay(7)"));
	}

	@Test
	public void chinaUnicomPurchaseFollowsStatus() {
		launch(null, "1");
		// Set by hand, since launching without an IMSI picks channel 1.
		HelloCpp.m_iCannelType = 2;
		Utils.answerNext(Utils.PAID);
		pay(6);
		// Logs pay code, item name, price 10 and an order id of 14 digits followed by ten zeros;
		// the regex avoids depending on the exact digits.
		assertTrue(lastLogged("Unipay").matches("pay 131105014571 钢铁之躯 10 \\d{14}0{10}"));
		assertTrue(logged("hellocpp").contains("GetPay(6)"));
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

		// No answer was queued, so the stub reports FAILED (2), giving CanclePay and the failure
		// toast.
		pay(7);
		assertTrue(logged("hellocpp").contains("CanclePay(7)"));
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

		Utils.answerNext(Utils.CANCELLED);
		pay(8);
		assertTrue(logged("hellocpp").contains("CanclePay(8)"));
		assertEquals("支付取消", ShadowToast.getTextOfLatestToast());

		int toasts = ShadowToast.shownToastCount();
		// Status 1 is none of PAID, FAILED or CANCELLED, so neither callback runs and no toast is
		// added.
		Utils.answerNext(1);
		pay(9);
		assertFalse(logged("hellocpp").contains("GetPay(9)") || logged("hellocpp").contains("CanclePay(9)"));
		assertEquals(toasts, ShadowToast.shownToastCount());
	}

	@Test
	public void chinaTelecomPurchaseFollowsAnswer() {
		HelloCpp game = launch(null, "1");
		HelloCpp.m_iCannelType = 3;
		SMS.answerNext(SMS.PAID);
		pay(6);
		String checkFee = lastLogged("SMS");
		// checkFee logs the fee name (the pay id, 6), the fee code and the tip text; the tip ends
		// by quoting 10 yuan per message.
		assertTrue(checkFee.startsWith("checkFee 6 1011C1108711022235194511022235114801MC"));
		assertTrue(checkFee.endsWith("！信息费10元，通过短信代收，10元/条（不含通信费）是否确认购买？"));
		assertTrue(logged("hellocpp").contains("GetPay(6)"));
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

		pay(7);
		assertTrue(logged("hellocpp").contains("CanclePay(7)"));
		// Unlike the Unicom path, a cancelled telecom fee shows the same failure toast as a failed
		// one.
		SMS.answerNext(SMS.CANCELLED);
		pay(8);
		assertTrue(logged("hellocpp").contains("CanclePay(8)"));
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

		// Cleared so that only what paySuccess logs is seen.
		ShadowLog.clear();
		game.paySuccess("alias");
		// paySuccess reports GetPay for the last id paid, 8, not for the alias it was given.
		assertTrue(logged("hellocpp").contains("GetPay(8)"));
	}

	@Test
	public void nativeBridgeReachesActivityOnMainThread() {
		launch(null, "1");
		// pay only posts to the main thread, so nothing reaches the native side until the looper
		// is idled.
		PayService.pay(5);
		assertFalse(logged("hellocpp").contains("CanclePay(5)"));
		shadowOf(Looper.getMainLooper()).idle();
		// No answer was queued, so the China Mobile stub answers unpaid and the purchase is
		// cancelled.
		assertTrue(logged("hellocpp").contains("CanclePay(5)"));

		assertTrue(PayService.isPayById(5));
		// A 15-digit value survives the round trip, so the stored value is kept as a long.
		PayService.SetImei(861234567890123L);
		assertEquals(861234567890123L, PayService.GetImei());
		// These bridge calls are only required to run without throwing while the activity is live.
		PayService.onInit();
		PayService.onPause();
		PayService.onResume();
		PayService.ShowBar();
		PayService.HideBar();
		PayService.UpdataScore(10);
		PayService.exitGame(10);
	}

	@Test
	public void sendGameInfoPostsPhoneData() throws Exception {
		// An IMSI starting 46001 is sent with net mode "2", matching the carrier test.
		launch("460010123456789", "861234567890123");
		Map<String, String> form = report(NetService::sendGameInfo);
		assertEquals("/gameInfoAction.aspx", form.get("path"));
		assertEquals("861234567890123", form.get("imei"));
		assertEquals("460010123456789", form.get("imsi"));
		assertEquals("13800000000", form.get("telephoneNumber"));
		assertEquals(Build.MODEL, form.get("mobType"));
		assertEquals(Build.VERSION.RELEASE, form.get("sysversion"));
		assertEquals("1003", form.get("gameId"));
		assertEquals("14000050", form.get("channeld"));
		assertEquals("2", form.get("netMode"));
		assertEquals("1", form.get("operationType"));
	}

	@Test
	public void sendGameOperationPostsType() throws Exception {
		launch(null, "861234567890123");
		// The operation type is posted exactly as passed in.
		Map<String, String> form = report(() -> NetService.sendGameOperation(105));
		assertEquals("/gameOperationAction.aspx", form.get("path"));
		assertEquals("861234567890123", form.get("imei"));
		assertEquals("1003", form.get("gameId"));
		assertEquals("14000050", form.get("channeld"));
		assertEquals("105", form.get("operationType"));
	}
}

package com.elvario.taijiman.all1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;
import android.view.WindowManager;

import com.elvario.taijiman.service.PayService;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class HelloCppTest {

	private static HelloCpp launch(String imsi, String deviceId) {
		ActivityController<HelloCpp> controller = Robolectric.buildActivity(HelloCpp.class);
		ShadowTelephonyManager phone = shadowOf(controller.get().getSystemService(TelephonyManager.class));
		phone.setSubscriberId(imsi);
		phone.setDeviceId(deviceId);
		phone.setLine1Number("13800000000");
		return controller.setup().get();
	}

	/** What the stand-ins logged under tag: for "hellocpp", what reached the native game. */
	private static List<String> logged(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	private static String lastLogged(String tag) {
		List<String> messages = logged(tag);
		return messages.get(messages.size() - 1);
	}

	@Test
	public void launchRegistersAndInitialisesChinaMobileAndKeepsDeviceNumber() {
		PayService.SetImei(0);
		HelloCpp game = launch(null, "12");
		assertSame(game, PayService.activity);
		assertEquals(1, HelloCpp.m_iCannelType);
		assertEquals("smsInit YOUR_APP_ID", lastLogged("SMSPurchase"));
		assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(549, PayService.GetImei());

		PayService.SetImei(0);
		launch(null, null);
		assertEquals(0, PayService.GetImei());
	}
}

/*
 * Drives the game by hand instead of checking it. Log output is streamed to standard output, and
 * the main looper is idled after each pay, so each purchase's whole outcome prints before the next
 * id is paid.
 */
package com.elvario.taijiman.all1;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elvario.taijiman.service.PayService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (see README): launches HelloCpp under Robolectric, then, as the native game's buy
 * button would, calls PayService.pay for each id in -Dpay=5,12 and prints the log. Not part of
 * the tests: surefire runs it only when asked with -Dtest=Play.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() {
		// Sends every Log call to standard output as it happens, instead of only keeping it for
		// ShadowLog queries.
		ShadowLog.stream = System.out;
		Robolectric.setupActivity(HelloCpp.class);
		// Without -Dpay the default "" splits into one empty string, which is skipped, so only the
		// launch runs; trim allows "5, 12", and a non-number throws and ends the run.
		for (String payId : System.getProperty("pay", "").split(",")) {
			if (!payId.isEmpty()) {
				PayService.pay(Integer.parseInt(payId.trim()));
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
	}
}

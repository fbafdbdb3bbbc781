// Stand-in for the China Unicom SMS billing SDK, which can't be had here: only the members that
// the game calls. It sends no SMS and charges nothing: each payment answers its listener at once
// as failed, unless a test has called answerNext with another status for that payment.
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {
	public static final int PAID = 9;
	public static final int FAILED = 2;
	public static final int CANCELLED = 3;

	public interface UnipayPayResultListener {
		void PayResult(String result, int status, String msg);
	}

	private static final Utils instance = new Utils();
	private static int nextStatus = FAILED;

	public static Utils getInstances() {
		return instance;
	}

	/** For tests: the status that the next payment answers with. Later payments fail again. */
	public static void answerNext(int status) {
		nextStatus = status;
	}

	public void init(Context context, String appId, String cpCode, String cpId, String company,
			String phone, String game, String uid, UnipayPayResultListener listener) {
	}

	public void setBaseInfo(Context context, boolean first, boolean second, String info) {
	}

	public void pay(Context context, String code, String extra, String props, String money,
			String orderId, UnipayPayResultListener listener) {
		Log.i("Unipay", "pay " + code + " " + props + " " + money + " " + orderId);
		int status = nextStatus;
		nextStatus = FAILED;
		listener.PayResult(code, status, status == PAID ? "paid" : "not paid");
	}
}

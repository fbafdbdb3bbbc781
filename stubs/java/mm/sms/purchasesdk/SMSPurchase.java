// Stand-in for the China Mobile SMS billing SDK, which can't be had here: only the members that
// the game calls. It sends no SMS and charges nothing: each order answers its listener at once as
// unpaid, unless a test has called answerNext(ORDER_OK) for that order.
package mm.sms.purchasesdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class SMSPurchase {
	public static final int INIT_OK = 100;
	public static final int ORDER_OK = 1001;
	public static final int ORDER_UNPAID = 1002;

	private static final SMSPurchase instance = new SMSPurchase();
	private static int nextAnswer = ORDER_UNPAID;
	private String appId;

	public static SMSPurchase getInstance() {
		return instance;
	}

	/** For tests: the code that the next order answers with. Later orders are unpaid again. */
	public static void answerNext(int code) {
		nextAnswer = code;
	}

	public static String getReason(int code) {
		switch (code) {
			case INIT_OK: return "initialised";
			case ORDER_OK: return "paid";
			case ORDER_UNPAID: return "not paid";
			default: return "code " + code;
		}
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		Log.i("SMSPurchase", "smsInit " + appId);
		listener.onInitFinish(INIT_OK);
	}

	public void smsOrder(Context context, String payCode, OnSMSPurchaseListener listener) {
		Log.i("SMSPurchase", "smsOrder " + payCode);
		int code = nextAnswer;
		nextAnswer = ORDER_UNPAID;
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("Paycode", payCode);
		if (code == ORDER_OK) {
			info.put("TradeID", Long.toString(System.currentTimeMillis()));
		}
		listener.onBillingFinish(code, info);
	}
}

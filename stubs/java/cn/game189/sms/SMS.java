// Stand-in for the China Telecom SMS billing SDK, which can't be had here: only the members that
// the game calls. It sends no SMS and charges nothing: each fee answers its listener at once with
// smsFail, unless a test has called answerNext for that fee.
package cn.game189.sms;

import android.app.Activity;
import android.util.Log;

public class SMS {
	public static final int PAID = 0;
	public static final int FAILED = 1;
	public static final int CANCELLED = 2;

	private static int nextAnswer = FAILED;

	/** For tests: how the next fee answers. Later fees fail again. */
	public static void answerNext(int answer) {
		nextAnswer = answer;
	}

	public static void checkFee(String feeName, Activity activity, SMSListener listener,
			String feeCode, String tip, String okTip, boolean showOkTip) {
		Log.i("SMS", "checkFee " + feeName + " " + feeCode + " " + tip);
		int answer = nextAnswer;
		nextAnswer = FAILED;
		if (answer == PAID) {
			listener.smsOK(feeName);
		} else if (answer == CANCELLED) {
			listener.smsCancel(feeName, answer);
		} else {
			listener.smsFail(feeName, answer);
		}
	}
}

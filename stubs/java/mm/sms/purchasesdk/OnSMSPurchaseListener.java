// Stand-in for the China Mobile SMS billing SDK's listener (see SMSPurchase).
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {
	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap info);
}

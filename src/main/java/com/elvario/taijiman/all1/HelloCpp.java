/*
 * Runs the game's Cocos2d-x activity and routes in-game purchases to one of three SMS billing
 * SDKs, reporting each outcome to PayService. Pay(id) stores the purchase id in the static
 * m_iPayId and picks Pay1, Pay2 or Pay3 by m_iCannelType. Each of those maps the id to a billing
 * code and starts that SDK's order, and the SDK's callbacks end in BuyOK or BuyFaild, which read
 * m_iPayId again. onCreate must run first: it publishes the static activity, sets the channel and
 * initialises the matching SDK, passes a number derived from the device id to PayService, and
 * starts a timer that mutes or resumes sound by lock-screen state. onDestroy cancels that timer.
 */
package com.elvario.taijiman.all1;

import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import cn.game189.sms.SMS;
import cn.game189.sms.SMSListener;

import com.elvario.taijiman.service.NetService;
import com.elvario.taijiman.service.PayService;
import com.unicom.dcLoader.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

import org.cocos2dx.lib.Cocos2dxActivity;


public class HelloCpp extends Cocos2dxActivity implements Utils.UnipayPayResultListener,OnSMSPurchaseListener,SMSListener{

	/**
	 * Set in onCreate and also handed to PayService; Pay2 and every toast in the callbacks use it
	 * as the Context.
	 */
	public static HelloCpp activity;
	
	//变量定义
	boolean paused = false;
	
	public static int m_iCannelType;		//游戏短代渠道编号	
	/**
	 * Written only by Pay and read later by BuyOK and BuyFaild, so a second Pay before the first
	 * callback arrives credits or cancels the newer id.
	 */
	private static int m_iPayId;		//游戏内付费点编号
	
	/**
	 * Static and shared: onCreate builds one for channel 1, and showProgressDialog builds one
	 * lazily if it is still null.
	 */
	public static ProgressDialog mProgressDialog;
	
	
	static{ System.loadLibrary("hellocpp");}
    
    
    /***计费使用**/
    
    public static SMSPurchase purchase;//移动计费SDK
	
	 @Override
	    public void onInitFinish(int code) {
	        String result = "初始化结果：" + SMSPurchase.getReason(code);
	    }
	 
	 
	 @Override
	    public void onBillingFinish(int code, HashMap info) {
	        String result = "订购结果：订购成功";
	        // 1001 is the only code treated as success; Paycode and TradeID are appended to the
	        // log text only and do not affect the outcome.
	        if (code == 1001) {
	        	
	        	BuyOK();
	        	
	            if (info != null) {
	                String paycode = (String) info.get("Paycode");
	                if (paycode != null && paycode.trim().length() != 0) {
	                    result += ",Paycode:" + paycode;
	                }

	                String tradeID = (String) info.get("TradeID");
	                if (tradeID != null && tradeID.trim().length() != 0) {
	                    result += ",tradeid:" + tradeID;
	                }
	            }
	        } else {
	        	BuyFaild();
	            result = "订购结果：" + SMSPurchase.getReason(code);
	        }
	        
	        // Runs for both outcomes, closing the dialog that Pay1 opened before smsOrder.
	        dismissProgressDialog();
	        Log.e("TaijiPay", "result:" + result);
	        System.out.println(result );
	    }
	    
	    
	    /**
	     * Creates the dialog only if none exists yet, and skips show() when it is already visible
	     * so repeated purchases do not stack dialogs.
	     */
	    private void showProgressDialog() {
	        if (mProgressDialog == null) {
	            mProgressDialog = new ProgressDialog(this);
	            mProgressDialog.setIndeterminate(true);
	            mProgressDialog.setMessage("请稍候.....");
	        }
	        
	        if(!mProgressDialog.isShowing())
	        	mProgressDialog.show();
	    }
	    
	    
	    /**
	     * The null check matters because the dialog exists only after channel-1 setup in onCreate
	     * or a call to showProgressDialog.
	     */
	    public void dismissProgressDialog() {
	        if (mProgressDialog != null 
	        		&& mProgressDialog.isShowing()) {
	            mProgressDialog.dismiss();
	        }
	    }
	    
	
	
    
    /**
     * Channel-1 purchase: maps m_iPayId to a code, shows the waiting dialog and starts the order,
     * whose result arrives in onBillingFinish.
     */
    public void Pay1()
	{
		String mVacCode = "";
		String mProps = "";
		
		// Ids 1 to 4 share one code; ids without a case, such as 12 or 15, leave both strings at
		// their initial values and the order is still sent.
		switch(m_iPayId)
		{
			case 1:
				mVacCode = "30000776052901";
				mProps = "正版验证";
				break;
			case 2:
				mVacCode = "30000776052901";
				mProps = "正版验证";
				break;
			case 3:
				mVacCode = "30000776052901";
				mProps = "正版验证";
				break;
			case 4:
				mVacCode = "30000776052901";
				mProps = "正版验证";
				break;
				
			case 5:
				mVacCode = "30000776052902";
				mProps = "钢铁之躯部件";
				break;
				
			case 6:
				mVacCode = "30000776052903";
				mProps = "钢铁之躯";
				break;
				
			case 7:
				mVacCode = "30000776052904";
				mProps = "太极之子";
				break;
				
			case 8:
				mVacCode = "30000776052905";
				mProps = "一键补给";
				break;
				
			case 9:
				mVacCode = "30000776052906";
				mProps = "逆天大技";
				break;
				
			case 10:
				mVacCode = "30000776052907";
				mProps = "死亡复活";
				break;
				
			case 11:
				mVacCode = "30000776052908";
				mProps = "金钱翻翻翻";
				break;
				
			case 13:
				mVacCode = "30000776052909";
				mProps = "200勋章";
				break;
				
			case 14:
				mVacCode = "30000776052910";
				mProps = "2000勋章";
				break;
				
			case 16:
				mVacCode = "30000776052911";
				mProps = "2000金钱";
				break;
				
			case 17:
				mVacCode = "30000776052912";
				mProps = "20000金钱";
				break;
		}
		
		
		// If smsOrder throws, the error is only logged: the dialog shown just before stays open
		// and neither BuyOK nor BuyFaild runs from here.
		try {
			
			Log.e("TaijiPay", "CODE:"+mVacCode+"  / PROPS:"+mProps);
			showProgressDialog();
			purchase.smsOrder(this,
					mVacCode,
					this);
				
		} catch (Exception e) {
			Log.e("TaijiPay", "smsOrder:"+ e.getMessage());
		}
	}
    
    
    /**
     * Default-channel purchase through Utils; the result comes back through PayResult.
     */
    public void Pay2()
    {
    	SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

		String vaccode ="";
		String props = "";
		String money = "";
    	
    	
    	
		// For each id the money string equals Pay3's cost divided by 100, e.g. id 6 gives "10"
		// here and 1000 there, id 5 gives "1" and 100.
		switch(m_iPayId)
		{
			case 1:
				vaccode = "131105014569";
				props = "正版验证";
				money = "4";
				break;
				
			case 2:
				vaccode = "131105014569";
				props = "正版验证";
				money = "4";
				break;
				
			case 3:
				vaccode = "131105014569";
				props = "正版验证";
				money = "4";
				break;
				
			case 4:
				vaccode = "131105014569";
				props = "正版验证";
				money = "4";
				break;
			case 5:
				vaccode = "131105014570";
				props = "钢铁之躯部件";
				money = "1";
				break;
			case 6:
				vaccode = "131105014571";
				props = "钢铁之躯";
				money = "10";
				break;
			case 7:
				vaccode = "131105014572";
				props = "太极之子";
				money = "4";
				break;
			case 8:
				vaccode = "131105014573";
				props = "一键补给";
				money = "2";
				break;
			case 9:
				vaccode = "131105014574";
				props = "逆天大技";
				money = "2";					
				break;
			case 10:
				vaccode = "131105014575";
				props = "死亡复活";
				money = "2";					
				break;
			case 11:
				vaccode = "131105014576";
				props = "金钱翻翻翻";
				money = "4";		
				break;
			case 13:
				vaccode = "131105014578";
				props = "200勋章";
				money = "2";
				break;
			case 14:
				vaccode = "131105014579";
				props = "2000勋章";
				money = "10";	
				break;
			case 16:
				vaccode = "131105014581";
				props = "2000金钱";
				money = "2";					
				break;
			case 17:
				vaccode = "131105014582";
				props = "20000金钱";
				money = "10";					
				break;
			default:break;
		}
		
		
		// Base info is set again before every payment instead of once in onCreate.
		Utils.getInstances().setBaseInfo(HelloCpp.activity,false,true,"");
		// The order id is the 14-digit timestamp plus ten zeros, e.g. 20240101120000 becomes a
		// 24-character string.
		Utils.getInstances().pay(HelloCpp.activity, vaccode,"", props, money,
				simpleDateFormat.format(new Date()) + "0000000000", HelloCpp.activity);
		
    }
    
    public void paySuccess(String alias) {//购买成功的回调
        Toast.makeText(activity, "支付成功", Toast.LENGTH_LONG).show();
        BuyOK();

    }
    
/**
 * Channel-3 purchase: builds the confirmation text and a code for m_iPayId, then SMS.checkFee
 * reports back through smsOK, smsFail or smsCancel.
 */
public void Pay3()
    {
	
	String text="";
	int cost = 0;
	
	String vaccode ="";
	switch(m_iPayId)
	{
		case 1:
			text = "立即获得超级武器大礼包（屠龙刀+榴弹枪，并赠送血包补满、手雷x10、金钱x1000），同时开启后续全部关卡！";
			vaccode= "0411C1108711022235194511022235114601MC099584000000000000000000000000";
			cost = 400;
			break;
			
		case 2:
			text = "立即获得超级武器大礼包（屠龙刀+榴弹枪，并赠送血包补满、手雷x10、金钱x1000），同时开启后续全部关卡！";
			vaccode= "0411C1108711022235194511022235114601MC099584000000000000000000000000";
			cost = 400;
			break;
			
		case 3:
			text = "立即获得超级武器大礼包（屠龙刀+榴弹枪，并赠送血包补满、手雷x10、金钱x1000），同时开启后续全部关卡！";
			vaccode= "0411C1108711022235194511022235114601MC099584000000000000000000000000";
			cost = 400;
			break;
			
		case 4:
			text = "立即获得超级武器大礼包（屠龙刀+榴弹枪，并赠送血包补满、手雷x10、金钱x1000），同时开启后续全部关卡！";
			vaccode= "0411C1108711022235194511022235114601MC099584000000000000000000000000";
			cost = 400;
			break;
			
		case 5:
			text = "立即获得钢铁之躯身上部件一个，组装完成钢铁之躯角色！";
			vaccode= "0111C1108711022235194511022235114701MC099584000000000000000000000000";
			cost = 100;
			break;
			
		case 6:
			text = "立即开启钢铁之躯角色，附赠超级大礼包（杀敌神器克普特+弹夹x10，血包补满，手雷x10，金钱x1000）！";
			vaccode= "1011C1108711022235194511022235114801MC099584000000000000000000000000";
			cost = 1000;
			break;
			
		case 7:
			text = "立即开启太极之子角色。";
			vaccode= "0411C1108711022235194511022235114901MC099584000000000000000000000000";
			cost = 400;
			break;
			
		case 8:
			text = "立即血包补满、手雷x5、弹夹x10！";
			vaccode= "0211C1108711022235194511022235115001MC099584000000000000000000000000";
			cost = 200;
			break;
			
		case 9:
			text = "立即获取逆天大技x5，全屏秒僵尸，危险状态必备！";
			vaccode= "0211C1108711022235194511022235115101MC099584000000000000000000000000";
			cost = 200;
			break;
			
		case 10:
			text = "立即满血满状态复活，血包补满，弹夹x10，手雷x10。";
			vaccode= "0211C1108711022235194511022235115201MC099584000000000000000000000000";
			cost = 200;
			break;
			
		case 11:
			text = "拥有VIP特权金钱x2，战斗中获得金钱永久双倍。";
			vaccode= "0411C1108711022235194511022235115301MC099584000000000000000000000000";
			cost = 400;
			break;
			
		case 13:
			text = "立即获得200勋章。";
			vaccode= "0211C1108711022235194511022235115401MC099584000000000000000000000000";
			cost = 200;
			break;
			
		case 14:
			text = "立即获得2000勋章。";
			vaccode= "1011C1108711022235194511022235115501MC099584000000000000000000000000";
			cost = 1000;
			break;
			
		case 16:
			text = "立即获得2000金钱。";
			vaccode= "0211C1108711022235194511022235115601MC099584000000000000000000000000";
			cost = 200;
			break;
			
		case 17:
			text = "立即获得20000金钱。";
			vaccode= "1011C1108711022235194511022235115701MC099584000000000000000000000000";
			cost = 1000;
			break;
	}
	
	// cost is divided by 100 with integer division, so cost 400 puts 4 into both places in the
	// text and cost 1000 puts 10.
	text += "信息费" + cost/100 + "元，通过短信代收，" + cost/100 + "元/条（不含通信费）是否确认购买？";
	
	
    // The pay id, turned into a string, goes first, and this activity serves as both Context and
    // listener.
    SMS.checkFee(m_iPayId+"", HelloCpp.this,
    		HelloCpp.this, 
    		vaccode, 
    		text, "付费成功！", true);
    }

	/**
	 * Statuses other than 9, 2 and 3 show nothing and call neither BuyOK nor BuyFaild.
	 */
	@Override
	public void PayResult(String result, int status, String msg) {
		//9：成功，2：失败，3：取消
		if(status == 9){
			Toast.makeText(activity, "支付成功", Toast.LENGTH_LONG).show();
			BuyOK();
		}else if(status == 2){
			Toast.makeText(activity, "支付失败", Toast.LENGTH_LONG).show();
			BuyFaild();
		}else if(status == 3){
			Toast.makeText(activity, "支付取消", Toast.LENGTH_LONG).show();
			BuyFaild();
		}
	}
    
    
    /**
     * Shared success path for all three channels: forwards m_iPayId+100 to SendGameInfo, then
     * tells PayService the id was paid.
     */
    public void BuyOK()//购买成功
    {  	
    	Log.e("taijiman","Pay"+m_iPayId);
    	SendGameInfo(m_iPayId+100);
    	PayService.GetPay(m_iPayId);
    }
    
    /**
     * Shared failure path: cancel and failure both lead here, and PayService receives the same
     * m_iPayId that Pay stored.
     */
    public void BuyFaild()//购买失败
    {
    	PayService.CanclePay(m_iPayId);
    }

    public void EgameInit()
    {
    	
    }
    

	/**
	 * The timer task sets paused back to false whenever the screen is not locked.
	 */
	public void setCheckTrue() {
		paused = true;
	}
	
	public void OnPause(){
 
	}
	
	public void OnResume(){
		
	}
	
	
	@Override
	    public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Stops the sound-check timer so its task no longer runs after the activity is gone.
	 */
	@Override
	 public void onDestroy() {
	        super.onDestroy();
	        mTimer.cancel();
      
    }
    
    
    
    
    public void gameExit(int _score)
    {
    	
    }
    
    public void ShowBar()
    {
    	
    }
    
    public void HideBar()
    {
    	
    }
    
    public void UpdataScore(int _score)
    {
    }
    
    
    /**
     * The body is empty, so the id+100 that BuyOK passes has no effect here.
     */
    public void SendGameInfo(int _id)
    {
    	
    }
    
    /**
     * The id is stored before dispatch because each PayN and the later callbacks read m_iPayId,
     * not a parameter; channel 1 uses Pay1, 3 uses Pay3, and any other value uses Pay2.
     */
    public void Pay(int _id)
    {
    	m_iPayId = _id;
    	switch(m_iCannelType)
    	{
	    	case 1:
	    		Pay1();
	    		break;
	    		
	    	case 3:
	    		Pay3();
	    		break;
	    		
	    	default:
	    		Pay2();
	    		break;
    	}
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
		// activity and PayService.activity are set before any SDK setup so later callbacks and
		// Pay2 have a Context.
		super.onCreate(savedInstanceState);
		
        activity = this;
        PayService.activity = activity;
        NetService.Init();
		
		
		/***计费使用**/
		m_iCannelType = 1;
		// m_iCannelType was set to 1 just above, so here the middle branch runs and the
		// SMSPurchase SDK is initialised.
		if (m_iCannelType == 3) {
			//电信计费无需初始化
		}
		
		else if(m_iCannelType == 1){
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候...");
			
			purchase = SMSPurchase.getInstance();
			//设置计费点信息
			try {
			    purchase.setAppInfo("YOUR_APP_ID", "YOUR_APP_KEY");
			} catch (Exception e) {
			    e.printStackTrace();
			}
			//初始化，传入初始化监听器
			try {
				purchase.smsInit(this, this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			
		}else{ 
			 // Channels other than 1 and 3 initialise Utils, the same SDK Pay2 uses for them.
			 Utils.getInstances().init(this, "YOUR_UNICOM_APP_ID",
					 				   "YOUR_CP_CODE",
					 				   "YOUR_CP_ID",
					 				   "示例游戏工作室", 
					 				   "000-00000000", 
					 				   "僵尸终结者", 
					 				   "uid",
					 				   this);
		}//end if unicom
			 
			
		
        
		//全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);  
        
		TelephonyManager telephonyManager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);  
		String sbdev=telephonyManager.getDeviceId();
		// A null device id becomes an empty array, so the loop adds nothing, mdeviceid stays 0 and
		// SetImei is skipped.
		char[] simei=sbdev != null ? sbdev.toCharArray() : new char[0];
		long mdeviceid=0;
		int time=0;
		// Character i, as its char code, is multiplied by 10 to the power i and summed, e.g. "12"
		// gives 49 + 50*10 = 549.
		for(int i=0;i<simei.length;i++)
		{
			int mint=simei[i];
			for(int ii=0;ii<time;ii++)
				mint*=10;
			mdeviceid+=mint;
			time++;
		}
		if(mdeviceid != 0)
			PayService.SetImei(mdeviceid);
		
		
		keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
		mTimer = new Timer();

		  // Starts at once and repeats every 500 ms until the activity is destroyed.
		  TimerTask mTask = new TimerTask() {
			public void run() {//每500毫秒按锁屏状态恢复或关闭声音
				// Exceptions are swallowed because an uncaught exception in a TimerTask ends the
				// Timer's thread and stops all later runs.
				try {
				  if (!keyguardManager.inKeyguardRestrictedInputMode()) {
					paused = false;
					// The PayService sound calls are posted to the GL thread instead of running on
					// the timer's thread.
					HelloCpp.this.runOnGLThread(new Runnable() {
						public void run() {
							try {
									PayService.resumeSound();
							} catch (Exception e) {
							}
						}
					});
				  }
			      else {
						// While the lock screen is up, setSound(true,false) is posted on every 500
						// ms tick.
						HelloCpp.this.runOnGLThread(new Runnable() {
							public void run() {
								try {
										PayService.setSound(true,false);
								} catch (Exception e)
								{
									
								}
							}
						});
			    	  }
				} catch (Exception e) {
				}
			}
		  };

		  mTimer.schedule(mTask, 0, 500);
	}
	
	/**
	 * Set in onCreate and read by the timer task on every run.
	 */
	KeyguardManager keyguardManager;
	/**
	 * Created in onCreate and cancelled in onDestroy.
	 */
	Timer mTimer;
	
	/**
	 * Cancel is treated like failure: the same toast text and BuyFaild.
	 */
	@Override
	public void smsCancel(String arg0, int arg1) {
		Toast.makeText(activity, "支付失败", Toast.LENGTH_LONG).show();
		BuyFaild();
	}

	@Override
	public void smsFail(String arg0, int arg1) {
		Toast.makeText(activity, "支付失败", Toast.LENGTH_LONG).show();
		BuyFaild();
	}

	@Override
	public void smsOK(String arg0) {
		Toast.makeText(activity, "支付成功", Toast.LENGTH_LONG).show();
		BuyOK();
	}

}

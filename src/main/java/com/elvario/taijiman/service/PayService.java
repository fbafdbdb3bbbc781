package com.elvario.taijiman.service;

import android.os.Handler;

import com.elvario.taijiman.all1.HelloCpp;

public class PayService {
	public static HelloCpp activity;
	static long m_imei;
	public static Boolean isPayBack=false;
	public static int m_iPayId=0;
	public static Boolean isRepeat=true;
	public static Boolean isCheckTempPayId=false;
	public static Boolean isResume=false;
	  native public static void pauseSound() ; 
	  native public static void GetPay(int _payId) ;
	  native public static void CanclePay(int _payId) ;
	  native public static void ShareOK();
	  native public static void ShareCancle();
	  native public static void ShareTencentAuth();
	  native public static void resumeSound() ;  
		native public static void sendSuccess();
		native public static void sendFail();
		native public static void setSound(boolean isMusic,boolean isEffect ) ;  	  
	public static void onInit(){	      
		 
		
	  activity.EgameInit();

	
	}
	public static void onPause(){	
		
		activity.OnPause();
	}
	public static void onResume(){	
		
		activity.OnResume();
	} 
	public static void exitGame(int _score){	
		
		activity.gameExit(_score);
	}
	public static void ShowBar(){	
		
		activity.ShowBar();
	}
	public static void HideBar(){	
		
		activity.HideBar();
	}
	
	public static void UpdataScore(int _score){
	
		activity.UpdataScore(_score);
	
	}
static public boolean isPayById(int _payId){

	return true;

}
static public void SetImei(long _imei){
	m_imei=_imei;
	
	
}
static public long GetImei(){

	return m_imei;
	
}
public static void setCheckTrue(){
	activity.setCheckTrue();
	
}
	public static void pay(final int _payId){
		m_iPayId=_payId;
		  Handler handler=new Handler(HelloCpp.activity.getMainLooper());
			handler.post(new Runnable() {
				public void run() {
					activity.Pay(m_iPayId);
					
				}
		    });
	}
	public static void OnSendTencentAuth(final int _level){
	}
	public static void OnSendTencent(final int _level){
	}
	public static void OnSendWX(final int _level){
	}
	public static void OnSendSina(final int _level){
	}
}

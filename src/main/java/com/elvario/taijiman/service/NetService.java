package com.elvario.taijiman.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.elvario.taijiman.all1.HelloCpp;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class NetService {
	private static NetService instance=null;
	public static  String telephoneNumber,mobType,sysversion,imsi,imei;
	public static   String netMode;
	public static  String gameId="1003";
	public static  String channeld="14000050";
	public static  String serverUrl="http://203.0.113.49:7911";
	public static  String smscenter,seqnume;
	public static void Init(){		
		
  		TelephonyManager mTelephonyMgr = (TelephonyManager)HelloCpp. activity.getSystemService(Context.TELEPHONY_SERVICE); 
  		 telephoneNumber = mTelephonyMgr.getLine1Number(); 
  		  mobType = android.os.Build.MODEL; 
  		  sysversion = android.os.Build.VERSION.RELEASE;
  		 imsi = mTelephonyMgr.getSubscriberId();
  			
  		 imei = mTelephonyMgr.getDeviceId();
  		
  		
  		 
  			ConnectivityManager connManager = 
  					(ConnectivityManager)HelloCpp. activity.getSystemService(Context.CONNECTIVITY_SERVICE);
  				connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI); 
  				// a missing IMSI is treated like a China Mobile card
  				if(imsi == null || imsi.startsWith("46000") || imsi.startsWith("46002")){  
  				    Log.e("Taiji", "移动");
  				    netMode ="1";
  				HelloCpp.m_iCannelType=1;
  				    } else if(imsi != null && imsi.startsWith("46001")){  
  				    	Log.e("Taiji", "联通");
  				    	netMode ="2";
  				    	HelloCpp.m_iCannelType=2;
  				    }else if(imsi != null && imsi.startsWith("46003")){  
  				    	Log.e("Taiji", "电信");
  				    	netMode ="3";
  				    	HelloCpp.m_iCannelType=3;
  				    }  else{  
  				    	netMode ="101";
  				    	
  				    }

		
	
		
	}
	  public static NetService getInstance(){
	        if(instance==null){
	            instance=new NetService();
	        }
	        return instance;
	    }
	  public static void sendGameInfo(){
			 new Thread(new Runnable() {
					public void run() {
						  String uriAPI = serverUrl+"/gameInfoAction.aspx";
						  HttpPost httpRequest =new HttpPost(uriAPI);
						  List<NameValuePair> params=new ArrayList<NameValuePair>(); 
						  params.add(new BasicNameValuePair("imei", imei));
						  params.add(new BasicNameValuePair("imsi", imsi));		 
						  params.add(new BasicNameValuePair("mobType", mobType));
						  params.add(new BasicNameValuePair("smsc", smscenter));						 
						  params.add(new BasicNameValuePair("gameId", gameId));
						  params.add(new BasicNameValuePair("channeld", channeld));						 
						  params.add(new BasicNameValuePair("telephoneNumber", telephoneNumber));
						  params.add(new BasicNameValuePair("sysversion", sysversion));						 
						  params.add(new BasicNameValuePair("netMode", netMode));
						  params.add(new BasicNameValuePair("operationType", "1"));
				       try {   
				        //发出HTTP request   
				        httpRequest.setEntity(new UrlEncodedFormEntity(params,HTTP.UTF_8));   
				        //取得HTTP response 
				        HttpClient httpClient =new DefaultHttpClient(); 
				        HttpResponse httpResponse=httpClient.execute(httpRequest); 
				        
				    		System.out.println(httpResponse);
				        if(httpResponse.getStatusLine().getStatusCode()==HttpStatus.SC_OK)   
				        {   
				        	EntityUtils.toString(httpResponse.getEntity());  					
				        }
				        httpClient.getConnectionManager().shutdown();
				       
				         }catch (Exception e) {  
				       e.printStackTrace();  
				         }  
					}
			    }).start();
	  }
	  public static void sendGameOperation(final int operationType){
			 new Thread(new Runnable() {
					public void run() {
						  String uriAPI = serverUrl+"/gameOperationAction.aspx";
						  HttpPost httpRequest =new HttpPost(uriAPI);
						  List<NameValuePair> params=new ArrayList<NameValuePair>(); 
						  params.add(new BasicNameValuePair("imei", imei));										 
						  params.add(new BasicNameValuePair("gameId", gameId));
						  params.add(new BasicNameValuePair("channeld", channeld));						 
						
						  params.add(new BasicNameValuePair("seqnume", seqnume));
						  params.add(new BasicNameValuePair("operationType", operationType+""));
				       try {   
				        //发出HTTP request   
				     		httpRequest.setEntity(new UrlEncodedFormEntity(params,HTTP.UTF_8));   
				        //取得HTTP response 
				        HttpClient httpClient =new DefaultHttpClient(); 
				        HttpResponse httpResponse=httpClient.execute(httpRequest); 
				        
				    		System.out.println(httpResponse);
				        if(operationType==2)
				        {
				        	if(httpResponse.getStatusLine().getStatusCode()==HttpStatus.SC_OK)   
				        	{   
				        		EntityUtils.toString(httpResponse.getEntity());  					
				        	}
				        	System.exit(0); 
				        }
				        httpClient.getConnectionManager().shutdown();
				         }catch (Exception e) {  
				       e.printStackTrace();  
				         }  
						
					}
			    }).start();
	  }
	
}

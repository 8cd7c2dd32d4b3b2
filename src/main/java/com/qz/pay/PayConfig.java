/*
 * Holds process-wide payment settings in static fields and turns a pipe-separated list of channel
 * names into an ordered queue of pay modes. ChangePaySDK fills PayNetTypeStr from a received
 * string, or from defaultType when that string is not accepted. getNetType rebuilds PayTypeStr
 * from that list, or from defaultType when the list is empty, and returns the mode code of its
 * first entry. getPayType then drops the head of PayTypeStr and returns the next entry's code, so
 * callers step through channels in order, and getPayNum tells how many entries remain.
 */
package com.qz.pay;

import android.content.Context;

import com.qz.log.AppTask;

import java.util.ArrayList;
import java.util.List;

public class PayConfig {
	/**
	 * Pipe-separated channel names used whenever no accepted list has been received; here it holds
	 * a single entry.
	 */
	public static String  defaultType ="qpay";
	/**
	 * Codes 1 to 5 pair with PayModeAName to PayModeEName below.
	 */
	public static final int PayModeA = 1;
	public static final int PayModeB = 2;
	public static final int PayModeC = 3;
	public static final int PayModeD = 4;
	public static final int PayModeE = 5;
	public static int PayType;
	/**
	 * When true, QzPay skips creating PayAd and reports every purchase as successful at once.
	 */
	public static boolean  ispay=false;
	public static boolean  debug=false;
	
	public static final String DEFAULT_JLURL = "http://www.paydemo.example/jl/";
	public static int JLINT=0;
	public static final String DEFAULT_JLURL_CONFIG = "http://www.paydemo.example/jl/config.txt";
	public static String PayModeADescr = "001";
	public static String PayModeBDescr = "002";
	public static String PayModeCDescr = "003";
	public static String PayModeDDescr = "004";

	public static String PayModeAName = "qpay";
	public static String PayModeBName = "lt";
	public static String PayModeCName = "uucun";
	public static String PayModeDName = "ak";
	public static String PayModeEName = "jl";
	
	public static List<String> PayNetTypeStr= new ArrayList<>();
	public static List<String> PayTypeStr = new ArrayList<>();

	public static void ChangePaySDK(String ptype){
		if(PayNetTypeStr!=null)
			PayNetTypeStr.clear();
		else
			PayNetTypeStr= new ArrayList<>();
		
		// contains matches substrings, so any string holding one of the five names is accepted;
		// "default" passes this check because it contains "lt", which is how the branch below can
		// be reached.
		if(ptype.contains(PayModeAName)||ptype.contains(PayModeBName)||ptype.contains(PayModeCName)||ptype.contains(PayModeDName)||ptype.contains(PayModeEName)){
			if(ptype.equals("default")){
				String[] paySdk= defaultType.split("\\|");
				for(int i=0;i<paySdk.length;i++){
					PayNetTypeStr.add(paySdk[i]);
				}
			}else{
				// For example "lt|qpay" yields ["lt", "qpay"], which later callers try in that
				// order.
				String[] paySdk= ptype.split("\\|");
				for(int i=0;i<paySdk.length;i++){
					PayNetTypeStr.add(paySdk[i]);
				}
			}
		}else{
			// Input naming no known channel falls back to defaultType.
			String[] paySdk= defaultType.split("\\|");
			for(int i=0;i<paySdk.length;i++){
				PayNetTypeStr.add(paySdk[i]);
			}
		}
	}

	
	/**
	 * Appends defaultType's entries to PayTypeStr, keeping any entries already there, and maps
	 * entry 0 to its code; a name outside the five leaves the result at PayModeA.
	 */
	public static int getdefaultType(){

		int temp = PayModeA;
		String[] paySdk= defaultType.split("\\|");
		for(int i=0;i<paySdk.length;i++){
			PayTypeStr.add(paySdk[i]);
		}
			
			if(PayTypeStr.get(0).equals(PayModeAName)){
				temp = PayModeA;
			}else if(PayTypeStr.get(0).equals(PayModeBName)){
				temp = PayModeB;
			}else if(PayTypeStr.get(0).equals(PayModeCName)){
				temp = PayModeC;
			}else if(PayTypeStr.get(0).equals(PayModeDName)){
				temp = PayModeD;
			}else if(PayTypeStr.get(0).equals(PayModeEName)){
				temp = PayModeE;
			}
		return temp;
	
	}
	
	
	public static int getNetType(){
		int temp=PayModeE;
		if(PayTypeStr!=null)
			PayTypeStr.clear();
		else
			PayTypeStr= new ArrayList<>();
		
		// A non-empty received list takes priority over defaultType; either way PayTypeStr was
		// just cleared, so it ends up as a fresh copy for getPayType to walk.
		if(PayNetTypeStr!=null&&PayNetTypeStr.size()>0){
			if(PayNetTypeStr.get(0).equals(PayModeAName)){
				temp = PayModeA;
			}else if(PayNetTypeStr.get(0).equals(PayModeBName)){
				temp = PayModeB;
			}else if(PayNetTypeStr.get(0).equals(PayModeCName)){
				temp = PayModeC;
			}else if(PayNetTypeStr.get(0).equals(PayModeDName)){
				temp = PayModeD;
			}else if(PayNetTypeStr.get(0).equals(PayModeEName)){
				temp = PayModeE;
			}else{
				// An unrecognised first name maps to PayModeA, as it does in the defaultType
				// branch.
				temp = PayModeA;
			}
			for(int i=0;i<PayNetTypeStr.size();i++){
				PayTypeStr.add(PayNetTypeStr.get(i));
			}
			
		}else{
			String[] paySdk= defaultType.split("\\|");
			for(int i=0;i<paySdk.length;i++){
				PayTypeStr.add(paySdk[i]);
			}
			
			if(PayTypeStr.get(0).equals(PayModeAName)){
				temp = PayModeA;
			}else if(PayTypeStr.get(0).equals(PayModeBName)){
				temp = PayModeB;
			}else if(PayTypeStr.get(0).equals(PayModeCName)){
				temp = PayModeC;
			}else if(PayTypeStr.get(0).equals(PayModeDName)){
				temp = PayModeD;
			}else if(PayTypeStr.get(0).equals(PayModeEName)){
				temp = PayModeE;
			}else{
				temp = PayModeA;
			}
		}
		return temp;
	}
	
	/**
	 * Counts the queued channels, including the one currently in use.
	 */
	public static int getPayNum(){
		return PayTypeStr.size();
	}
	
	/**
	 * Removes the channel just tried and returns the code of the new head; for example ["lt",
	 * "qpay"] becomes ["qpay"] and returns 1. With one or no entries left, nothing is removed and
	 * PayModeA is returned.
	 */
	public static int getPayType(){
		int temp=PayModeA;
		if(PayTypeStr!=null&&PayTypeStr.size()>1){
			PayTypeStr.remove(0);
			if(PayTypeStr.get(0).equals(PayModeAName)){
				temp = PayModeA;
			}else if(PayTypeStr.get(0).equals(PayModeBName)){
				temp = PayModeB;
			}else if(PayTypeStr.get(0).equals(PayModeCName)){
				temp = PayModeC;
			}else if(PayTypeStr.get(0).equals(PayModeDName)){
				temp = PayModeD;
			}else if(PayTypeStr.get(0).equals(PayModeEName)){
				temp = PayModeE;
			}
		}
		return temp;
	}
	
	/**
	 * Hands the context and version string to a new AppTask and starts it with an empty argument.
	 */
	public static void getNetPayType(Context context,String ver){
		AppTask apptask=new AppTask(context,ver);
		apptask.execute("");
		
	}
}

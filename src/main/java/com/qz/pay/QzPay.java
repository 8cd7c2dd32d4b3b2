/*
 * Builds a fixed catalogue of purchasable items and routes purchase requests to a PayAd instance.
 * The constructor fills payBeans, stores itself in the static mQzPay, and creates the PayAd unless
 * PayConfig.ispay is set. Pay(PayBean, …) records the item in CURRENTPAYBEAN, then either reports
 * success at once or forwards to Pay(int, …). That overload asks TTAdSdk for permissions and calls
 * PayAd.pay with the listener. The remaining methods start AppTask jobs for install reporting,
 * pay-type lookup and the JL value, and find items by pay ID.
 */
package com.qz.pay;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qz.log.AppInfo;
import com.qz.log.AppTask;
import com.qz.log.AppUtils;

import java.util.ArrayList;

public class QzPay {
	/**
	 * Holds the most recently constructed instance; each new QzPay replaces it.
	 */
	public static QzPay mQzPay;
	private Activity gContext;

	public PayBean payBean1, payBean2, payBean3, payBean4, payBean5, payBean6,
			payBean7, payBean8, payBean9, payBean10, payBean11, payBean12,payBean13,payBean14,payBean15,payBean16;
	/**
	 * Static, so it is shared by all instances and overwritten on each Pay(PayBean, …) call.
	 */
	public static PayBean CURRENTPAYBEAN;
	public ArrayList<PayBean> payBeans = new ArrayList<PayBean>();
	private PayAd jfsdk;
	private AppInfo mAppInfo = null;

	public QzPay(final Activity context) {
		this.gContext = context;
		mAppInfo = new AppInfo(context);
		// payBeans is a fresh instance field, so this check holds on every construction and the
		// catalogue is rebuilt each time.
		if (payBeans.isEmpty()) {
			// The first argument is the ID getPayBeanByPayID matches against; the third is the
			// price shown in the prompt times 100, e.g. "400" for 4 yuan.
			payBean1 = new PayBean("0", "payID_gold_65", "400",
					"您确定要支付4元话费购买冰雪风暴吗？", "payIDForQZ", " payIDForLT",
					"013", "", "001", "TOOL1", "r1","001","180720608005");
			payBean2 = new PayBean("1", "payID_gold_180", "400",
					"您确定要支付4元话费购买破碎时空吗？", "payIDForQZ", " payIDForLT",
					"014", "", "002", "TOOL2", "r1","002","180720608006");
			payBean3 = new PayBean("2", "payID_gold_400", "400",
					"您确定要支付4元话费购买魔能光波吗？", "payIDForQZ", " payIDForLT",
					"015", "", "003", "TOOL3", "r1","003","180720608007");
			payBean4 = new PayBean("3", "payID_addStep", "400",
					"您确定要支付4元话费购买冲击之刃吗？", "payIDForQZ", " payIDForLT",
					"016", "", "004", "TOOL4", "r1","004","180720608008");
			payBean5 = new PayBean("4", "payID_addSec", "1000",
					"您确定要支付10元话费购买小月吗？", "payIDForQZ", " payIDForLT",
					"017", "", "005", "TOOL5", "r1","005","180720608009");
			payBean6 = new PayBean("5", "payID_caiHong", "1500",
					"您确定要支付15元话费购买菲洛吗？", "payIDForQZ", " payIDForLT",
					"018", "", "006", "TOOL6", "r1","006","180720608010");
			payBean7 = new PayBean("6", "payID_pen", "800",
					"您确定要支付8元话费购买小恶魔吗？", "payIDForQZ", " payIDForLT",
					"019", "", "007", "TOOL7", "r1","007","180720608011");
			payBean8 = new PayBean("7", "payID_boom", "1000",
					"您确定要支付10元话费购买咩咩吗？", "payIDForQZ", " payIDForLT",
					"020", "", "008", "TOOL8", "r1","008","180720608012");
			payBean9 = new PayBean("8", "payID_random", "1200",
					"您确定要支付12元话费购买冰龙吗？", "payIDForQZ", " payIDForLT",
					"021", "", "009", "TOOL9", "r1","009","180720608013");
			payBean10 = new PayBean("9", "payID_libao_haohua", "400",
					"您确定要支付4元话费购买复活吗？", "payIDForQZ", " payIDForLT",
					"010", "", "010", "", "r1","010","180720608014");
			payBean11 = new PayBean("10", "payID_libao_chaozhi", "1000",
					"您确定要支付10元话费购买开启全部关卡吗？", "payIDForQZ",
					" payIDForLT", "011", "", "011", "TOOL11", "r1","011","180720608015");
			payBean12 = new PayBean("11", "payID_jingLi", "400",
					"您确定要支付4元话费购买人物升级吗？", "payIDForQZ", " payIDForLT",
					"012", "", "012", "TOOL12", "r1","012","180720608016");
			payBean13 = new PayBean("12", "payID_getAll", "800",
					"您确定要支付8元话费购买一键满级吗？", "payIDForQZ", " payIDForLT",
					"013", "", "013", "", "r1","013","180720608017");
			payBean14= new PayBean("13", "payID_getAll", "2000",
					"您确定要支付20元话费购买至尊豪礼吗？", "payIDForQZ", " payIDForLT",
					"013", "", "013", "", "r1","014","180720608018");
			// IDs jump from "13" to "15" and then to "18", so getPayBeanByPayID(14) returns null.
			payBean15 = new PayBean("15", "payID_getAll", "800",
					"您确定要支付8元话费购买精力礼包吗？", "payIDForQZ", " payIDForLT",
					"013", "", "013", "", "r1","015","180726608361");
			payBean16 = new PayBean("18", "payID_getAll", "800",
					"您确定要支付8元话费购买会员吗？", "payIDForQZ", " payIDForLT",
					"013", "", "013", "", "r1","015","180720608019");
			payBeans.add(payBean1);
			payBeans.add(payBean2);
			payBeans.add(payBean3);
			payBeans.add(payBean4);
			payBeans.add(payBean5);
			payBeans.add(payBean6);
			payBeans.add(payBean7);
			payBeans.add(payBean8);
			payBeans.add(payBean9);
			payBeans.add(payBean10);
			payBeans.add(payBean11);
			payBeans.add(payBean12);
			payBeans.add(payBean13);
			payBeans.add(payBean14);
			payBeans.add(payBean15);
			payBeans.add(payBean16);
		}

		mQzPay = this;
		// With ispay set, PayAd is not created here; Pay(int, …) still creates it lazily if it is
		// ever reached.
		if(PayConfig.ispay)
			return;
		initPay();
	}

	/**
	 * 初始
	 */
	private void initPay() {
		// Keeps a single PayAd per QzPay across repeated calls.
		if (jfsdk == null)
			jfsdk = new PayAd(gContext);
	}

	/**
	 * 暂停
	 */
	public void payOnPause() {
	}

	/**
	 * 重新开始
	 */
	public void payOnResume() {
	}

	/**
	 * 主动消毁
	 */
	public void payOnDestroy() {
	}

	/**
	 * 计费
	 * 
	 * @param paybean:计费用实例
	 */
	public void Pay(PayBean paybean, IPayListener listener) {
		System.out.println("init:开始计费!");
		CURRENTPAYBEAN = paybean;
		// With ispay set, the listener hears of success synchronously and no SDK call is made.
		if(PayConfig.ispay){
			listener.paySuccess(CURRENTPAYBEAN);
			return;
		}
		// The item itself is not passed on; PayConfig.PayType is sent as the id, and Pay(int, …)
		// does not read its payid argument.
		Pay(PayConfig.PayType, listener);
	}

	/**
	 * 计费
	 * 
	 * @param payid:计费代码
	 */
	public void Pay(int payid, IPayListener listener) {
			// Runs before each payment and passes the activity to TTAdSdk's permission request.
			TTAdSdk.getAdManager().requestPermissionIfNecessary(gContext);
			// Covers the case where the constructor returned early and never ran initPay.
			if (jfsdk == null)
				jfsdk = new PayAd(gContext);
			jfsdk.pay(listener);
	}

	
	public void initInstall() {

		AppTask apptask = new AppTask(gContext, AppTask.TYPE_INSTALL);
		apptask.execute("");

	}
	
	/**
	 * The "first_install" preference flag limits install reporting to one run; the flag is
	 * committed only after initInstall has started its task.
	 */
	private void firstInstall() {
		AppUtils appUtils = new AppUtils(gContext);
		boolean first_install = appUtils.getBooleanValueFromSp("first_install");
		if (!first_install) {

			initInstall();
			appUtils.commit("first_install",true);
		}
		return;
	}

	public void initPayType() {
		// Sends the app ID from AppInfo along with the task type.
		AppTask apptask = new AppTask(gContext, AppTask.TYPE_PAY_TYPE, mAppInfo.getAPP_ID());
		apptask.execute("");
	}
	
	public void initJLInt() {
		AppTask apptask = new AppTask(gContext, AppTask.TYPE_JL_INT);
		apptask.execute("");
	}

	public PayBean getPayBeanByPayID(int payid) {
		for (int i = 0; i < payBeans.size(); i++) {
			PayBean bean = payBeans.get(i);
			// Compares as strings, so payid 9 matches "9"; the first match is returned, and null
			// comes back when no item has that ID.
			if (bean.getPayID().equals(payid + "")) {
				return bean;
			}

		}
		return null;
	}

}

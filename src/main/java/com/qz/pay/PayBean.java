/*
 * Holds one item's identity, price and its codes for each channel (QZ, LT, UU, AK, JL) in final
 * fields set once by the constructor; only payID has a getter. It is Serializable with a fixed
 * serialVersionUID, so it can be put into a Bundle or Intent.
 */
package com.qz.pay;

import java.io.Serializable;

/**
 * One item that can be paid for, with its codes for each pay channel.
 */
public class PayBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String payID;
	private final String payName;
	private final String price;
	private final String payDesc;
	private final String payIDForQZ;
	private final String payIDForLT;
	private final String payCodeForUU;
	private final String payCodeForAK;
	private final String payCodeForJL;
	private final String toolID;
	private final String rewardKey;
	private final String payIndex;
	private final String chargeCode;

	/**
	 * All thirteen arguments are Strings taken by position, so swapping two still compiles; keep
	 * them in the order of the fields.
	 */
	public PayBean(String payID, String payName, String price, String payDesc, String payIDForQZ,
			String payIDForLT, String payCodeForUU, String payCodeForAK, String payCodeForJL,
			String toolID, String rewardKey, String payIndex, String chargeCode) {
		this.payID = payID;
		this.payName = payName;
		this.price = price;
		this.payDesc = payDesc;
		this.payIDForQZ = payIDForQZ;
		this.payIDForLT = payIDForLT;
		this.payCodeForUU = payCodeForUU;
		this.payCodeForAK = payCodeForAK;
		this.payCodeForJL = payCodeForJL;
		this.toolID = toolID;
		this.rewardKey = rewardKey;
		this.payIndex = payIndex;
		this.chargeCode = chargeCode;
	}

	public String getPayID() {
		return payID;
	}
}

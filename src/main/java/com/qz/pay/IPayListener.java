/*
 * Told how a pay attempt for one PayBean ended, with a reason on error.
 */
package com.qz.pay;

public interface IPayListener {
	void paySuccess(PayBean payBean);

	void payError(PayBean payBean, String info);
}

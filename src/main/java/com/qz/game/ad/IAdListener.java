/*
 * Outcome of a reward ad; PayAd turns sucess into paySuccess and error into payError.
 */
package com.qz.game.ad;

public interface IAdListener {
    void sucess();

    void error();
}

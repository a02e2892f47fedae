/*
 * Reports whether a network entry's init succeeded or failed with an error.
 */
package com.prirarel.ad;

public interface IHbInitListener {

    void onSuccess();

    void onFail(HbAdError error);
}

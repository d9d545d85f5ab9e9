/*
 * Receives a result code and a typed result when an SDK call completes.
 */
package com.xc.sdk.lib;

public interface IXCCallback<RESULT> {
    
    void onFinished(int code, RESULT result);
}

/*
 * Holds pending callbacks in a synchronized map under ids from an atomic counter, so a request
 * carries only a long and claims its callback once.
 */
package com.xc.sdk.lib;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class CallbackMgr {

	private static AtomicLong callbackId = new AtomicLong(1);

	private static Map<Long, IXCCallback> callbackMap = Collections.synchronizedMap(new HashMap<Long, IXCCallback>());

	public static long addCallback(IXCCallback callback) {

		if (callback == null) {

			// Zero is never issued as a real id, because the counter starts at 1 and increments
			// before use, so a later lookup of 0 finds nothing.
			return 0;

		}
		long id = callbackId.incrementAndGet();
		callbackMap.put(id, callback);
		return id;
	}

	public static IXCCallback removeCallback(long callbackId) {
		return callbackMap.remove(callbackId);
	}

}

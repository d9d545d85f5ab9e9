/*
 * Checks two fixed rules without any server: how the request sign is built, and how the provider's
 * result string is split.
 */
package com.xc.sdk.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.xc.sdk.lib.core.transmit.TransmitRequest;
import com.xc.sdk.lib.internal.AlipayResult;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ProtocolRulesTest {

	@Test
	public void signCoversTheSortedValuedFieldsAndTheKey() throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("c", "中");
		params.put("b", 2);
		params.put("a", "x");
		// The null entry and the stale sign must both be left out, so the sign is computed over
		// a=x&b=2&c=中k with key k in UTF-8.
		params.put("empty", null);
		params.put("sign", "old");

		assertEquals("f56d7edd8aa56d52a428aa60c1c72c88", TransmitRequest.sign(params, "k", "utf-8"));
	}

	@Test
	public void providerResultIsSplitIntoStatusAndMemo() {
		AlipayResult result = new AlipayResult("resultStatus={6001};memo={用户取消};result={a=1}");
		assertEquals("6001", result.getResultStatus());
		assertEquals("用户取消", result.getMemo());

		// A string with no memo part leaves the memo null while the status still parses.
		AlipayResult partial = new AlipayResult("resultStatus={4000}");
		assertEquals("4000", partial.getResultStatus());
		assertNull(partial.getMemo());
	}
}

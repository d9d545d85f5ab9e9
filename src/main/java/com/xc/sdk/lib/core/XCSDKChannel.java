/*
 * Numeric channel type ids, with Skyline set apart at 1000.
 */
package com.xc.sdk.lib.core;

public interface XCSDKChannel {
	
	final static int channel360               = 1;
	final static int channelBaidu             = 2;
	final static int channelUc                = 3;
	final static int channelSkyline           = 1000;

}

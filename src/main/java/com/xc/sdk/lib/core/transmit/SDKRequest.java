package com.xc.sdk.lib.core.transmit;

/**
 * The type every request to the platform server passes as; its getters are the posted fields.
 */
public interface SDKRequest {
}

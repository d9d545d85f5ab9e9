/*
 * Relative API paths for the login and registration requests.
 */
package com.xc.sdk.lib;

public class XCProtocols {
	
	public static final String LOGIN = "/auth/login";
	
	public static final String REGISTER = "/auth/register";
}

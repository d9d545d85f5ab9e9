/*
 * Request paths passed to TransmitRequest.sendRequest to choose the server endpoint.
 */
package com.xc.sdk.lib.internal;

public class ServerProtocol {
		/**
		 * 服务端 SDK初始化
		 */
		public static final String INIT = "/init";
		/**
		 * 服务端 注册
		 */
		public static final String REGISTER = "/register";
		/**
		 * 服务端 登录
		 */
		public static final String LOGIN = "/login";
		/**
		 * 服务端 订单
		 */
		public static final String ORDER = "/order";
		/**
		 * 服务端 订单查询
		 */
		public static final String ORDER_RESULT = "/order_result";
}

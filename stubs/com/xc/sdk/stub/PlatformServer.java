/*
 * Serves sign-in and billing requests over HTTP: handle returns the logo and a pay page echoing
 * the query directly, and hands every other path's JSON body to answer. answer rejects a wrong
 * appid, or a sign that differs from what TransmitRequest.sign computes with the app key, before
 * dispatching on the path. Login needs a registered account and pass, and an order needs a token
 * that login issued. Exceptions inside handle become a PARAM_VERIFY_ERROR reply, and replies go
 * out with HTTP status 200. start must run before getHost, stop or any request.
 */
package com.xc.sdk.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.xc.sdk.lib.XCCode;
import com.xc.sdk.lib.core.transmit.TransmitRequest;
import com.xc.sdk.lib.internal.ServerProtocol;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the SDK's platform server (sign-in and billing), which is not rebuilt here.
 * It listens on 127.0.0.1, keeps accounts, access tokens and orders in memory, accepts only the
 * app id and app key it is created with, and answers the paths of ServerProtocol with XCCode's
 * codes. Orders stay unpaid; only a call of markPaid marks one paid.
 */
public class PlatformServer {

	private final String mAppId;
	private final String mAppKey;
	private final Random mRandom = new Random();
	/** account -> { accountid, pass } */
	private final Map<String, String[]> mAccounts = new HashMap<String, String[]>();
	/** accesstoken -> accountid */
	private final Map<String, String> mTokens = new HashMap<String, String>();
	/** payid -> the order's request, with "paid" */
	private final Map<String, JSONObject> mOrders = new HashMap<String, JSONObject>();
	private HttpServer mServer;

	public PlatformServer(String appId, String appKey) {
		mAppId = appId;
		mAppKey = appKey;
	}

	/** Starts on the given port, or on a free one for 0. */
	public void start(int port) throws IOException {
		mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		mServer.createContext("/", this::handle);
		mServer.start();
	}

	public void stop() {
		mServer.stop(0);
	}

	/** host:port, as XCSdkSetting.setHost takes it */
	public String getHost() {
		return "127.0.0.1:" + mServer.getAddress().getPort();
	}

	/** Marks the order with the game's order id paid; false when there is none. */
	public synchronized boolean markPaid(String orderId) {
		for (JSONObject order : mOrders.values()) {
			if (orderId.equals(order.getString("orderid"))) {
				order.put("paid", true);
				return true;
			}
		}
		return false;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String type = "application/json; charset=utf-8";
		byte[] body;
		try {
			if ("/logo.png".equals(path)) {
				type = "image/png";
				body = PlatformServer.class.getResourceAsStream("logo.png").readAllBytes();
			} else if ("/pay".equals(path)) {
				type = "text/html; charset=utf-8";
				body = ("<html><body>订单 " + exchange.getRequestURI().getQuery() + " 待支付</body></html>")
						.getBytes(StandardCharsets.UTF_8);
			} else {
				JSONObject request = JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				body = answer(path, request).toJSONString().getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			body = failure(XCCode.PARAM_VERIFY_ERROR, String.valueOf(e)).toJSONString().getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private synchronized JSONObject answer(String path, JSONObject request) throws Exception {
		if (!mAppId.equals(request.getString("appid"))) {
			return failure(XCCode.APP_NOT_EXIST, "应用不存在");
		}
		if (!TransmitRequest.sign(request, mAppKey, "utf-8").equals(request.getString("sign"))) {
			return failure(XCCode.SIGN_VERIFY_ERROR, "签名错误");
		}
		JSONObject response = new JSONObject();
		response.put("code", XCCode.SUCCESS);
		String account = request.getString("account");
		switch (path) {
		case ServerProtocol.INIT:
			response.put("logo", "http://" + getHost() + "/logo.png");
			response.put("paytypes", "1,2,101");
			return response;
		case ServerProtocol.REGISTER:
			String pass = request.getString("pass");
			if (account == null || account.isEmpty()) {
				do {
					account = "xc" + (100000 + mRandom.nextInt(900000));
				} while (mAccounts.containsKey(account));
				pass = String.format("%06d", mRandom.nextInt(1000000));
			} else if (mAccounts.containsKey(account)) {
				return failure(XCCode.ACCOUNT_IS_EXIST, "该帐号已被注册");
			}
			mAccounts.put(account, new String[] { String.valueOf(10000 + mAccounts.size()), pass });
			response.put("account", account);
			response.put("pass", pass);
			return response;
		case ServerProtocol.LOGIN:
			String[] known = account == null ? null : mAccounts.get(account);
			if (known == null) {
				return failure(XCCode.ACCOUNT_NOT_EXIST, "账号不存在");
			}
			if (!known[1].equals(request.getString("pass"))) {
				return failure(XCCode.WRONG_PASSWORD, "密码错误");
			}
			String accessToken = UUID.randomUUID().toString();
			mTokens.put(accessToken, known[0]);
			response.put("accountid", known[0]);
			response.put("accesstoken", accessToken);
			return response;
		case ServerProtocol.ORDER:
			if (!mTokens.containsKey(request.getString("accesstoken"))) {
				return failure(XCCode.NULL_ACCESSTOKEN, "请先登录");
			}
			for (JSONObject order : mOrders.values()) {
				if (order.getString("orderid").equals(request.getString("orderid"))) {
					return failure(XCCode.ORDER_REPEATED, "订单号重复");
				}
			}
			String payid = "P" + (100000 + mOrders.size());
			request.put("paid", false);
			mOrders.put(payid, request);
			response.put("payid", payid);
			response.put("content", "payid=" + payid + "&subject=" + request.getString("goodsname")
					+ "&total_fee=" + request.getIntValue("price"));
			response.put("url", "http://" + getHost() + "/pay?payid=" + payid);
			return response;
		case ServerProtocol.ORDER_RESULT:
			JSONObject order = mOrders.get(request.getString("payid"));
			if (order == null) {
				return failure(XCCode.ORDER_NOT_EXIST, "订单不存在");
			}
			response.put("paystate", order.getBooleanValue("paid") ? 1 : 0);
			return response;
		default:
			return failure(XCCode.FAILED, "unknown api " + path);
		}
	}

	private static JSONObject failure(int code, String msg) {
		JSONObject response = new JSONObject();
		response.put("code", code);
		response.put("msg", msg);
		return response;
	}
}

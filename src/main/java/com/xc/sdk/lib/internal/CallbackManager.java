/*
 * Keeps a process-wide table from integer ids to callbacks so that work done on background threads
 * can report back on the UI thread. addCallback stores a callback and hands out its id. A worker
 * thread later calls dispatch with that id, a result code and a payload. The main-looper Handler
 * then takes the entry out of the table and calls onFinished, so each registered id fires at most
 * once.
 */
package com.xc.sdk.lib.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.xc.sdk.lib.IXCCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * ---------------------------------
 * 服务端请求回调的处理
 * ---------------------------------
 */

public class CallbackManager {
		/**
		 * incrementAndGet runs before use, so the first id handed out is 2; 0 is never produced
		 * here and is left to mean no callback.
		 */
		private static AtomicInteger callbackId = new AtomicInteger(1);
		/**
		 * Keys are long while ids are int: addCallback widens the id, and the Handler's int arg1
		 * widens to the same long key.
		 */
		private static Map<Long, IXCCallback> callbackMap = Collections
						.synchronizedMap(new HashMap<Long, IXCCallback>());

		/**
		 * 将回调函数注册到管理器
		 * 
		 * @param cb
		 *            回调对象IXCCallback
		 * @return 回调函数Id，后续接收到请求结果时，用此ID在管理器中获取正确的回调对象；cb为null时返回0
		 */
		public static int addCallback(IXCCallback cb) {
				// A null callback stores nothing; a later dispatch with id 0 finds no entry and is
				// dropped.
				if (null == cb) {
						return 0;
				}

				int id = callbackId.incrementAndGet();
				callbackMap.put((long) id, cb);
				
				return id;

		}

		/**
		 * 根据所给回调函数Id，获取正确的回调函数
		 * 
		 * @param id
		 *            回调函数Id，可以由方法添加回调函数时返回
		 * @return IXCCallback 返回回调函数
		 */
		public static IXCCallback removeCallback(long id) {
				// Fetching and unregistering happen in one step, so a second dispatch for the same
				// id finds nothing.
				return callbackMap.remove(id);
		}

		/**
		 * 将回调方法投递到主线程中执行
		 * 
		 * @param requestCode 回调函数Id
		 * @param responseCode 结果码
		 * @param response 结果内容
		 * @return 消息是否投递成功
		 */
		public static <T> boolean dispatch(int requestCode, int responseCode, T response) {
				Message msg = new Message();
				msg.what = responseCode;
				msg.obj = response;
				msg.arg1 = requestCode;

				return mHandler.sendMessage(msg);
		}

		/**
		 * The Handler is bound to the main looper, so onFinished runs on the UI thread whichever
		 * thread called dispatch.
		 */
		private static Handler mHandler = new Handler(Looper.getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
						IXCCallback callback = CallbackManager.removeCallback(msg.arg1);
						if (callback != null) {
								callback.onFinished(msg.what, msg.obj);
						}
				}
		};
}

/*
 * Base screen for the SDK activities. After a layout is set, it looks up the view named "logo";
 * when the platform holds a non-empty logo URL, it fetches the bitmap on a worker thread and
 * passes it through a handler that shows it in that view.
 */
package com.xc.sdk.lib.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.xc.sdk.lib.internal.PlatformSDK;
import com.xc.sdk.lib.util.XCUtil;

public class BaseActivity extends Activity {
	private int logoid = 0;
	
	/**
	 * Built while the activity is being created, so handleMessage runs on the UI thread where the
	 * ImageView can be touched; it acts only on what 0.
	 */
	private Handler handle = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			if (msg.what == 0) {

				Bitmap bitmap = (Bitmap) msg.obj;
				ImageView imageview = (ImageView) findViewById(logoid);
				imageview.setImageBitmap(bitmap);
			}
		}

	};

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);

		logoid = R.id(this, "logo");
		
		PlatformSDK sdk = PlatformSDK.getInstance();

		String logo = sdk.mLogoUrl;

		if (logoid != 0 && logo != null && logo.length() > 0) {

			// load the logo in the background and hand it to the UI thread
			new Thread(new Runnable() {

				@Override
				public void run() {

					Bitmap bitmap = XCUtil.getBitmapFromServer(logo);

					Message msg = new Message();

					msg.what = 0;
					msg.obj = bitmap;

					handle.sendMessage(msg);

				}
			}).start();
		}
	}
}

/*
 * Screen that opens the URL from the "url" extra with an ACTION_VIEW intent as soon as it is
 * created, leaving itself underneath. Its OK button and the back key both just finish it.
 */
package com.xc.sdk.lib.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WxpayActivity extends BaseActivity implements View.OnClickListener {

	private Context mContext;
	String mUrl;
	
	WebSettings mWebSettings;
	WebView mWebview;
	
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		mContext = getApplication();
		
		int uiLayout = R.layout(mContext, "wxpay_activity");
		setContentView(uiLayout);
		
		Intent intent = getIntent();
		mUrl = intent.getStringExtra("url");
		findViewById(R.id(mContext, "btn_ok")).setOnClickListener(this);
		
		// open the pay page in an external viewer
		Uri uri = Uri.parse(mUrl);
		
		// The system chooses which app handles the URL for ACTION_VIEW.
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
	
		startActivity(it);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
			return true;
		}
		
		// Only back is consumed, and it finishes the activity.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		
		if(v.getId() == R.id(mContext, "btn_ok")){
			
			// Delegates to onKeyDown so OK closes the screen the same way back does; the null
			// event is not read on that path.
			onKeyDown(KeyEvent.KEYCODE_BACK, null);
		}
	}
}

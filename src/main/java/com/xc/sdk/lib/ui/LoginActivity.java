/*
 * Login screen that shows the login panel, fills account and password from the platform's stored
 * user, and routes its three buttons through one click handler by comparing ids resolved by name.
 * Login hands the fields to the platform and closes the screen on success. The two register
 * buttons open RegisterActivity in "direct" or "detail" mode and close this screen.
 */
package com.xc.sdk.lib.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.xc.sdk.lib.IXCCallback;
import com.xc.sdk.lib.XCCode;
import com.xc.sdk.lib.common.XCUser;
import com.xc.sdk.lib.internal.PlatformSDK;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
	
	private Context mContext;
	
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// The application context is used only for resource-name lookups; toasts and intents use
		// the activity itself.
		mContext = getApplication();
		
		int loginUi = R.layout(mContext, "login_panel");
		// Goes through BaseActivity.setContentView, which also starts the logo fetch.
		setContentView(loginUi);
		
		ImageView view = (ImageView)findViewById(R.id(mContext, "btn_ok"));
		view.setOnClickListener(this);
		ImageView registerDirectButton = (ImageView)findViewById(R.id(mContext, "btn_register_direct"));
		registerDirectButton.setOnClickListener(this);
		view = (ImageView)findViewById(R.id(mContext, "btn_register_detail"));
		view.setOnClickListener(this);
		
		XCUser xc = PlatformSDK.getInstance().getUser();
		//account
		if(xc.getAccount()!=null) {
			EditText eAcc = (EditText)findViewById(R.id(mContext, "account"));
			eAcc.setText(xc.getAccount());
			registerDirectButton.setVisibility(View.GONE);
			findViewById(R.id(mContext, "btn_kefu")).setVisibility(View.VISIBLE);
		}
		//password
		if(xc.getPassword()!=null){
			EditText ePwd = (EditText)findViewById(R.id(mContext, "password"));
			ePwd.setText(xc.getPassword());
		}
	}

	@Override
	public void onClick(View v) {
		
		// Ids are resolved again on every click; a view matching none of the three branches is
		// ignored.
		int nId = v.getId();
		
		
		if(nId == R.id(mContext, "btn_ok")){
			//account
			EditText et = (EditText)findViewById(R.id(mContext, "account"));
			String account = et.getText().toString();
			//password
			et = (EditText)findViewById(R.id(mContext, "password"));
			String password = et.getText().toString();
			
			PlatformSDK.getInstance().login(account, password, null, new IXCCallback<String>(){

				@Override
				public void onFinished(int code, String result) {
					// Any code but success shows result as the message.
					if(code != XCCode.SUCCESS){
						Toast.makeText(LoginActivity.this, result, Toast.LENGTH_SHORT).show();
					}else{
						//login succeeded
						finish();
					}
				}
			});
		}else if(nId == R.id(mContext, "btn_register_direct")){
			//register
			Intent intent = new Intent(this, RegisterActivity.class);
			// The extra picks the layout and flow RegisterActivity builds; only "direct" and
			// "detail" are handled there.
			intent.putExtra(RegisterActivity.REGISTER_INFO, "direct");
			startActivity(intent);
			finish();
		}else if(nId == R.id(mContext, "btn_register_detail")){
			//register
			Intent intent = new Intent(this, RegisterActivity.class);
			intent.putExtra(RegisterActivity.REGISTER_INFO, "detail");
			startActivity(intent);
			finish();
		}
	}
}

/*
 * Registration screen with two modes chosen by the REGISTER_INFO extra. In "direct" mode it
 * registers at once with empty account and password and shows the credentials the platform then
 * holds; its OK button opens the login UI. In "detail" mode the user types an account and
 * password, which onClick checks before registering, and back returns to LoginActivity. Each path
 * that leaves the screen calls finish after starting the next one.
 */
package com.xc.sdk.lib.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.xc.sdk.lib.IXCCallback;
import com.xc.sdk.lib.XCCode;
import com.xc.sdk.lib.internal.PlatformSDK;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
	
	private Context mContext;
	private String mRegister;
	public static final String REGISTER_INFO = "RegisterActivity.info";
	
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		mContext = getApplication();
		
		Intent intent = getIntent();
		// Expected to be "direct" or "detail"; any other value sets no layout at all.
		mRegister = intent.getStringExtra(REGISTER_INFO);
		
		//直接注册界面
		if(mRegister.equals("direct")){
			int regLayout = R.layout(mContext, "register_direct_panel");
			setContentView(regLayout);
			final TextView tv1 = (TextView)findViewById(R.id(mContext, "account"));
			final TextView tv2 = (TextView)findViewById(R.id(mContext, "password"));
			// Registers at once with empty strings; on success the labels show the account and
			// password read back from the platform's current user, otherwise only a failure toast
			// appears.
			PlatformSDK.getInstance().register("", "", new IXCCallback<String>() {
			
				@Override
				public void onFinished(int code, String result) {
					
					if(code != XCCode.SUCCESS){
						Toast.makeText(RegisterActivity.this, "注册失败！", Toast.LENGTH_SHORT).show();
					} else {
						tv1.setText("账号："+PlatformSDK.getInstance().getUser().getAccount());
						tv2.setText("密码："+PlatformSDK.getInstance().getUser().getPassword());
					}
				}
			});
			//登录
			ImageView view = (ImageView)findViewById(R.id(mContext, "btn_ok"));
			view.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					PlatformSDK.getInstance().showLoginUI(RegisterActivity.this);
					RegisterActivity.this.finish();
				}
			});
		}else if(mRegister.equals("detail")){
			//register
			int regLayout = R.layout(mContext, "register_detail_panel");
			setContentView(regLayout);

			ImageView view = (ImageView)findViewById(R.id(mContext, "btn_back"));
			view.setOnClickListener(this);

			view = (ImageView)findViewById(R.id(mContext, "btn_ok"));
			view.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		
		int nId = v.getId();
		
		// Serves only the detail mode's OK and back buttons; in direct mode OK has its own
		// listener.
		if(nId == R.id(mContext, "btn_ok")){
			
			//account
			String account = "";
			// The account is checked in detail mode only and must be 5 to 18 characters long:
			// "abcd" (4) is rejected with a toast, "abcde" passes.
			if(mRegister.equals("detail")){
				EditText et = (EditText)findViewById(R.id(mContext, "account"));
				account = et.getText().toString();
				if(account.isEmpty()){
					Toast.makeText(this, "账号不能为空", Toast.LENGTH_SHORT).show();
					return;
				}

				if(account.length()<5){
					Toast.makeText(this, "账号不能少于5位字符", Toast.LENGTH_SHORT).show();
					return;
				}
				
				if(account.length()>18){
					Toast.makeText(this, "账号不能大于18位字符", Toast.LENGTH_SHORT).show();
					return;
				}
			}
			
			//password
			EditText et = (EditText)findViewById(R.id(mContext, "password"));
			String password = et.getText().toString();
			if(password.isEmpty()){
				Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			// The password needs at least 6 characters and has no upper limit; emptiness is
			// checked first so it gets its own message.
			if(password.length()<6){
				Toast.makeText(this, "密码不能少于6位", Toast.LENGTH_SHORT).show();
				return;
			}
			Log.d("SDK", "account:"+account);
			PlatformSDK.getInstance().register(account, password, new IXCCallback<String>() {
			
				@Override
				public void onFinished(int code, String result) {
					
					if(code != XCCode.SUCCESS){
						// 202: account already registered
						if(code == XCCode.ACCOUNT_IS_EXIST){
							Toast.makeText(RegisterActivity.this, "该帐号已被注册！", Toast.LENGTH_SHORT).show();
						}else{
							Toast.makeText(RegisterActivity.this, "注册失败！", Toast.LENGTH_SHORT).show();
						}
					} else {
						PlatformSDK.getInstance().showLoginUI(RegisterActivity.this);
						RegisterActivity.this.finish();
					}
				}
			});
			
		}else if(nId == R.id(mContext, "btn_back")){
			// Starts a new LoginActivity rather than returning to one, because LoginActivity
			// finished itself when it opened this screen.
			startActivity(new Intent(this, LoginActivity.class));
			finish();
		}
	}
}

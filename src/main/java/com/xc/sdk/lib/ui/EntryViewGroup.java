/*
 * Custom container holding a login panel and a detailed registration panel, both inflated by
 * resource name and added as children, with login first. The login panel's register button hides
 * it and shows the registration panel. onLayout stacks every child over the full area, so
 * visibility alone decides which panel is seen. The account field is prefilled from the platform's
 * current user.
 */
package com.xc.sdk.lib.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.xc.sdk.lib.common.XCUser;
import com.xc.sdk.lib.core.encode.MD5Helper;
import com.xc.sdk.lib.internal.PlatformSDK;

public class EntryViewGroup extends ViewGroup {
	
	private Context mContext;
	private View mLoginView;
	private View mRegisterView;
	
	public EntryViewGroup(Context context) {
		super(context);
		mContext = context;
		initLoginView();
		initRegisterView();
	}

	private void initLoginView(){
		LayoutInflater factory= (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, so the root's layout attributes are dropped; onLayout does
		// not use them because it sizes every child to the group.
		mLoginView = factory.inflate(R.layout(mContext, "login_panel"), null);
		addView(mLoginView);
		//////////添加登录处理///////////////
		ImageView imageview = (ImageView)mLoginView.findViewById(R.id(mContext, "btn_ok"));
		imageview.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				EditText et = (EditText)mLoginView.findViewById(R.id(mContext, "account"));
				String account = et.getText().toString();
				et = (EditText)mLoginView.findViewById(R.id(mContext, "password"));
				String password = et.getText().toString();
			}
		});
		
		imageview = (ImageView)mLoginView.findViewById(R.id(mContext, "btn_register"));
		imageview.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The panels overlap, so hiding one and showing the other swaps them in place.
				mLoginView.setVisibility(View.INVISIBLE);
				mRegisterView.setVisibility(View.VISIBLE);
			}
		});
		
		// Copies the current user's account into the account field only when it is non-null.
		XCUser xc = PlatformSDK.getInstance().getUser();
		//account
		if(xc.getAccount()!=null){
			EditText eAcc = (EditText)mLoginView.findViewById(R.id(mContext, "account"));
			eAcc.setText(xc.getAccount());
		}
	}

	private void initRegisterView(){
		LayoutInflater factory= (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mRegisterView = factory.inflate(R.layout(mContext, "register_detail_panel"), null);
		addView(mRegisterView);
		// Starts hidden, so the login panel is what shows on creation.
		mRegisterView.setVisibility(View.INVISIBLE);
		
		ImageView imageview = (ImageView)mRegisterView.findViewById(R.id(mContext, "btn_ok"));
		imageview.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				EditText et = (EditText)mRegisterView.findViewById(R.id(mContext, "password"));
				String password = et.getText().toString();
				// Logs a masked placeholder, not the entered text.
				Log.d("SDK", "password:***");
				// An empty password stops here with a toast, before any hashing.
				if(password.isEmpty()){
					Toast.makeText(mContext, "密码不能为空", Toast.LENGTH_SHORT).show();
					return;
				}
				try {
					// Replaces the text with its MD5 string over UTF-8 bytes; if hashing throws,
					// the trace is printed and password keeps the plain text.
					password = MD5Helper.md5Str(password, "utf-8");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
		//////////添加后退处理//////////////
		imageview = (ImageView)mRegisterView.findViewById(R.id(mContext, "btn_back"));
		imageview.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		
		// Every child is laid out over the group's own rectangle, so the panels overlap and
		// visibility decides which one shows.
		int count = getChildCount();
		View child;
		for(int i=0;i<count;++i){
			child = getChildAt(i);
			child.layout(0, 0, r - l, b - t);
		}
	}

	

}

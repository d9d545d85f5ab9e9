package com.xc.sdk.lib.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.xc.sdk.lib.OrderInfo;
import com.xc.sdk.lib.XCCode;
import com.xc.sdk.lib.core.XCSDKParams;
import com.xc.sdk.lib.core.transmit.pay.ResponsePayResult;
import com.xc.sdk.lib.internal.CallbackManager;
import com.xc.sdk.lib.internal.PayHelper;
import com.xc.sdk.lib.internal.PlatformSDK;

import java.util.List;

public class PayActivity extends BaseActivity {
	
	private Context mContext;
	
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		mContext = getApplication();
		
		int uiLayout = R.layout(mContext, "pay_panel");
		setContentView(uiLayout);
		
		Intent intent = getIntent();
		// The caller must pass an "orderInfo" extra, because oi is dereferenced straight away.
		final OrderInfo oi = (OrderInfo) intent.getSerializableExtra("orderInfo");
		orderInfo = oi;
		TextView view = (TextView)findViewById(R.id(mContext, "label_order_price"));
		view.setText(new StringBuilder(String.valueOf(oi.getPrice())).append("元").toString());
		view = (TextView)findViewById(R.id(mContext, "label_good_name"));
		view.setText(oi.getGoodName());
		view = (TextView)findViewById(R.id(mContext, "label_order_id"));
		view.setText(oi.getOrderId());
		m_RadioGroup = (RadioGroup)findViewById(R.id(mContext, "radioGroupPay"));
		m_Radio1 = (RadioButton)findViewById(R.id(mContext, "radioAlipay"));
		m_Radio2 = (RadioButton)findViewById(R.id(mContext, "radioWeixinpay"));
		m_Radio3 = (RadioButton)findViewById(R.id(mContext, "radioSandpay"));
		
		List<String> payTypes = PlatformSDK.getInstance().mPaytypes;
		// show only the pay types the platform supports
		m_Radio1.setVisibility(payTypes.contains(String.valueOf(XCSDKParams._payAlipay))?View.VISIBLE:View.GONE);
		m_Radio2.setVisibility(payTypes.contains(String.valueOf(XCSDKParams._payWeixin))?View.VISIBLE:View.GONE);
		m_Radio3.setVisibility(payTypes.contains(String.valueOf(XCSDKParams._paySandpay))?View.VISIBLE:View.GONE);
		m_RadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
						
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				
				if(checkedId == m_Radio1.getId()){
					
					oi.setPaytype(XCSDKParams._payAlipay);
					
				}else if(checkedId == m_Radio2.getId()){
					oi.setPaytype(XCSDKParams._payWeixin);
				}else if(checkedId == m_Radio3.getId()){
					oi.setPaytype(XCSDKParams._paySandpay);
				}
			}
		});
		
		// The change listener fires only on changes, so the button checked by the layout is read
		// once here. If none is checked, oi keeps its existing pay type.
		int checkedRadioId = m_RadioGroup.getCheckedRadioButtonId();
		if(checkedRadioId == m_Radio1.getId()){
			oi.setPaytype(XCSDKParams._payAlipay);
		}else if(checkedRadioId == m_Radio2.getId()){
			oi.setPaytype(XCSDKParams._payWeixin);
		}else if(checkedRadioId == m_Radio3.getId()){
			oi.setPaytype(XCSDKParams._paySandpay);
		}
		final Button btn = (Button)findViewById(R.id(mContext, "btn_pay"));
		btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// mClick blocks repeat taps. It is cleared only when a result with request code
				// 1001 arrives.
				if(mClick)
					return;
				
				mClick = true;
				PayHelper.doPay(PayActivity.this, oi);
			}
		});
		
		Button back = (Button)findViewById(R.id(mContext, "imageButton1"));
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The on-screen back button reuses the back-key path, so a cancel is reported the
				// same way.
				PayActivity.this.onKeyDown(KeyEvent.KEYCODE_BACK, null);
			}
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Reports 503 before closing. Back is consumed; other keys get the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			//back
			CallbackManager.dispatch(PlatformSDK.getInstance().getPayResultListenerId(), 
					XCCode.PAY_CANCEL, "支付取消");
			finish();
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onActivityResult(int arg0, int arg1, Intent arg2) {
		
		System.out.println("PayActivity："+"requestCode="+arg0+",resultCode="+arg1);
		
		// The id is read before the worker thread starts, so the thread does not depend on this
		// activity.
		final int callbackId = PlatformSDK.getInstance().getPayResultListenerId();
		
		// Only request code 1001 triggers the order status query. Every other result goes to the
		// default handling.
		if(arg0 == 1001){
		
			// The query and its callback both run on this worker thread, not the UI thread.
			new Thread(new Runnable(){

				@Override
				public void run() {
					
					try{
						
						ResponsePayResult result = PayHelper.requestOrderResult();
						
						Log.d("Skyline", "res:"+result);
						
						// A paystate of 1 gives 501. Any other state, or any exception, gives 502.
						if(result.getPaystate() == 1){
							//pay success
							CallbackManager.dispatch(callbackId, XCCode.PAY_SUCCESS, "支付成功");
						}else{
							//pay failed
							CallbackManager.dispatch(callbackId, XCCode.PAY_FAILED, "支付失败");
						}
					}catch(Exception e){
						
						e.printStackTrace();
						
						CallbackManager.dispatch(callbackId, XCCode.PAY_FAILED, "支付失败");
					}
				}
				
			}).start();
			
			mClick = false;
			
			// The activity finishes at once without waiting for the query to end.
			this.finish();
		}else{
			super.onActivityResult(arg0, arg1, arg2);
		}
	}
	
	private boolean mClick = false;
	
	RadioGroup m_RadioGroup;
	RadioButton m_Radio1;
	RadioButton m_Radio2;
	RadioButton m_Radio3;
	
	OrderInfo orderInfo = null;
}

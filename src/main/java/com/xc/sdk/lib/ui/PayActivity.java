/*
 * Shows an order passed under "orderInfo" (price, goods name and order id) and offers only the pay
 * types the platform lists. The selected radio button writes its pay type into that same order
 * object, which the pay button hands to PayHelper.doPay. When the pay flow returns with request
 * code 1001, a worker thread queries the order result and reports success or failure through
 * CallbackManager to the platform's pay listener; back reports a cancel instead. Both paths finish
 * the activity.
 */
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
		// The starting intent must carry a Serializable OrderInfo under this key, since the labels
		// below read it straight away.
		final OrderInfo oi = (OrderInfo) intent.getSerializableExtra("orderInfo");
		orderInfo = oi;
		TextView view = (TextView)findViewById(R.id(mContext, "label_order_price"));
		view.setText(oi.getPrice() + "元");
		view = (TextView)findViewById(R.id(mContext, "label_good_name"));
		view.setText(oi.getGoodName());
		view = (TextView)findViewById(R.id(mContext, "label_order_id"));
		view.setText(oi.getOrderId());
		mRadioGroup = (RadioGroup)findViewById(R.id(mContext, "radioGroupPay"));
		mRadioAlipay = (RadioButton)findViewById(R.id(mContext, "radioAlipay"));
		mRadioWeixinpay = (RadioButton)findViewById(R.id(mContext, "radioWeixinpay"));
		mRadioSandpay = (RadioButton)findViewById(R.id(mContext, "radioSandpay"));
		
		List<String> payTypes = PlatformSDK.getInstance().mPaytypes;
		// show only the pay types the platform supports
		mRadioAlipay.setVisibility(payTypes.contains(String.valueOf(XCSDKParams._payAlipay))?View.VISIBLE:View.GONE);
		mRadioWeixinpay.setVisibility(payTypes.contains(String.valueOf(XCSDKParams._payWeixin))?View.VISIBLE:View.GONE);
		mRadioSandpay.setVisibility(payTypes.contains(String.valueOf(XCSDKParams._paySandpay))?View.VISIBLE:View.GONE);
		mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
						
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				
				if(checkedId == mRadioAlipay.getId()){
					
					oi.setPaytype(XCSDKParams._payAlipay);
					
				}else if(checkedId == mRadioWeixinpay.getId()){
					oi.setPaytype(XCSDKParams._payWeixin);
				}else if(checkedId == mRadioSandpay.getId()){
					oi.setPaytype(XCSDKParams._paySandpay);
				}
			}
		});
		
		// The change listener fires only on later changes, so the initially checked button is
		// applied here; with none checked the id is -1 and no pay type is set.
		int checkedRadioId = mRadioGroup.getCheckedRadioButtonId();
		if(checkedRadioId == mRadioAlipay.getId()){
			oi.setPaytype(XCSDKParams._payAlipay);
		}else if(checkedRadioId == mRadioWeixinpay.getId()){
			oi.setPaytype(XCSDKParams._payWeixin);
		}else if(checkedRadioId == mRadioSandpay.getId()){
			oi.setPaytype(XCSDKParams._paySandpay);
		}
		final Button btn = (Button)findViewById(R.id(mContext, "btn_pay"));
		btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// mClick blocks a second doPay until onActivityResult clears it.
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
				
				// Routes this button through onKeyDown so it reports the cancel and finishes just
				// as the back key does; the null event is not read on that path.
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
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		System.out.println("PayActivity："+"requestCode="+requestCode+",resultCode="+resultCode);
		
		final int callbackId = PlatformSDK.getInstance().getPayResultListenerId();
		
		// Only request code 1001 is handled, and resultCode and data are ignored, so the outcome
		// comes from querying the order result.
		if(requestCode == 1001){
		
			new Thread(new Runnable(){

				@Override
				public void run() {
					
					try{
						
						ResponsePayResult result = PayHelper.requestOrderResult();
						
						Log.d("Skyline", "res:"+result);
						
						// Paystate 1 is the only success; any other state, or an exception from
						// the query, reports a failure.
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
			
			// Finishes without waiting for the worker, so the callback can arrive after this
			// screen is gone.
			this.finish();
		}else{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	private boolean mClick = false;
	
	RadioGroup mRadioGroup;
	RadioButton mRadioAlipay;
	RadioButton mRadioWeixinpay;
	RadioButton mRadioSandpay;
	
	OrderInfo orderInfo = null;
}

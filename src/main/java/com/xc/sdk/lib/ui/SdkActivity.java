/*
 * Activity whose whole content is an EntryViewGroup, so login and registration panels switch
 * inside one screen.
 */
package com.xc.sdk.lib.ui;

import android.os.Bundle;

public class SdkActivity extends BaseActivity {

	private EntryViewGroup mViewGroup ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mViewGroup = new EntryViewGroup(this);
		setContentView(mViewGroup);
	}
	
}

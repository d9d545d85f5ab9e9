/*
 * Abstract hook for a controller that binds itself to a given view.
 */
package com.xc.sdk.lib.ui;

import android.view.View;

public abstract class IActivityControl {

	public abstract void bindView(View view);
}

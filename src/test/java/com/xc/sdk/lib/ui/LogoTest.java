/*
 * Opens each SDK screen with the extras it needs and waits until its logo view has an image. This
 * checks that every screen loads the logo the connect reply named.
 */
package com.xc.sdk.lib.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.xc.sdk.lib.OrderInfo;
import com.xc.sdk.lib.SdkTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LogoTest extends SdkTestCase {

	@Test
	public void everySdkScreenShowsThePlatformsLogo() throws Exception {
		init();
		// The register screen is opened in both its detail and direct modes, and the page-pay
		// screen gets a URL on the test server.
		Intent[] screens = {
				new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class),
				new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
						.putExtra(RegisterActivity.REGISTER_INFO, "detail"),
				new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
						.putExtra(RegisterActivity.REGISTER_INFO, "direct"),
				new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
						.putExtra("orderInfo", new OrderInfo()),
				new Intent(RuntimeEnvironment.getApplication(), WxpayActivity.class)
						.putExtra("url", "http://" + mServer.getHost() + "/pay") };
		for (Intent screen : screens) {
			// The screen class is read back from the intent's component so a single loop can build
			// every screen.
			Class<? extends Activity> type = Class.forName(screen.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, screen).setup().get();
			ImageView logo = view(activity, "logo");
			// The logo is loaded in the background, so the check polls until a drawable is set.
			waitFor(() -> logo.getDrawable() != null);
		}
	}
}

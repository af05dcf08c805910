/*
 * On creation, fills Geometry's precomputed tables and then has ViewCreator show the push
 * notification prompt over this activity.
 */
package amep.games.ctcfull;

import amep.games.ctcfull.util.Geometry;
import amep.games.ctcfull.util.ViewCreator;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Geometry.initializeTSqAndTCubic();
		ViewCreator.createPushNotificationAlert(this);
	}
}

/*
 * Builds and shows a modal dialog asking the user to enable push notifications and records the
 * choice in the private preferences file CTC_MY_PREFS under ENABLE_PUSH_ADS. Because the dialog is
 * non-cancelable and swallows the back key, the user can close it only with one of its two
 * buttons, and each button writes its own value before closing.
 */
package amep.games.ctcfull.util;

import amep.games.ctcfull.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class ViewCreator {
	
	public static void createPushNotificationAlert(final Context context) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		
		String msg = "";
		msg += "ENABLE PUSH NOTIFICATIONS!";
		msg +=  "\n";
		msg +=  "Please support us enabling advertisements\nvia PUSH NOTIFICATIONS!";
		msg +=  "\n";
		msg +=  "Thank you!";

		TextView view = new TextView(context);

		view.setText(msg);
		view.setTextSize(18);
		
		view.setGravity(Gravity.CENTER);
		view.setTextColor(context.getResources().getColor(R.color.White));
		
		// The ScrollView takes a single child, so the text goes into a vertical LinearLayout
		// inside it and can scroll when the screen is small.
		ScrollView scrollView = new ScrollView(context);
		
		LinearLayout container = new LinearLayout(context);
		container.setGravity(Gravity.CENTER);
		container.setOrientation(LinearLayout.VERTICAL);

		scrollView.addView(container);
		container.addView(view);

		builder.setView(scrollView);

		// SKIP sits in the positive slot and stores -3, distinct from the 1 stored by the other
		// button, so readers of the key can tell the choices apart; commit writes synchronously
		// before the dialog closes.
		builder.setPositiveButton("SKIP", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int id) {
				SharedPreferences settings = context.getSharedPreferences("CTC_MY_PREFS", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				
				editor.putInt("ENABLE_PUSH_ADS", -3);
				editor.commit();
				dialog.cancel();
			}
		});

		// Stores 1 under the same key, replacing any earlier value.
		builder.setNegativeButton("ENABLE PUSH NOTIFICATIONS", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int id) {
				
				SharedPreferences settings = context.getSharedPreferences("CTC_MY_PREFS", Context.MODE_PRIVATE);
				final SharedPreferences.Editor editor = settings.edit();
				
				editor.putInt("ENABLE_PUSH_ADS", 1);
				editor.commit();
				
				dialog.cancel();
			}
		});


		// Together with the key listener below, this stops both outside taps and the back key from
		// closing the dialog.
		builder.setCancelable(false);

		builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
				// Returning true consumes the back key, so the dialog stays; all other keys get
				// the default handling.
				if (keyCode == KeyEvent.KEYCODE_BACK) 
				{
					return true; // pretend we've processed it
			    } 
				else 
				{
					return false; // pass on to be processed as normal
				}
				
			}
		});
		
		// show can throw, for instance when the context cannot host a window; the exception is
		// only logged, and the dialog then simply does not appear.
		try {
			builder.create().show();
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
}

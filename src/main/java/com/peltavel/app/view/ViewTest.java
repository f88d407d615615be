/*
 * Builds and shows a confirmation dialog as soon as it is constructed. The positive button
 * finishes AppActivity. The negative button dismisses the dialog and asks the shared
 * ActivityManager to close the current view.
 */
package com.peltavel.app.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.peltavel.app.AppActivity;
import com.peltavel.widget.ActivityAlert;
import com.reldamei.app0991net.R;

public class ViewTest extends ActivityAlert {
	
	public ViewTest(final Activity activity) {
		super(activity, R.layout.view_test);
		// setCancelable(false) stops Back and outside taps from dismissing the dialog, so one of
		// the two buttons must be pressed.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
		alertDialogBuilder
		.setMessage("确定退出应用吗?")
		.setCancelable(false)
		.setPositiveButton("是",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				AppActivity.getActivity().finish();
		    	}
		})
		.setNegativeButton("否",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				dialog.cancel();
				// Goes through the shared ActivityManager so that its current view is finished
				// along with the dialog.
				AppActivity.getActivity().getAppManager().getAvtivityMgr().close();
		    	}
		});

		// create alert dialog
		AlertDialog alert = alertDialogBuilder.create();

		// show it
		alert.show();
		
	}

	


}

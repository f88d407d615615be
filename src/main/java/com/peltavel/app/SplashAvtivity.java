/*
 * Shows the launch layout for half a second, then starts AppActivity with a slide-in and fade-out
 * transition. It then finishes itself, so Back does not return to the splash screen.
 */
package com.peltavel.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.reldamei.app0991net.R;

import java.util.Timer;
import java.util.TimerTask;

public class SplashAvtivity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launcher);
		 // The TimerTask runs on the Timer's own background thread 500 ms after onCreate, and jump
		 // is called from that thread.
		 new Timer().schedule(new TimerTask() {  
           @Override  
           public void run() {  
        	   jump();
           }  
   }, 500);  
	}
	
    private void jump() {
      Intent mainIntent = new Intent(this,AppActivity.class);
      startActivity(mainIntent);
      overridePendingTransition(R.anim.in_from_right,android.R.anim.fade_out); 
      finish();
    }

}

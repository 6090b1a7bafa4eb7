/*
 * Relays a notification tap without showing any UI of its own. It reads the INDEX extra and, when
 * LifecycleHandler.isAppRunningNotif returns true, starts SplashActivity with that index and
 * FROM_NOTIF set, then closes itself either way.
 */
package com.dranetra.global.englishurdudictionary.engurdudict;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.dranetra.global.englishurdudictionary.helper.LifecycleHandler;

public class AlarmNotification extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // INDEX defaults to 0 when the intent carries none.
        int pos = getIntent().getIntExtra("INDEX", 0);

        if(LifecycleHandler.isAppRunningNotif(this)) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.putExtra("INDEX", pos);
            intent.putExtra("FROM_NOTIF", true);
            startActivity(intent);
        }
        finish();

    }

}

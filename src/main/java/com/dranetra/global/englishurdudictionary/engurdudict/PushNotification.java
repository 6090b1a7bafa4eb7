/*
 * Opens the store for a LINK extra delivered with a notification tap, then closes itself on pause
 * once the opened screen covers it.
 */
package com.dranetra.global.englishurdudictionary.engurdudict;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.dranetra.global.englishurdudictionary.helper.Utility;

public class PushNotification extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        String url = getIntent().getStringExtra("LINK");

        // A null or empty LINK skips openStore.
        if (!TextUtils.isEmpty(url)) {
            Utility.getInstance().openStore(this, url);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }

}

/*
 * Mirrors remote ad settings from the root of the Firebase Realtime Database into SharedPref. The
 * constructor attaches a value listener that stays registered, so each later change under the root
 * rewrites the stored settings. The static workDone flag turns true after the first snapshot is
 * stored or the read is cancelled, and fireBaseWorkDone lets other code poll it.
 */
package com.dranetra.global.englishurdudictionary.helper;

import android.content.Context;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class FireBaseSettingEnglishUrdu {
    /**
     * Static, so it is shared by every instance and stays true for the rest of the process once
     * set.
     */
    private static boolean workDone=false;

    private FirebaseDatabase firebaseDatabase;
    private DatabaseReference databaseReference;
    private Context context;
    private SharedPref sharedPref;

    public FireBaseSettingEnglishUrdu(Context context) {
        this.context = context;
        setFireDataBase(context);
    }

    public void setFireDataBase(Context context)
    {
        firebaseDatabase = FirebaseDatabase.getInstance();
        databaseReference = firebaseDatabase.getReference();
        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Splash Activity Native Ad
                boolean splashNative = Boolean.TRUE.equals(snapshot.child("splashNativeShow").getValue(Boolean.class));
                SharedPref.getInstance().savePref(SharedPref.SPLASHNATIVESHOW, splashNative);

                // Splash Activity Interstitial Ad
                boolean splashInterstitial = Boolean.TRUE.equals(snapshot.child("splashInterstitialShow").getValue(Boolean.class));
                SharedPref.getInstance().savePref(SharedPref.SPLASHINTERSTITIALSHOW, splashInterstitial);

                // Number of clicks to Interstitial Ad
                Integer numbersOfClicksInters = snapshot.child("numberOfClicksForInters").getValue(Integer.class);
                if (numbersOfClicksInters != null) {
                    SharedPref.getInstance().savePref(SharedPref.NUMBEROFCLICKSFORINTERS, numbersOfClicksInters.intValue());
                }

                // Main Activity Banner Ad
                boolean mainActivityBanner = Boolean.TRUE.equals(snapshot.child("mainBannerAd").getValue(Boolean.class));
                SharedPref.getInstance().savePref(SharedPref.MAINBANNERAD, mainActivityBanner);

                // Word Detail Activity Native Ad
                boolean wordDetailNative = Boolean.TRUE.equals(snapshot.child("wordDetailNative").getValue(Boolean.class));
                SharedPref.getInstance().savePref(SharedPref.WORDDETAILNATIVE, wordDetailNative);

                // App Open Ad Show
                boolean appOpenAD = Boolean.TRUE.equals(snapshot.child("appOpenADShow").getValue(Boolean.class));
                SharedPref.getInstance().savePref(SharedPref.APPOPENADSHOW, appOpenAD);

                // Setting Activity Banner Ad
                boolean settingBannerAd = Boolean.TRUE.equals(snapshot.child("settingBannerAd").getValue(Boolean.class));
                SharedPref.getInstance().savePref(SharedPref.SETTINGBANNERAD, settingBannerAd);

                // Exit Dialog Native Ad
                boolean exitNative = Boolean.TRUE.equals(snapshot.child("exitDialogNativeAd").getValue(Boolean.class));
                SharedPref.getInstance().savePref(SharedPref.EXITNATIVEDIALOGAD, exitNative);

                // Setting Work Done
                workDone=true;
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // A cancelled read saves nothing but still sets the flag, so polling ends and the
                // previously stored values remain.
                workDone=true;
            }
        });
    }

    public static boolean fireBaseWorkDone()
    {
        return workDone;
    }
}

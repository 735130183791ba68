/*
 * Initializes two ad SDKs when constructed and, on request, shows a full-screen ad from one of
 * them picked at random. The constructor stores the activity and calls initAds, which registers
 * with Unity Ads and StartApp. showAdsGame draws 1 or 2, and showAds routes that number to the
 * matching show method. Each SDK call is wrapped so that exceptions are only printed.
 */
package com.cydarix.engine;

import android.app.Activity;
import android.util.Log;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.unity3d.ads.UnityAds;

import java.util.Random;

public class IncoressIO{

    private String idFacebook,idGoogleAds;
    private Activity activity;


    public IncoressIO(Activity activity,String idFb,String idGoogleAds) {
        this.activity=activity;
        this.idFacebook=idFb;
        this.idGoogleAds=idGoogleAds;
        // Initialization runs inside the constructor, so both SDKs are set up before any
        // showAdsGame call on this instance.
        initAds();
    }

    private void initAds(){
        try {
            UnityAds.initialize(activity, "YOUR_UNITY_GAME_ID", null);
            StartAppSDK.init(activity, "YOUR_STARTAPP_APP_ID");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showUnityAd(){
        try {
            // When Unity has no ad ready, this falls back to StartApp, so the Unity path can still
            // end up showing a StartApp ad.
            if (UnityAds.isReady()) {
                UnityAds.show(activity);
            } else {
                StartAppAd.showAd(activity);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showStartAppAd(){
        try {
            StartAppAd.showAd(activity);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void showAdsGame(){
        Log.d("SDK_TEST","onDEMoooooO...+");
        // nextInt(2) yields 0 or 1, and adding 1 gives 1 or 2; for example, 0 becomes 1 and takes
        // the Unity path.
        int pos=new Random().nextInt(2)+1;
        showAds(pos);
    }
    private void showAds(int position) {
        switch (position) {
            case 1:showUnityAd();break;
            case 2:showStartAppAd();break;
            // Only values other than 1 and 2 reach this branch, and showAdsGame never passes such
            // a value.
            default:showUnityAd();break;
        }
    }
}

/*
 * Shows a full-screen splash, checks storage and camera permissions, then posts the app's package
 * name to a remote ad-config endpoint while a 7-second fallback timer runs in parallel. A
 * successful JSON reply is turned into AdData objects kept in the shared static list, and the
 * first entry's ids are copied into AdConfig for other screens. That entry's splashmode then picks
 * a Facebook, AdMob or Appnext interstitial, or none, and cancels the timer. Every path, whether
 * the ad is closed, fails to load, the request fails or the timer fires, ends by opening
 * IPL_Start_Activity and finishing this activity.
 */
package com.tortevo.iplphotosuiteapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IPL_SplashScreen extends AppCompatActivity {
    /**
     * Public and static so other screens can read the parsed config after this activity finishes;
     * every splash decision here reads only index 0, and both request callbacks clear it before
     * refilling it.
     */
    public static ArrayList<AdData> xnsvideo_data = new ArrayList<>();
    private Activity activity;
    RelativeLayout admob_showing;
    /**
     * One HTTP client per activity, used only by fetchAdConfig for the config POST.
     */
    AsyncHttpClient client_config = new AsyncHttpClient();
    private Context mContext;
    private Interstitial appnextinterstitial;
    private InterstitialAd interstitialAd;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private Dialog progressDialog;
    /**
     * Holds the last parsed check_localad flag; the failure placeholder copies it, so it stays
     * false unless a successful reply set it.
     */
    boolean check_localad;

    private long timer;
    /**
     * Fallback timer created by startSplashTimer; every config outcome that takes over navigation
     * cancels and purges it so it cannot start the next screen a second time.
     */
    private Timer tm;

    /**
     * Per-placement mode strings taken from the current JSON entry; after the loop they hold the
     * last entry's values, while the per-entry copies live in each AdData.
     */
    String startappmode, startappnativemode, startonenativemode, starttwonativemode, exitnativemode, startonebannermode, starttwobannermode,
            mainactbannermode, mycreationbannermode, mycreationnativemode, firstactbannermode, finalactbannermode, mainnativemode, ratenativeadmode,
            splashmode, tatostartmode, taptostarttwomode, taptostartbackmode, mainthreebtnmode, donebtnmode, savebtnmode, mycreationitmclkmode, exitbtnmode;

    /**
     * Set to true by the timer task once it has started the next screen, so a late config reply
     * will not load a splash ad over an activity that is already finishing.
     */
    boolean isTimerStarted;

    /**
     * Request code matched in onRequestPermissionsResult to recognise the reply to
     * requestPermissions.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Value of the reply's "success" key; only 1 leads to parsing and ad dispatch.
     */
    int success = 0;

    /**
     * Builds an AdMob interstitial from the first config entry's admob_interid and, once it loads,
     * shows it after a short overlay; closing or failing leads to IPL_Start_Activity. Any
     * exception in setup is swallowed.
     */
    private void loadAdmobInterstitial() {

        try {

            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(IPL_SplashScreen.this);
            // When AdMob is switched off in AdConfig nothing is loaded here, and no listener is
            // registered to move on.
            if (AdConfig.isActive_adMob) {
                mInterstitialAd.setAdUnitId(xnsvideo_data.get(0).admob_interid);
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

                // The listener is attached right after loadAd; every callback after the load runs
                // through it.
                mInterstitialAd.setAdListener(new AdListener() {

                    @Override
                    public void S() {
                    }

                    @Override
                    public void Z() {
                    }

                    // Both branches of the check_localad test start IPL_Start_Activity without
                    // animation and finish the splash.
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                        if (xnsvideo_data.get(0).check_localad) {
                            Intent mainIntent = new Intent(IPL_SplashScreen.this, IPL_Start_Activity.class);
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(mainIntent);
                            finish();
                        } else {
                            Intent mainIntent = new Intent(IPL_SplashScreen.this, IPL_Start_Activity.class);
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(mainIntent);
                            finish();
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        // Shows the admob_showing overlay while the ad waits to be displayed.
                        admob_showing.setVisibility(View.VISIBLE);

                        // Shows the ad 2000 ms after it loads; the handler posts to the thread
                        // that runs onAdLoaded.
                        new Handler().postDelayed(new DelayedShowTask(), 2000);

                    }

                    // Runs once the user dismisses the ad and moves on the same way as a load
                    // failure.
                    @Override
                    public void onAdClosed() {
                        if (xnsvideo_data.get(0).check_localad) {
                            Intent mainIntent = new Intent(IPL_SplashScreen.this, IPL_Start_Activity.class);
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(mainIntent);
                            finish();
                        } else {
                            Intent mainIntent = new Intent(IPL_SplashScreen.this, IPL_Start_Activity.class);
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(mainIntent);
                            finish();
                        }

                    }

                    // Hides the overlay and then shows the loaded interstitial, so the overlay
                    // covers the gap between load and display.
                    class DelayedShowTask implements Runnable {

                        public void run() {


                            admob_showing.setVisibility(View.GONE);

                            mInterstitialAd.show();
                        }
                    }

                });
            }
        } catch (Exception e) {
        }
    }


    /**
     * Checks write-storage, read-storage and camera together; a single missing grant makes the
     * whole check false, and onCreate then asks for all three.
     */
    private boolean hasPermissions() {
        int externalStoragePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int externalStorageReadPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        int readCameraPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
        // true when all permissions are already granted
        return externalStoragePermission == PackageManager.PERMISSION_GRANTED &&
                externalStorageReadPermission == PackageManager.PERMISSION_GRANTED &&
                readCameraPermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Posts the package name to AdConfig.configUrl() and handles the JSON reply on callbacks. A
     * network or HTTP failure stores an all-empty placeholder and moves on at once. A reply with
     * success 1 refills xnsvideo_data and dispatches the splash ad. Any other reply leaves the
     * timer to move on.
     */
    private void fetchAdConfig() {
        RequestParams params = new RequestParams();
        // The endpoint is sent the package name as its only parameter.
        params.put("packagename", mContext.getPackageName());
        String url = AdConfig.configUrl();
        client_config.post(url, params, new JsonHttpResponseHandler() {

            // On failure the app still needs an entry at index 0, because later screens and
            // callbacks read xnsvideo_data.get(0).
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Every string is set to empty, so mode checks such as equals("fb") on the
                // placeholder all come out false.
                AdData data = new AdData();

                data.setStartappid("");
                data.setCheck_localad(check_localad);
                data.setCheck_oddgamemode("");
                data.setGamezop_url("");
                data.setAdmob_interid("");
                data.setAdmob_bannerid("");
                data.setAdmob_nativeid("");
                data.setStartappmode("");
                data.setStartonenativemode("");
                data.setStarttwonativemode("");
                data.setExitnativemode("");
                data.setStartonebannermode("");
                data.setFirstactbannermode("");
                data.setFinalactbannermode("");
                data.setMainactbannermode("");
                data.setMycreationnativemode("");
                data.setMycreationbannermode("");
                data.setSplashmode("");
                data.setStarttwobannermode("");
                data.setTatostartmode("");
                data.setTaptostarttwomode("");
                data.setTaptostartbackmode("");
                data.setMainthreebtnmode("");
                data.setDonebtnmode("");
                data.setSavebtnmode("");
                data.setExitbtnmode("");

                data.setFb_startonenativead("");
                data.setFb_starttwonativead("");
                data.setFb_exitnativead("");
                data.setFb_startonebannerad("");
                data.setFb_firstactbannerad("");
                data.setFb_finalactbannerad("");
                data.setFb_taptostartbackinter("");
                data.setFb_mainactbannerad("");
                data.setFb_mycreationnativead("");
                data.setFb_mycreationbannerad("");

                data.setFb_splash_inter("");
                data.setFb_starttwobannerad("");
                data.setFb_tatostartinter("");
                data.setFb_taptostarttwointer("");
                data.setFb_mainthreebtninter("");
                data.setFb_donebtninter("");
                data.setFb_savebtninter("");
                data.setFb_exitbtninter("");
                data.setMoreapps("");
                data.setPrivacypolicy("");

                // Leaves exactly one entry in the list, replacing anything stored earlier.
                xnsvideo_data.clear();
                xnsvideo_data.add(data);
                // Cancels the fallback timer, because this callback starts the next screen itself.
                if (tm != null) {
                    tm.cancel();
                    tm.purge();
                }
                Intent mainIntent = new Intent(IPL_SplashScreen.this, IPL_Start_Activity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(mainIntent);
                finish();
                Log.e("Response : ", responseString);

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            // Reads the "data" array when success is 1. Each object becomes one AdData, and the
            // first one also fills the AdConfig statics. Then the first entry's splashmode chooses
            // the splash behaviour.
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("Responsestart : ", response.toString());
                try {
                    // A missing "success" key throws JSONException, which the catch below logs;
                    // the timer then stays in charge of navigation.
                    success = response.getInt("success");
                    if (success == 1) {
                        JSONArray jsonArray = response.getJSONArray("data");
                        // The list is cleared before parsing, so a missing key partway through
                        // leaves only the entries parsed before it.
                        xnsvideo_data.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            AdData data;
                            JSONObject c = jsonArray.getJSONObject(i);
                            Log.i("ARRAY : ", "" + c);

                            // getBoolean and each getString below throw JSONException if the key
                            // is absent, so every listed key must be present in every entry.
                            check_localad = c.getBoolean("check_localad");

                            startappmode = c.getString("startappmode");
                            String startappid = c.getString("startappid");
                            startappnativemode = c.getString("startappnativemode");
                            String check_oddgamemode = c.getString("check_oddgamemode");
                            String check_evengamemode = c.getString("check_evengamemode");
                            String check_threegamemode = c.getString("check_threegamemode");
                            String startgamebtnmode = c.getString("startgamebtnmode");
                            String gamedatamode = c.getString("gamedatamode");
                            String gamezop_url = c.getString("gamezop_url");
                            String qureka_url = c.getString("qureka_url");
                            String three_url = c.getString("three_url");
                            String image1 = c.getString("image1");
                            String image2 = c.getString("image2");
                            String image3 = c.getString("image3");
                            String chkintergamead = c.getString("chkintergamead");
                            String interad_duration = c.getString("interad_duration");
                            String admob_interid = c.getString("admob_interid");
                            String admob_bannerid = c.getString("admob_bannerid");
                            String admob_nativeid = c.getString("admob_nativeid");


                            startonenativemode = c.getString("startonenativemode");
                            String fb_startonenativead = c.getString("fb_startonenativead");


                            starttwonativemode = c.getString("starttwonativemode");
                            String fb_starttwonativead = c.getString("fb_starttwonativead");


                            exitnativemode = c.getString("exitnativemode");
                            String fb_exitnativead = c.getString("fb_exitnativead");


                            startonebannermode = c.getString("startonebannermode");
                            String fb_startonebannerad = c.getString("fb_startonebannerad");


                            starttwobannermode = c.getString("starttwobannermode");
                            String fb_starttwobannerad = c.getString("fb_starttwobannerad");


                            mainactbannermode = c.getString("mainactbannermode");
                            String fb_mainactbannerad = c.getString("fb_mainactbannerad");


                            mycreationbannermode = c.getString("mycreationbannermode");
                            String fb_mycreationbannerad = c.getString("fb_mycreationbannerad");


                            mycreationnativemode = c.getString("mycreationnativemode");
                            String fb_mycreationnativead = c.getString("fb_mycreationnativead");


                            firstactbannermode = c.getString("firstactbannermode");
                            String fb_firstactbannerad = c.getString("fb_firstactbannerad");


                            finalactbannermode = c.getString("finalactbannermode");
                            String fb_finalactbannerad = c.getString("fb_finalactbannerad");


                            mainnativemode = c.getString("mainnativemode");
                            String fb_mainnativead = c.getString("fb_mainnativead");


                            ratenativeadmode = c.getString("ratenativeadmode");
                            String fb_ratenativead = c.getString("fb_ratenativead");


                            splashmode = c.getString("splashmode");
                            String fb_splash_inter = c.getString("fb_splash_inter");


                            tatostartmode = c.getString("tatostartmode");
                            String fb_tatostartinter = c.getString("fb_tatostartinter");


                            taptostarttwomode = c.getString("taptostarttwomode");
                            String fb_taptostarttwointer = c.getString("fb_taptostarttwointer");


                            taptostartbackmode = c.getString("taptostartbackmode");
                            String fb_taptostartbackinter = c.getString("fb_taptostartbackinter");


                            mainthreebtnmode = c.getString("mainthreebtnmode");
                            String fb_mainthreebtninter = c.getString("fb_mainthreebtninter");


                            donebtnmode = c.getString("donebtnmode");
                            String fb_donebtninter = c.getString("fb_donebtninter");


                            savebtnmode = c.getString("savebtnmode");
                            String fb_savebtninter = c.getString("fb_savebtninter");


                            mycreationitmclkmode = c.getString("mycreationitmclkmode");
                            String fb_mycreationitmclkinter = c.getString("fb_mycreationitmclkinter");


                            exitbtnmode = c.getString("exitbtnmode");
                            String fb_exitbtninter = c.getString("fb_exitbtninter");


                            String moreapps = c.getString("moreapps");
                            String privacypolicy = c.getString("privacypolicy");

                            data = new AdData();


                            data.setCheck_localad(check_localad);

                            data.setAdmob_interid(admob_interid);
                            data.setAdmob_bannerid(admob_bannerid);
                            data.setAdmob_nativeid(admob_nativeid);

                            data.setStartappid(startappid);
                            data.setStartappnativemode(startappnativemode);

                            data.setCheck_oddgamemode(check_oddgamemode);
                            data.setCheck_evengamemode(check_evengamemode);
                            data.setCheck_threegamemode(check_threegamemode);
                            data.setGamezop_url(gamezop_url);
                            data.setQureka_url(qureka_url);
                            data.setThree_url(three_url);

                            data.setStartappmode(startappmode);
                            data.setStartonenativemode(startonenativemode);
                            data.setStarttwonativemode(starttwonativemode);
                            data.setExitnativemode(exitnativemode);
                            data.setStartonebannermode(startonebannermode);
                            data.setFirstactbannermode(firstactbannermode);
                            data.setFinalactbannermode(finalactbannermode);
                            data.setMainactbannermode(mainactbannermode);
                            data.setMycreationnativemode(mycreationnativemode);
                            data.setMycreationbannermode(mycreationbannermode);


                            data.setImage1(image1);
                            data.setImage2(image2);
                            data.setImage3(image3);
                            data.setStartgamebtnmode(startgamebtnmode);
                            data.setGamedatamode(gamedatamode);
                            data.setChkintergamead(chkintergamead);
                            data.setInterad_duration(interad_duration);


                            data.setRatenativeadmode(ratenativeadmode);
                            data.setFb_ratenativead(fb_ratenativead);
                            data.setSplashmode(splashmode);
                            data.setStarttwobannermode(starttwobannermode);
                            data.setTatostartmode(tatostartmode);
                            data.setTaptostarttwomode(taptostarttwomode);
                            data.setTaptostartbackmode(taptostartbackmode);


                            data.setMainthreebtnmode(mainthreebtnmode);
                            data.setMycreationitmclkmode(mycreationitmclkmode);
                            data.setDonebtnmode(donebtnmode);
                            data.setSavebtnmode(savebtnmode);
                            data.setExitbtnmode(exitbtnmode);
                            data.setMainnativemode(mainnativemode);


                            data.setFb_startonenativead(fb_startonenativead);
                            data.setFb_starttwonativead(fb_starttwonativead);
                            data.setFb_exitnativead(fb_exitnativead);
                            data.setFb_startonebannerad(fb_startonebannerad);
                            data.setFb_firstactbannerad(fb_firstactbannerad);
                            data.setFb_finalactbannerad(fb_finalactbannerad);
                            data.setFb_taptostartbackinter(fb_taptostartbackinter);
                            data.setFb_mainactbannerad(fb_mainactbannerad);
                            data.setFb_mycreationnativead(fb_mycreationnativead);
                            data.setFb_mycreationbannerad(fb_mycreationbannerad);
                            data.setFb_mainnativead(fb_mainnativead);
                            data.setFb_splash_inter(fb_splash_inter);
                            data.setFb_starttwobannerad(fb_starttwobannerad);
                            data.setFb_tatostartinter(fb_tatostartinter);
                            data.setFb_taptostarttwointer(fb_taptostarttwointer);
                            data.setFb_mainthreebtninter(fb_mainthreebtninter);
                            data.setFb_mycreationitmclkinter(fb_mycreationitmclkinter);
                            data.setFb_donebtninter(fb_donebtninter);
                            data.setFb_savebtninter(fb_savebtninter);
                            data.setFb_exitbtninter(fb_exitbtninter);
                            data.setMoreapps(moreapps);
                            data.setPrivacypolicy(privacypolicy);

                            // Only the first entry feeds the global AdConfig ids, matching the
                            // code's use of index 0 everywhere. ADMOB_FETCH_IDS marks that the ids
                            // came from the server.
                            if (i == 0) {
                                AdConfig.ADMOB_INTER_AD = admob_interid;
                                AdConfig.ADMOB_BANNER_AD = admob_bannerid;
                                AdConfig.ADMOB_NATIVE_AD = admob_nativeid;
                                AdConfig.MOREAPPS = moreapps;
                                AdConfig.STARTAPPAD = startappid;
                                AdConfig.PRIVACY_POLICY = privacypolicy;
                                AdConfig.ADMOB_FETCH_IDS = true;
                            }

                            xnsvideo_data.add(data);
                        }


                        // The first entry's splashmode picks the splash ad network. Any value
                        // other than "fb", "admob", "appnext" or "off" matches no branch, so the
                        // timer stays armed and opens IPL_Start_Activity after 7 seconds.
                        if (xnsvideo_data.get(0).splashmode.equals("fb")) {

                            // Each branch cancels the timer first, so the chosen ad path or the
                            // direct jump below is the only route forward.
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }

                            // A reply at 3 s cancels the timer before it fires, and the ad loads.
                            // A reply at 8 s finds isTimerStarted already true, because the timer
                            // fired at 7 s and finished the activity, so no ad is loaded.
                            if (!isTimerStarted) {
                                loadFacebookInterstitial();
                            }
                        } else if (xnsvideo_data.get(0).splashmode.equals("admob")) {
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            if (!isTimerStarted) {
                                loadAdmobInterstitial();
                            }
                        } else if (xnsvideo_data.get(0).splashmode.equals("appnext")) {
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }

                            if (!isTimerStarted) {
                                loadAppnextInterstitial();
                            }
                        } else if (xnsvideo_data.get(0).splashmode.equals("off")) {

                            // "off" skips any ad and opens the start screen at once, unless the
                            // timer has already done so.
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            if (!isTimerStarted) {
                                Intent mainIntent = new Intent(IPL_SplashScreen.this, IPL_Start_Activity.class);
                                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(mainIntent);
                                finish();
                            }

                        }
                    }
                } catch (JSONException e) {
                    // A parse error is only logged; the timer has not been cancelled at this
                    // point, so it still moves on after 7 seconds.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks for all three permissions in one request; the grant results come back in this array's
     * order, and onRequestPermissionsResult checks them by index.
     */
    private void requestPermissions() {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                PERMISSION_REQUEST_CODE);
    }

    /**
     * Loads a Facebook Audience Network interstitial with the first entry's fb_splash_inter
     * placement. On load it shows a loading dialog for 2 seconds before the ad; dismissal or an
     * error opens IPL_Start_Activity.
     */
    public void loadFacebookInterstitial() {


        // loadAd is called before the listener is set in the try block below.
        interstitialAd = new InterstitialAd(getApplicationContext(), xnsvideo_data.get(0).fb_splash_inter);
        interstitialAd.loadAd();

        try {

            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                // Moves on after the user closes the ad and drops the reference to the finished
                // interstitial.
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    if (xnsvideo_data.get(0).check_localad) {
                        Intent mainIntent = new Intent(IPL_SplashScreen.this, IPL_Start_Activity.class);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(mainIntent);
                        finish();
                    } else {
                        Intent mainIntent = new Intent(IPL_SplashScreen.this, IPL_Start_Activity.class);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(mainIntent);
                        finish();
                    }
                    interstitialAd = null;
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    if (xnsvideo_data.get(0).check_localad) {
                        Intent mainIntent = new Intent(IPL_SplashScreen.this, IPL_Start_Activity.class);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(mainIntent);
                        finish();
                    } else {
                        Intent mainIntent = new Intent(IPL_SplashScreen.this, IPL_Start_Activity.class);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(mainIntent);
                        finish();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {

                    // The dialog is non-cancellable with a transparent background, so the user
                    // cannot dismiss the loading layout during the 2-second wait.
                    progressDialog = new Dialog(IPL_SplashScreen.this);
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    progressDialog.setContentView(R.layout.ipl_fb_loading);
                    progressDialog.setCancelable(false);
                    progressDialog.show();

                    // A plain thread sleeps 2000 ms and then shows the ad. The dialog is dismissed
                    // even if the sleep or show throws, because dismiss sits after the catch.
                    Thread timerThread = new Thread() {
                        public void run() {
                            try {
                                sleep(2000);
                                interstitialAd.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            progressDialog.dismiss();
                        }
                    };
                    timerThread.start();
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
        } catch (Exception e) {
            Log.d("Chack290", "Error Aave Che");
        }
    }

    /**
     * Sets up an Appnext interstitial by registering click, close, error and load callbacks before
     * calling loadAd. Once loaded it shows an overlay for 3 seconds and then the ad. Closing or an
     * error opens IPL_Start_Activity.
     */
    public void loadAppnextInterstitial() {

        // The placement id comes from the same fb_splash_inter field the Facebook path uses.
        appnextinterstitial = new Interstitial(IPL_SplashScreen.this, xnsvideo_data.get(0).fb_splash_inter);


        try {

            appnextinterstitial.setOnAdClickedCallback(new OnAdClicked() {
                @Override
                public void adClicked() {
                }
            });

            // Closing the ad takes the user to the start screen; both check_localad branches do
            // the same thing.
            appnextinterstitial.setOnAdClosedCallback(new OnAdClosed() {
                @Override
                public void onAdClosed() {

                    if (xnsvideo_data.get(0).check_localad) {
                        Intent mainIntent = new Intent(IPL_SplashScreen.this, IPL_Start_Activity.class);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(mainIntent);
                        finish();
                    } else {
                        Intent mainIntent = new Intent(IPL_SplashScreen.this, IPL_Start_Activity.class);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(mainIntent);
                        finish();
                    }

                }
            });
            appnextinterstitial.setOnAdErrorCallback(new OnAdError() {
                @Override
                public void adError(String error) {
                    if (xnsvideo_data.get(0).check_localad) {
                        Intent mainIntent = new Intent(IPL_SplashScreen.this, IPL_Start_Activity.class);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(mainIntent);
                        finish();
                    } else {
                        Intent mainIntent = new Intent(IPL_SplashScreen.this, IPL_Start_Activity.class);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(mainIntent);
                        finish();
                    }

                }
            });
            // On load the overlay is shown, and a handler hides it and calls showAd 3000 ms later,
            // one second longer than the AdMob path waits.
            appnextinterstitial.setOnAdLoadedCallback(new OnAdLoaded() {
                @Override
                public void adLoaded(String bannerid, AppnextAdCreativeType type) {
                    admob_showing.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            admob_showing.setVisibility(View.GONE);

                            appnextinterstitial.showAd();
                        }
                    }, 3000);
                }
            });

            // Loading starts only after all callbacks are registered, so none of the outcomes can
            // arrive before its handler is in place.
            appnextinterstitial.loadAd();


        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    /**
     * Arms a single-shot fallback that opens IPL_Start_Activity 7000 ms after the config request
     * starts, in case no reply or no usable splashmode arrives in time.
     */
    public void startSplashTimer() {


        TimerTask t = new TimerTask() {
            @Override
            public void run() {
                // The flag is set before navigation so a config reply racing with this task sees
                // it and skips loading an ad.
                isTimerStarted = true;
                Intent mainIntent = new Intent(IPL_SplashScreen.this, IPL_Start_Activity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(mainIntent);
                finish();
            }
        };
        tm = new Timer();
        // One-shot schedule; cancel and purge in the config callbacks stop it if they get there
        // first.
        tm.schedule(t, 7000);


    }


    /**
     * Sets up a full-screen splash without a title bar and grabs the ad overlay view. It then
     * starts the config fetch and the timer, or first asks for permissions. Below API 21 neither
     * the fetch nor the timer is started. Exceptions in this setup are swallowed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ipl_activity_splesh);

        admob_showing = findViewById(R.id.admob_showing);

        mContext = this;
        activity = this;

        // Cleared before the timer is armed, so a fresh launch always lets the config reply load
        // an ad.
        isTimerStarted = false;
        try {
            // fetchAdConfig and startSplashTimer are always started together, here or after
            // permission is granted, so the timer can cancel or race the reply.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (hasPermissions()) {
                    fetchAdConfig();
                    startSplashTimer();
                } else requestPermissions();
            }
        } catch (Exception e) {
        }


    }

    /**
     * Continues the splash only when all three permissions come back granted and closes the app
     * screen otherwise.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Indices 0 to 2 follow the order requested in requestPermissions: write storage, read
            // storage, camera.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                fetchAdConfig();
                startSplashTimer();
            } else {
                // Any denial finishes the splash without fetching config or moving to the start
                // screen.
                finish();
            }
        }
    }

    /**
     * Resets the timer flag each time the activity returns to the foreground, which lets a config
     * reply after the resume load its splash ad again.
     */
    @Override
    protected void onResume() {
        super.onResume();

        isTimerStarted = false;

    }
}

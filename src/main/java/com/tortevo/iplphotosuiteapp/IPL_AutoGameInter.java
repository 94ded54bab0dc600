/*
 * Shows a full-screen promotional image, picked at random from the three image URLs in the first
 * entry of IPL_SplashScreen.xnsvideo_data. Tapping the image checks connectivity, then reads
 * chkintergamead from that same entry to choose one of three URLs, which opens in a custom tab
 * aimed at the com.android.chrome package. Closing through the close button or the back key sets
 * AdShownState.adClosed before finishing, so code that reads the flag can tell the screen was
 * dismissed. The shared list must already hold at least one entry when the activity object is
 * created.
 */
package com.tortevo.iplphotosuiteapp;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import java.util.Random;

public class IPL_AutoGameInter extends AppCompatActivity {
    ImageView iv_close,iv_main;
    Random ran;
    /**
     * Filled while the instance is constructed, before onCreate runs, so get(0) throws if the
     * shared list is empty at that moment; whatever strings the entry holds are passed to the
     * image loader unchanged.
     */
    String img[] = {IPL_SplashScreen.xnsvideo_data.get(0).image1, IPL_SplashScreen.xnsvideo_data.get(0).image2, IPL_SplashScreen.xnsvideo_data.get(0).image3};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipl_activity_auto_game_inter);

        iv_close=findViewById(R.id.iv_close);
        iv_main=findViewById(R.id.iv_main);
        ran =new Random();
        // nextInt(img.length) returns 0, 1 or 2, so each image is equally likely; for example, 2
        // loads image3.
        int rannum =  ran.nextInt(img.length);
        Picasso.with(getApplicationContext()).load(img[rannum]).into(iv_main);
        iv_close.setOnClickListener(new CloseClickListener());
        iv_main.setOnClickListener(new MainImageClickListener());
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set on every back press, the same as the close button, so both exits leave the flag in
        // the same state.
        AdShownState.adClosed = true;
        finish();
    }
    public class MainImageClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Without a connection only a toast appears; the mode match uses equals, so it is
            // case-sensitive, and "off" or any unmatched value opens nothing.
            if (isNetworkAvailable()) {
                if (IPL_SplashScreen.xnsvideo_data.get(0).chkintergamead.equals("gamezop")) {
                    openGamezopAd();
                } else if (IPL_SplashScreen.xnsvideo_data.get(0).chkintergamead.equals("qureka")) {
                    openQurekaAd();
                } else if (IPL_SplashScreen.xnsvideo_data.get(0).chkintergamead.equals("three")) {
                    openThreeAd();
                } else if (IPL_SplashScreen.xnsvideo_data.get(0).chkintergamead.equals("off")) {
                }
            }else {
                Toast.makeText(IPL_AutoGameInter.this, "Connect Internet", Toast.LENGTH_SHORT).show();

            }
        }
    }
    public class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Marks the ad as dismissed before the activity finishes.
            AdShownState.adClosed = true;
            finish();
        }
    }
    /**
     * Builds an ACTION_VIEW intent with the extras a custom-tabs browser reads: a null session
     * binder, a toolbar color from R.color.colorPrimary, and instant apps enabled; the three open
     * methods differ only in which URL field they read.
     */
    public void openGamezopAd() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle bundle = new Bundle();
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(bundle);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getToolbarColor(IPL_AutoGameInter.this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        CustomTabRequest tabRequest = new CustomTabRequest(intent, null);
        // Pins resolution to the com.android.chrome package; any handling of a missing package is
        // left to CustomTabsHelper.launchCustomTab.
        tabRequest.intent.setPackage("com.android.chrome");

        // The URL comes from the server config; Uri.parse does not validate it, so a malformed
        // value reaches the launch unchanged.
        Uri uri = Uri.parse(IPL_SplashScreen.xnsvideo_data.get(0).gamezop_url);
        tabRequest.intent.setData(uri);
        CustomTabsHelper.launchCustomTab(IPL_AutoGameInter.this, tabRequest.intent, tabRequest.options);
    }

    /**
     * Same steps as openGamezopAd, but the target is qureka_url.
     */
    public void openQurekaAd() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle bundle = new Bundle();
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(bundle);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getToolbarColor(IPL_AutoGameInter.this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        CustomTabRequest tabRequest = new CustomTabRequest(intent, null);
        tabRequest.intent.setPackage("com.android.chrome");

        Uri uri = Uri.parse(IPL_SplashScreen.xnsvideo_data.get(0).qureka_url);
        tabRequest.intent.setData(uri);
        CustomTabsHelper.launchCustomTab(IPL_AutoGameInter.this, tabRequest.intent, tabRequest.options);
    }
    /**
     * Same steps as openGamezopAd, but the target is three_url.
     */
    public void openThreeAd() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle bundle = new Bundle();
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(bundle);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getToolbarColor(IPL_AutoGameInter.this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        CustomTabRequest tabRequest = new CustomTabRequest(intent, null);
        tabRequest.intent.setPackage("com.android.chrome");

        Uri uri = Uri.parse(IPL_SplashScreen.xnsvideo_data.get(0).three_url);
        tabRequest.intent.setData(uri);
        CustomTabsHelper.launchCustomTab(IPL_AutoGameInter.this, tabRequest.intent, tabRequest.options);
    }
    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected; any exception, such as a SecurityException when the network-state permission is
     * absent, is logged and treated as no network.
     */
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
        } catch (Exception exception) {
            Log.e("Connectivity Exception", exception.getMessage());
        }
        return false;
    }
}

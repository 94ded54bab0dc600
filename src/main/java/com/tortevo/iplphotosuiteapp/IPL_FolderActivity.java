/*
 * Shows the image files from a folder named after the app on external storage in a three-column
 * grid, with remotely configured ads around it. onCreate reads mode strings from
 * IPL_SplashScreen.xnsvideo_data.get(0) to pick which native, banner, MREC and interstitial setup
 * to run and which GIF buttons to show. It then lists the folder into two parallel arrays of paths
 * and names that feed GalleryAdapter. A grid tap stores clickedPosition and shows a loaded
 * interstitial whose close callback opens showImageZoomDialog for that position, or opens the
 * dialog at once. The dialog shares the image through MediaStore, or deletes the file and restarts
 * the activity so the arrays are rebuilt.
 */
package com.tortevo.iplphotosuiteapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.tortevo.iplphotosuiteapp.adapter.GalleryAdapter;
import com.startapp.android.publish.ads.banner.Mrec;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * One screen that both hosts the ad placements and owns the folder listing; the ad callbacks and
 * the grid click handler communicate only through the clickedPosition field.
 */
public class IPL_FolderActivity extends AppCompatActivity {

	/**
	 * Absolute paths of the folder entries, filled once in onCreate; a grid position is used
	 * directly as an index here, so it must stay in step with the order the adapter received.
	 */
	private String[] polifilepathstr;
	/**
	 * File names parallel to polifilepathstr: index i of both arrays comes from the same File in
	 * poligpelistfile.
	 */
	private String[] poligpepolifilenmstr;
	/**
	 * Raw result of listFiles; stays null when storage is not mounted, the path is not a directory
	 * or the listing fails, which onCreate treats differently from an empty array.
	 */
	private File[] poligpelistfile;
	File polifile;
	RecyclerView poligv;
    GalleryAdapter folderAdapter;
    ScrollView scrollView;
    /**
     * Position of the last tapped grid item, written before any interstitial is shown so the
     * ad-closed callbacks can open the zoom dialog for the right image after the ad is dismissed.
     */
    int clickedPosition;
    /**
     * Native ad template that setupAdMobNative makes visible and fills once an ad arrives.
     */
    IPL_TemplateView template1;
      //ADMOB
    public com.google.android.gms.ads.InterstitialAd ad_InterstitialAd;

    // FACEBOOK
    private InterstitialAd fb_interstitialAd;
    /**
     * Kept as a field so the load callback can compare the delivered ad against the current
     * request and ignore any other.
     */
    private NativeBannerAd fb_nativeBannerAd;
    private NativeAdLayout fb_nativeAdLayout;
    private LinearLayout fb_adView;

    // APPNEXT
    BannerView bannerView1;
    BannerView bannerView_native;
    Interstitial apnxt_interstitialAd;

    //StartApp Native ads
    RelativeLayout startappnative_mainLayout;

    /**
     * Not read or written anywhere in this class.
     */
    private Dialog progressDialog;
    /**
     * Set to this in onCreate; showImageZoomDialog shows its dialog only while this is non-null.
     */
    private Activity activity;

    /**
     * Optional tappable GIFs; odd and even mode strings decide their visibility and what a tap
     * opens.
     */
    GifImageView gamegif1,gamegif2;
    RelativeLayout admob_showing;

	/**
	 * Static so the static showNoFavorites can reach it; it holds the view from the most recent
	 * onCreate.
	 */
	static LinearLayout politxtnofav;

	/**
	 * Reveals the empty-folder message; onCreate calls it only when the folder listing succeeded
	 * and returned zero entries.
	 */
	public static void showNoFavorites() {
		politxtnofav.setVisibility(LinearLayout.VISIBLE);
	}

	/**
	 * Reports a network as usable only when an active network exists and is both available and
	 * connected; any exception while querying is logged and yields false, so callers fall back to
	 * their offline path.
	 */
	public boolean isNetworkAvailable() {

        try
        {
            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected();
        }
        catch(Exception e)
        {
            Log.e("Connectivity Exception",e.getMessage());
        }
        return false;
    }

    //ADMOB BANNER
    public void setupAdMobBanner()
    {
        try
        {
            // The view is built and attached only when AdConfig.ADMOB_FETCH_IDS is set; otherwise
            // l_adview stays empty, and any exception is swallowed so a failed banner does not
            // stop onCreate.
            if (AdConfig.ADMOB_FETCH_IDS) {
                com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this.getApplicationContext());
                com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                adView.setAdUnitId(AdConfig.ADMOB_BANNER_AD);
                adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                adView.loadAd(adRequest);
                LinearLayout layout = findViewById(R.id.l_adview);
                layout.addView(adView);
            }
        }catch (Exception e){}

    }

    //ADMOB NATIVE
    public void setupAdMobNative()
    {
        // The template is filled from the loaded callback rather than here, because loadAd returns
        // before an ad is available.
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this,AdConfig.ADMOB_NATIVE_AD);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            @SuppressLint("NewApi")
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd)
            {

                TemplateStyles styles = new TemplateStyles.Builder().build();
                // Template styles are default builder values; the template view stays in whatever
                // visibility the layout gives it until an ad is delivered.
                IPL_FolderActivity.this.template1.setVisibility(LinearLayout.VISIBLE);
                IPL_FolderActivity.this.template1.setStyles(styles);
                IPL_FolderActivity.this.template1.setNativeAd(unifiedNativeAd);
            }
        });
        com.google.android.gms.ads.AdLoader adLoader = builder.build();
        com.google.android.gms.ads.AdRequest req = new com.google.android.gms.ads.AdRequest.Builder().build();
        adLoader.loadAd(req);
    }

    //ADMOB INTER
    public void setupAdMobInterstitial()
    {
        // The object is created even when AdConfig.isActive_adMob is false, so the click handler's
        // null check passes; isLoaded then stays false and a tap opens the dialog directly.
        ad_InterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {

                    ad_InterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    ad_InterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdClosed()
                        {
                            // Both branches of check_localad open the same dialog, so the zoomed
                            // image appears after the ad whatever the flag holds.
                            if (IPL_SplashScreen.xnsvideo_data.get(0).check_localad) {
                                showImageZoomDialog(clickedPosition);
                            } else {
                                showImageZoomDialog(clickedPosition);
                            }
                            // Requests the next ad right after the close, so a later grid tap can
                            // again show an ad before the image.
                            loadAdMobInterstitialRequest();
                        }

                        @Override
                        public void onAdLoaded() {
                        }
                    });
                    loadAdMobInterstitialRequest();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Builds a fresh request and loads it into ad_InterstitialAd; it is called once from setup and
     * again after every close, and assumes setupAdMobInterstitial has already created the ad
     * object.
     */
    private void loadAdMobInterstitialRequest()
    {
        com.google.android.gms.ads.AdRequest.Builder requestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
        requestBuilder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        com.google.android.gms.ads.AdRequest request = requestBuilder.build();
        ad_InterstitialAd.loadAd(request);
    }

    /**
     * Inflates the native banner row into native_banner_ad_container and binds the ad to it; only
     * the title and call-to-action views are registered as clickable, with the icon passed as the
     * media view.
     */
    private void showFbNativeBanner(NativeBannerAd nativeBannerAd)
    {
        // Detaches the ad from any views it was registered with before, since it is registered
        // again below.
        nativeBannerAd.unregisterView();
        fb_nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        fb_adView = (LinearLayout) inflater.inflate(R.layout.ipl_fb_nativebanner, fb_nativeAdLayout, false);
        // Each call appends a new row to the container, so calling this twice stacks two rows.
        fb_nativeAdLayout.addView(fb_adView);
        RelativeLayout adChoicesContainer = fb_adView.findViewById(R.id.ad_choices_container1);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, fb_nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = fb_adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = fb_adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = fb_adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = fb_adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = fb_adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row layout does not shift
        // when the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(
                fb_adView, nativeAdIconView, clickableViews);
    }

    //FB INTERS
    public void setupFbInterstitial()
    {
        // The placement comes from fb_mycreationitmclkinter; the same field also serves as the
        // placement for setupAppnextInterstitial.
        this.fb_interstitialAd = new InterstitialAd(this, IPL_SplashScreen.xnsvideo_data.get(0).fb_mycreationitmclkinter);
        try {
            this.fb_interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    // Both branches open the zoom dialog for clickedPosition; after that a new ad
                    // is loaded so the next tap can show one.
                    if (IPL_SplashScreen.xnsvideo_data.get(0).check_localad) {
                        showImageZoomDialog(clickedPosition);
                    }
                    else
                    {
                        showImageZoomDialog(clickedPosition);
                    }
                    fb_interstitialAd.loadAd();
                }
                @SuppressLint("WrongConstant")
                @Override
                public void onError(Ad ad, AdError adError) {}
                @Override
                public void onAdLoaded(Ad ad) {}
                @Override
                public void onAdClicked(Ad ad) {}
                @Override
                public void onLoggingImpression(Ad ad) {}
            });
            fb_interstitialAd.loadAd();
        } catch (Exception e) {

        }
    }

    //FB BANNER
    public void setupFbBanner()
    {
        try
        {
            RelativeLayout adContainer = findViewById(R.id.adViewContainer);
            // Fixed 320x50 banner added to adViewContainer; every listener callback is empty, so a
            // failed load just leaves the container blank.
            AdView fb_adView = new AdView(this, IPL_SplashScreen.xnsvideo_data.get(0).fb_mycreationbannerad, AdSize.BANNER_320_50);
            fb_adView.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {}
                @Override
                public void onAdLoaded(Ad ad)
                {}
                @Override
                public void onAdClicked(Ad ad) {}
                @Override
                public void onLoggingImpression(Ad ad) {}
            });
            adContainer.addView(fb_adView);
            fb_adView.loadAd();
        }catch (Exception e){}

    }

    //FB NATIVE BANNER
    public void setupFbNativeBanner()
    {
        // Placement comes from fb_mycreationnativead; the loaded callback hands the ad to
        // showFbNativeBanner.
        fb_nativeBannerAd = new NativeBannerAd(this, IPL_SplashScreen.xnsvideo_data.get(0).fb_mycreationnativead);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {}
            @Override
            public void onError(Ad ad, AdError adError) {}
            @Override
            public void onAdLoaded(Ad ad)
            {
                // Ignores callbacks for any ad other than the one stored in fb_nativeBannerAd, so
                // only the current request fills the layout.
                if (fb_nativeBannerAd == null || fb_nativeBannerAd != ad) {
                    return;
                }

                showFbNativeBanner(fb_nativeBannerAd);
            }
            @Override
            public void onAdClicked(Ad ad) {}
            @Override
            public void onLoggingImpression(Ad ad) {}
        };

        fb_nativeBannerAd.loadAd(fb_nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    //APPNEXT BANNER
    public void setupAppnextBanner()
    {
        try
        {
            bannerView1 = findViewById(R.id.banner1);
            // The placement id is read from fb_mycreationbannerad, the same config field that
            // setupFbBanner uses for its banner.
            bannerView1.setPlacementId(IPL_SplashScreen.xnsvideo_data.get(0).fb_mycreationbannerad);
            bannerView1.loadAd(new BannerAdRequest());
            bannerView1.setVisibility(View.VISIBLE);
            bannerView1.setBannerListener(new BannerListener() {
                @Override
                public final void onError(AppnextError error) {
                    // Forwards to the listener's default handling; the banner view is already
                    // visible at this point even if nothing loads.
                    super.onError(error);}

            });
        }catch (Exception e){}

    }

    //APPNEXT NATIVE BANNER
    public void setupAppnextNative()
    {
        try
        {
            bannerView_native = findViewById(R.id.bannernative);
            // Uses fb_mycreationnativead as the placement, the field setupFbNativeBanner also
            // reads.
            bannerView_native.setPlacementId(IPL_SplashScreen.xnsvideo_data.get(0).fb_mycreationnativead);
            bannerView_native.loadAd(new BannerAdRequest());
            bannerView_native.setVisibility(View.VISIBLE);
            bannerView_native.setBannerListener(new BannerListener() {
                @Override
                public final void onError(AppnextError error) {
                    super.onError(error);}

            });
        }catch (Exception e){}
    }

    //APPNEXT INTER
    public void setupAppnextInterstitial()
    {
        // Starts loading immediately; the click handler checks isAdLoaded, so a tap before loading
        // finishes goes straight to the dialog.
        this.apnxt_interstitialAd = new Interstitial(this, IPL_SplashScreen.xnsvideo_data.get(0).fb_mycreationitmclkinter);
        this.apnxt_interstitialAd.loadAd();
        // Opens the dialog for the stored position when the ad closes; unlike the other two
        // interstitial setups, this callback does not request another ad.
        this.apnxt_interstitialAd.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                showImageZoomDialog(clickedPosition);
            }
        });
        this.apnxt_interstitialAd.setOnAdErrorCallback(new OnAdError() {
            @SuppressLint("WrongConstant")
            @Override
            public void adError(String error) {}
        });
    }

    /**
     * Launches IPL_MainActivity without calling super or finish, so this activity stays underneath
     * it on the back stack.
     */
    @Override
    public void onBackPressed()
    {
        Intent intent = new Intent(IPL_FolderActivity.this, IPL_MainActivity.class);
        startActivity(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipl_activity_folder);
        // Walks the whole content tree once so every TextView, buttons included, gets the asset
        // font before any ads are added.
        applyFontToViews(this, findViewById(android.R.id.content));
        scrollView = findViewById(R.id.scrollView);
        // Scrolls the ScrollView to the top of its content.
        scrollView.fullScroll(View.FOCUS_UP);
        startappnative_mainLayout = findViewById(R.id.mainLayout);
        template1 = findViewById(R.id.my_template1);
        politxtnofav = findViewById(R.id.ll_nofav);
        admob_showing = findViewById(R.id.admob_showing);
        gamegif1 = findViewById(R.id.gamegif1);
        gamegif2 = findViewById(R.id.gamegif2);

        // Set before any ad setup runs in this activity.
        AdLifecycle.adShown = true;

        activity = this;
        if (isNetworkAvailable())
        {
            // Each of the four mode groups is checked independently; a value matching none of its
            // strings leaves that slot's layout as inflated with no ad requested.
            if (IPL_SplashScreen.xnsvideo_data.get(0).mycreationnativemode.equals("fb")) {
                setupFbNativeBanner();
            }
            else if (IPL_SplashScreen.xnsvideo_data.get(0).mycreationnativemode.equals("admob")) {
                setupAdMobNative();
            }
            else if (IPL_SplashScreen.xnsvideo_data.get(0).mycreationnativemode.equals("appnext")) {
                setupAppnextNative();
            }
            else if (IPL_SplashScreen.xnsvideo_data.get(0).mycreationnativemode.equals("off")) {
                findViewById(R.id.startonenativelay).setVisibility(View.GONE);
            }

            if (IPL_SplashScreen.xnsvideo_data.get(0).mycreationbannermode.equals("fb")) {
                setupFbBanner();
            }
            else if (IPL_SplashScreen.xnsvideo_data.get(0).mycreationbannermode.equals("admob")) {
                setupAdMobBanner();
            }
            else if (IPL_SplashScreen.xnsvideo_data.get(0).mycreationbannermode.equals("appnext")) {
                setupAppnextBanner();
            }
            else if (IPL_SplashScreen.xnsvideo_data.get(0).mycreationbannermode.equals("off")) {
                findViewById(R.id.startonebannerlay).setVisibility(View.GONE);
            }

            //START

            if (IPL_SplashScreen.xnsvideo_data.get(0).startappnativemode.equals("start")) {
                startappnative_mainLayout.setVisibility(View.VISIBLE);
                Mrec mrecAd = new Mrec(this);
                RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                rParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                rParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                startappnative_mainLayout.addView(mrecAd, rParams);
            }
            else if (IPL_SplashScreen.xnsvideo_data.get(0).startappnativemode.equals("off")) {
                startappnative_mainLayout.setVisibility(View.GONE);
            }

            //INTERS
            if (IPL_SplashScreen.xnsvideo_data.get(0).mycreationitmclkmode.equals("fb")) {
                setupFbInterstitial();
            }
            else if (IPL_SplashScreen.xnsvideo_data.get(0).mycreationitmclkmode.equals("admob")) {
                setupAdMobInterstitial();
            }
            else if (IPL_SplashScreen.xnsvideo_data.get(0).mycreationitmclkmode.equals("appnext")) {
                setupAppnextInterstitial();
            }

            // The three non-off values make gamegif1 visible; the click listener below uses the
            // same value again to choose which URL to open.
            if (IPL_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("off"))
            {
                gamegif1.setVisibility(View.GONE);
            }
            else if (IPL_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop"))
            {
                gamegif1.setVisibility(View.VISIBLE);
            }
            else if (IPL_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("qureka"))
            {
                gamegif1.setVisibility(View.VISIBLE);
            }
            else if (IPL_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("three"))
            {
                gamegif1.setVisibility(View.VISIBLE);
            }

            if (IPL_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("off"))
            {
                gamegif2.setVisibility(View.GONE);
            }
            else if (IPL_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("gamezop"))
            {
                gamegif2.setVisibility(View.VISIBLE);
            }
            else if (IPL_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("qureka"))
            {
                gamegif2.setVisibility(View.VISIBLE);
            }
            else if (IPL_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("three"))
            {
                gamegif2.setVisibility(View.VISIBLE);
            }

        }
        else
        {
            // When offline no ad or GIF mode is applied, but the click listeners and the folder
            // listing below still run.
            Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
        }

        // Reads the mode at click time, so a GIF left visible by the layout but with the mode
        // "off" or unknown does nothing when tapped.
        gamegif1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (IPL_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")) {
                    openGamezop();
                }
                else if (IPL_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("qureka")) {
                    openQureka();
                }
                else if (IPL_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("three")) {
                    openThreeGame();
                }
            }
        });

        gamegif2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (IPL_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("gamezop")) {
                    openGamezop();
                }
                else if (IPL_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("qureka")) {
                    openQureka();
                }
                else if (IPL_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("three")) {
                    openThreeGame();
                }
            }
        });

        // The folder is created if missing; mkdirs returns false when it already exists, which is
        // ignored, and the isDirectory check below decides whether it can be listed.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            polifile = new File("/sdcard/" + getString(R.string.app_name));
            polifile.mkdirs();

        } else
        {
            Toast.makeText(IPL_FolderActivity.this, R.string.error_sdcard, Toast.LENGTH_LONG).show();
        }

        // When storage is not mounted polifile stays null, this block is skipped, and both arrays
        // stay null.
        if (polifile != null && polifile.isDirectory())
        {
	        Log.v("Entered", "Police suite photo editor list of files");

            poligpelistfile = polifile.listFiles();
            if (poligpelistfile != null)
            {
                // Example: a folder with 3 images gives both arrays length 3, with path and name
                // at the same index coming from the same File.
                polifilepathstr = new String[poligpelistfile.length];
                poligpepolifilenmstr = new String[poligpelistfile.length];

                for (int i = 0; i < poligpelistfile.length; i++)
                {
		            Log.v("path"+i,poligpelistfile[i].getAbsolutePath());
                    polifilepathstr[i] = poligpelistfile[i].getAbsolutePath();
                    poligpepolifilenmstr[i] = poligpelistfile[i].getName();
                }
            }
        }

        // The empty-folder message appears only for a successful listing with zero entries; a null
        // listing goes to the else branch, where polifilepathstr is null, so neither the message
        // nor the grid is set up.
        if (poligpelistfile != null && poligpelistfile.length == 0)
        {
            Log.v("polifile", polifile.getAbsolutePath());
            showNoFavorites();
        }
        else
        {
            poligv = findViewById(R.id.img_gridview);
            // Example: 7 files give a grid of three rows, holding 3, 3 and 1 items.
            if (polifilepathstr != null && polifilepathstr.length > 0)
            {
                folderAdapter = new GalleryAdapter(this, polifilepathstr, poligpepolifilenmstr);
                poligv.setAdapter(folderAdapter);
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
                poligv.setLayoutManager(layoutManager);

                poligv.addOnItemTouchListener(new com.tortevo.iplphotosuiteapp.RecyclerItemTouchListener(this, poligv, new com.tortevo.iplphotosuiteapp.RecyclerItemTouchListener.ItemClickCallback() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Stored before the ad decision because when an ad is shown the dialog is
                        // opened later, from that network's close callback.
                        clickedPosition = position;
                        if (isNetworkAvailable())
                        {
                            if (IPL_SplashScreen.xnsvideo_data.get(0).mycreationitmclkmode.equals("admob")) {
                                if (AdConfig.ADMOB_FETCH_IDS) {
                                    // If the ad has not loaded yet the tap falls back to opening
                                    // the image at once, so it is never lost.
                                    if (ad_InterstitialAd != null && ad_InterstitialAd.isLoaded()) {
                                        ad_InterstitialAd.show();
                                    } else {
                                        showImageZoomDialog(clickedPosition);
                                    }
                                } else {
                                    showImageZoomDialog(clickedPosition);
                                }
                            }
                            else if (IPL_SplashScreen.xnsvideo_data.get(0).mycreationitmclkmode.equals("fb")) {
                                if (fb_interstitialAd != null && fb_interstitialAd.isAdLoaded())
                                {
                                    fb_interstitialAd.show();
                                } else {
                                    showImageZoomDialog(clickedPosition);
                                }
                            }
                            else if (IPL_SplashScreen.xnsvideo_data.get(0).mycreationitmclkmode.equals("appnext")) {
                                if (apnxt_interstitialAd != null && apnxt_interstitialAd.isAdLoaded())
                                {
                                    apnxt_interstitialAd.showAd();
                                } else {
                                    showImageZoomDialog(clickedPosition);
                                }
                            }
                            else if (IPL_SplashScreen.xnsvideo_data.get(0).mycreationitmclkmode.equals("off")) {
                                // A mode matching none of these strings makes the tap do nothing.
                                showImageZoomDialog(clickedPosition);
                            }
                        }
                        else {
                            Toast.makeText(IPL_FolderActivity.this, "Connect Internet", Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));
            }
        }
    }

    /**
     * Recurses through ViewGroups and sets the asset font on each TextView it reaches; the
     * typeface is loaded again for each TextView, and since each call has its own try, a failure
     * is logged and the other views are still visited.
     */
    private void applyFontToViews(Context context, View view) {
        try {
            if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    applyFontToViews(context, vg.getChildAt(i));
                }
            } else if (view instanceof TextView) {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font.ttf");
                ((TextView) view).setTypeface(typeface);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a borderless dialog showing the full decoded file at position, with share and delete
     * actions; position indexes polifilepathstr, so it must be within the array filled in
     * onCreate.
     */
    @SuppressLint("ResourceType")
    private void showImageZoomDialog(final int position)
    {
        final Dialog dialog = new Dialog(IPL_FolderActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.ipl_imagezoom);
        // decodeFile returns null for a file it cannot decode; the ImageView is then empty and
        // sharing reports the generic error.
        final Bitmap bmp = BitmapFactory.decodeFile(polifilepathstr[position]);
        ImageView imageView = dialog.findViewById(R.id.imageView1);
        imageView.setImageBitmap(bmp);

        // A newly built dialog is never already showing, so in practice this depends only on
        // activity being set.
        if (activity != null && !dialog.isShowing())
        {
            dialog.show();
        }

        dialog.findViewById(R.id.img_share).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Sharing inserts a fresh copy into MediaStore each time and shares the returned
                // content URI rather than the file path.
                String bitmapPath = bmp != null ? saveBitmapToGallery(getApplicationContext(), bmp) : null;

                // A null or empty result means the file did not decode or the insert failed, and
                // the user gets the generic error toast.
                if (v != null && bitmapPath != null && !(bitmapPath.isEmpty()))
                {
                    try
                    {
                        Uri bmpUri = Uri.parse(bitmapPath);

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/jpeg");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                        // A chooser is used so the user picks the receiving app; an exception on
                        // launch shows the no-app toast.
                        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_img)));
                    }
                    catch (Exception e)
                    {

                        Toast.makeText(IPL_FolderActivity.this, "No app found to do this operation.", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
                else
                {
                    Toast.makeText(IPL_FolderActivity.this, "Something went wrong. Please try again later", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Deleting asks for confirmation first; only the positive button touches the file.
        dialog.findViewById(R.id.img_delete).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(IPL_FolderActivity.this);
                builder.setMessage(R.string.delete_like);
                builder.setTitle(R.string.delete);
                builder.setCancelable(true);
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The result of delete is not checked, so the refresh and restart below
                        // run even if the file remains.
                        File file = new File(polifilepathstr[position]);
                        file.delete();
                        folderAdapter.refresh();
                        poligv.setAdapter(folderAdapter);

                        // Restarting with the same intent reruns onCreate, which relists the
                        // folder; the path and name arrays are fixed at creation and would
                        // otherwise still hold the deleted entry.
                        final Intent intent = getIntent();
                        dialog.dismiss();
                        finish();
                        startActivity(intent);
                    }
                });

                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Closes the zoomed image dialog as well
                        dialog.dismiss();
                    }
                });

                // The message view exists only after show, so the font is applied to it after the
                // dialog is on screen.
                android.app.AlertDialog alert = builder.show();
                TextView messageText = alert.findViewById(android.R.id.message);

                Typeface typeface1 = Typeface.createFromAsset(getAssets(),"font.ttf"); // Font for the dialog message
                messageText.setTypeface(typeface1);
            }
        });
    }

    /**
     * The three open methods differ only in which URL field they read from xnsvideo_data.get(0).
     */
    public  void  openGamezop()    // Opens the Gamezop URL in Chrome as a custom tab
    {
        String defaultUrl = IPL_SplashScreen.xnsvideo_data.get(0).gamezop_url;

        Intent intent = new Intent(Intent.ACTION_VIEW);

        Bundle sessionBundleTemp = new Bundle();
        // The custom-tabs protocol requires the session extra to be present for the browser to
        // treat the intent as a custom tab; a null binder means no session is tied to it.
        sessionBundleTemp.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(sessionBundleTemp);
        // Raw extra keys are set directly on the intent instead of using the custom-tabs builder.
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getToolbarColor(IPL_FolderActivity.this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabRequest customTabRequestTemp = new CustomTabRequest(intent, null);
        // Pins the browser package for the URL. The options passed below are null.
        customTabRequestTemp.intent.setPackage("com.android.chrome");
        // The URL is parsed as given; a null field fails in Uri.parse before any launch.
        customTabRequestTemp.intent.setData(Uri.parse(defaultUrl));
        CustomTabsHelper.launchCustomTab(IPL_FolderActivity.this, customTabRequestTemp.intent, customTabRequestTemp.options);
    }

    public void openThreeGame()   // Opens the "three" URL in Chrome as a custom tab
    {
        // URL for the "three" game mode, used by either GIF when its mode is set to that value.
        String defaultUrl = IPL_SplashScreen.xnsvideo_data.get(0).three_url;

        Intent intent = new Intent(Intent.ACTION_VIEW);

        Bundle sessionBundleTemp = new Bundle();
        sessionBundleTemp.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(sessionBundleTemp);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getToolbarColor(IPL_FolderActivity.this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabRequest customTabRequestTemp = new CustomTabRequest(intent, null);
        customTabRequestTemp.intent.setPackage("com.android.chrome");
        customTabRequestTemp.intent.setData(Uri.parse(defaultUrl));
        CustomTabsHelper.launchCustomTab(IPL_FolderActivity.this, customTabRequestTemp.intent, customTabRequestTemp.options);
    }

    public void openQureka()  // Opens the Qureka URL in Chrome as a custom tab
    {
        // Same launch sequence as openGamezop, with its own URL field.
        String defaultUrl = IPL_SplashScreen.xnsvideo_data.get(0).qureka_url;

        Intent intent = new Intent(Intent.ACTION_VIEW);

        Bundle sessionBundleTemp = new Bundle();
        sessionBundleTemp.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(sessionBundleTemp);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getToolbarColor(IPL_FolderActivity.this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabRequest customTabRequestTemp = new CustomTabRequest(intent, null);
        customTabRequestTemp.intent.setPackage("com.android.chrome");
        customTabRequestTemp.intent.setData(Uri.parse(defaultUrl));
        CustomTabsHelper.launchCustomTab(IPL_FolderActivity.this, customTabRequestTemp.intent, customTabRequestTemp.options);
    }

	// Inserts the bitmap into the MediaStore and returns its content URI string (null on failure)
	public String saveBitmapToGallery(Context context, Bitmap image)
	{
        // Each call adds a new gallery entry with the fixed title "Title" and no description.
        return MediaStore.Images.Media.insertImage(context.getContentResolver(),
                image, "Title", null);
	}

    @Override
    protected void onPause()
    {
        // AdLifecycle is detached here and attached again in onResume, so both calls run once per
        // pause/resume cycle.
        AdLifecycle.detach();
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        // Passes this activity on each resume, before the superclass's own resume work.
        AdLifecycle.attach(this);
        super.onResume();
    }

}

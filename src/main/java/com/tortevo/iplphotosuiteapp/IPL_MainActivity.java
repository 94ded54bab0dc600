/*
 * Runs the main photo screen, where the user picks a gallery image, takes a camera photo or opens
 * a folder screen, and the screen shows ads from several networks along the way. onCreate reads
 * mode strings from the first entry of IPL_MyApplication.xnsvideo_data and
 * IPL_SplashScreen.xnsvideo_data to choose which network fills the native, banner and interstitial
 * slots and which game cards appear. Each of the three buttons stores tappedButton and then either
 * shows a loaded interstitial or runs its action at once; the interstitial's close callback reads
 * tappedButton to run the action it held back. The camera path sets root and fname before
 * launching, and onActivityResult rebuilds the same Uri from them to start the cropper, whose
 * bitmap goes to ImageHolder.img_cut before IPL_First_Activity opens.
 */
package com.tortevo.iplphotosuiteapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAdRequest;
import com.appnext.nativeads.NativeAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.tortevo.iplphotosuiteapp.utils.AppUtils;
import com.tortevo.iplphotosuiteapp.utils.ImageHolder;
import com.tortevo.iplphotosuiteapp.utils.PrefsKeys;
import com.startapp.android.publish.ads.banner.Mrec;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class IPL_MainActivity extends AppCompatActivity {
    /**
     * Request code for the camera capture; onActivityResult compares reqCode with it to tell a
     * returning capture from a returning crop, which arrives under
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    protected static final int REQUEST_CAMERA = 1;
    public static final String TAG = "IPL_MainActivity";
    /**
     * Holds the inflated Facebook native layout; setupFacebookBanner declares a local adView of
     * another type that hides this field inside that method.
     */
    private LinearLayout adView;

    AppUtils util;

    ColorDrawable background;
    /**
     * Created only by setupFacebookInterstitial, so it stays null unless mainthreebtnmode is "fb";
     * the button handlers check for null before asking isAdLoaded.
     */
    private InterstitialAd fb_interstitialAd;
    /**
     * Kept as a field so the load callback can compare the ad it receives with the one most
     * recently requested.
     */
    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;
    /**
     * AdMob native template, made visible only once an ad has loaded into it.
     */
    IPL_TemplateView template1;
    ImageView game_card1, game_card2;
    RelativeLayout startappnative_mainLayout;
    /**
     * Appnext interstitial; null unless mainthreebtnmode is "appnext", and each button checks for
     * null before using it.
     */
    Interstitial apnxt_interstitialAd;
    ScrollView scrollView;
    /**
     * Constructed whenever setupAdMobInterstitial runs, but it gets a unit id and a listener, and
     * starts loading, only when both AdConfig.isActive_adMob and AdConfig.ADMOB_FETCH_IDS are
     * true.
     */
    private com.google.android.gms.ads.InterstitialAd ad_InterstitialAd;
    /**
     * fname and root are rewritten just before each camera launch; createTempImageUri and
     * onActivityResult both read them, so they must still name the file of the capture that is
     * returning.
     */
    private String fname;
    private String root;
    // Which button was tapped: 1 = gallery, 2 = camera, 3 = folder
    int tappedButton;
    SharedPreferences closeAppList;
    /**
     * Views for the Appnext native ad, bound by findAppnextViews in onCreate so they exist before
     * the native ad's load callback fills them.
     */
    ImageView imageView;
    TextView textView, rating, description;
    NativeAdView nativeAdView;
    MediaView mediaView;
    Button button;
    ProgressBar progressBar;
    BannerView bannerView1;

    /**
     * Joins root and fname into a File and asks FileProvider for a content Uri under the authority
     * packageName + ".provider", which has to match a provider declared for the app; FileProvider
     * throws IllegalArgumentException if the path is outside its configured paths. For example,
     * root "/storage/emulated/0" and fname "1234567890123.jpg" give a content Uri for that file,
     * which the camera app can write through once it has the write grant.
     */
    private Uri createTempImageUri() {
        File file = new File(root, fname);
        Uri tempFileUri;
        tempFileUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
        Log.e("tempuri path", tempFileUri.getPath());
        Log.e("tempuri url", tempFileUri.toString());
        return tempFileUri;
    }

    /**
     * Called from the Facebook native ad's load callback. It first unregisters any earlier
     * binding, inflates the rectangle layout into native_ad_container, puts the AdChoices view in
     * front of it, fills the text fields and registers the layout for interaction.
     */
    private void bindFacebookNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();
        nativeAdContainer = findViewById(R.id.native_ad_container);

        LayoutInflater inflater = LayoutInflater.from(this);
        adView = (LinearLayout) inflater.inflate(R.layout.ipl_fb_rectangle_layout, nativeAdContainer, false);
        nativeAdContainer.addView(adView);


        // This is the same container as nativeAdContainer; inserting at index 0 places the
        // AdChoices view before the ad layout that was just added.
        LinearLayout adChoicesContainer = findViewById(R.id.native_ad_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);


        // These lookups go through the activity's findViewById, so they find the ids only because
        // the inflated layout was already added to the container above.
        AdIconView nativeAdIcon = findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action);


        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());

        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button are passed as clickable, so taps on the
        // body or social context don't open the ad.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Registering the View and the clickable views with the native ad instance.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Uses the fb_mainnativead placement of the first config entry. Load errors are ignored, which
     * leaves native_ad_container empty.
     */
    private void loadFacebookNativeAd() {
        nativeAd = new NativeAd(this, IPL_MyApplication.xnsvideo_data.get(0).fb_mainnativead);
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Skips binding when the field has been cleared or replaced by a newer request
                // since this load began, so a stale ad is never drawn.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                bindFacebookNativeAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        };
        nativeAd.setAdListener(nativeAdListener);
        // Loading is asynchronous; the views are filled later, in onAdLoaded.
        nativeAd.loadAd();
    }

    /**
     * Sends a new request to ad_InterstitialAd, which must already have its unit id set; it is
     * called only from setupAdMobInterstitial after setAdUnitId, and again when an ad closes.
     */
    private void loadAdMobInterstitialAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest request = builder.build();
        ad_InterstitialAd.loadAd(request);
    }

    /**
     * Must run after setContentView and before setupAppnextNativeAd's callback can fire, because
     * that callback writes straight into these fields.
     */
    private void findAppnextViews() {
        nativeAdView = findViewById(R.id.na_view);
        progressBar = findViewById(R.id.progressBar);
        imageView = findViewById(R.id.na_icon);
        textView = findViewById(R.id.na_title);
        mediaView = findViewById(R.id.na_media);
        button = findViewById(R.id.install);
        rating = findViewById(R.id.rating);
        description = findViewById(R.id.description);
    }

    /**
     * Stores a non-null cropped bitmap in the static ImageHolder.img_cut for the next screen. Both
     * branches open IPL_First_Activity, so with a null bitmap the holder keeps whatever it held
     * before.
     */
    private void handleCroppedBitmap(Bitmap bitmap){
        if (bitmap!= null) {
            ImageHolder.img_cut = bitmap;
            startActivity(new Intent(IPL_MainActivity.this, IPL_First_Activity.class));
        }else{
            startActivity(new Intent(IPL_MainActivity.this, IPL_First_Activity.class));
        }
    }


    /**
     * The AdMob interstitial object is created first and outside the flag checks, so the buttons'
     * null check passes whenever this method ran. Any exception during setup is swallowed, and the
     * buttons then find isLoaded false and run the action directly.
     */
    public void setupAdMobInterstitial() {

        ad_InterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    ad_InterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    ad_InterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdLoaded() {

                        }


                        // Runs the action stored in tappedButton for the button that led to the ad,
                        // then requests a new ad for the next tap.
                        @Override
                        @SuppressLint("WrongConstant")
                        public void onAdClosed() {
                           // Both branches of check_localad run the same three actions.
                           // tappedButton holds a single value, so at most one of the three
                           // independent ifs fires.
                           if(IPL_MyApplication.xnsvideo_data.get(0).check_localad){
                               if (tappedButton == 1) {
                                   CropImage.activity().start(IPL_MainActivity.this);
                               }
                               if (tappedButton == 2) {
                                   // A fresh timestamp name is used for each capture, so each
                                   // photo targets its own file; for example, a currentTimeMillis
                                   // of 1234567890123 gives "1234567890123.jpg" under the external
                                   // storage root.
                                   root = Environment.getExternalStorageDirectory().toString();
                                   fname = System.currentTimeMillis() + ".jpg";
                                   // The content Uri from createTempImageUri goes in EXTRA_OUTPUT,
                                   // and the write-grant flag lets the camera app write to it; the
                                   // result comes back to onActivityResult with REQUEST_CAMERA.
                                   Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE_SECURE);
                                   intent.putExtra(MediaStore.EXTRA_OUTPUT, createTempImageUri());
                                   intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                   startActivityForResult(intent, REQUEST_CAMERA);
                               }

                               if (tappedButton == 3) {
                                   Intent intent1 = new Intent(IPL_MainActivity.this, IPL_FolderActivity.class);
                                   startActivity(intent1);
                               }
                           }else{
                               if (tappedButton == 1) {
                                   CropImage.activity().start(IPL_MainActivity.this);
                               }
                               if (tappedButton == 2) {
                                   root = Environment.getExternalStorageDirectory().toString();
                                   fname = System.currentTimeMillis() + ".jpg";
                                   Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE_SECURE);
                                   intent.putExtra(MediaStore.EXTRA_OUTPUT, createTempImageUri());
                                   intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                   startActivityForResult(intent, REQUEST_CAMERA);
                               }

                               if (tappedButton == 3) {
                                   Intent intent1 = new Intent(IPL_MainActivity.this, IPL_FolderActivity.class);
                                   startActivity(intent1);
                               }
                           }
                            loadAdMobInterstitialAd();
                        }
                    });
                    // First load. Until it finishes, isLoaded reports false, so early taps skip
                    // the ad and run their action directly.
                    loadAdMobInterstitialAd();
                }
            } catch (Exception e) {
            }

        }

    }

    /**
     * Builds a standard BANNER-size AdMob view with the application context, starts its load and
     * adds it to l_adview. Nothing happens when ADMOB_FETCH_IDS is false, and exceptions are
     * swallowed, so a missing container simply leaves no banner.
     */
    public void setupAdMobBanner() {

        try {
            if (AdConfig.ADMOB_FETCH_IDS) {
                com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(getApplicationContext());
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.setAdUnitId(AdConfig.ADMOB_BANNER_AD);
                mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                mAdView.loadAd(adRequest);

                LinearLayout linearLayout = findViewById(R.id.l_adview);
                linearLayout.addView(mAdView);
            }
        } catch (Exception e) {

        }


    }

    /**
     * Loading starts before the callbacks are attached. The close callback runs the action stored
     * in tappedButton.
     */
    public void setupAppnextInterstitial() {
        // Uses the fb_mainthreebtninter placement, the same config field the Facebook interstitial
        // reads.
        apnxt_interstitialAd = new Interstitial(this, IPL_MyApplication.xnsvideo_data.get(0).fb_mainthreebtninter);
        apnxt_interstitialAd.loadAd();

        apnxt_interstitialAd.setOnAdClosedCallback(new OnAdClosed() {

            @Override
            @SuppressLint("WrongConstant")
            public void onAdClosed() {
                // This close callback does not ask for another ad, while the AdMob and Facebook
                // ones do; the buttons run their action directly whenever isAdLoaded reports
                // false.
                if (tappedButton == 1) {
                    CropImage.activity().start(IPL_MainActivity.this);
                }
                if (tappedButton == 2) {
                    root = Environment.getExternalStorageDirectory().toString();
                    fname = System.currentTimeMillis() + ".jpg";
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE_SECURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, createTempImageUri());
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivityForResult(intent, REQUEST_CAMERA);
                }

                if (tappedButton == 3) {
                    Intent intent1 = new Intent(IPL_MainActivity.this, IPL_FolderActivity.class);
                    startActivity(intent1);
                }
            }
        });

        // Errors are ignored here; the button handlers decide only by isAdLoaded.
        apnxt_interstitialAd.setOnAdErrorCallback(new OnAdError() {
            @Override
            @SuppressLint("WrongConstant")
            public void adError(String error) {

            }
        });
    }

    /**
     * The local nativeAd is an Appnext ad and hides the Facebook field of the same name. It reads
     * the fb_mainnativead placement, the same field loadFacebookNativeAd uses.
     */
    public void setupAppnextNativeAd() {
        com.appnext.nativeads.NativeAd nativeAd = new com.appnext.nativeads.NativeAd(this, IPL_MyApplication.xnsvideo_data.get(0).fb_mainnativead);
        nativeAd.setPrivacyPolicyColor(0);
        nativeAd.setAdListener(new com.appnext.nativeads.NativeAdListener() {
            @Override
            public void adImpression(com.appnext.nativeads.NativeAd ad) {
                super.adImpression(ad);
            }

            @Override
            public void onAdClicked(com.appnext.nativeads.NativeAd ad) {
                super.onAdClicked(ad);
            }

            @Override
            public void onAdLoaded(com.appnext.nativeads.NativeAd ad, AppnextAdCreativeType adCreativeType) {
                super.onAdLoaded(ad, adCreativeType);

                // On load, the ad view is shown and the spinner hidden. The icon is then fetched
                // by URL into imageView, and the title, media, rating and description are filled
                // before the view is registered for clicks and attached to the ad.
                nativeAdView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                ad.downloadAndDisplayImage(getApplicationContext(), imageView, ad.getIconURL());
                textView.setText(ad.getAdTitle());
                ad.setMediaView(mediaView);
                rating.setText(ad.getStoreRating());
                description.setText(ad.getAdDescription());
                ad.registerClickableViews(nativeAdView);
                ad.setNativeAdView(nativeAdView);
            }

            @Override
            public void onError(com.appnext.nativeads.NativeAd ad, AppnextError adError) {
                super.onError(ad, adError);
                // On error only the spinner is hidden; nativeAdView keeps whatever visibility the
                // layout gave it.
                progressBar.setVisibility(View.GONE);
            }
        });

        // Requests all creative types but caches only static assets, and asks for short,
        // low-quality video.
        nativeAd.loadAd(new NativeAdRequest()
                .setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY)
                .setCreativeType(NativeAdRequest.CreativeType.ALL)
                .setVideoLength(NativeAdRequest.VideoLength.SHORT)
                .setVideoQuality(NativeAdRequest.VideoQuality.LOW));
    }

    /**
     * Binds banner1 from the layout to the fb_mainactbannerad placement and makes it visible
     * before the load finishes. Any exception, such as a missing view, is swallowed.
     */
    public void setupAppnextBanner() {
        try {
            bannerView1 = findViewById(R.id.banner1);
            bannerView1.setPlacementId(IPL_MyApplication.xnsvideo_data.get(0).fb_mainactbannerad);
            bannerView1.loadAd(new BannerAdRequest());
            bannerView1.setVisibility(View.VISIBLE);

            bannerView1.setBannerListener(new BannerListener() {

                @Override
                public void onError(AppnextError error) {
                    super.onError(error);

                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Builds a Custom Tabs intent by hand with raw extra keys. The SESSION extra, present even
     * with a null binder, is what marks an ACTION_VIEW intent as a custom tab request; a toolbar
     * colour and instant-app support are added as well. The intent is wrapped in a
     * CustomTabRequest with null options, limited to one browser package, pointed at gamezop_url
     * and handed to CustomTabsHelper.launchCustomTab.
     */
    @SuppressLint("NewApi")
    public void openGamezopGame() {

        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        Bundle b = new Bundle();
        b.putBinder("android.support.customtabs.extra.SESSION", null);
        viewIntent.putExtras(b);
        viewIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                CustomTabsHelper.getToolbarColor(this, R.color.colorPrimary));
        viewIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        CustomTabRequest customTabRequest = new CustomTabRequest(viewIntent, null);
        // setPackage limits the intent to that one package instead of letting the system choose a
        // browser.
        customTabRequest.intent.setPackage("com.android.chrome");
        customTabRequest.intent.setData(Uri.parse(IPL_MyApplication.xnsvideo_data.get(0).gamezop_url));
        CustomTabsHelper.launchCustomTab(this, customTabRequest.intent, customTabRequest.options);

    }

    /**
     * Returns true only when there is an active network that reports itself both available and
     * connected. Any exception is logged and treated as offline. onCreate and every button tap
     * call it before touching ads.
     */
    public boolean isInternetConnected() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected();
        } catch (Exception ex) {
            Log.e("Connectivity Exception", ex.getMessage());
            return false;
        }
    }

    /**
     * Creates a 320x50 Facebook banner for the fb_mainactbannerad placement, adds it to
     * adViewContainer and then starts the load. The listener ignores every event, and exceptions
     * during setup are swallowed.
     */
    public void setupFacebookBanner() {

        try {
            RelativeLayout relativeLayout = findViewById(R.id.adViewContainer);
            AdView adView = new AdView(this, IPL_MyApplication.xnsvideo_data.get(0).fb_mainactbannerad, AdSize.BANNER_320_50);

            AdListener adListener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };

            adView.setAdListener(adListener);
            relativeLayout.addView(adView);
            adView.loadAd();
        } catch (Exception e) {
        }
    }


    /**
     * The interstitial object is created outside the try, so the buttons can check it for null and
     * ask isAdLoaded even if the listener setup failed.
     */
    public void setupFacebookInterstitial() {
        fb_interstitialAd = new InterstitialAd(this, IPL_MyApplication.xnsvideo_data.get(0).fb_mainthreebtninter);


        try {
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                // After dismissal, runs the action for tappedButton and then loads a fresh ad,
                // since each load can be shown once.
                @Override
                public void onInterstitialDismissed(Ad ad) {
                   // Same dispatch as the AdMob close callback: the value of tappedButton picks
                   // the gallery crop, the camera capture or the folder screen, whichever branch
                   // check_localad selects.
                   if(IPL_MyApplication.xnsvideo_data.get(0).check_localad){
                       if (tappedButton == 1) {
                           CropImage.activity().start(IPL_MainActivity.this);
                       }
                       if (tappedButton == 2) {
                           root = Environment.getExternalStorageDirectory().toString();
                           fname = System.currentTimeMillis() + ".jpg";
                           Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE_SECURE);
                           intent.putExtra(MediaStore.EXTRA_OUTPUT, createTempImageUri());
                           intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                           startActivityForResult(intent, REQUEST_CAMERA);
                       }

                       if (tappedButton == 3) {
                           Intent intent1 = new Intent(IPL_MainActivity.this, IPL_FolderActivity.class);
                           startActivity(intent1);
                       }
                   }else{
                       if (tappedButton == 1) {
                           CropImage.activity().start(IPL_MainActivity.this);
                       }
                       if (tappedButton == 2) {
                           root = Environment.getExternalStorageDirectory().toString();
                           fname = System.currentTimeMillis() + ".jpg";
                           Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE_SECURE);
                           intent.putExtra(MediaStore.EXTRA_OUTPUT, createTempImageUri());
                           intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                           startActivityForResult(intent, REQUEST_CAMERA);
                       }

                       if (tappedButton == 3) {
                           Intent intent1 = new Intent(IPL_MainActivity.this, IPL_FolderActivity.class);
                           startActivity(intent1);
                       }
                   }
                    fb_interstitialAd.loadAd();
                }

                @SuppressLint("WrongConstant")
                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };

            fb_interstitialAd.setAdListener(interstitialAdListener);
            // First load; until it completes, isAdLoaded is false and the buttons act directly.
            fb_interstitialAd.loadAd();
        } catch (Exception e) {

        }
    }

    /**
     * Requests a unified native ad for AdConfig.ADMOB_NATIVE_AD. Unlike the AdMob banner and
     * interstitial, it is not gated on ADMOB_FETCH_IDS, only on the isActive_adMob check in
     * onCreate. When the ad arrives, template1 is revealed, styled with the background field and
     * given the ad.
     */
    public void setupAdMobNativeAd() {
        AdLoader.Builder loaderBuilder = new AdLoader.Builder(IPL_MainActivity.this, AdConfig.ADMOB_NATIVE_AD);
        loaderBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {

                        template1.setVisibility(View.VISIBLE);
                        TemplateStyles.Builder builder = new TemplateStyles.Builder();
                        builder.withBackground(background);

                        TemplateStyles styles = builder.build();
                        template1.setStyles(styles);
                        template1.setNativeAd(nativeAd);

                    }
                });

        AdLoader adLoader = loaderBuilder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same Custom Tabs launch as openGamezopGame, but it opens qureka_url from
     * IPL_MyApplication.xnsvideo_data.
     */
    public void openQurekaGame() {

        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        Bundle b = new Bundle();
        b.putBinder("android.support.customtabs.extra.SESSION", null);
        viewIntent.putExtras(b);
        viewIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                CustomTabsHelper.getToolbarColor(this, R.color.colorPrimary));
        viewIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        CustomTabRequest customTabRequest = new CustomTabRequest(viewIntent, null);
        customTabRequest.intent.setPackage("com.android.chrome");
        customTabRequest.intent.setData(Uri.parse(IPL_MyApplication.xnsvideo_data.get(0).qureka_url));
        CustomTabsHelper.launchCustomTab(this, customTabRequest.intent, customTabRequest.options);

    }
    /**
     * Same as openGamezopGame except for the URL, read through IPL_SplashScreen.xnsvideo_data,
     * the same list as IPL_MyApplication.xnsvideo_data.
     */
    public void openThreeGame() {

        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        Bundle b = new Bundle();
        b.putBinder("android.support.customtabs.extra.SESSION", null);
        viewIntent.putExtras(b);
        viewIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                CustomTabsHelper.getToolbarColor(this, R.color.colorPrimary));
        viewIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        CustomTabRequest customTabRequest = new CustomTabRequest(viewIntent, null);
        customTabRequest.intent.setPackage("com.android.chrome");
        customTabRequest.intent.setData(Uri.parse(IPL_SplashScreen.xnsvideo_data.get(0).three_url));
        CustomTabsHelper.launchCustomTab(this, customTabRequest.intent, customTabRequest.options);

    }
    /**
     * Any result other than RESULT_OK, such as a cancelled capture or crop, shows the
     * image_invalid toast and returns early, before super is called. A successful capture starts
     * the cropper on the captured file. A successful crop decodes the cropped Uri into a Bitmap
     * and passes it to handleCroppedBitmap. An IOException is only printed, and no screen opens.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent intent) {
        if (resultCode != RESULT_OK) {
            Toast.makeText(getApplicationContext(), R.string.image_invalid, Toast.LENGTH_LONG).show();
            return;
        } else {
            if (reqCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
                // The Uri is rebuilt from root and fname, which must still hold the values set
                // before the capture launched, so the cropper opens the file the camera wrote.
                CropImage.activity(createTempImageUri()).start(IPL_MainActivity.this);
            }else if (reqCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // Result of the crop screen
                try {
                    Log.v("Cropimage uri", "" + CropImage.getActivityResult(intent).getUri());
                    Bitmap img_cut = MediaStore.Images.Media.getBitmap(this.getContentResolver(),
                            CropImage.getActivityResult(intent).getUri());
                    handleCroppedBitmap(img_cut);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        super.onActivityResult(reqCode, resultCode, intent);
    }

    /**
     * Replaces the default back behaviour. It opens IPL_Start_Two_Activity and does not call
     * super, so this activity is not finished and stays on the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(IPL_MainActivity.this, IPL_Start_Two_Activity.class);
        startActivity(intent);
    }

    /**
     * Order matters here. setContentView comes first so findAppnextViews and the other lookups
     * find their views. Ad slots are configured only when online and AdConfig.isActive_adMob is
     * true. The game-card and button listeners are attached in every case.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipl_activity_main);

        findAppnextViews();
        util = new AppUtils(this);

        scrollView = findViewById(R.id.scrollView);
        // Scrolls the content back to the top when the screen opens.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        template1 = findViewById(R.id.my_mid_template);
        AdLifecycle.adShown = true;
        startappnative_mainLayout = findViewById(R.id.mainLayout);
        game_card1 = findViewById(R.id.game_card1);
        game_card2 = findViewById(R.id.game_card2);

        closeAppList = getSharedPreferences(PrefsKeys.CLOSE_APP_JSON, Context.MODE_PRIVATE);

        // When offline, no ad object is created and the interstitial fields stay null. The buttons
        // also check connectivity themselves and show a toast instead of acting.
        if (isInternetConnected()) {
            if (AdConfig.isActive_adMob) {
                // Each slot compares its mode string with fixed values; a value that matches none
                // of them leaves the slot as the layout defines it. For example, mainnativemode
                // "admob" loads the AdMob template, and "off" hides starttwonativelay.
                if (IPL_MyApplication.xnsvideo_data.get(0).mainnativemode.equals("fb")) {
                    loadFacebookNativeAd();
                } else if (IPL_MyApplication.xnsvideo_data.get(0).mainnativemode.equals("admob")) {
                    setupAdMobNativeAd();
                } else if (IPL_MyApplication.xnsvideo_data.get(0).mainnativemode.equals("appnext")) {
                    setupAppnextNativeAd();
                } else if (IPL_MyApplication.xnsvideo_data.get(0).mainnativemode.equals("off")) {
                    findViewById(R.id.starttwonativelay).setVisibility(View.GONE);
                }
                if (IPL_MyApplication.xnsvideo_data.get(0).mainactbannermode.equals("fb")) {
                    setupFacebookBanner();
                } else if (IPL_MyApplication.xnsvideo_data.get(0).mainactbannermode.equals("admob")) {
                    setupAdMobBanner();
                } else if (IPL_MyApplication.xnsvideo_data.get(0).mainactbannermode.equals("appnext")) {
                    setupAppnextBanner();
                } else if (IPL_MyApplication.xnsvideo_data.get(0).mainactbannermode.equals("off")) {
                    findViewById(R.id.starttwobannerlay).setVisibility(View.GONE);
                }
                // With startappnativemode "start", a StartApp Mrec is added to mainLayout, centred
                // horizontally and aligned to the top.
                if (IPL_MyApplication.xnsvideo_data.get(0).startappnativemode.equals("start")) {
                    startappnative_mainLayout.setVisibility(View.VISIBLE);
                    Mrec mrec = new Mrec(this);
                    RelativeLayout.LayoutParams mrec2Params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    mrec2Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    mrec2Params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    startappnative_mainLayout.addView(mrec, mrec2Params);
                } else if (IPL_MyApplication.xnsvideo_data.get(0).startappnativemode.equals("off")) {
                    startappnative_mainLayout.setVisibility(View.GONE);
                }
                // There is no "off" branch here, because with "off" the button handlers run their
                // action without consulting any interstitial.
                if (IPL_MyApplication.xnsvideo_data.get(0).mainthreebtnmode.equals("fb")) {
                    setupFacebookInterstitial();
                } else if (IPL_MyApplication.xnsvideo_data.get(0).mainthreebtnmode.equals("admob")) {
                    setupAdMobInterstitial();
                } else if (IPL_MyApplication.xnsvideo_data.get(0).mainthreebtnmode.equals("appnext")) {
                    setupAppnextInterstitial();
                }
                // The odd card, game_card1, follows check_oddgamemode and the even card,
                // game_card2, follows check_evengamemode. Each card is shown for "gamezop",
                // "qureka" or "three" and hidden for "off"; any other value leaves it as laid out.
                if (IPL_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("off")) {
                    game_card1.setVisibility(View.GONE);
                } else if (IPL_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")) {
                    game_card1.setVisibility(View.VISIBLE);
                } else if (IPL_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("qureka")) {
                    game_card1.setVisibility(View.VISIBLE);
                }else if (IPL_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("three")) {
                    game_card1.setVisibility(View.VISIBLE);
                }
                if (IPL_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("off")) {
                    game_card2.setVisibility(View.GONE);
                } else if (IPL_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("gamezop")) {
                    game_card2.setVisibility(View.VISIBLE);
                } else if (IPL_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("qureka")) {
                    game_card2.setVisibility(View.VISIBLE);
                }else if (IPL_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("three")) {
                    game_card2.setVisibility(View.VISIBLE);
                }
            }
        } else {
            Toast.makeText(this, "Connect Internet", Toast.LENGTH_LONG).show();
        }
        // The click opens the game matching the current mode; with "off" or an unknown value the
        // tap does nothing.
        game_card1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (IPL_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")) {
                    openGamezopGame();
                } else if (IPL_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("qureka")) {
                    openQurekaGame();
                }else if (IPL_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("three")) {
                    openThreeGame();
                }
            }
        });
        game_card2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (IPL_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("gamezop")) {
                    openGamezopGame();
                } else if (IPL_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("qureka")) {
                    openQurekaGame();
                }else if (IPL_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("three")) {
                    openThreeGame();
                }
            }
        });
        // tappedButton is set before anything else so that whichever interstitial closes later
        // knows to start the cropper. If an ad of the configured network is loaded it is shown and
        // the crop starts on close; otherwise the crop starts now. For example, mode "fb" with no
        // ad loaded goes straight to CropImage. With a mode string matching none of the four
        // values, the tap does nothing beyond setting tappedButton.
        findViewById(R.id.gallery_icon).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                tappedButton = 1;
                if (isInternetConnected()) {
                    if (IPL_MyApplication.xnsvideo_data.get(0).mainthreebtnmode.equals("admob")) {
                        if (AdConfig.ADMOB_FETCH_IDS) {
                            if (ad_InterstitialAd != null && ad_InterstitialAd.isLoaded()) {
                                ad_InterstitialAd.show();
                            } else {
                                CropImage.activity().start(IPL_MainActivity.this);
                            }
                        } else {
                            CropImage.activity().start(IPL_MainActivity.this);
                        }
                    } else if (IPL_MyApplication.xnsvideo_data.get(0).mainthreebtnmode.equals("fb")) {
                        if (fb_interstitialAd != null && fb_interstitialAd.isAdLoaded()) {
                            fb_interstitialAd.show();
                        } else {
                            CropImage.activity().start(IPL_MainActivity.this);
                        }
                    } else if (IPL_MyApplication.xnsvideo_data.get(0).mainthreebtnmode.equals("appnext")) {
                        if (apnxt_interstitialAd != null && apnxt_interstitialAd.isAdLoaded()) {
                            apnxt_interstitialAd.showAd();
                        } else {
                            CropImage.activity().start(IPL_MainActivity.this);
                        }
                    } else if (IPL_MyApplication.xnsvideo_data.get(0).mainthreebtnmode.equals("off")) {
                        CropImage.activity().start(IPL_MainActivity.this);
                    }
                } else {
                    Toast.makeText(IPL_MainActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same decision as the gallery button with tappedButton 2. Every direct path sets root and
        // fname right before building the capture Uri, because createTempImageUri and
        // onActivityResult depend on them.
        findViewById(R.id.camera_icon).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                tappedButton = 2;
                if (isInternetConnected()) {
                    if (IPL_MyApplication.xnsvideo_data.get(0).mainthreebtnmode.equals("admob")) {
                        if (AdConfig.ADMOB_FETCH_IDS) {
                            if (ad_InterstitialAd != null && ad_InterstitialAd.isLoaded()) {
                                ad_InterstitialAd.show();
                            } else {
                                root = Environment.getExternalStorageDirectory().toString();
                                fname = System.currentTimeMillis() + ".jpg";
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE_SECURE);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, createTempImageUri());
                                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                startActivityForResult(intent, REQUEST_CAMERA);
                            }
                        } else {
                            root = Environment.getExternalStorageDirectory().toString();
                            fname = System.currentTimeMillis() + ".jpg";
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE_SECURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, createTempImageUri());
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            startActivityForResult(intent, REQUEST_CAMERA);
                        }
                    } else if (IPL_MyApplication.xnsvideo_data.get(0).mainthreebtnmode.equals("fb")) {
                        if (fb_interstitialAd != null && fb_interstitialAd.isAdLoaded()) {
                            fb_interstitialAd.show();
                        } else {
                            root = Environment.getExternalStorageDirectory().toString();
                            fname = System.currentTimeMillis() + ".jpg";
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE_SECURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, createTempImageUri());
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            startActivityForResult(intent, REQUEST_CAMERA);
                        }
                    } else if (IPL_MyApplication.xnsvideo_data.get(0).mainthreebtnmode.equals("appnext")) {
                        if (apnxt_interstitialAd != null && apnxt_interstitialAd.isAdLoaded()) {
                            apnxt_interstitialAd.showAd();
                        } else {
                            root = Environment.getExternalStorageDirectory().toString();
                            fname = System.currentTimeMillis() + ".jpg";
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE_SECURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, createTempImageUri());
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            startActivityForResult(intent, REQUEST_CAMERA);
                        }
                    } else if (IPL_MyApplication.xnsvideo_data.get(0).mainthreebtnmode.equals("off")) {
                        root = Environment.getExternalStorageDirectory().toString();
                        fname = System.currentTimeMillis() + ".jpg";
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE_SECURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, createTempImageUri());
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        startActivityForResult(intent, REQUEST_CAMERA);
                    }
                } else {
                    Toast.makeText(IPL_MainActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same decision with tappedButton 3; the deferred or direct action opens
        // IPL_FolderActivity.
        findViewById(R.id.folder_icon).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                tappedButton = 3;
                if (isInternetConnected()) {
                    if (IPL_MyApplication.xnsvideo_data.get(0).mainthreebtnmode.equals("admob")) {
                        if (AdConfig.ADMOB_FETCH_IDS) {
                            if (ad_InterstitialAd != null && ad_InterstitialAd.isLoaded()) {
                                ad_InterstitialAd.show();
                            } else {
                                Intent intent1 = new Intent(IPL_MainActivity.this, IPL_FolderActivity.class);
                                startActivity(intent1);
                            }
                        } else {
                            Intent intent1 = new Intent(IPL_MainActivity.this, IPL_FolderActivity.class);
                            startActivity(intent1);
                        }
                    } else if (IPL_MyApplication.xnsvideo_data.get(0).mainthreebtnmode.equals("fb")) {
                        if (fb_interstitialAd != null && fb_interstitialAd.isAdLoaded()) {
                            fb_interstitialAd.show();
                        } else {
                            Intent intent1 = new Intent(IPL_MainActivity.this, IPL_FolderActivity.class);
                            startActivity(intent1);
                        }
                    } else if (IPL_MyApplication.xnsvideo_data.get(0).mainthreebtnmode.equals("appnext")) {
                        if (apnxt_interstitialAd != null && apnxt_interstitialAd.isAdLoaded()) {
                            apnxt_interstitialAd.showAd();
                        } else {
                            Intent intent1 = new Intent(IPL_MainActivity.this, IPL_FolderActivity.class);
                            startActivity(intent1);
                        }
                    } else if (IPL_MyApplication.xnsvideo_data.get(0).mainthreebtnmode.equals("off")) {
                        Intent intent1 = new Intent(IPL_MainActivity.this, IPL_FolderActivity.class);
                        startActivity(intent1);
                    }
                } else {
                    Toast.makeText(IPL_MainActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        // AdLifecycle is detached before super.onPause and attached before super.onResume, so the
        // two calls pair up over each visible period of this activity.
        AdLifecycle.detach();
        super.onPause();
    }

    @Override
    protected void onResume() {
        AdLifecycle.attach(this);
        super.onResume();
    }
}

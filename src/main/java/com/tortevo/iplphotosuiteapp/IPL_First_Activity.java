/*
 * Runs a photo editor screen where a cut-out image from ImageHolder.img_cut sits in an EraserView
 * over a chosen background and overlay. In move mode the image can be dragged, pinched and
 * rotated, and in erase mode it is rubbed out with a cursor drawn above the finger. The activity
 * owns the stroke history lists al_strok and al_unstrok, and EraserView appends to, moves and
 * replays them, so the two share that state. EraserView builds its working bitmaps only in
 * onSizeChanged, so erasing, undo and reset work only after the view has been laid out. Tapping
 * done captures relAllDraw into ImageHolder.final_bitmap and opens IPL_FinalActivity, either at
 * once or from the close callback of an interstitial whose network comes from remote settings in
 * xnsvideo_data. Banner and interstitial setup and the game buttons' visibility are chosen from
 * the same settings in onCreate, and only when a connection is present.
 */
package com.tortevo.iplphotosuiteapp;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;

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
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.tortevo.iplphotosuiteapp.utils.ImageHolder;
import com.tortevo.iplphotosuiteapp.utils.Stroke;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

/**
 * View fields stay null until onCreate binds them with findViewById, so nothing that reads them
 * may run before that point.
 */
public class IPL_First_Activity extends AppCompatActivity {
    public static final int REQUEST_CODE_GALLERY1 = 1;
    /**
     * Created in onCreate from ImageHolder.img_cut and added to _root. The listeners below read
     * and write its fields directly, such as matrixLocal, matrixInvert, distance and brushSize.
     */
    EraserView drawImg;
    RelativeLayout rl_opacity_contrast;
    RelativeLayout rl_erase;

    LinearLayout ll_move;

    LinearLayout ll_erase;

    LinearLayout game_btn1;
    LinearLayout game_btn2;
   
    /**
     * Finished erase strokes in the order they were drawn. EraserView.redrawStrokes replays them
     * over the original image in this order, so the order decides the result.
     */
    ArrayList<Stroke> al_strok = new ArrayList<>();
    /**
     * Undone strokes, with the newest undo last, and redo takes from the end. Starting a new
     * stroke in erase mode clears this list, and setBitmap and a confirmed reset clear both lists.
     */
    ArrayList<Stroke> al_unstrok = new ArrayList<>();

    ImageView img_overlay;
    ImageView iv_background;
    ImageView iv_redo;
    ImageView iv_reset;
    ImageView iv_undo;
    ImageView iv_suit;
    ImageView iv_opacity;
    ImageView iv_done;
    HorizontalScrollView linBacks;
    HorizontalScrollView hsv_pimg;


    /**
     * Parent that receives drawImg in onCreate. sb_opacity sets the alpha of this whole group, so
     * all of its children fade together.
     */
    ViewGroup _root;
    int clickcount = 0;

    /**
     * Stays null until setupAdMobInterstitial runs, which happens only in admob done mode with a
     * connection. iv_done checks for null before using it.
     */
    public com.google.android.gms.ads.InterstitialAd ad_InterstitialAd;

    private void incrementClickCount() {
        clickcount++;
    }


    /**
     * Renders relAllDraw as it is now into a new ARGB_8888 bitmap of the same size. It must run
     * after layout, because a zero width or height makes Bitmap.createBitmap throw.
     */
    private Bitmap captureBitmap() {
        Bitmap returnedBitmap = Bitmap.createBitmap(relAllDraw.getWidth(), relAllDraw.getHeight(), Bitmap.Config.ARGB_8888);
        // Both cursor brushes go transparent first, so any ring or finger dot that
        // EraserView.onDraw paints in this pass is invisible in the capture. onResume sets them
        // back to 255 when the user returns.
        drawImg.smallBrush.setAlpha(0);
        drawImg.newBrush.setAlpha(0);
        Canvas canvas = new Canvas(returnedBitmap);
        relAllDraw.draw(canvas);
        return returnedBitmap;
    }

    AppCompatSeekBar sb_opacity;
    AppCompatSeekBar sb_contrast;
    AppCompatSeekBar seekBar_cursor;
    AppCompatSeekBar sb_distance;

    /**
     * Wires the mode buttons, sliders, panel toggles, history buttons and done button. It uses the
     * bound views and drawImg, so onCreate calls it only after findViewById and after creating the
     * EraserView.
     */
    private void setupListeners() {
        // ll_move is shown while the view is in move mode, and tapping it switches to erase mode.
        // ll_erase does the reverse, so after either tap exactly one of the two buttons is
        // visible.
        this.ll_move.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                incrementClickCount();
                EraserView eraserView = IPL_First_Activity.this.drawImg;
                eraserView.enableEraseMode();
                // Dragging and pinching change matrixLocal, but matrixInvert is recomputed only in
                // setBitmap and by these listener calls. Inverting again here makes strokes drawn
                // through scratchCanvas land under the cursor at the image's current position.
                // enableEraseMode has just set toggle, so this runs whenever bitmapCreate exists.
                if (eraserView.isToggle() && eraserView.bitmapCreate != null) {
                    eraserView.matrixLocal.invert(eraserView.matrixInvert);
                }
                // Entering erase mode shows rl_erase and hides every other panel, including the
                // background strip and the suit strip.
                IPL_First_Activity.this.rl_erase.setVisibility(View.VISIBLE);
                IPL_First_Activity.this.ll_erase.setVisibility(View.VISIBLE);
                IPL_First_Activity.this.ll_move.setVisibility(View.GONE);
                IPL_First_Activity.this.linBacks.setVisibility(View.GONE);
                IPL_First_Activity.this.rl_opacity_contrast.setVisibility(View.GONE);
                hsv_pimg.setVisibility(View.GONE);
            }
        });

        this.ll_erase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                incrementClickCount();
                EraserView eraserView = IPL_First_Activity.this.drawImg;
                eraserView.enableMoveMode();
                if (eraserView.isToggle() && eraserView.bitmapCreate != null) {
                    eraserView.matrixLocal.invert(eraserView.matrixInvert);
                }
                IPL_First_Activity.this.ll_move.setVisibility(View.VISIBLE);
                IPL_First_Activity.this.ll_erase.setVisibility(View.GONE);
                IPL_First_Activity.this.linBacks.setVisibility(View.GONE);
                IPL_First_Activity.this.rl_opacity_contrast.setVisibility(View.GONE);
                IPL_First_Activity.this.rl_erase.setVisibility(View.GONE);
                hsv_pimg.setVisibility(View.GONE);
            }
        });
        this.seekBar_cursor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Values up to 25 are ignored and keep the last size. Above that, brushSize takes
                // the progress value and the stroke width twice it, the cursor ring's diameter.
                if (i > 25) {

                    IPL_First_Activity.this.drawImg.largeBrush.setStrokeWidth(i * 2.0f);
                    IPL_First_Activity.this.drawImg.brushSize = i;
                }
                IPL_First_Activity.this.drawImg.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // distance is the gap in pixels between the finger and the cursor, and both onTouchEvent
        // and onDraw subtract it from the touch Y. Progress 60 gives 120, the value onCreate
        // starts with.
        this.sb_distance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                EraserView eraserView = IPL_First_Activity.this.drawImg;
                eraserView.distance = i * 2;
                eraserView.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // View alpha runs from 0 to 1, so progress 50 gives 0.5 and progress 100 gives full
        // opacity for _root and everything inside it.
        this.sb_opacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                IPL_First_Activity.this._root.setAlpha(i / 100.0f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Contrast becomes progress / 100, so 100 leaves colours unscaled and 200 doubles each RGB
        // channel in onDraw.
        this.sb_contrast.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                IPL_First_Activity.this.drawImg.set_contrast(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // These are set after the listener is attached. If 100 differs from the current progress,
        // the change fires set_contrast(100), which gives contrast 1.0 again, the same as the
        // EraserView default.
        this.sb_contrast.setMax(200);
        this.sb_contrast.setProgress(100);
        // Toggles the background strip. Whichever way it goes, the opacity panel, the erase panel
        // and the suit strip end up hidden.
        this.iv_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IPL_First_Activity.this.incrementClickCount();
                if (IPL_First_Activity.this.linBacks.getVisibility() == View.VISIBLE) {
                    IPL_First_Activity.this.linBacks.setVisibility(View.GONE);
                } else {
                    IPL_First_Activity.this.rl_opacity_contrast.setVisibility(View.GONE);
                    IPL_First_Activity.this.linBacks.setVisibility(View.VISIBLE);
                }
                IPL_First_Activity.this.rl_opacity_contrast.setVisibility(View.GONE);
                IPL_First_Activity.this.rl_erase.setVisibility(View.GONE);
                hsv_pimg.setVisibility(View.GONE);
            }
        });
        // Toggles the opacity and contrast panel and hides the background and suit strips.
        // rl_erase keeps whatever state it had.
        this.iv_opacity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IPL_First_Activity.this.incrementClickCount();
                if (IPL_First_Activity.this.rl_opacity_contrast.getVisibility() == View.VISIBLE) {
                    IPL_First_Activity.this.rl_opacity_contrast.setVisibility(View.GONE);
                } else {
                    IPL_First_Activity.this.rl_opacity_contrast.setVisibility(View.VISIBLE);
                }
                IPL_First_Activity.this.linBacks.setVisibility(View.GONE);
                hsv_pimg.setVisibility(View.GONE);
            }
        });
        // Toggles hsv_pimg and closes the opacity panel, the background strip and the erase panel.
        this.iv_suit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IPL_First_Activity.this.incrementClickCount();
                if (IPL_First_Activity.this.hsv_pimg.getVisibility() == View.VISIBLE) {
                    IPL_First_Activity.this.hsv_pimg.setVisibility(View.GONE);
                } else {
                    IPL_First_Activity.this.rl_opacity_contrast.setVisibility(View.GONE);
                    IPL_First_Activity.this.hsv_pimg.setVisibility(View.VISIBLE);
                }
                IPL_First_Activity.this.rl_opacity_contrast.setVisibility(View.GONE);
                IPL_First_Activity.this.linBacks.setVisibility(View.GONE);
                IPL_First_Activity.this.rl_erase.setVisibility(View.GONE);
            }
        });
        // drawImg.undo ends with toggle false and transformEnabled true. After this tap, touches
        // therefore move the image until a mode button calls enableEraseMode again.
        this.iv_undo.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                IPL_First_Activity.this.incrementClickCount();
                IPL_First_Activity.this.drawImg.undo();
                EraserView eraserView = IPL_First_Activity.this.drawImg;
                if (eraserView.isToggle() && eraserView.bitmapCreate != null) {
                    eraserView.matrixLocal.invert(eraserView.matrixInvert);
                }
                IPL_First_Activity.this.rl_opacity_contrast.setVisibility(View.GONE);
                IPL_First_Activity.this.linBacks.setVisibility(View.GONE);
                IPL_First_Activity.this.rl_erase.setVisibility(View.GONE);
                hsv_pimg.setVisibility(View.GONE);
            }
        });
        // Like undo, redo ends with toggle false, so erasing again needs enableEraseMode.
        this.iv_redo.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                IPL_First_Activity.this.incrementClickCount();
                IPL_First_Activity.this.drawImg.redo();
                EraserView eraserView = IPL_First_Activity.this.drawImg;
                if (eraserView.isToggle() && eraserView.bitmapCreate != null) {
                    eraserView.matrixLocal.invert(eraserView.matrixInvert);
                }
                IPL_First_Activity.this.rl_opacity_contrast.setVisibility(View.GONE);
                IPL_First_Activity.this.linBacks.setVisibility(View.GONE);
                IPL_First_Activity.this.rl_erase.setVisibility(View.GONE);
                hsv_pimg.setVisibility(View.GONE);
            }
        });
        // resetDrawing only opens a confirmation dialog. The stroke lists are cleared in the
        // dialog's yes handler, not here.
        this.iv_reset.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                IPL_First_Activity.this.drawImg.resetDrawing();
                IPL_First_Activity.this.rl_opacity_contrast.setVisibility(View.GONE);
                IPL_First_Activity.this.linBacks.setVisibility(View.GONE);
                IPL_First_Activity.this.rl_erase.setVisibility(View.GONE);
                hsv_pimg.setVisibility(View.GONE);
            }
        });
        // The done flow needs a connection. With none it only shows a toast, and nothing is
        // captured.
        this.iv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()){
                    // donebtnmode picks the path. For admob, fb or appnext, a loaded interstitial
                    // is shown and its close callback does the capture and navigation; when none
                    // is loaded, the capture happens now. off captures at once, and any other
                    // value makes the tap do nothing.
                    if (IPL_SplashScreen.xnsvideo_data.get(0).donebtnmode.equals("admob")) {
                        // With ADMOB_FETCH_IDS false, setupAdMobInterstitial never loaded an ad,
                        // so this path captures straight away.
                        if (AdConfig.ADMOB_FETCH_IDS) {
                            if (IPL_First_Activity.this.ad_InterstitialAd != null && IPL_First_Activity.this.ad_InterstitialAd.isLoaded()) {
                                IPL_First_Activity.this.ad_InterstitialAd.show();
                            } else {
                                ImageHolder.final_bitmap = IPL_First_Activity.this.captureBitmap();
                                IPL_First_Activity.this.startActivity(new Intent(IPL_First_Activity.this, IPL_FinalActivity.class));
                            }
                        } else {
                            ImageHolder.final_bitmap = IPL_First_Activity.this.captureBitmap();
                            IPL_First_Activity.this.startActivity(new Intent(IPL_First_Activity.this, IPL_FinalActivity.class));
                        }
                    } else if (IPL_SplashScreen.xnsvideo_data.get(0).donebtnmode.equals("fb")) {
                        if (fb_interstitialAd != null && fb_interstitialAd.isAdLoaded()) {
                            fb_interstitialAd.show();
                        } else {
                            ImageHolder.final_bitmap = IPL_First_Activity.this.captureBitmap();
                            IPL_First_Activity.this.startActivity(new Intent(IPL_First_Activity.this, IPL_FinalActivity.class));
                        }
                    } else if (IPL_SplashScreen.xnsvideo_data.get(0).donebtnmode.equals("appnext")) {
                        if (IPL_First_Activity.this.apnxt_interstitialAd != null && IPL_First_Activity.this.apnxt_interstitialAd.isAdLoaded()) {
                            IPL_First_Activity.this.apnxt_interstitialAd.showAd();
                        } else {
                            ImageHolder.final_bitmap = IPL_First_Activity.this.captureBitmap();
                            IPL_First_Activity.this.startActivity(new Intent(IPL_First_Activity.this, IPL_FinalActivity.class));
                        }
                    } else if (IPL_SplashScreen.xnsvideo_data.get(0).donebtnmode.equals("off")) {
                        ImageHolder.final_bitmap = IPL_First_Activity.this.captureBitmap();
                        IPL_First_Activity.this.startActivity(new Intent(IPL_First_Activity.this, IPL_FinalActivity.class));
                    }
                }else Toast.makeText(IPL_First_Activity.this, "Connect Internet",Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Needs ad_InterstitialAd with its ad unit already set. It runs once at setup and again after
     * each close, so a later done tap can show a fresh ad.
     */
    private void loadAdRequest() {
        com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        this.ad_InterstitialAd.loadAd(builder.build());
    }

    /**
     * The InterstitialAd object is created even when AdMob is inactive, so iv_done's null check
     * passes and isLoaded decides. The ad unit, the listener and the first load happen only when
     * both AdConfig flags are true, and any exception there is dropped.
     */
    public void setupAdMobInterstitial() {
        this.ad_InterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    this.ad_InterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    this.ad_InterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdClosed() {
                            if (IPL_MyApplication.xnsvideo_data.get(0).check_localad) {
                                ImageHolder.final_bitmap = IPL_First_Activity.this.captureBitmap();
                                IPL_First_Activity.this.startActivity(new Intent(IPL_First_Activity.this, IPL_FinalActivity.class));
                            } else {
                                ImageHolder.final_bitmap = IPL_First_Activity.this.captureBitmap();
                                IPL_First_Activity.this.startActivity(new Intent(IPL_First_Activity.this, IPL_FinalActivity.class));
                            }
                            // The next ad is requested after navigation starts, so a return to
                            // this screen can show another interstitial.
                            IPL_First_Activity.this.loadAdRequest();
                        }
                    });
                    loadAdRequest();
                }
            } catch (Exception unused) {
            }
        }

    }

  /**
   * Builds a standard banner and adds it to l_adview, but only when ADMOB_FETCH_IDS is true. A
   * missing container or a setup error is caught, and the screen then has no banner.
   */
  public void setupAdMobBanner() {
         try {
        if (AdConfig.ADMOB_FETCH_IDS) {
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(getApplicationContext());
         com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.setAdUnitId(AdConfig.ADMOB_BANNER_AD);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.loadAd(adRequest);
            LinearLayout layout = findViewById(R.id.l_adview);
            layout.addView(adView);
     }
        }catch (Exception e){

             }
  }
    /**
     * Interstitial created only in appnext done mode. Its placement comes from fb_donebtninter,
     * the same field the Facebook interstitial reads.
     */
    Interstitial apnxt_interstitialAd;

    /**
     * Loads right away and sets a close callback that captures the image and opens
     * IPL_FinalActivity. The error callback is empty, so a failed load only means iv_done takes
     * its no-ad path whenever isAdLoaded reports false.
     */
    public void setupAppnextInterstitial() {
        this.apnxt_interstitialAd = new Interstitial(this, IPL_MyApplication.xnsvideo_data.get(0).fb_donebtninter);
        this.apnxt_interstitialAd.loadAd();
        this.apnxt_interstitialAd.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                ImageHolder.final_bitmap = IPL_First_Activity.this.captureBitmap();
                IPL_First_Activity.this.startActivity(new Intent(IPL_First_Activity.this, IPL_FinalActivity.class));
            }
        });
        this.apnxt_interstitialAd.setOnAdErrorCallback(new OnAdError() {
            @SuppressLint("WrongConstant")
            @Override
            public void adError(String arg0) {
            }
        });
    }
    BannerView bannerView1;
    /**
     * Fills the banner1 view with the placement from fb_firstactbannerad and makes it visible. The
     * listener only forwards errors to the base class, and exceptions, such as from a missing
     * view, are caught.
     */
    public void setupAppnextBanner() {
        try {
            bannerView1 = findViewById(R.id.banner1);
        bannerView1.setPlacementId(IPL_SplashScreen.xnsvideo_data.get(0).fb_firstactbannerad);
        BannerAdRequest bannerAdRequest = new BannerAdRequest();
        bannerView1.loadAd(bannerAdRequest);
        bannerView1.setVisibility(View.VISIBLE);

        bannerView1.setBannerListener(new BannerListener(){
            @Override
            public final void onError(AppnextError appnextError) {
                super.onError(appnextError);
            }
        });

    }catch (Exception e){
        }
    }

    /**
     * Set in onCreate from createImageFile. It stays null if the file could not be created.
     */
    private File pfdmFileTemp;
    /**
     * Creates an empty .jpg in a pics folder under the shared Pictures directory.
     * File.createTempFile adds a random part after the JPEG_ plus yyyyMMdd_HHmmss prefix, so two
     * calls in the same second still get distinct names.
     */
    public File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp;
        File storage = new File(     Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "pics");
        // The result of mkdirs is not checked. If the folder cannot be made, createTempFile throws
        // IOException, which onCreate prints.
        storage.mkdirs();
        File image = File.createTempFile(imageFileName,  ".jpg", storage);
        return image;
    }

    /**
     * Opens gamezop_url as a Custom Tab. The SESSION binder extra, even with a null value, marks
     * the VIEW intent as a Custom Tabs request, and the toolbar colour comes from colorPrimary.
     */
    @SuppressLint("NewApi")
    public void openGamezop(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle b = new Bundle();
        b.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(b);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getToolbarColor(this, R.color.colorPrimary));
        // Set Instant Apps Option
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        CustomTabRequest request = new CustomTabRequest(intent, null);
        // The intent is pinned to one browser package before CustomTabsHelper.launchCustomTab
        // receives it, so the URL is directed at that app.
        request.intent.setPackage("com.android.chrome");
        request.intent.setData(Uri.parse(IPL_SplashScreen.xnsvideo_data.get(0).gamezop_url));
        CustomTabsHelper.launchCustomTab(this, request.intent, request.options);
    }

    /**
     * Returns true only when there is an active network that reports both available and connected.
     * No active network gives false, and any exception is logged and also gives false.
     */
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return false;
    }

    /**
     * Places a 320x50 banner for fb_firstactbannerad in adViewContainer. The view is added before
     * loadAd, the listener ignores every event, and an exception leaves the container empty.
     */
    public void setupFacebookBanner() {
        try {
            RelativeLayout adContainer = findViewById(R.id.adViewContainer);
            AdView adView = new AdView(this, IPL_MyApplication.xnsvideo_data.get(0).fb_firstactbannerad, AdSize.BANNER_320_50);
            adView.setAdListener(new AdListener() {
                public void onAdClicked(Ad arg0) {

                }

                public void onAdLoaded(Ad arg0) {
                }

                public void onError(Ad arg0, AdError arg1) {
                }

                public void onLoggingImpression(Ad arg0) {
                }
            });
            adContainer.addView(adView);
            adView.loadAd();
        } catch (Exception e) {
        }
    }

    /**
     * Created in setupFacebookInterstitial in fb done mode. iv_done checks for null and calls
     * isAdLoaded before showing it.
     */
    private InterstitialAd fb_interstitialAd;

    /**
     * The ad object is built outside the try, so the field is set even if listener setup or the
     * first load throws.
     */
    public void setupFacebookInterstitial() {
        this.fb_interstitialAd = new InterstitialAd(this, IPL_MyApplication.xnsvideo_data.get(0).fb_donebtninter);
        try {
            this.fb_interstitialAd.setAdListener(new InterstitialAdListener() {
                public void onAdClicked(Ad arg0) {
                }

                @SuppressLint("WrongConstant")
                public void onError(Ad arg0, AdError arg1) {
                }

                public void onAdLoaded(Ad adx) {
                }

                public void onLoggingImpression(Ad arg0) {

                }

                public void onInterstitialDisplayed(Ad ad) {
                }

                // On dismissal the edited image is captured and IPL_FinalActivity opens, then a
                // new ad is loaded for the next done tap.
                public void onInterstitialDismissed(Ad ad) {
                    if (IPL_SplashScreen.xnsvideo_data.get(0).check_localad) {
                        ImageHolder.final_bitmap = IPL_First_Activity.this.captureBitmap();
                        IPL_First_Activity.this.startActivity(new Intent(IPL_First_Activity.this, IPL_FinalActivity.class));
                    } else {
                        ImageHolder.final_bitmap = IPL_First_Activity.this.captureBitmap();
                        IPL_First_Activity.this.startActivity(new Intent(IPL_First_Activity.this, IPL_FinalActivity.class));
                    }
                    IPL_First_Activity.this.fb_interstitialAd.loadAd();
                }
            });
            this.fb_interstitialAd.loadAd();
        } catch (Exception e) {
         }
    }
    /**
     * Same Custom Tab launch as openGamezop, with qureka_url as the address.
     */
    public void openQureka() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle b = new Bundle();
        b.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(b);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getToolbarColor(this, R.color.colorPrimary));
        // Set Instant Apps Option
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        CustomTabRequest request = new CustomTabRequest(intent, null);
        request.intent.setPackage("com.android.chrome");
        request.intent.setData(Uri.parse(IPL_SplashScreen.xnsvideo_data.get(0).qureka_url));
        CustomTabsHelper.launchCustomTab(this, request.intent, request.options);
    }
    /**
     * Same Custom Tab launch again, this time for three_url.
     */
    public void openThreeGame(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle b = new Bundle();
        b.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(b);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getToolbarColor(this, R.color.colorPrimary));
        // Set Instant Apps Option
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        CustomTabRequest request = new CustomTabRequest(intent, null);
        request.intent.setPackage("com.android.chrome");
        request.intent.setData(Uri.parse(IPL_SplashScreen.xnsvideo_data.get(0).three_url));
        CustomTabsHelper.launchCustomTab(this, request.intent, request.options);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any result code other than RESULT_OK shows the invalid-image toast, whatever the
        // request.
        if (resultCode != RESULT_OK) {
            Toast.makeText(getApplicationContext(), R.string.image_invalid, Toast.LENGTH_LONG).show();
        } else if (requestCode == com.theartofdev.edmodo.cropper.CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Only the crop result sets the background, from the returned image URI. A read
            // failure is printed and keeps the old background.
            try {
                Uri uri = com.theartofdev.edmodo.cropper.CropImage.getActivityResult(intent).getUri();
                BitmapDrawable bitmapDrawable = new BitmapDrawable(MediaStore.Images.Media.getBitmap(getContentResolver(), uri));
                IPL_First_Activity.this.relAllDraw.setBackgroundDrawable(bitmapDrawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The editing area. onBackChange and onActivityResult set its background, and captureBitmap
     * renders it, along with everything drawn inside it, into the final image.
     */
    RelativeLayout relAllDraw;

    /**
     * Sets relAllDraw's background from the tapped view's id. btnBackGallery instead opens the
     * cropper at a 5:8 aspect ratio, and its result comes back through onActivityResult. An id
     * with no case changes nothing.
     */
    public void onBackChange(android.view.View view) {
        incrementClickCount();
        switch (view.getId()) {
            case R.id.btnBack0:
                relAllDraw.setBackgroundResource(R.drawable.poliback0);return;
                case R.id.btnBack1:
                    relAllDraw.setBackgroundResource(R.drawable.poliback1);return;
                    case R.id.btnBack10:
                        relAllDraw.setBackgroundResource(R.drawable.poliback10);return;
                        case R.id.btnBack2:
                            relAllDraw.setBackgroundResource(R.drawable.poliback2);return;
                            case R.id.btnBack3:
                                relAllDraw.setBackgroundResource(R.drawable.poliback3);return;
                                case R.id.btnBack4:
                                    relAllDraw.setBackgroundResource(R.drawable.poliback4);return;
                                    case R.id.btnBack5:
                                        relAllDraw.setBackgroundResource(R.drawable.poliback5);return;
                                        case R.id.btnBack6:
                                            relAllDraw.setBackgroundResource(R.drawable.poliback6);return;
                                            case R.id.btnBack7:
                                                relAllDraw.setBackgroundResource(R.drawable.poliback7);return;
                                                case R.id.btnBack8:
                                                    relAllDraw.setBackgroundResource(R.drawable.poliback8);return;
                                                    case R.id.btnBack9:
                                                        relAllDraw.setBackgroundResource(R.drawable.poliback9);return;
                                                        case R.id.btnBackGallery:
                com.theartofdev.edmodo.cropper.CropImage.activity().setAspectRatio(5, 8).start(IPL_First_Activity.this);return;
                        default:
                            return;
                    }

                }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Order matters here. Views are bound, the EraserView is created and added, and only then does
     * setupListeners run, since the listeners use both. Ad and game button setup follows and
     * depends on a connection.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ipl_activity_first);
        this._root = findViewById(R.id.rootview);

        this.img_overlay = findViewById(R.id.img_overlay);

        this.linBacks = findViewById(R.id.linBacks);
        this.hsv_pimg = findViewById(R.id.hsv_pimg);

        this.iv_background = findViewById(R.id.iv_background);

        this.iv_reset = findViewById(R.id.iv_reset);
        this.iv_done = findViewById(R.id.iv_done);

        this.iv_opacity = findViewById(R.id.iv_opacity);
        this.iv_suit = findViewById(R.id.iv_suit);

        this.iv_undo = findViewById(R.id.iv_undo);
        this.iv_redo = findViewById(R.id.iv_redo);

        this.imgChSetBacks = findViewById(R.id.imgChSetBacks);

        this.ll_erase = findViewById(R.id.ll_erase);
        this.ll_move = findViewById(R.id.ll_move);
        this.seekBar_cursor = findViewById(R.id.seekBar_cursor);

        this.sb_distance = findViewById(R.id.sb_distance);
        this.sb_opacity = findViewById(R.id.sb_opacity);
        this.sb_contrast = findViewById(R.id.sb_contrast);
        this.relAllDraw = findViewById(R.id.relAllDraw);
        this.rl_opacity_contrast = findViewById(R.id.rl_opacity_contrast);
   
        this.rl_erase = findViewById(R.id.rl_erase);

        game_btn1 = findViewById(R.id.game_btn1);
        game_btn2 = findViewById(R.id.game_btn2);
        // The view keeps img_cut but builds its working copy only when onSizeChanged runs after
        // layout. It gets the activity so it can reach the shared stroke lists and show the reset
        // dialog.
        this.drawImg = new EraserView(this, getApplicationContext(), ImageHolder.img_cut);
        this._root.addView(this.drawImg);
        // The editor starts in move mode, with no cursor shown and touches moving the image.
        this.drawImg.enableMoveMode();
        this.img_overlay.setImageResource(R.drawable.poliuni1);

        setupListeners();
        AdLifecycle.adShown = true;
        // Replaces the constructor's 30, so the cursor starts 120 pixels above the finger.
        // sb_distance later sets it to twice its progress.
        this.drawImg.distance = 120;
        this.drawImg.invalidate();
        try {
            pfdmFileTemp = createImageFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (isNetworkAvailable()) {
            // firstactbannermode picks the banner network. off hides startonebannerlay, and any
            // other unmatched value leaves the banner area as laid out.
            if (IPL_MyApplication.xnsvideo_data.get(0).firstactbannermode.equals("fb")) {
                setupFacebookBanner();
            } else if (IPL_MyApplication.xnsvideo_data.get(0).firstactbannermode.equals("admob")) {
                setupAdMobBanner();
            } else if (IPL_MyApplication.xnsvideo_data.get(0).firstactbannermode.equals("appnext")) {
                setupAppnextBanner();
            } else if (IPL_MyApplication.xnsvideo_data.get(0).firstactbannermode.equals("off")) {
                findViewById(R.id.startonebannerlay).setVisibility(View.GONE);
            }
            // Only the interstitial named by donebtnmode is prepared. off and unknown values
            // prepare none.
            if (IPL_MyApplication.xnsvideo_data.get(0).donebtnmode.equals("fb")) {
                setupFacebookInterstitial();
            } else if (IPL_MyApplication.xnsvideo_data.get(0).donebtnmode.equals("admob")) {
                setupAdMobInterstitial();
            } else if (IPL_MyApplication.xnsvideo_data.get(0).donebtnmode.equals("appnext")) {
                setupAppnextInterstitial();
            }
            // game_btn1 is shown for the three known game modes and hidden for off. Other values,
            // and the no-connection case, keep the layout's visibility.
            if (IPL_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("off")){
                game_btn1.setVisibility(View.GONE);
            }else if (IPL_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("gamezop")){
                game_btn1.setVisibility(View.VISIBLE);
            }else if (IPL_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("qureka")){
                game_btn1.setVisibility(View.VISIBLE);
            }else if (IPL_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("three")){
                game_btn1.setVisibility(View.VISIBLE);
            }
            if (IPL_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("off")){
                game_btn2.setVisibility(View.GONE);
            }else if (IPL_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")){
                game_btn2.setVisibility(View.VISIBLE);
            }else if (IPL_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("qureka")){
                game_btn2.setVisibility(View.VISIBLE);
            }
            else if (IPL_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("three")){
                game_btn2.setVisibility(View.VISIBLE);
            }
        } else Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
        // The click listeners are set whether or not a connection exists, and they read the mode
        // on every tap. A mode other than the three known ones makes the tap do nothing.
        game_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IPL_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")){
                    openGamezop();

                }else if (IPL_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("qureka")){
                    openQureka();
                }else if (IPL_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("three")){
                    openThreeGame();
                }
            }
        });
        game_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IPL_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("gamezop")){
                    openGamezop();
                }else if (IPL_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("qureka")){
                    openQureka();
                }else if (IPL_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("three")){
                    openThreeGame();
                }
            }
        });
    }

    /**
     * Detaches from AdLifecycle before the base pause runs, and onResume attaches again.
     */
    @Override
    protected void onPause() {
        AdLifecycle.detach();
        super.onPause();
    }

    /**
     * Restores the cursor brushes that captureBitmap made transparent. In move mode they still
     * stay undrawn, because onDraw paints the cursor only when toggle and cursorVisible are both
     * true.
     */
    @Override
    public void onResume() {
        AdLifecycle.attach(this);
        drawImg.smallBrush.setAlpha(255);
        drawImg.newBrush.setAlpha(255);
        super.onResume();
    }

    ImageView imgChSetBacks;

    /**
     * Shows the overlay picked by the tapped view: each iv_suitN case sets poliuniN on
     * img_overlay. An id with no case leaves the overlay unchanged.
     */
    public void suitclick(View view) {
        incrementClickCount();
        switch (view.getId()) {
            case R.id.iv_suit1:
                this.img_overlay.setImageResource(R.drawable.poliuni1);
                return;
            case R.id.iv_suit10:
                this.img_overlay.setImageResource(R.drawable.poliuni10);
                return;
            case R.id.iv_suit11:
                this.img_overlay.setImageResource(R.drawable.poliuni11);
                return;
            case R.id.iv_suit12:
                this.img_overlay.setImageResource(R.drawable.poliuni12);
                return;
            case R.id.iv_suit13:
                this.img_overlay.setImageResource(R.drawable.poliuni13);
                return;
            case R.id.iv_suit14:
                this.img_overlay.setImageResource(R.drawable.poliuni14);
                return;
            case R.id.iv_suit15:
                this.img_overlay.setImageResource(R.drawable.poliuni15);
                return;
            case R.id.iv_suit16:
                this.img_overlay.setImageResource(R.drawable.poliuni16);
                return;
            case R.id.iv_suit17:
                this.img_overlay.setImageResource(R.drawable.poliuni17);
                return;
            case R.id.iv_suit18:
                this.img_overlay.setImageResource(R.drawable.poliuni18);
                return;
            case R.id.iv_suit19:
                this.img_overlay.setImageResource(R.drawable.poliuni19);
                return;
            case R.id.iv_suit2:
                this.img_overlay.setImageResource(R.drawable.poliuni2);
                return;
            case R.id.iv_suit20:
                this.img_overlay.setImageResource(R.drawable.poliuni20);
                return;
            case R.id.iv_suit21:
                this.img_overlay.setImageResource(R.drawable.poliuni21);
                return;
            case R.id.iv_suit22:
                this.img_overlay.setImageResource(R.drawable.poliuni22);
                return;
            case R.id.iv_suit23:
                this.img_overlay.setImageResource(R.drawable.poliuni23);
                return;
            case R.id.iv_suit24:
                this.img_overlay.setImageResource(R.drawable.poliuni24);
                return;
            case R.id.iv_suit25:
                this.img_overlay.setImageResource(R.drawable.poliuni25);
                return;
            case R.id.iv_suit26:
                this.img_overlay.setImageResource(R.drawable.poliuni26);
                return;
            case R.id.iv_suit27:
                this.img_overlay.setImageResource(R.drawable.poliuni27);
                return;
            case R.id.iv_suit28:
                this.img_overlay.setImageResource(R.drawable.poliuni28);
                return;
            case R.id.iv_suit29:
                this.img_overlay.setImageResource(R.drawable.poliuni29);
                return;
            case R.id.iv_suit3:
                this.img_overlay.setImageResource(R.drawable.poliuni3);
                return;
            case R.id.iv_suit30:
                this.img_overlay.setImageResource(R.drawable.poliuni30);
                return;
            case R.id.iv_suit31:
                this.img_overlay.setImageResource(R.drawable.poliuni31);
                return;
            case R.id.iv_suit32:
                this.img_overlay.setImageResource(R.drawable.poliuni32);
                return;
            case R.id.iv_suit33:
                this.img_overlay.setImageResource(R.drawable.poliuni33);
                return;
            case R.id.iv_suit34:
                this.img_overlay.setImageResource(R.drawable.poliuni34);
                return;
            case R.id.iv_suit35:
                this.img_overlay.setImageResource(R.drawable.poliuni35);
                return;
            case R.id.iv_suit36:
                this.img_overlay.setImageResource(R.drawable.poliuni36);
                return;
            case R.id.iv_suit37:
                this.img_overlay.setImageResource(R.drawable.poliuni37);
                return;
            case R.id.iv_suit38:
                this.img_overlay.setImageResource(R.drawable.poliuni38);
                return;
            case R.id.iv_suit39:
                this.img_overlay.setImageResource(R.drawable.poliuni39);
                return;
            case R.id.iv_suit40:
                this.img_overlay.setImageResource(R.drawable.poliuni40);
                return;
            case R.id.iv_suit41:
                this.img_overlay.setImageResource(R.drawable.poliuni41);
                return;
            case R.id.iv_suit42:
                this.img_overlay.setImageResource(R.drawable.poliuni42);
                return;
            case R.id.iv_suit43:
                this.img_overlay.setImageResource(R.drawable.poliuni43);
                return;
            case R.id.iv_suit44:
                this.img_overlay.setImageResource(R.drawable.poliuni44);
                return;
            case R.id.iv_suit5:
                this.img_overlay.setImageResource(R.drawable.poliuni5);
                return;
            case R.id.iv_suit6:
                this.img_overlay.setImageResource(R.drawable.poliuni6);
                return;
            case R.id.iv_suit7:
                this.img_overlay.setImageResource(R.drawable.poliuni7);
                return;
            case R.id.iv_suit8:
                this.img_overlay.setImageResource(R.drawable.poliuni8);
                return;
            case R.id.iv_suit9:
                this.img_overlay.setImageResource(R.drawable.poliuni9);
                return;
            default:
                return;
        }
    }


    /**
     * Inner view so it can use the activity's stroke lists, context and dialogs. It keeps three
     * bitmaps: the original in bitmapDraw, the working copy in bitmapCreate that erase strokes
     * clear, and the blank image drawn inside the cursor ring.
     */
    public class EraserView extends View {



        /**
         * bitmap is only stored here. The working copies are built by setBitmap on the first size
         * change.
         */
        public EraserView(IPL_First_Activity eraserActivity, Context context, Bitmap bitmap) {
            super(context);
            Log.v("EraserView", "EraserView");
            this.eraserActivity = eraserActivity;
            this.toggle = true;
            this.context = context;
            this.matrixLocal = new Matrix();
            this.matrixSet = new Matrix();
            this.touch = 0;
            this.point1 = new PointF();
            this.point2 = new PointF();
            this.fl_distanceSet = 1.0f;
            this.fl_array = null;
            this.startAngle = 0.0f;
            this.startY = 0.0f;
            // Starting cursor offset, which onCreate overwrites.
            this.distance = 30;
            this.brushSize = 35.0f;
            this.bitmap = bitmap;
            this.fl_scale = 0.0f;
            this.touchX = 0.0f;
            this.touchY = 0.0f;
            this.contrast = 1.0f;
            this.brightness = 1.0f;
            this.largeBrush = new Paint();
            this.largeBrush.setStyle(Paint.Style.STROKE);
            this.largeBrush.setStrokeJoin(Paint.Join.ROUND);
            this.largeBrush.setStrokeCap(Paint.Cap.ROUND);
            // The stroke width is twice brushSize, so a stroke is as wide as the cursor ring,
            // whose radius is brushSize. At 35 the width is 70.
            this.largeBrush.setStrokeWidth(this.brushSize * 2.0f);
            this.largeBrush.setAntiAlias(true);
            this.smallBrush = new Paint();
            this.smallBrush.setStyle(Paint.Style.STROKE);
            this.smallBrush.setStrokeWidth(3.0f);
            // smallBrush outlines the cursor ring and newBrush fills the dot under the finger.
            // Both are hidden with alpha 0 in move mode and during capture.
            this.smallBrush.setColor(androidx.core.content.ContextCompat.getColor(IPL_First_Activity.this.getApplicationContext(), R.color.md_red_700));
            this.newBrush = new Paint();
            this.newBrush.setStyle(Paint.Style.FILL);
            this.newBrush.setStrokeWidth(3.0f);
            this.newBrush.setColor(androidx.core.content.ContextCompat.getColor(IPL_First_Activity.this.getApplicationContext(), R.color.green));
            this.path = new Path();
            this.bitmapBlank = BitmapFactory.decodeResource(getResources(), R.drawable.img_blank);
            this.matrixBitmap = new Matrix();
        }

        /**
         * Puts the view in erase mode, where touches place the cursor and draw strokes. largeBrush
         * uses CLEAR, so every pixel its path covers on bitmapCreate becomes fully transparent.
         */
        public void enableEraseMode() {
            setToggle(true);
            this.transformEnabled = false;
            this.cursorVisible = true;
            this.smallBrush.setAlpha(255);
            this.newBrush.setAlpha(255);
            this.largeBrush.setColor(Color.TRANSPARENT);
            this.largeBrush.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            this.largeBrush.setShader(null);
        }

        public boolean isToggle() {
            return this.toggle;
        }

        /**
         * Move mode: one finger drags and two fingers pinch and rotate, while the cursor is hidden
         * and the brushes' alpha goes to 0.
         */
        public void enableMoveMode() {
            setToggle(false);
            this.transformEnabled = true;
            this.cursorVisible = false;
            this.smallBrush.setAlpha(0);
            this.newBrush.setAlpha(0);
            this.largeBrush.setAlpha(0);
        }

        public void resetDrawing() {
            showResetDialog();
        }

        /**
         * Returns the angle in degrees of the line from pointer 1 to pointer 0, between -180 and
         * 180. Pointer 0 at (100, 200) and pointer 1 at (100, 100) give atan2(100, 0), which is
         * 90. With one pointer or a null event, the last angle is returned unchanged.
         */
        private float calculateRotation(MotionEvent motionEvent) {
            if (motionEvent == null) {
                return this.lastDegree;
            }
            try {
                if (motionEvent.getPointerCount() >= 2) {
                    float degrees = (float) Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)));
                    Log.d("TAG", "calculateRotation" + degrees);
                    this.lastDegree = degrees;
                }
                return this.lastDegree;
            } catch (Exception e) {
                e.printStackTrace();
                return this.lastDegree;
            } catch (Throwable e2) {
                return this.lastDegree;
            }
        }

        /**
         * Returns the gap between the first two pointers, for example 50 for (0, 0) and (30, 40).
         * A null event, a single pointer or an exception gives 0, which callers treat as too small
         * because they require more than 10.
         */
        private float calculateDistance(MotionEvent motionEvent) {
            if (motionEvent != null) {
                try {
                    if (motionEvent.getPointerCount() >= 2) {
                        float x = motionEvent.getX(0) - motionEvent.getX(1);
                        float y = motionEvent.getY(0) - motionEvent.getY(1);
                        this.lastScore = (float) Math.sqrt((x * x) + (y * y));
                        return this.lastScore;
                    }
                } catch (Exception unused) {
                }
            }
            return 0.0f;
        }

        /**
         * Needs at least two pointers, since getX(1) throws otherwise. Only the
         * ACTION_POINTER_DOWN branch calls it, where a second pointer exists.
         */
        private void calculateMidpoint(PointF pointF, MotionEvent motionEvent) {
            pointF.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f);
        }

        /**
         * Moves the newest stroke to al_unstrok and rebuilds bitmapCreate by replaying the rest
         * over the original. The view ends with toggle false and transforms on, so touches drag
         * the image until enableEraseMode runs. An empty list changes no stroke but still leaves
         * that state.
         */
        public void undo() {
            setToggle(true);
            this.transformEnabled = true;
            this.smallBrush.setAlpha(0);
            this.newBrush.setAlpha(0);
            // The shared largeBrush keeps SCREEN until enableEraseMode sets CLEAR again.
            this.largeBrush.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
            if (!this.eraserActivity.al_strok.isEmpty()) {
                ArrayList<Stroke> unstrokes = this.eraserActivity.al_unstrok;
                ArrayList<Stroke> strokes = this.eraserActivity.al_strok;
                unstrokes.add(strokes.remove(strokes.size() - 1));
                redrawStrokes();
                invalidate();
            }
            setToggle(false);
        }

        /**
         * Moves the most recently undone stroke back onto al_strok and replays every stroke. The
         * lists stay untouched when al_unstrok is empty.
         */
        public void redo() {
            if (!this.eraserActivity.al_unstrok.isEmpty()) {
                ArrayList<Stroke> strokes = this.eraserActivity.al_strok;
                ArrayList<Stroke> unstrokes = this.eraserActivity.al_unstrok;
                strokes.add(unstrokes.remove(unstrokes.size() - 1));
                redrawStrokes();
                invalidate();
            }
            setToggle(false);
        }

        /**
         * Ends the stroke at the last recorded point and files it with the current matrixInvert
         * and largeBrush, so redrawStrokes can replay it through the same mapping. The working
         * path is then emptied for the next stroke.
         */
        private void finishStroke() {
            this.path.lineTo(this.lastX, this.lastY);
            this.eraserActivity.al_strok.add(new Stroke(this.path, this.matrixInvert, this.largeBrush));
            this.path.reset();
        }

        /**
         * Starts a new path at the cursor point and seeds lastX and lastY, which smoothTo uses as
         * the control point.
         */
        private void startStroke(float x, float y) {
            Log.v("reset", "reset");
            this.path.reset();
            this.path.moveTo(x, y);
            this.lastX = x;
            this.lastY = y;
        }

        /**
         * Adds a quadratic segment only once the pointer has moved 4 pixels in x or y. From (100,
         * 100) to (110, 100) it adds a curve with control (100, 100) ending at (105, 100), and
         * lastX becomes 110. A move to (102, 103) is skipped, and lastX and lastY stay put.
         */
        private void smoothTo(float x, float y) {
            Log.v("move_Function", "move_Function");
            float dx = Math.abs(x - this.lastX);
            float dy = Math.abs(y - this.lastY);
            if (dx >= 4.0f || dy >= 4.0f) {
                this.path.quadTo(this.lastX, this.lastY, (this.lastX + x) / 2.0f, (this.lastY + y) / 2.0f);
                this.lastX = x;
                this.lastY = y;
            }
        }

        @SuppressLint("NewApi")
        private void showResetDialog() {
            AlertDialog.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(this.eraserActivity);
            } else {
                builder = new AlertDialog.Builder(this.eraserActivity);
            }
            builder.setTitle(R.string.reset);
            builder.setMessage(R.string.alert_dialog_reset);
            // A confirmed reset empties both stroke lists and rebuilds bitmapCreate from the
            // original. It ends with toggle false and transformEnabled false, so touches neither
            // erase nor move the image until a mode button runs enableEraseMode or enableMoveMode.
            builder.setPositiveButton(R.string.yes_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    EraserView.this.setToggle(true);
                    EraserView.this.transformEnabled = false;
                    EraserView.this.cursorVisible = true;
                    IPL_First_Activity.this.al_unstrok.clear();
                    IPL_First_Activity.this.al_strok.clear();
                    EraserView.this.smallBrush.setAlpha(0);
                    EraserView.this.newBrush.setAlpha(0);
                    EraserView.this.largeBrush.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
                    EraserView.this.redrawStrokes();
                    EraserView.this.invalidate();
                    EraserView.this.setToggle(false);
                    dialogInterface.dismiss();
                }
            });
            // Declining only closes the dialog, and strokes and modes stay as they were.
            builder.setNegativeButton(R.string.no_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.create().show();
        }

        /**
         * Draws bitmapCreate through matrixLocal with a colour matrix, then, in erase mode, the
         * cursor and the live stroke. With no bitmap yet it writes No image. An exception during a
         * frame is swallowed, so that frame stays partly drawn.
         */
        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            Log.v("onDraw", "onDrawA\t" + this.transformEnabled + "\tB\t" + this.cursorVisible);
            Log.v("onDraw", "Toogle" + isToggle());
            try {
                // Each RGB channel is multiplied by contrast and shifted by brightness on the 0 to
                // 255 scale, and alpha is left unchanged. At contrast 1.5, a red of 100 becomes
                // 151.
                ColorMatrix colorMatrix = new ColorMatrix(new float[]{this.contrast, 0.0f, 0.0f, 0.0f, this.brightness, 0.0f, this.contrast, 0.0f, 0.0f, this.brightness, 0.0f, 0.0f, this.contrast, 0.0f, this.brightness, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
                Paint paint = new Paint();
                paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                if (this.bitmapCreate != null) {
                    canvas.drawBitmap(this.bitmapCreate, this.matrixLocal, paint);
                    if (this.toggle && this.cursorVisible) {
                        // Before the first touch the cursor is parked at (90, 750), so it is
                        // visible as soon as erase mode starts.
                        if (this.touchX == 0.0f && this.touchY == 0.0f) {
                            this.touchX = 90.0f;
                            this.touchY = 750.0f;
                        }
                        // The erase cursor is drawn "distance" pixels above the finger
                        this.cursorX = this.touchX;
                        this.cursorY = this.touchY - this.distance;
                        // bitmapBlank is scaled to fill the ring's bounding square. With brushSize
                        // 35 and a 140-pixel-wide image the scale is 0.5, and the image is placed
                        // at (cursorX - 35, cursorY - 35).
                        this.fl_scale = (this.brushSize * 2.0f) / this.bitmapBlank.getWidth();
                        this.matrixBitmap.setScale(this.fl_scale, this.fl_scale);
                        this.matrixBitmap.postTranslate(this.cursorX - this.brushSize, this.cursorY - this.brushSize);
                        canvas.drawCircle(this.cursorX, this.cursorY, this.brushSize, this.smallBrush);
                        canvas.drawBitmap(this.bitmapBlank, this.matrixBitmap, null);
                        // width is half the view width, so the finger dot's radius is one fortieth
                        // of the view: 27 pixels on a 1080-pixel view.
                        canvas.drawCircle(this.touchX, this.touchY, this.width / 20, this.newBrush);
                        // The live path is drawn straight into bitmapCreate in bitmap coordinates.
                        // The erase therefore takes effect while the finger moves and shows on the
                        // next frame.
                        this.scratchCanvas.setMatrix(this.matrixInvert);
                        this.scratchCanvas.drawPath(this.path, this.largeBrush);
                        return;
                    }
                    return;
                }
                this.largeBrush.setTextSize(50.0f);
                canvas.drawText("No image", this.width / 4, this.height / 2, this.largeBrush);
            } catch (Exception unused) {
            }
        }

        /**
         * Stores half of the new size in width and height, then rebuilds the working bitmaps
         * through setBitmap. Each size change therefore clears the stroke history and resets the
         * image's position.
         */
        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            Log.v("onDraw", "onDraw");
            super.onSizeChanged(w, h, oldw, oldh);
            this.width = w / 2;
            this.height = h / 2;
            setBitmap(this.bitmap);
        }

        /**
         * This rebuilds bitmapCreate from bitmapDraw and replays al_strok in order. Before
         * setBitmap has run, scratchCanvas is null and the exception is printed.
         */
        public void redrawStrokes() {
            try {
                // The canvas is reset to identity so the original lands pixel for pixel at (0, 0)
                // after the clear. Each stroke then sets its own matrix before its path is drawn.
                this.scratchCanvas.setMatrix(new Matrix());
                this.scratchCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                this.scratchCanvas.drawBitmap(this.bitmapDraw, 0.0f, 0.0f, null);
                Iterator<Stroke> it = this.eraserActivity.al_strok.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Stroke stroke = it.next();
                    this.scratchCanvas.setMatrix(stroke.getMatrix());
                    this.scratchCanvas.drawPath(stroke.getPath(), stroke.getPaint());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Makes bitmap2 the original, allocates a blank working copy of the same size, paints the
         * original into it and sets matrixLocal to a uniform scale. width and height must already
         * be set by onSizeChanged. A null bitmap throws inside the try and leaves bitmapCreate as
         * it was, which is null on the first call, so onDraw shows No image.
         */
        private void setBitmap(Bitmap bitmap2) {
            try {
                Log.v("Bitmep", "SetBitmap");
                this.bitmapDraw = bitmap2;
                this.bitmapCreate = Bitmap.createBitmap(bitmap2.getWidth(), bitmap2.getHeight(), Bitmap.Config.ARGB_8888);
                float scale = (float) this.width / bitmap2.getWidth();
                float heightScale = (float) this.height / bitmap2.getHeight();
                // The larger of the two ratios wins, so the image covers the half-size box. A
                // 1080x1920 view gives 540x960, and for a 1000x800 image that yields 0.54 against
                // 1.2, so the scale is 1.2.
                if (scale <= heightScale) {
                    scale = heightScale;
                }
                // setScale replaces the whole matrix, so any earlier drag, pinch or rotation is
                // dropped.
                this.matrixLocal.setScale(scale, scale);
                this.scratchCanvas = new Canvas(this.bitmapCreate);
                this.matrixInvert = new Matrix();
                // matrixInvert maps view touches into bitmap pixels, so strokes drawn on
                // scratchCanvas land under the cursor.
                this.matrixLocal.invert(this.matrixInvert);
                // The original is painted into the working copy, so erasing starts from the full
                // image.
                this.scratchCanvas.drawBitmap(bitmap2, 0.0f, 0.0f, new Paint());
                this.shader = new BitmapShader(bitmap2, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                this.shader.setLocalMatrix(new Matrix(this.matrixLocal));
                // Old strokes were made for the previous working copy, so both lists are emptied.
                this.eraserActivity.al_strok.clear();
                this.eraserActivity.al_unstrok.clear();
                invalidate();
            } catch (Exception e) {
            }
        }

        /**
         * In erase mode the finger sets the touch point, and the stroke point is distance pixels
         * above it; in move mode the matrix changes instead. Every event returns true, so the view
         * receives the whole gesture.
         */
        @Override
        public boolean onTouchEvent(MotionEvent motionEvent) {
            Log.v("onTouchEvent", "onTouchEventA\t" + this.transformEnabled + "\tB\t" + this.cursorVisible);
            Log.v("onTouchEvent", "Toogle" + isToggle());
            // With the cursor hidden, the stored touch point is left as it was.
            if (this.cursorVisible) {
                this.touchX = motionEvent.getX();
                this.touchY = motionEvent.getY();
            }
            float strokeX = this.touchX;
            float strokeY = this.touchY - this.distance;
            int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
            // The mask drops the pointer index bits, so a second finger's down reads as
            // ACTION_POINTER_DOWN.
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    if (action != MotionEvent.ACTION_MOVE) {
                        // A second finger in move mode starts a pinch only if the fingers are more
                        // than 10 pixels apart. If they are closer, touch2 keeps its old value and
                        // the drag goes on.
                        if (action == MotionEvent.ACTION_POINTER_DOWN && !this.toggle && this.transformEnabled) {
                            this.startDistance = calculateDistance(motionEvent);
                            if (this.startDistance > 10.0f) {
                                this.matrixSet.set(this.matrixLocal);
                                calculateMidpoint(this.point2, motionEvent);
                                this.touch2 = 2;
                                this.touch = 2;
                            }
                            this.fl_array = new float[4];
                            this.fl_array[0] = motionEvent.getX(0);
                            this.fl_array[1] = motionEvent.getX(1);
                            this.fl_array[2] = motionEvent.getY(0);
                            this.fl_array[3] = motionEvent.getY(1);
                            this.startAngle = calculateRotation(motionEvent);
                        } else {
                            // Any other action (a finger going up, a cancel, a second finger in
                            // erase mode) ends the pinch with touch2 at 0 and fl_array null, so the
                            // transform block skips it.
                            this.touch2 = 0;
                            this.fl_array = null;
                        }
                    }
                } else if (this.toggle && this.cursorVisible) {
                    // Lifting the finger files the stroke in al_strok. The transform block below
                    // is skipped, since toggle is true.
                    finishStroke();
                }
                if (!this.toggle && this.transformEnabled) {
                    // touch2 of 1 is a one-finger drag: the snapshot from ACTION_DOWN is moved by
                    // the finger's offset. Touching at (100, 200) and moving to (130, 180) shifts
                    // it by (30, -20).
                    if (this.touch2 == 1) {
                        this.matrixLocal.set(this.matrixSet);
                        this.matrixLocal.postTranslate(motionEvent.getX() - this.point1.x, motionEvent.getY() - this.point1.y);
                    } else if (this.touch2 == 2) {
                        float spread = calculateDistance(motionEvent);
                        if (spread > 10.0f) {
                            this.matrixLocal.set(this.matrixSet);
                            float scale = spread / this.startDistance;
                            this.matrixLocal.postScale(scale, scale, this.point2.x, this.point2.y);
                        }
                        if (this.fl_array == null || motionEvent.getPointerCount() != 2) {
                            // With fl_array null or a pointer count other than two, rotation is
                            // still applied when three fingers are down.
                            if (motionEvent.getPointerCount() == 3) {
                                this.rotation = calculateRotation(motionEvent);
                                float degrees = this.rotation - this.startAngle;
                                float[] values = new float[9];
                                this.matrixLocal.getValues(values);
                                // The pivot is half the view size mapped through the matrix's
                                // x-scale and translation. Translation (40, 60), scale 0.5 and a
                                // 1080x1920 view give the pivot (310, 540).
                                this.matrixLocal.postRotate(degrees, values[Matrix.MTRANS_X] + (getMeasuredWidth() / 2) * values[Matrix.MSCALE_X], (getMeasuredHeight() / 2) * values[Matrix.MSCALE_X] + values[Matrix.MTRANS_Y]);
                            }
                        } else {
                            this.rotation = calculateRotation(motionEvent);
                            float degrees = this.rotation - this.startAngle;
                            float[] values = new float[9];
                            this.matrixLocal.getValues(values);
                            this.matrixLocal.postRotate(degrees, values[Matrix.MTRANS_X] + (getMeasuredWidth() / 2) * values[Matrix.MSCALE_X], values[Matrix.MTRANS_Y] + (getMeasuredHeight() / 2) * values[Matrix.MSCALE_X]);
                        }
                    }
                }
                // Runs for every action except ACTION_DOWN, move mode included, so the path grows
                // while dragging. onDraw paints it only in erase mode, and startStroke resets it
                // on the next erase-mode ACTION_DOWN.
                smoothTo(strokeX, strokeY);
            } else if (!this.toggle) {
                // ACTION_DOWN in move mode snapshots the matrix and the finger position for the
                // drag handled in the branch above.
                this.matrixSet.set(this.matrixLocal);
                this.point1.set(motionEvent.getX(), motionEvent.getY());
                this.touch = 1;
                this.touch2 = 1;
            } else {
                // A new stroke makes the undone ones unreachable, so the redo list is cleared
                // before the stroke starts.
                if (!this.eraserActivity.al_unstrok.isEmpty()) {
                    this.eraserActivity.al_unstrok.clear();
                }
                startStroke(strokeX, strokeY);
            }
            invalidate();
            return true;
        }

        /**
         * Maps progress to a contrast factor, so 150 gives 1.5, and redraws so onDraw applies the
         * new colour matrix.
         */
        public void set_contrast(int progress) {
            Log.v("set_contrast", "set_contrast");
            this.contrast = progress / 100.0f;
            invalidate();
        }

        /**
         * toggle true means erase mode. The redraw makes onDraw show or drop the cursor at once.
         */
        public void setToggle(boolean toggle) {
            this.toggle = toggle;
            invalidate();
        }
        int touch;
        /**
         * Working copy that erase strokes clear. onDraw shows it and scratchCanvas draws into it,
         * and it stays null until setBitmap succeeds.
         */
        public Bitmap bitmapCreate;
                /**
                 * The original cut-out, which redrawStrokes draws first at the start of each
                 * replay.
                 */
                private Bitmap bitmapDraw;
                public Context context;

                /**
                 * point1 holds the finger at ACTION_DOWN for drags, and point2 holds the pinch
                 * midpoint used as the scale pivot.
                 */
                PointF point1;
                PointF point2;
                /**
                 * Maps bitmap pixels to view coordinates. onDraw draws through it, and gestures
                 * change it.
                 */
                public Matrix matrixLocal;
                private float lastY;
                float lastScore;
                /**
                 * Inverse of matrixLocal as of its last inversion. It maps view points into bitmap
                 * pixels for strokes.
                 */
                Matrix matrixInvert;
        Paint largeBrush;
        /**
         * Copy of matrixLocal taken when a drag or pinch starts, and each event rebuilds the
         * matrix from it.
         */
        public Matrix matrixSet;
        private float rotation = 0.0f;
                /**
                 * Together with toggle these encode the mode: erase has toggle and cursorVisible
                 * true, and move has toggle false with transformEnabled true.
                 */
                public boolean cursorVisible = true;
                public boolean transformEnabled = true;
        private Bitmap bitmap;
        Paint newBrush;
        float cursorY;
        Path path;
        Paint smallBrush;
        /**
         * Radius of the cursor ring in pixels, starting at 35. seekBar_cursor changes it only for
         * values above 25.
         */
        float brushSize;
        private Bitmap bitmapBlank;
        private Matrix matrixBitmap;
        float startAngle;
        private float lastX;
        float lastDegree;
        float touchX;
        float startDistance;
        private Shader shader;
        private float contrast = 1.0f;
        private float brightness = 1.0f;
        float cursorX;
        float fl_distanceSet;
        float touchY;
        /**
         * Pointer coordinates taken when the second finger goes down. Non-null marks a pinch in
         * progress, and any other secondary action sets it back to null.
         */
        float[] fl_array;
        /**
         * Half the view's width and height, set by onSizeChanged.
         */
        private int width;
        private int height;
        final IPL_First_Activity eraserActivity;
        /**
         * Canvas over bitmapCreate, null until setBitmap runs.
         */
        Canvas scratchCanvas;
        float fl_scale;
        float startY;
        /**
         * Vertical gap in pixels from the finger to the cursor.
         */
        int distance;
         /**
          * 0 for no gesture, 1 for a one-finger drag, 2 for a pinch.
          */
         private int touch2 = 0;
         /**
          * True while erasing. It gates stroke handling in onTouchEvent and cursor drawing in
          * onDraw.
          */
         boolean toggle;
    }
}

/*
 * Runs the last editing screen for a picture held in ImageHolder.final_bitmap. The picture is the
 * background of relAllDraw, and the user can lay over it emoji and cropped-image stickers in
 * relForSave, one text sticker in frame_txt, and one of six colour filters picked from a thumbnail
 * strip. Saving renders relAllDraw into a JPEG file and returns to IPL_MainActivity with a cleared
 * task. Shared state lives in the ImageHolder statics, the omamViews list with its single selected
 * omamCurrentView, and the font position and colour kept on IPL_MyApplication. The first entry of
 * xnsvideo_data chooses the banner provider and the save-button interstitial, and when an
 * interstitial is loaded the save runs only after it closes.
 */
package com.tortevo.iplphotosuiteapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import com.tortevo.iplphotosuiteapp.dialogs.ColorPickerDialog;
import com.tortevo.iplphotosuiteapp.filters.FilterCallback;
import com.tortevo.iplphotosuiteapp.filters.FilterItem;
import com.tortevo.iplphotosuiteapp.filters.FilterThumbnailAdapter;
import com.tortevo.iplphotosuiteapp.filters.FilterThumbnailLoader;
import com.tortevo.iplphotosuiteapp.views.CropImageView;
import com.tortevo.iplphotosuiteapp.views.StickerTextView;
import com.tortevo.iplphotosuiteapp.views.StickerTouchListener;
import com.tortevo.iplphotosuiteapp.views.StickerView;
import com.tortevo.iplphotosuiteapp.utils.AppUtils;
import com.tortevo.iplphotosuiteapp.utils.ImageHolder;

import imaging.filters.presets.FilterPresets;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@SuppressLint("WrongConstant")
public class IPL_FinalActivity extends AppCompatActivity implements FilterCallback {
    public String currentunlockitem = "";

    /**
     * Holds the edit field of the text dialog opened most recently; the dialog's OK handler reads
     * it when the user confirms.
     */
    EditText et_view;

    static {
        // Runs once when the class is first initialized, before any instance exists, so native
        // code from this library can be called by later steps; if the library cannot be found,
        // class initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("NativeImageProcessor");
    }
    /**
     * Stays null unless setupAdMobSaveAd runs, which is why the save button checks it for null
     * before asking whether an ad is loaded.
     */
    public com.google.android.gms.ads.InterstitialAd ad_InterstitialAd;
    /**
     * The application object, cast in onCreate; it keeps the chosen font position and text colour
     * between openings of the text dialog.
     */
    IPL_MyApplication globalVariables;
    private Activity activity;
    LinearLayout game_play;
    View filters_layout;
    Interstitial apnxt_interstitialAd;
    /**
     * Request code matched in onActivityResult for a picture returned from the gallery.
     */
    private static final int GALLERY_CODE = 201;
    private RecyclerView thumbListView;
    HorizontalScrollView emojiScroll;
    BannerView bannerView1;
    private ImageView omaivreset;
    int frameIndex = 0;
    Bitmap omaeffectbitmap = null;
    Spinner livemSpinner_text_style;
    ImageButton livemIbtn_color_text;
    StickerTextView livemTv_text;
    FrameLayout livefrotext;
    ImageView omaimgfilter,omaigsave, omaimgaftsave;
    /**
     * Font files in the assets folder; the spinner position is used directly as the index here, so
     * valid positions run from 0 to 7.
     */
    String[] style = {"1.ttf", "2.ttf", "3.ttf", "4.ttf", "5.ttf", "6.ttf", "7.ttf", "8.ttf"};
    RelativeLayout omarelAllDraw,omagpephotosort;
    private InterstitialAd fb_interstitialAd;
    int omamCurrentEffect;
    private CropImageView omamcutimageview;
    /**
     * The sticker that is in edit mode; selectSticker and onSelected keep at most one sticker in
     * that state at a time.
     */
    private StickerView omamCurrentView;
    /**
     * Stickers in the order they were added; onBringToFront moves a sticker to the last slot, so
     * the last element is the one most recently brought forward.
     */
    private ArrayList<View> omamViews;
    /**
     * Bound to relForSave in onCreate; every sticker is added here and reset clears it.
     */
    private RelativeLayout omamContentRootView;
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    /**
     * Set in onCreate to external storage when it is mounted, otherwise to app-private storage;
     * gallery picks are copied here before they are decoded.
     */
    private File omamFileTemp;
    /**
     * Empty until the first save; after that the first timestamp is reused, so later saves from
     * the same screen write over the same file.
     */
    private String omasavephotoname = "";
    Typeface fontTypeface;
    ImageView emojiButton, omatext;

    /**
     * Creates a sticker from a drawable resource, puts it on top of relForSave, records it in
     * omamViews and makes it the selected sticker; setemoji calls this with the drawable for each
     * emoji tile.
     */
    private void addEmojiView(int resId) {
        final StickerView localSticker = new StickerView(this);
        localSticker.setImageResource(resId);
        // The crop view is taken out of edit mode first so that only the new sticker ends up in
        // edit mode.
        if (this.omamcutimageview != null) {
            this.omamcutimageview.setInEdit(false);
        }
        localSticker.setOperationListener(new StickerView.OperationListener() {
            public void onRemove() {
                // The sticker is removed from both the list and the container so the two stay in
                // step; leaving it in either would keep it drawn or reordered.
                omamViews.remove(localSticker);
                omamContentRootView.removeView(localSticker);
            }

            public void onBringToFront(StickerView sticker) {
                // Java evaluates omamViews.size() - 1 before remove(i), so with [A, B, C] and A at
                // index 0 the target index is 2, remove gives [B, C] and add(2, A) gives [B, C,
                // A]; a sticker already last is left where it is.
                int i = omamViews.indexOf(sticker);
                if (i != omamViews.size() - 1) {
                    omamViews.add(omamViews.size() - 1, omamViews.remove(i));
                }
            }

            // omamCurrentView is non-null here, because every sticker carrying this listener was
            // passed to selectSticker when it was added.
            public void onSelected(StickerView sticker) {
                if (omamcutimageview != null) {
                    omamcutimageview.setInEdit(false);
                }
                omamCurrentView.setInEdit(false);
                omamCurrentView = sticker;
                omamCurrentView.setInEdit(true);
            }
        });
        // Each sticker is given the full size of the container, MATCH_PARENT in both directions.
        this.omamContentRootView.addView(localSticker, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.omamViews.add(localSticker);
        // Selection comes last, after the sticker is in both the view tree and the list, so the
        // new sticker becomes the one in edit mode.
        selectSticker(localSticker);
    }

    /**
     * Same flow as addEmojiView but with a ready bitmap; onResume uses it to place the cropped
     * image held in ImageHolder.img_cut.
     */
    private void addStickerBitmap(Bitmap bitmap) {
        final StickerView localSticker = new StickerView(this);
        localSticker.setBitmap(bitmap);
        if (this.omamcutimageview != null) {
            this.omamcutimageview.setInEdit(false);
        }
        localSticker.setOperationListener(new StickerView.OperationListener() {
            public void onRemove() {
                omamViews.remove(localSticker);
                omamContentRootView.removeView(localSticker);
            }

            public void onBringToFront(StickerView sticker) {
                int i = omamViews.indexOf(sticker);
                if (i != omamViews.size() - 1) {
                    omamViews.add(omamViews.size() - 1, omamViews.remove(i));
                }
            }

            public void onSelected(StickerView sticker) {
                if (omamcutimageview != null) {
                    omamcutimageview.setInEdit(false);
                }
                omamCurrentView.setInEdit(false);
                omamCurrentView = sticker;
                omamCurrentView.setInEdit(true);
            }
        });
        this.omamContentRootView.addView(localSticker, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.omamViews.add(localSticker);
        selectSticker(localSticker);
    }

    /**
     * Posts the thumbnail setup to a Handler made on the calling thread, so it runs after onCreate
     * returns, on that thread's looper.
     */
    private void loadFilterThumbnails() {
        final Application application = getApplication();
        new Handler().post(new Runnable() {
            public void run() {
                try {
                    // One 640 by 640 copy is shared by all six items; the aspect ratio is not
                    // kept, so a 1200 by 800 source is stretched to a square. If final_bitmap is
                    // null this throws, the catch below logs it, and the list is left without an
                    // adapter.
                    Bitmap bitmap = Bitmap.createScaledBitmap(ImageHolder.final_bitmap, 640, 640, false);
                    FilterItem localFilterItem1 = new FilterItem();
                    FilterItem localFilterItem2 = new FilterItem();
                    FilterItem localFilterItem3 = new FilterItem();
                    FilterItem localFilterItem4 = new FilterItem();
                    FilterItem localFilterItem5 = new FilterItem();
                    FilterItem localFilterItem6 = new FilterItem();
                    localFilterItem1.image = bitmap;
                    localFilterItem2.image = bitmap;
                    localFilterItem3.image = bitmap;
                    localFilterItem4.image = bitmap;
                    localFilterItem5.image = bitmap;
                    localFilterItem6.image = bitmap;
                    // The loader is reset, then the six items are added in order; only the first
                    // item gets no filter assigned, so it stands for the unfiltered picture.
                    FilterThumbnailLoader.reset();
                    FilterThumbnailLoader.addItem(localFilterItem1);
                    localFilterItem2.filter = FilterPresets.secondFilter();
                    FilterThumbnailLoader.addItem(localFilterItem2);
                    localFilterItem3.filter = FilterPresets.thirdFilter();
                    FilterThumbnailLoader.addItem(localFilterItem3);
                    localFilterItem4.filter = FilterPresets.fourthFilter();
                    FilterThumbnailLoader.addItem(localFilterItem4);
                    localFilterItem5.filter = FilterPresets.fifthFilter();
                    FilterThumbnailLoader.addItem(localFilterItem5);
                    localFilterItem6.filter = FilterPresets.sixthFilter();
                    FilterThumbnailLoader.addItem(localFilterItem6);
                    // This activity is passed as the FilterCallback, so tapping a thumbnail comes
                    // back to applyFilter.
                    FilterThumbnailAdapter localThumbnailsAdapter = new FilterThumbnailAdapter(FilterThumbnailLoader.getItems(application), IPL_FinalActivity.this);
                    thumbListView.setAdapter(localThumbnailsAdapter);
                    localThumbnailsAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.logException(e);
                }
            }
        });
    }

    /**
     * Copies until read returns -1, writing only the bytes each read returned; for a 2500-byte
     * source read in full blocks that is 1024, 1024 and then 452. Neither stream is closed here,
     * so the caller must close both.
     */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        for (; ; ) {
            int i = in.read(buffer);
            if (i == -1) {
                break;
            }
            out.write(buffer, 0, i);
        }
    }

    /**
     * Turns off edit mode on the stickers, renders relAllDraw with all its children into a bitmap,
     * and writes it as a JPEG under a folder named after the app on external storage. On success
     * it shows a toast and leaves for the main screen, and on an I/O failure it logs and stays
     * here.
     */
    private void savePhoto() {
        try {
            // Edit mode is switched off before drawing so the saved picture shows the stickers as
            // they look outside edit mode.
            if (omamCurrentView != null) {
                omamCurrentView.setInEdit(false);
            }
        } catch (Exception localException) {
            localException.printStackTrace();
            AppUtils.logException(localException);
        }
        try {
            if (omamcutimageview != null) {
                omamcutimageview.setInEdit(false);
            }
        } catch (Exception localException) {
            localException.printStackTrace();
            AppUtils.logException(localException);
        }
        // The name pattern is a four-digit year, month and day, an underscore, then hours, minutes
        // and seconds, so names sort in time order.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        if (omasavephotoname.length() <= 0) {
            omasavephotoname = name;
        } else {
            name = omasavephotoname;
        }
        File localFile = new File("/sdcard/" + getString(R.string.app_name));
        localFile = new File(localFile, name + ".jpg");
        // Creates the app folder and any missing parents; if the folder already exists this does
        // nothing.
        localFile.getParentFile().mkdirs();
        // The bitmap takes the view's laid-out size. If the view has not been laid out, its width
        // or height is 0, createBitmap throws IllegalArgumentException, and the exception reaches
        // the caller's try block.
        Bitmap localBitmap = Bitmap.createBitmap(findViewById(R.id.relAllDraw).getWidth(), findViewById(R.id.relAllDraw).getHeight(), Bitmap.Config.ARGB_8888);
        Canvas localCanvas = new Canvas(localBitmap);
        findViewById(R.id.relAllDraw).draw(localCanvas);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting; the whole file is built in memory before
        // anything is written to disk.
        localBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        try {
            localFile.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(localFile);
            fileOutputStream.write(stream.toByteArray());
            fileOutputStream.close();
            Toast.makeText(this, R.string.save_success, Toast.LENGTH_SHORT).show();
            goToMainActivity();
        } catch (Exception localException) {
            localException.printStackTrace();
            AppUtils.logException(localException);
        }
    }

    /**
     * Sets up a horizontal list that starts at the first thumbnail, then fills it; setHasFixedSize
     * tells the RecyclerView that adapter changes do not change its own size.
     */
    private void setupThumbnailList() {
        LinearLayoutManager localLinearLayoutManager = new LinearLayoutManager(this);
        localLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        localLinearLayoutManager.scrollToPosition(0);
        thumbListView.setLayoutManager(localLinearLayoutManager);
        thumbListView.setHasFixedSize(true);
        loadFilterThumbnails();
    }

    /**
     * Must run after setContentView, because the thumbnail RecyclerView is looked up from the
     * inflated layout.
     */
    private void initThumbnails() {
        thumbListView = findViewById(R.id.thumbnails);
        setupThumbnailList();
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes this editor and everything under it from the back
     * stack, so pressing back on the main screen does not return here.
     */
    private void goToMainActivity() {
        Intent localIntent = new Intent(this, IPL_MainActivity.class);
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(localIntent);
    }

    /**
     * Walks the view tree depth-first and sets the font from the asset font.ttf on every TextView
     * it meets. Each call has its own try, so a failure on one child is logged and its siblings
     * are still handled. A new Typeface is created from the asset for every TextView found.
     */
    private void applyFontRecursive(Context paramContext, View paramView) {
        try {
            if ((paramView instanceof ViewGroup)) {
                for (int i = 0; ; i++) {
                    if (i >= ((ViewGroup) paramView).getChildCount()) {
                        break;
                    }
                    applyFontRecursive(paramContext, ((ViewGroup) paramView).getChildAt(i));
                }
            }
            if ((paramView instanceof TextView)) {
                ((TextView) paramView).setTypeface(Typeface.createFromAsset(paramContext.getAssets(), "font.ttf"));
            }
        } catch (Exception localException) {
            localException.printStackTrace();
            AppUtils.logException(localException);
        }
    }

    /**
     * Builds a fresh request on each call; it is used for the first load and again after every
     * close, so one ad is ready for the next save.
     */
    private void loadAdMobInterstitialRequest() {
        com.google.android.gms.ads.AdRequest.Builder localBuilder = new com.google.android.gms.ads.AdRequest.Builder();
        localBuilder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        com.google.android.gms.ads.AdRequest localAdRequest = localBuilder.build();
        ad_InterstitialAd.loadAd(localAdRequest);
    }

    /**
     * Rotates around the origin through a Matrix, with filtering on; a quarter turn swaps the
     * sides, so 4000 by 3000 becomes 3000 by 4000, while 180 degrees keeps the size.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees, String path) {
        Matrix localMatrix = new Matrix();
        localMatrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), localMatrix, true);
    }

    /**
     * Ends edit mode on the previous sticker and on the crop view, then puts the given sticker in
     * edit mode, so at most one of them is being edited.
     */
    private void selectSticker(StickerView paramSticker) {
        if (this.omamCurrentView != null) {
            this.omamCurrentView.setInEdit(false);
        }
        if (this.omamcutimageview != null) {
            this.omamcutimageview.setInEdit(false);
        }
        this.omamCurrentView = paramSticker;
        this.omamCurrentView.setInEdit(true);
    }

    /**
     * The ad object is created even when the flags are off, so after this call ad_InterstitialAd
     * is non-null but loads only when both isActive_adMob and ADMOB_FETCH_IDS are true. Any
     * exception is swallowed and no ad is shown.
     */
    public void setupAdMobSaveAd() {
        ad_InterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        try {
            if (AdConfig.isActive_adMob) {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    ad_InterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    ad_InterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                        // When a save-button ad closes, the picture is saved. Both values of
                        // check_localad lead to the same hide-and-save steps, and a new ad is then
                        // requested for the next press.
                        @Override
                        public void onAdClosed() {
                            if (IPL_MyApplication.xnsvideo_data.get(0).check_localad) {
                                try {
                                    hideEmojiPanel();
                                    savePhoto();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    AppUtils.logException(e);
                                }
                            } else {
                                try {
                                    hideEmojiPanel();
                                    savePhoto();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    AppUtils.logException(e);
                                }
                            }
                            loadAdMobInterstitialRequest();
                        }

                        @Override
                        public void onAdLoaded() {
                        }
                    });
                    loadAdMobInterstitialRequest();
                }
            }
        } catch (Exception localException) {
        }
    }

    /**
     * Builds a standard banner, starts loading it and adds it to l_adview, only when
     * ADMOB_FETCH_IDS is true; any exception leaves the screen without a banner.
     */
    public void setupAdMobBanner() {
        try {
            if (AdConfig.ADMOB_FETCH_IDS) {
                com.google.android.gms.ads.AdView adview = new com.google.android.gms.ads.AdView(getApplicationContext());
                com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                adview.setAdUnitId(AdConfig.ADMOB_BANNER_AD);
                adview.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                adview.loadAd(adRequest);
                LinearLayout parentAdLayout = findViewById(R.id.l_adview);
                parentAdLayout.addView(adview);
            }
        } catch (Exception localException) {
        }
    }

    /**
     * Reads the placement id from the fb_savebtninter field of the first config entry and starts
     * loading at once. Closing the ad triggers the save; on a load error the save button's
     * isAdLoaded check fails, so the button saves directly.
     */
    public void setupAppnextSaveAd() {
        apnxt_interstitialAd = new Interstitial(IPL_FinalActivity.this, IPL_MyApplication.xnsvideo_data.get(0).fb_savebtninter);
        apnxt_interstitialAd.loadAd();
        apnxt_interstitialAd.setOnAdClosedCallback(new OnAdClosed() {
            public void onAdClosed() {

                try {
                    hideEmojiPanel();
                    savePhoto();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.logException(e);
                }
            }
        });
        apnxt_interstitialAd.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String s) {

            }
        });
    }

    /**
     * Reads the placement id from IPL_SplashScreen.xnsvideo_data instead of
     * IPL_MyApplication.xnsvideo_data; the banner is made visible before any load result comes
     * back.
     */
    public void setupAppnextBanner() {
        try {
            bannerView1 = findViewById(R.id.banner1);
            bannerView1.setPlacementId(IPL_SplashScreen.xnsvideo_data.get(0).fb_finalactbannerad);
            bannerView1.loadAd(new BannerAdRequest());
            bannerView1.setVisibility(View.VISIBLE);
            bannerView1.setBannerListener(new BannerListener() {
                @Override
                public final void onError(AppnextError error) {
                    super.onError(error);
                }
            });
        } catch (Exception localException) {
        }
    }

    /**
     * Opens the URL held in gamezop_url of the first IPL_SplashScreen config entry. The intent is
     * built by hand in the Custom Tabs format, pinned to the browser package named below.
     */
    public void openGamezop() {

        Intent intent = new Intent(Intent.ACTION_VIEW);

        Bundle extras = new Bundle();
        // Under the Custom Tabs protocol, the session extra must be present, even when its value
        // is null, for the browser to treat the intent as a custom tab.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);

        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getToolbarColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        CustomTabRequest request = new CustomTabRequest(intent, null);
        request.intent.setPackage("com.android.chrome");
        request.intent.setData(Uri.parse(IPL_SplashScreen.xnsvideo_data.get(0).gamezop_url));

        CustomTabsHelper.launchCustomTab(this, request.intent, request.options);

    }

    /**
     * Opens a dialog that edits the single text sticker: it is prefilled with the current text,
     * and has a font spinner, a colour button, Cancel and OK. Only OK copies the colour, the font
     * from style[position] and the trimmed text onto livemTv_text; with position 2 the font is
     * 3.ttf.
     */
    @SuppressLint({"ClickableViewAccessibility", "ResourceType", "SetTextI18n"})
    public void addtxt(View paramView) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.ipl_text_custom_dialog);
        // The dialog cannot be cancelled, so only the Cancel and OK buttons close it.
        dialog.setCancelable(false);
        et_view = dialog.findViewById(R.id.et_view);
        et_view.setText("" + livemTv_text.getText().toString().trim());
        dialog.setTitle(R.string.text_appe);
        dialog.show();

        livemSpinner_text_style = dialog.findViewById(R.id.spinner_text_style);
        livemIbtn_color_text = dialog.findViewById(R.id.ibtn_color_text);
        livemSpinner_text_style.setAdapter(new StyleSpinnerAdapter(this, R.layout.ipl_spinner_row, style));
        livemSpinner_text_style.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored on the application object, not in the dialog, so the
                // choice is still there the next time the dialog opens and when OK reads it.
                globalVariables.setPosition(position);
            }

            public void onNothingSelected(AdapterView<?> paramAnonymousAdapterView) {
            }
        });
        // The button shows the colour stored earlier; openColorPicker updates both the button and
        // the stored value.
        livemIbtn_color_text.setBackgroundColor(globalVariables.getColor());
        livemIbtn_color_text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                openColorPicker();
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                livemTv_text.setTextColor(globalVariables.getColor());
                livemTv_text.setTypeface(Typeface.createFromAsset(getAssets(), style[globalVariables.getPosition()]));
                livemTv_text.setText(et_view.getText().toString().trim());
                dialog.dismiss();
            }
        });
        // The size and touch listener are set each time the dialog opens, whether the user then
        // confirms or cancels.
        livemTv_text.setTextSize(100.0f);
        livemTv_text.setOnTouchListener(new StickerTouchListener());

    }

    public void hideEmojiPanel() {
        emojiScroll.setVisibility(View.GONE);
    }

    /**
     * Returns true only when there is an active network that reports both available and connected;
     * a missing service or any other exception is logged and gives false.
     */
    public boolean isNetworkAvailable() {
        boolean connected = false;
        try {
            Context context = getApplicationContext();
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected()) {
                connected = true;
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return connected;
    }

    /**
     * Adds a 320 by 50 banner to adViewContainer, using the id from the fb_finalactbannerad field,
     * and then starts loading it; the listener ignores every event.
     */
    public void setupFacebookBanner() {
        try {
            RelativeLayout adContainer = findViewById(R.id.adViewContainer);
            AdView adView = new AdView(this, IPL_MyApplication.xnsvideo_data.get(0).fb_finalactbannerad, AdSize.BANNER_320_50);
            adView.setAdListener(new AdListener() {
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
            });
            adContainer.addView(adView);
            adView.loadAd();
        } catch (Exception localException) {
        }
    }

    /**
     * Sets up the save-button interstitial: when the user dismisses it, the picture is saved and
     * the next ad is loaded at once.
     */
    public void setupFacebookSaveAd() {
        fb_interstitialAd = new InterstitialAd(this,IPL_MyApplication.xnsvideo_data.get(0).fb_savebtninter );
        try {
            fb_interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Both values of check_localad run the same steps: hide the emoji strip, then
                    // save.
                    if (IPL_SplashScreen.xnsvideo_data.get(0).check_localad) {
                        try {
                            hideEmojiPanel();
                            savePhoto();
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppUtils.logException(e);
                        }
                    } else {
                        try {
                            hideEmojiPanel();
                            savePhoto();
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppUtils.logException(e);
                        }
                    }
                    fb_interstitialAd.loadAd();
                }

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

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

            });
            // load the ad
            fb_interstitialAd.loadAd();
        } catch (Exception localException) {
        }
    }

    /**
     * Called back from the thumbnail adapter. Each call scales the unfiltered final_bitmap again,
     * so filters do not stack: choosing the third and then the fourth filter shows only the fourth
     * on the original. The 640 by 640 result is stretched to fill relAllDraw's background.
     */
    @Override
    public void applyFilter(com.zomato.photofilters.imageprocessors.Filter filter) {
        omarelAllDraw.setBackgroundDrawable(new BitmapDrawable(filter.processFilter(Bitmap.createScaledBitmap(ImageHolder.final_bitmap, 640, 640, false))));
    }

    /**
     * Decodes the file at full size, then applies the rotation from its EXIF orientation tag. Only
     * 90, 180 and 270 degrees are handled; flipped, normal or undefined orientations are returned
     * as decoded. If the file cannot be decoded, the null bitmap makes rotateBitmap throw, the
     * Throwable branch swallows it, and null is returned.
     */
    public Bitmap loadOrientedBitmap(String path) {
        int i = 0;
        Bitmap localBitmap = BitmapFactory.decodeFile(path);
        try {
            i = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            if (i == ExifInterface.ORIENTATION_ROTATE_180) {
                return rotateBitmap(localBitmap, 180.0f, path);
            }
            if (i == ExifInterface.ORIENTATION_ROTATE_90) {
                return rotateBitmap(localBitmap, 90.0f, path);
            }
            if (i == ExifInterface.ORIENTATION_ROTATE_270) {
                return rotateBitmap(localBitmap, 270.0f, path);
            }
        } catch (IOException e) {
            e.printStackTrace();
            AppUtils.logException(e);
        } catch (Throwable ignored) {
        }
        return localBitmap;
    }

    /**
     * Same Custom Tabs launch as openGamezop, but the URL comes from qureka_url of the first
     * IPL_SplashScreen config entry.
     */
    public void openQureka() {

        Intent intent = new Intent(Intent.ACTION_VIEW);

        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);

        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getToolbarColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        CustomTabRequest request = new CustomTabRequest(intent, null);
        request.intent.setPackage("com.android.chrome");
        request.intent.setData(Uri.parse(IPL_SplashScreen.xnsvideo_data.get(0).qureka_url));

        CustomTabsHelper.launchCustomTab(this, request.intent, request.options);

    }

    /**
     * Starts from the stored colour; a pick updates the dialog's colour button and the stored
     * value, and the text itself changes colour only when OK is pressed in the text dialog.
     */
    public void openColorPicker() {
        new ColorPickerDialog(this, globalVariables.getColor(), new ColorPickerDialog.OnColorSelectedListener() {
            public void onColorSelected(int color) {
                livemIbtn_color_text.setBackgroundColor(color);
                globalVariables.setColor(color);
            }
        }).show();
    }

    /**
     * Handles three request codes. GALLERY_CODE copies the picked content into omamFileTemp. Code
     * 2 reads a fixed path. Each of the two decodes the file with its orientation into
     * ImageHolder.img_cut and opens the crop screen, and onResume later adds that bitmap as a
     * sticker. Code 1 replaces the background of relForSave.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == GALLERY_CODE) && (resultCode == RESULT_OK)) {
            try
            {
                // The content is first copied to a real file, because loadOrientedBitmap needs a
                // file path both for decoding and for reading EXIF.
                InputStream inputStream = getContentResolver().openInputStream(data.getData());
                FileOutputStream fileOutputStream = new FileOutputStream(this.omamFileTemp);
                copyStream(inputStream, fileOutputStream);
                inputStream.close();
                fileOutputStream.close();
                ImageHolder.img_cut = loadOrientedBitmap(omamFileTemp.getPath());
                startActivity(new Intent(this, com.theartofdev.edmodo.cropper.CropImage.class));
            }
            catch (IOException e)
            {
                e.printStackTrace();
                AppUtils.logException(e);
            }
        }
        if ((requestCode == 2) && (resultCode == RESULT_OK)) {
            ImageHolder.img_cut = loadOrientedBitmap("/sdcard/Android/data/demo.jpg");
            startActivity(new Intent(this, com.theartofdev.edmodo.cropper.CropImage.class));
        }
        if (requestCode == 1) {
            // Looks up the file path in the DATA column of the first row for the returned URI,
            // then decodes it with default options.
            Uri localUri = data.getData();
            String[] arrayOfString = new String[1];
            arrayOfString[0] = MediaStore.Images.Media.DATA;
            Cursor localCursor = getContentResolver().query(localUri, arrayOfString, null, null, null);
            localCursor.moveToFirst();
            int edits = localCursor.getColumnIndex(arrayOfString[0]);
            String str = localCursor.getString(edits);
            BitmapFactory.Options localOptions = new BitmapFactory.Options();
            this.omamContentRootView.setBackgroundDrawable(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(str, localOptions)));
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Builds the screen in a fixed order. The layout is inflated before fonts and views are looked
     * up. The ad setup runs only when a network is present. The click handlers are attached,
     * omamViews is created before any sticker can be added, and the thumbnail strip comes last.
     */
    @Override
    @SuppressLint("ResourceType")
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        Log.e("oncreate", "IPL_FinalActivity");
        setContentView(R.layout.ipl_activity_final);
        activity = this;
        // Runs on the whole content view once, after setContentView, so every TextView in the
        // inflated layout gets the asset font.
        applyFontRecursive(this, findViewById(android.R.id.content));
        fontTypeface = Typeface.createFromAsset(getAssets(), "font.ttf");
        globalVariables = (IPL_MyApplication) getApplication();

        // The temp file goes to external storage only when it is mounted for read and write;
        // otherwise it goes to the app's private files folder.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            this.omamFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
        } else {
            this.omamFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }
        filters_layout = findViewById(R.id.hsv_pimg);
        // The text sticker starts out empty inside frame_txt; addtxt edits it, and reset replaces
        // it with a new one.
        livemTv_text = new StickerTextView(getApplicationContext());
        livefrotext = findViewById(R.id.frame_txt);
        livefrotext.addView(livemTv_text);

        omamCurrentEffect = 0;
        omarelAllDraw = findViewById(R.id.relAllDraw);

        // Shows the picture unfiltered; applyFilter and reset replace this drawable later.
        omarelAllDraw.setBackgroundDrawable(new BitmapDrawable(ImageHolder.final_bitmap));
        omagpephotosort = findViewById(R.id.photosortr);
        omaigsave = findViewById(R.id.imgChSave);
        omaimgfilter = findViewById(R.id.imgChShare);
        emojiScroll = findViewById(R.id.hvemoji);
        omaimgaftsave = findViewById(R.id.imgAfterSave);
        game_play = findViewById(R.id.game_play);

        // The flag is raised at creation; onResume and onPause attach and detach this activity
        // with AdLifecycle, so the pairing holds only while the screen is in the foreground.
        AdLifecycle.adShown = true;
        if (isNetworkAvailable()) {
            // The banner mode chooses one provider; "off" hides the banner area, and any other
            // value leaves the layout unchanged with no banner loaded.
            if (IPL_MyApplication.xnsvideo_data.get(0).finalactbannermode.equals("fb")) {
                setupFacebookBanner();
            } else if (IPL_MyApplication.xnsvideo_data.get(0).finalactbannermode.equals("admob")) {
                setupAdMobBanner();
            } else if (IPL_MyApplication.xnsvideo_data.get(0).finalactbannermode.equals("appnext")) {
                setupAppnextBanner();
            } else if (IPL_MyApplication.xnsvideo_data.get(0).finalactbannermode.equals("off")) {
                findViewById(R.id.startonebannerlay).setVisibility(View.GONE);
            }

            if (IPL_MyApplication.xnsvideo_data.get(0).savebtnmode.equals("fb")) {
                setupFacebookSaveAd();
            } else if (IPL_MyApplication.xnsvideo_data.get(0).savebtnmode.equals("admob")) {
                setupAdMobSaveAd();
            } else if (IPL_MyApplication.xnsvideo_data.get(0).savebtnmode.equals("appnext")) {
                setupAppnextSaveAd();
            }
            // The game button is hidden for "off" and shown for each of the three game modes; any
            // other value, or no network, leaves it as the layout defines it.
            if (IPL_MyApplication.xnsvideo_data.get(0).check_threegamemode.equals("off")){
                game_play.setVisibility(View.GONE);
            }else if (IPL_MyApplication.xnsvideo_data.get(0).check_threegamemode.equals("gamezop")){
                game_play.setVisibility(View.VISIBLE);
            }
            else if (IPL_MyApplication.xnsvideo_data.get(0).check_threegamemode.equals("qureka")){
                game_play.setVisibility(View.VISIBLE);
            }
            else if (IPL_MyApplication.xnsvideo_data.get(0).check_threegamemode.equals("three")){
                game_play.setVisibility(View.VISIBLE);
            }

        } else {
            Toast.makeText(getApplicationContext(),"Connect Internet",Toast.LENGTH_LONG).show();
        }

        // The click reads the mode from IPL_SplashScreen.xnsvideo_data, while the visibility above
        // was decided from IPL_MyApplication.xnsvideo_data.
        game_play.setOnClickListener(new View.OnClickListener() {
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

        // Saving needs a network: offline, the button only shows a toast. Online, if the
        // configured provider has an interstitial loaded, it is shown and the save happens in that
        // ad's close callback; otherwise the picture is saved right away. A savebtnmode other than
        // the four listed does nothing.
        omaigsave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                if (isNetworkAvailable()) {
                    if (IPL_MyApplication.xnsvideo_data.get(0).savebtnmode.equals("admob")) {
                        if (AdConfig.ADMOB_FETCH_IDS) {
                            if (ad_InterstitialAd != null && ad_InterstitialAd.isLoaded()) {
                                ad_InterstitialAd.show();
                            } else {
                                try {
                                    hideEmojiPanel();
                                    savePhoto();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    AppUtils.logException(e);
                                }
                            }
                        } else {
                            try {
                                hideEmojiPanel();
                                savePhoto();
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppUtils.logException(e);
                            }
                        }
                    } else if (IPL_MyApplication.xnsvideo_data.get(0).savebtnmode.equals("fb")) {
                        if (fb_interstitialAd != null && fb_interstitialAd.isAdLoaded()) {
                            fb_interstitialAd.show();
                        } else {
                            try {
                                hideEmojiPanel();
                                savePhoto();
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppUtils.logException(e);
                            }
                        }
                    } else if (IPL_MyApplication.xnsvideo_data.get(0).savebtnmode.equals("appnext")) {
                        if (apnxt_interstitialAd != null && apnxt_interstitialAd.isAdLoaded()){
                           apnxt_interstitialAd.showAd();
                        }else {
                            try {
                                hideEmojiPanel();
                                savePhoto();
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppUtils.logException(e);
                            }
                        }
                    } else if (IPL_MyApplication.xnsvideo_data.get(0).savebtnmode.equals("off")) {
                        try {
                            hideEmojiPanel();
                            savePhoto();
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppUtils.logException(e);
                        }
                    }
                } else {
                    Toast.makeText(IPL_FinalActivity.this,"Connect Internet",Toast.LENGTH_LONG).show();
                }
            }
        });


        // Toggles the filter panel and always hides the emoji strip, so the two panels are never
        // open together from this button.
        omaimgfilter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {

                emojiScroll.setVisibility(View.GONE);
                if (filters_layout.getVisibility() == View.VISIBLE) {
                    filters_layout.setVisibility(View.GONE);
                } else {
                    filters_layout.setVisibility(View.VISIBLE);
                }
            }
        });


        omaivreset = findViewById(R.id.ivreset);
        // Undoes all edits: the stickers are disabled, the text sticker is replaced with an empty
        // one, every child of relForSave is removed and the list is cleared, and the unfiltered
        // picture is restored. Both panels are closed.
        omaivreset.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                if (omamCurrentView != null) {
                    omamCurrentView.setenable(false);
                }
                if (omamcutimageview != null) {
                    omamcutimageview.setenable(false);
                }

                livefrotext.removeAllViews();
                livemTv_text = new StickerTextView(getApplicationContext());
                livemTv_text.setText("");
                livefrotext.addView(livemTv_text);
                omamContentRootView.removeAllViews();
                omamViews.clear();

                // frame_txt is put back into relForSave after removeAllViews, so the text
                // container survives the reset while the stickers do not.
                omamContentRootView.addView(livefrotext);
                omaeffectbitmap = null;
                // setBackground exists only from Jelly Bean; older releases need
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    omarelAllDraw.setBackgroundDrawable(new BitmapDrawable(ImageHolder.final_bitmap));
                } else {
                    omarelAllDraw.setBackground(new BitmapDrawable(ImageHolder.final_bitmap));
                }
                filters_layout.setVisibility(View.GONE);
                emojiScroll.setVisibility(View.GONE);
            }
        });


        // Assigned after the reset listener is created but before any click can run it, so the
        // listener sees the bound container.
        omamContentRootView = findViewById(R.id.relForSave);
        emojiButton = findViewById(R.id.ivemoji);
        omatext = findViewById(R.id.ivtext);
        // Closes the filter panel and toggles the emoji strip, so at most one of the two panels is
        // showing.
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramAnonymousView) {
                filters_layout.setVisibility(View.GONE);
                if (emojiScroll.getVisibility() == View.GONE) {
                    hideEmojiPanel();
                    emojiScroll.setVisibility(View.VISIBLE);
                } else {
                    emojiScroll.setVisibility(View.GONE);
                }
            }
        });
        // Must exist before the first sticker is added; stickers come only from clicks and
        // onResume, both of which follow onCreate.
        this.omamViews = new ArrayList<>();
        this.omatext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                addtxt(paramAnonymousView);
                emojiScroll.setVisibility(View.GONE);
                filters_layout.setVisibility(View.GONE);
            }
        });
        initThumbnails();
    }

    @Override
    protected void onPause() {
        // Detaching before super.onPause ends the AdLifecycle pairing as soon as the screen leaves
        // the foreground.
        AdLifecycle.detach();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Returns early while AppUtils.flag is false. With the flag set and a cropped bitmap
        // waiting, the bitmap becomes a sticker and img_cut is cleared, so it is added once, and
        // the flag stays set. The next resume with no bitmap clears the flag.
        AdLifecycle.attach(this);
        super.onResume();
        if (!AppUtils.flag) {
            super.onResume();
            return;
        }
        if (ImageHolder.img_cut != null) {
            addStickerBitmap(ImageHolder.img_cut);
            ImageHolder.img_cut = null;
            return;
        }
        AppUtils.flag = false;
    }

    /**
     * Spinner adapter over the font file names that draws every row, both closed and in the
     * dropdown, as a sample text in that row's own font.
     */
    public class StyleSpinnerAdapter extends ArrayAdapter<String> {

        public StyleSpinnerAdapter(Context context, int resource, String[] data) {
            super(context, resource, data);
        }

        public View inflateRow(int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call and convertView is not reused; the sample text
            // comes from a string resource and not from the file name in data.
            convertView = getLayoutInflater().inflate(R.layout.ipl_spinner_row, parent, false);
            TextView textView = convertView.findViewById(R.id.textView1);
            textView.setText(R.string.suit_editor_hit_txt);
            // position indexes style directly, matching the data array the adapter was built with,
            // so positions 0 to 7 map to 1.ttf through 8.ttf.
            textView.setTypeface(Typeface.createFromAsset(getAssets(), style[position]));
            return convertView;
        }

        @Override
        public View getDropDownView(int position, View convertView,
                                    ViewGroup parent) {
            return inflateRow(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return inflateRow(position, convertView, parent);
        }

    }

    /**
     * Same Custom Tabs launch as openGamezop, but the URL comes from three_url of the first
     * IPL_SplashScreen config entry.
     */
    public void openThreeGame(){
        Intent intent = new Intent(Intent.ACTION_VIEW);

        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);

        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getToolbarColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        CustomTabRequest request = new CustomTabRequest(intent, null);
        request.intent.setPackage("com.android.chrome");
        request.intent.setData(Uri.parse(IPL_SplashScreen.xnsvideo_data.get(0).three_url));

        CustomTabsHelper.launchCustomTab(this, request.intent, request.options);
    }

    /**
     * Click handler for the emoji tiles that takes the tapped view. Each id viv1 to viv54 maps one
     * to one to the drawable with the same number, and an id not listed adds nothing.
     */
    public void setemoji(View view) {
        switch (view.getId()) {

            // Each case adds one sticker; tapping the same tile again adds another copy rather
            // than replacing the first.
            case R.id.viv1:
                addEmojiView(R.drawable.poliemoji1);
                break;

            case R.id.viv2:
                addEmojiView(R.drawable.poliemoji2);
                break;

            case R.id.viv3:
                addEmojiView(R.drawable.poliemoji3);
                break;

            case R.id.viv4:
                addEmojiView(R.drawable.poliemoji4);
                break;

            case R.id.viv5:
                addEmojiView(R.drawable.poliemoji5);
                break;

            case R.id.viv6:
                addEmojiView(R.drawable.poliemoji6);
                break;

            case R.id.viv7:
                addEmojiView(R.drawable.poliemoji7);
                break;

            case R.id.viv8:
                addEmojiView(R.drawable.poliemoji8);
                break;

            case R.id.viv9:
                addEmojiView(R.drawable.poliemoji9);
                break;

            case R.id.viv10:
                addEmojiView(R.drawable.poliemoji10);
                break;

            case R.id.viv11:
                addEmojiView(R.drawable.poliemoji11);
                break;

            case R.id.viv12:
                addEmojiView(R.drawable.poliemoji12);
                break;

            case R.id.viv13:
                addEmojiView(R.drawable.poliemoji13);
                break;

            case R.id.viv14:
                addEmojiView(R.drawable.poliemoji14);
                break;

            case R.id.viv15:
                addEmojiView(R.drawable.poliemoji15);
                break;

            case R.id.viv16:
                addEmojiView(R.drawable.poliemoji16);
                break;

            case R.id.viv17:
                addEmojiView(R.drawable.poliemoji17);
                break;

            case R.id.viv18:
                addEmojiView(R.drawable.poliemoji18);
                break;

            case R.id.viv19:
                addEmojiView(R.drawable.poliemoji19);
                break;

            case R.id.viv20:
                addEmojiView(R.drawable.poliemoji20);
                break;

            case R.id.viv21:
                addEmojiView(R.drawable.poliemoji21);
                break;

            case R.id.viv22:
                addEmojiView(R.drawable.poliemoji22);
                break;

            case R.id.viv23:
                addEmojiView(R.drawable.poliemoji23);
                break;

            case R.id.viv24:
                addEmojiView(R.drawable.poliemoji24);
                break;

            case R.id.viv25:
                addEmojiView(R.drawable.poliemoji25);
                break;

            case R.id.viv26:
                addEmojiView(R.drawable.poliemoji26);
                break;

            case R.id.viv27:
                addEmojiView(R.drawable.poliemoji27);
                break;

            case R.id.viv28:
                addEmojiView(R.drawable.poliemoji28);
                break;

            case R.id.viv29:
                addEmojiView(R.drawable.poliemoji29);
                break;

            case R.id.viv30:
                addEmojiView(R.drawable.poliemoji30);
                break;

            case R.id.viv31:
                addEmojiView(R.drawable.poliemoji31);
                break;

            case R.id.viv32:
                addEmojiView(R.drawable.poliemoji32);
                break;

            case R.id.viv33:
                addEmojiView(R.drawable.poliemoji33);
                break;

            case R.id.viv34:
                addEmojiView(R.drawable.poliemoji34);
                break;

            case R.id.viv35:
                addEmojiView(R.drawable.poliemoji35);
                break;

            case R.id.viv36:
                addEmojiView(R.drawable.poliemoji36);
                break;

            case R.id.viv37:
                addEmojiView(R.drawable.poliemoji37);
                break;

            case R.id.viv38:
                addEmojiView(R.drawable.poliemoji38);
                break;

            case R.id.viv39:
                addEmojiView(R.drawable.poliemoji39);
                break;

            case R.id.viv40:
                addEmojiView(R.drawable.poliemoji40);
                break;

            case R.id.viv41:
                addEmojiView(R.drawable.poliemoji41);
                break;

            case R.id.viv42:
                addEmojiView(R.drawable.poliemoji42);
                break;

            case R.id.viv43:
                addEmojiView(R.drawable.poliemoji43);
                break;

            case R.id.viv44:
                addEmojiView(R.drawable.poliemoji44);
                break;

            case R.id.viv45:
                addEmojiView(R.drawable.poliemoji45);
                break;

            case R.id.viv46:
                addEmojiView(R.drawable.poliemoji46);
                break;

            case R.id.viv47:
                addEmojiView(R.drawable.poliemoji47);
                break;

            case R.id.viv48:
                addEmojiView(R.drawable.poliemoji48);
                break;

            case R.id.viv49:
                addEmojiView(R.drawable.poliemoji49);
                break;

            case R.id.viv50:
                addEmojiView(R.drawable.poliemoji50);
                break;

            case R.id.viv51:
                addEmojiView(R.drawable.poliemoji51);
                break;

            case R.id.viv52:
                addEmojiView(R.drawable.poliemoji52);
                break;

            case R.id.viv53:
                addEmojiView(R.drawable.poliemoji53);
                break;

            // The last mapping; a new emoji needs its own case here linking its view id to its
            // drawable.
            case R.id.viv54:
                addEmojiView(R.drawable.poliemoji54);
                break;
        }
    }
}

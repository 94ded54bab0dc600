/*
 * Holds app-wide state and fetches the remote ad configuration that other screens read from a
 * shared list. requestAds stores a listener and calls getData, which posts the package name to
 * AdConfig.configUrl(). When the response's success field is 1, getData rebuilds xnsvideo_data
 * from the data array, one AdData per element, and the first element also fills AdConfig's static
 * ids and links. The listener then receives onAdReady; it receives onAdFailed when success is not
 * 1, when a key is missing or mistyped, or when the HTTP call fails. The class also keeps a color
 * and a position that callers set and read back.
 */
package com.tortevo.iplphotosuiteapp;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IPL_MyApplication extends Application {
    /**
     * The static initializer copies the reference, so this field and
     * IPL_SplashScreen.xnsvideo_data name the same list unless either is reassigned; the clear and
     * add calls in getData are therefore seen by IPL_AutoGameInter and by any other reader of the
     * splash field.
     */
    public static ArrayList<AdData> xnsvideo_data = IPL_SplashScreen.xnsvideo_data;
    /**
     * Only one listener is kept; a second requestAds call replaces it, so a response to the
     * earlier request notifies the newer listener.
     */
    private StartAdListener startAdListener;
    /**
     * A single client instance serves every configuration request.
     */
    AsyncHttpClient client_start = new AsyncHttpClient();

    private int success;
    boolean check_localad;
    Bitmap liveimage;
    private int position = 0;
    /**
     * Stays Color.RED until setColor is called, and position starts at 0; neither is touched by
     * the ad fetch.
     */
    private int color = Color.RED;
    static ArrayList<Object> arrAdDataStart = new ArrayList<>();
    /**
     * The mode strings are fields rather than locals, and each loop pass overwrites them, so after
     * parsing they hold the last array element's values, while AdConfig holds the first element's
     * ids.
     */
    String startappnativemode, startappmode, exitnativemode, startonebannermode, starttwobannermode, mainactbannermode, mycreationbannermode,mycreationnativemode;
    String firstactbannermode, finalactbannermode, startonenativemode, starttwonativemode,mainnativemode,ratenativeadmode;
    String tatostartmode,splashmode,taptostarttwomode,taptostartbackmode,mainthreebtnmode,donebtnmode,savebtnmode,mycreationitmclkmode,exitbtnmode;
    String itemshowingmode;
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Loads the secondary dex files before any other app code runs, which platforms without
        // native multidex support require; it must follow super.attachBaseContext so the base
        // context already exists.
        MultiDex.install(this);
    }
    public int getColor() {
        return color;
    }

    public int getPosition() {
        return position;
    }

    public void setColor(int i) {
        color = i;
    }

    public void setPosition(int i) {
        position = i;
    }

    /**
     * Clears arrAdDataStart before each fetch; getData itself never adds to it.
     */
    public void requestAds(StartAdListener startAdListener) {
        this.startAdListener = startAdListener;
        arrAdDataStart.clear();
        getData();
    }

    public void getData() {
        final RequestParams params = new RequestParams();
        // The package name is the only request parameter, so the server chooses the configuration
        // by the app's identity.
        params.put("packagename", getApplicationContext().getPackageName());
        client_start.post(AdConfig.configUrl(), params,new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                Log.e("Response : ", response.toString());
                try {
                    // getInt throws JSONException if the key is missing or not numeric, which
                    // leads to the catch block and onAdFailed.
                    success = response.getInt("success");

                    // Any value other than 1 leaves the shared list as it was and reports failure.
                    if (success == 1) {
                        JSONArray jsonArray = response.getJSONArray("data");
                        // The list is cleared before parsing. If a later element lacks a key, the
                        // catch fires and the list keeps only the elements parsed before it: with
                        // three elements where the second lacks qureka_url, one entry remains and
                        // the listener gets onAdFailed. An empty data array leaves the list empty,
                        // yet onAdReady is still called, so readers that call get(0) depend on the
                        // server sending at least one element.
                        xnsvideo_data.clear();
                        for (int i2 = 0; i2 < jsonArray.length(); i2++) {
                            JSONObject jsonObject3 = jsonArray.getJSONObject(i2);
                            Log.i("ARRAY : ", "" + jsonObject3);
                            // Every key is read with a throwing getter rather than an opt variant,
                            // so any single missing field fails the whole response.
                            check_localad = jsonObject3.getBoolean("check_localad");
                            startappnativemode= jsonObject3.getString("startappnativemode");
                            String admob_interid = jsonObject3.getString("admob_interid");
                            String admob_bannerid = jsonObject3.getString("admob_bannerid");
                            String admob_nativeid = jsonObject3.getString("admob_nativeid");
                            startappmode = jsonObject3.getString("startappmode");
                            String startappid = jsonObject3.getString("startappid");
                            startonenativemode = jsonObject3.getString("startonenativemode");
                            String fb_startonenativead = jsonObject3.getString("fb_startonenativead");
                            starttwonativemode = jsonObject3.getString("starttwonativemode");
                            String fb_starttwonativead = jsonObject3.getString("fb_starttwonativead");
                            exitnativemode = jsonObject3.getString("exitnativemode");
                            String fb_exitnativead = jsonObject3.getString("fb_exitnativead");

                            startonebannermode = jsonObject3.getString("startonebannermode");
                            String fb_startonebannerad = jsonObject3.getString("fb_startonebannerad");
                            starttwobannermode = jsonObject3.getString("starttwobannermode");
                            String fb_starttwobannerad = jsonObject3.getString("fb_starttwobannerad");
                            mainactbannermode = jsonObject3.getString("mainactbannermode");
                            String fb_mainactbannerad = jsonObject3.getString("fb_mainactbannerad");
                            mycreationbannermode = jsonObject3.getString("mycreationbannermode");
                            String fb_mycreationbannerad = jsonObject3.getString("fb_mycreationbannerad");
                            mycreationnativemode = jsonObject3.getString("mycreationnativemode");
                            String fb_mycreationnativead = jsonObject3.getString("fb_mycreationnativead");


                            firstactbannermode = jsonObject3.getString("firstactbannermode");
                            String fb_firstactbannerad = jsonObject3.getString("fb_firstactbannerad");
                            finalactbannermode = jsonObject3.getString("finalactbannermode");
                            String fb_finalactbannerad = jsonObject3.getString("fb_finalactbannerad");

                            mainnativemode = jsonObject3.getString("mainnativemode");
                            String fb_mainnativead = jsonObject3.getString("fb_mainnativead");
                            ratenativeadmode = jsonObject3.getString("ratenativeadmode");
                            String fb_ratenativead = jsonObject3.getString("fb_ratenativead");

                            splashmode = jsonObject3.getString("splashmode");
                            String fb_splash_inter = jsonObject3.getString("fb_splash_inter");
                            tatostartmode = jsonObject3.getString("tatostartmode");
                            String fb_tatostartinter = jsonObject3.getString("fb_tatostartinter");
                            taptostarttwomode = jsonObject3.getString("taptostarttwomode");
                            String fb_taptostarttwointer = jsonObject3.getString("fb_taptostarttwointer");
                            taptostartbackmode = jsonObject3.getString("taptostartbackmode");
                            String fb_taptostartbackinter = jsonObject3.getString("fb_taptostartbackinter");
                            mainthreebtnmode = jsonObject3.getString("mainthreebtnmode");
                            String fb_mainthreebtninter = jsonObject3.getString("fb_mainthreebtninter");
                            donebtnmode = jsonObject3.getString("donebtnmode");
                            String fb_donebtninter = jsonObject3.getString("fb_donebtninter");
                            savebtnmode = jsonObject3.getString("savebtnmode");
                            String fb_savebtninter = jsonObject3.getString("fb_savebtninter");
                            mycreationitmclkmode = jsonObject3.getString("mycreationitmclkmode");
                            String fb_mycreationitmclkinter = jsonObject3.getString("fb_mycreationitmclkinter");
                            exitbtnmode = jsonObject3.getString("exitbtnmode");
                            String fb_exitbtninter = jsonObject3.getString("fb_exitbtninter");



                            String moreapps = jsonObject3.getString("moreapps");

                            String privacypolicy = jsonObject3.getString("privacypolicy");


                            String image1=jsonObject3.getString("image1");
                            String image2=jsonObject3.getString("image2");
                            String image3=jsonObject3.getString("image3");
                            // Here the JSON keys differ from the setter names: startgamebtnmode
                            // and gamedatamode feed setStartgamebtnmode and setGamedatamode, and
                            // the check_ game-mode keys feed the check_ setters.
                            String chkstartgamebtnmode=jsonObject3.getString("startgamebtnmode");
                            String chkgamedatamode=jsonObject3.getString("gamedatamode");
                            String gamezopUrl = jsonObject3.getString("gamezop_url");
                            String qurekaUrl = jsonObject3.getString("qureka_url");
                            String threeUrl = jsonObject3.getString("three_url");
                            String chkIntergamead = jsonObject3.getString("chkintergamead");
                            String interad_duration = jsonObject3.getString("interad_duration");

                            String oddgameMode=jsonObject3.getString("check_oddgamemode");
                            String evengameMode=jsonObject3.getString("check_evengamemode");
                            String threegameMode=jsonObject3.getString("check_threegamemode");


                            // Each array element becomes its own AdData; setter order has no
                            // effect because every value was already read above.
                            AdData item = new AdData();
                            item.setCheck_localad(check_localad);
                            item.setAdmob_interid(admob_interid);
                            item.setAdmob_bannerid(admob_bannerid);
                            item.setAdmob_nativeid(admob_nativeid);

                            item.setStartappid(startappid);
                            item.setStartappnativemode(startappnativemode);
                            item.setCheck_oddgamemode(oddgameMode);
                            item.setCheck_evengamemode(evengameMode);
                            item.setCheck_threegamemode(threegameMode);

                            item.setGamezop_url(gamezopUrl);
                            item.setQureka_url(qurekaUrl);
                            item.setThree_url(threeUrl);


                            item.setStartappmode(startappmode);

                            item.setStartonenativemode(startonenativemode);
                            item.setStarttwonativemode(starttwonativemode);
                            item.setExitnativemode(exitnativemode);

                            item.setStartonebannermode(startonebannermode);
                            item.setFirstactbannermode(firstactbannermode);
                            item.setFinalactbannermode(finalactbannermode);

                            item.setMainactbannermode(mainactbannermode);
                            item.setMycreationnativemode(mycreationnativemode);
                            item.setMycreationbannermode(mycreationbannermode);

                            item.setImage1(image1);
                            item.setImage2(image2);
                            item.setImage3(image3);
                            item.setStartgamebtnmode(chkstartgamebtnmode);
                            item.setGamedatamode(chkgamedatamode);

                            item.setChkintergamead(chkIntergamead);
                            item.setInterad_duration(interad_duration);
                            item.setRatenativeadmode(ratenativeadmode);

                            item.setFb_ratenativead(fb_ratenativead);
                            item.setSplashmode(splashmode);
                            item.setStarttwobannermode(starttwobannermode);
                            item.setTatostartmode(tatostartmode);
                            item.setTaptostarttwomode(taptostarttwomode);
                            item.setTaptostartbackmode(taptostartbackmode);
                            item.setMainthreebtnmode(mainthreebtnmode);

                            item.setMycreationitmclkmode(mycreationitmclkmode);
                            item.setDonebtnmode(donebtnmode);
                            item.setSavebtnmode(savebtnmode);
                            item.setExitbtnmode(exitbtnmode);


                            item.setMainnativemode(mainnativemode);

                            item.setFb_startonenativead(fb_startonenativead);
                            item.setFb_starttwonativead(fb_starttwonativead);
                            item.setFb_exitnativead(fb_exitnativead);

                            item.setFb_startonebannerad(fb_startonebannerad);
                            item.setFb_firstactbannerad(fb_firstactbannerad);
                            item.setFb_finalactbannerad(fb_finalactbannerad);
                            item.setFb_taptostartbackinter(fb_taptostartbackinter);

                            item.setFb_mainactbannerad(fb_mainactbannerad);
                            item.setFb_mycreationnativead(fb_mycreationnativead);
                            item.setFb_mycreationbannerad(fb_mycreationbannerad);
                            item.setFb_mainnativead(fb_mainnativead);
                            item.setFb_splash_inter(fb_splash_inter);
                            item.setFb_starttwobannerad(fb_starttwobannerad);
                            item.setFb_tatostartinter(fb_tatostartinter);
                            item.setFb_taptostarttwointer(fb_taptostarttwointer);
                            item.setFb_mainthreebtninter(fb_mainthreebtninter);
                            item.setFb_mycreationitmclkinter(fb_mycreationitmclkinter);
                            item.setFb_donebtninter(fb_donebtninter);
                            item.setFb_savebtninter(fb_savebtninter);
                            item.setFb_exitbtninter(fb_exitbtninter);

                            item.setMoreapps(moreapps);
                            item.setPrivacypolicy(privacypolicy);

                            // Only the first element sets AdConfig's ad ids, more-apps and privacy
                            // links, and ADMOB_FETCH_IDS; later elements only add list entries.
                            if (i2 == 0) {
                                AdConfig.ADMOB_INTER_AD = admob_interid;
                                AdConfig.ADMOB_BANNER_AD = admob_bannerid;
                                AdConfig.ADMOB_NATIVE_AD = admob_nativeid;
                                AdConfig.MOREAPPS = moreapps;
                                AdConfig.STARTAPPAD = startappid;
                                AdConfig.PRIVACY_POLICY = privacypolicy;
                                AdConfig.ADMOB_FETCH_IDS=true;
                            }
                            xnsvideo_data.add(item);
                        }
                        // Called once, after the whole array has parsed, and only if a listener
                        // was supplied to requestAds.
                        if (IPL_MyApplication.this.startAdListener != null) {
                            IPL_MyApplication.this.startAdListener.onAdReady();
                        }
                    } else if (IPL_MyApplication.this.startAdListener != null) {
                        IPL_MyApplication.this.startAdListener.onAdFailed();
                    }
                } catch (JSONException e) {
                    // A parse error part-way through still leaves the list cleared or partly
                    // filled, as described above.
                    e.printStackTrace();
                    if (IPL_MyApplication.this.startAdListener != null) {
                        IPL_MyApplication.this.startAdListener.onAdFailed();
                    }

                }
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // This overload handles failures that return a JSON body; the next one handles
                // plain-text bodies, and both report onAdFailed the same way.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (IPL_MyApplication.this.startAdListener != null) {
                    IPL_MyApplication.this.startAdListener.onAdFailed();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The raw body is logged before the listener is told the request failed.
                Log.e("Response : ", responseString);
                if (IPL_MyApplication.this.startAdListener != null) {
                    IPL_MyApplication.this.startAdListener.onAdFailed();
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // These lifecycle overrides only call the superclass and add no app-level handling.
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * The callback contract for requestAds: each response from getData calls exactly one of the
     * two methods, provided a listener was set.
     */
    public interface StartAdListener {
        void onAdFailed();

        void onAdReady();
    }

}

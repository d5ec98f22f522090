/*
 * Performs startup setup behind the splash layout, then hands control to SplashRunnable after one
 * second. onCreate sets static fields on z3, including a new NetworkClient that is also stored in
 * NetworkClient.instance, reads manifest metadata and passes it to h2.t, calls j.e.b.c.e, applies
 * settings to remoteConfig, parses R.xml.remote_config_defaults into a key and value map stored as
 * defaults, then calls remoteConfig.a() and obtains FirebaseAnalytics. Failures in the metadata,
 * XML and defaults steps are logged and startup continues.
 */
package com.quanevio.tubeplayermp3.downloadfreemusic;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import j.e.b.y.e;
import j.e.b.y.g;
import j.e.b.y.h;
import j.e.b.y.m_2;
import j.e.b.y.r.f;
import j.g.h2;
import j.g.z3;
import app.network.NetworkClient;
import app.player.ui.SplashRunnable;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

import okhttp3.OkHttpClient;

import v.d.a.a.o.c;

public class SplashActivity extends Activity {
    /**
     * Set from h.c() in onCreate and used for the settings, the defaults and the final a() call.
     */
    public h remoteConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // z3.a_4 and NetworkClient.instance receive the same new client.
        z3.a_4 = NetworkClient.instance = new NetworkClient(new OkHttpClient.Builder());
        z3.b_3 = c.f;
        z3.c_3 = v.d.a.a.o.a.e;

        // Initialize OneSignal Module
        String staticText = h2.a_4;
        h2.g builder = new h2.g(this, null);
        builder.e = h2.n_2.Notification;
        builder.d = true;
        h2.H = builder;
        // The context is copied out and builder.a cleared, so h2.H, which keeps the builder, no
        // longer holds this activity.
        Context builderContext = builder.a;
        builder.a = null;
        try {
            // Flag 128 is PackageManager.GET_META_DATA; without metadata in the manifest, metaData
            // is null and the getString call throws, which the catch below absorbs.
            Bundle metaData = builderContext.getPackageManager()
                    .getApplicationInfo(builderContext.getPackageName(), 128).metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // Drops the first four characters when the value is longer than four, e.g. "abcd1234"
            // becomes "1234"; null or shorter values pass unchanged.
            String trimmedProjectNumber = projectNumber != null && projectNumber.length() > 4
                    ? projectNumber.substring(4) : projectNumber;
            String appId = metaData.getString("onesignal_app_id");
            h2.g initBuilder = h2.H;
            h2.t(builderContext, trimmedProjectNumber, appId, initBuilder.b, initBuilder.c);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        j.e.b.c.e(this);

        // Setup remote config
        remoteConfig = h.c();
        m_2.b settingsBuilder = new m_2.b();
        settingsBuilder.a = 10L;
        settingsBuilder.b = 1800L;
        m_2 configSettings = new m_2(settingsBuilder, null);
        h settingsConfig = this.remoteConfig;
        j.e.a.b.c.a.c(settingsConfig.c_3, new e(settingsConfig, configSettings));

        // Read the defaults from the XML resource
        h defaultsConfig = this.remoteConfig;
        Context configContext = defaultsConfig.a;
        HashMap map = new HashMap<>();
        try {
            Resources resources = configContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // Event codes follow XmlPullParser: 1 end of document, 2 start tag, 3 end tag, 4
                // text. A pair is stored only at a closing entry tag with both key and value seen;
                // otherwise a warning is logged and the pair skipped. A repeated key overwrites
                // the earlier value, and each end tag clears tagName so stray text is ignored.
                for (; eventType != 1; eventType = xml.next()) {
                    if (eventType == 2) {
                        tagName = xml.getName();
                    } else if (eventType == 3) {
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                map.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        tagName = null;
                    } else if (eventType == 4 && tagName != null) {
                        int tagIndex = -1;
                        // Each hash match is confirmed with equals, so only tags named exactly key
                        // or value set tagIndex to 0 or 1; any other tag with text keeps -1 and
                        // logs a warning.
                        int hashCode = tagName.hashCode();
                        if (hashCode != 106079) {
                            if (hashCode == 111972721 && tagName.equals("value")) {
                                tagIndex = 1;
                            }
                        } else if (tagName.equals("key")) {
                            tagIndex = 0;
                        }
                        if (tagIndex != 0) {
                            if (tagIndex != 1) {
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                            } else {
                                value = xml.getText();
                            }
                        } else {
                            key = xml.getText();
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException exception) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", exception);
        }
        // When the map cannot become JSON, j.e.a.b.c.a.m(null) is called and the break skips
        // storing defaults, but remoteConfig.a() below still runs.
        defaults: {
            f container;
            try {
                Date defaultFetchTime = f.f;
                new JSONObject();
                Date fetchTime = f.f;
                JSONArray emptyArray = new JSONArray();
                JSONObject emptyObject = new JSONObject();
                JSONObject configs = new JSONObject(map);
                container = new f(configs, fetchTime, emptyArray, emptyObject);
            } catch (JSONException exception) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", exception);
                j.e.a.b.c.a.m(null);
                break defaults;
            }
            defaultsConfig.f.d(container).q(g.a_4);
        }
        remoteConfig.a();

        FirebaseAnalytics.getInstance(this);

        // SplashRunnable runs on the main thread 1000 ms after onCreate.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(this), 1000);
    }
}

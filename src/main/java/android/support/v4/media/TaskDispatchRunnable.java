package android.support.v4.media;

import android.app.Application;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import b1.PendingTasks;

import com.google.android.gms.internal.measurement.zzdq;
import com.google.android.gms.internal.measurement.zzdr;
import com.google.android.gms.internal.measurement.zzdz;
import com.google.android.gms.internal.measurement.zzgf;
import com.google.android.gms.internal.measurement.zzoy;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import d6.ThreadCheck;

import g8.a2_2;
import g8.a4_2;
import g8.b1_2;
import g8.b2_2;
import g8.b3_2;
import g8.d2_2;
import g8.e1_2;
import g8.e2_2;
import g8.f0_2;
import g8.f2_2;
import g8.f3_2;
import g8.g0_2;
import g8.g3_2;
import g8.h2_2;
import g8.i2_2;
import g8.l4_2;
import g8.m0_2;
import g8.m1_2;
import g8.m3_2;
import g8.o0_2;
import g8.o2_2;
import g8.o4_2;
import g8.p2_2;
import g8.q3_2;
import g8.r1_2;
import g8.s0_2;
import g8.t0_2;
import g8.t1_2;
import g8.t_2;
import g8.u3_2;
import g8.u4_2;
import g8.u_2;
import g8.w3_2;
import g8.y1_2;
import g8.y_2;
import g8.z2_2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import w4.BillingResults;

import x1.StringPreference;

import xd.ResponseListener;

/**
 * Runs one of several deferred tasks, selected by {@code kind}, on the captured objects.
 */
public final class TaskDispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own cases, and any other value,
     * including the 29 set by the two-argument constructor, goes to the default branch. Each case
     * casts target and argument to its own types, so the constructor call must pass objects of
     * matching types for that kind.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                if (!DebugFlag.enabled) {
                    ((ConnectionOwner) this.target).check("onServiceDisconnected");
                    throw null;
                }
                Objects.toString((ComponentName) this.argument);
                unnamed.ConnectionLog.log(((ConnectionOwner) this.target).connection);
                throw null;
            }
            case 1: {
                final o.MenuPresenter anchoredPopup = (o.MenuPresenter) this.target;
                final n.MenuBuilder l = anchoredPopup.menu;
                if (l != null) {
                    // The callback is told about l before any new popup state is recorded.
                    final n.MenuCallback callback = l.callback;
                    if (callback != null) {
                        callback.onMenuModeChange(l);
                    }
                }
                // The popup state is only stored while the anchor view is still attached to a
                // window. openRunnable is cleared in every case, so this task has effect at most once.
                final View view = (View) anchoredPopup.menuView;
                if (view != null && view.getWindowToken() != null) {
                    final o.OverflowPopup d = (o.OverflowPopup) this.argument;
                    boolean b = true;
                    // If d.isShowing() is false, d is kept only when d.anchorView is non-null, after
                    // d.showPopup(0, 0, false, false) has run on it.
                    if (false == d.isShowing()) {
                        if (d.anchorView == null) {
                            b = false;
                        }
                        else {
                            d.showPopup(0, 0, false, false);
                        }
                    }
                    if (b) {
                        anchoredPopup.overflowPopup = d;
                    }
                }
                anchoredPopup.openRunnable = null;
                break;
            }
            case 2:
                ((x.RecreationCallbacks) this.argument).recreating = this.target;
                break;
            case 3:
                ((Application) this.argument).unregisterActivityLifecycleCallbacks((x.RecreationCallbacks) this.target);
                break;
            case 4: {
                try {
                    final Method performStop = x.ActivityRecreator.performStop;
                    final Object token = this.target;
                    final Object activityThread = this.argument;
                    // Uses the three-argument stop method when it was resolved and otherwise falls
                    // back to the two-argument form held in x.ActivityRecreator.fallbackStop. Both calls pass the token and
                    // Boolean.FALSE.
                    if (performStop != null) {
                        performStop.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                    }
                    else {
                        x.ActivityRecreator.fallbackStop.invoke(activityThread, token, Boolean.FALSE);
                    }
                }
                catch (final RuntimeException t2) {
                    // Only a RuntimeException of exactly that class whose message starts with
                    // "Unable to stop" is rethrown. Every other RuntimeException, subclasses
                    // included, is swallowed here without logging, because the Throwable handler
                    // below never sees it.
                    if (t2.getClass() == RuntimeException.class && t2.getMessage() != null && t2.getMessage().startsWith("Unable to stop")) {
                        throw t2;
                    }
                }
                catch (final Throwable t) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                }
                break;
            }
            case 5:
                // flush() runs only when tasks holds entries, so an empty collection makes this a no-op.
                if (!((PendingTasks) this.argument).tasks.isEmpty()) {
                    ((PendingTasks) this.argument).flush();
                    break;
                }
                break;
            case 6: {
                final w4.BillingClient billingClient = (w4.BillingClient) this.argument;
                final ResponseListener listener = (ResponseListener) this.target;
                final w4.BillingResult result = BillingResults.timeout;
                // The same result object is passed to record and then to the listener, so the recorded
                // value and the delivered value are identical. Cases 9, 10, 13 and 14 follow this
                // pattern with different second codes.
                billingClient.record(24, 9, result);
                listener.f(result, zzco.zzl());
                break;
            }
            case 7:
                ((w4.BillingClient) this.argument).y((ResponseListener) this.target, BillingResults.timeout, 24, null);
                break;
            case 8: {
                final Future future = (Future) this.argument;
                // A future that is already done or cancelled is left alone. Otherwise it is
                // cancelled with interruption, and the optional fallback runnable runs after the
                // cancel. A null runnable just skips that step.
                if (!future.isDone() && !future.isCancelled()) {
                    final Runnable runnable = (Runnable) this.target;
                    future.cancel(true);
                    zze.zzl("BillingClient", "Async task is taking too long, cancel it!");
                    if (runnable != null) {
                        runnable.run();
                        break;
                    }
                    break;
                }
                break;
            }
            case 9: {
                final w4.BillingClient billingClient = (w4.BillingClient) this.argument;
                final ResponseListener listener = (ResponseListener) this.target;
                final w4.BillingResult result = BillingResults.timeout;
                billingClient.record(24, 11, result);
                listener.e(result, null);
                break;
            }
            case 10: {
                final w4.BillingClient billingClient = (w4.BillingClient) this.argument;
                final td.ItemsListener listener = (td.ItemsListener) this.target;
                final w4.BillingResult result = BillingResults.timeout;
                billingClient.record(24, 7, result);
                // The listener always receives a fresh empty list, never null.
                listener.a(result, new ArrayList<>());
                break;
            }
            case 11: {
                final w4.BillingClient billingClient = (w4.BillingClient) this.argument;
                final w4.BillingResult result = (w4.BillingResult) this.target;
                // Without a listener in billingClient.broadcasts the result is dropped and only a log
                // line is written.
                if (billingClient.broadcasts.listener != null) {
                    billingClient.broadcasts.listener.onPurchasesUpdated(result, null);
                    break;
                }
                zze.zzl("BillingClient", "No valid listener is set in BroadcastManager");
                break;
            }
            case 12:
                ((w4.BillingClient) this.argument).C((ResponseListener) this.target, BillingResults.timeout, 24, null);
                break;
            case 13: {
                final w4.BillingClient billingClient = (w4.BillingClient) this.argument;
                final ResponseListener listener = (ResponseListener) this.target;
                final w4.BillingResult result = BillingResults.timeout;
                billingClient.record(24, 3, result);
                listener.a(result);
                break;
            }
            case 14: {
                final w4.BillingClient billingClient = (w4.BillingClient) this.argument;
                final ResponseListener listener = (ResponseListener) this.target;
                final w4.BillingResult result = BillingResults.timeout;
                billingClient.record(24, 13, result);
                listener.c(result);
                break;
            }
            case 15:
                ((w4.BillingClient) this.argument).z((ResponseListener) this.target, BillingResults.timeout, 24, null);
                break;
            case 16: {
                ((y1_2) this.argument).zzd();
                // When ThreadCheck.m() is true, this same runnable is handed to zzl().y() rather than
                // doing the work here.
                if (ThreadCheck.isBackground()) {
                    ((y1_2) this.argument).zzl().y(this);
                    break;
                }
                final g8.r_2 delayed = (g8.r_2) this.target;
                // c is read and reset to 0 before c() is called. c() therefore runs only if
                // something was pending, and a second run of this task sees 0 and does nothing.
                final boolean pending = delayed.c != 0L;
                delayed.c = 0L;
                if (pending) {
                    delayed.c();
                    break;
                }
                break;
            }
            case 17: {
                final g8.s1_2 app = (g8.s1_2) this.target;
                final f2_2 config = (f2_2) this.argument;
                final m1_2 scheduler = app.j;
                g8.s1_2.e(scheduler);
                scheduler.p();
                // The components v, w, t and u are built and assigned on app before any initialize
                // step below, which reads them through app.
                final u_2 v = new u_2(app);
                v.r();
                app.v = v;
                final m0_2 w = new m0_2(app, config.f);
                w.y();
                app.w = w;
                final o0_2 t = new o0_2(app);
                t.y();
                app.t = t;
                final f3_2 u = new f3_2(app);
                u.y();
                app.u = u;
                final u4_2 l2 = app.l;
                // Each component initializes once. The flag b makes a second attempt throw, and
                // each success increments app.H, which is compared with app.F further down.
                if (l2.b) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                l2.f0();
                ((g8.s1_2) l2.a).H.incrementAndGet();
                l2.b = true;
                final b1_2 h = app.h;
                if (h.b) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                h.w();
                ((g8.s1_2) h.a).H.incrementAndGet();
                h.b = true;
                final m0_2 w2 = app.w;
                if (w2.b) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                w2.C();
                ((g8.s1_2) w2.a).H.incrementAndGet();
                w2.b = true;
                final z2_2 uploadState = new z2_2(app);
                uploadState.y();
                // app.x is assigned before its initialize step, because the upload-eligibility
                // check below reads it through app.
                app.x = uploadState;
                if (uploadState.b) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                uploadState.B();
                ((g8.s1_2) uploadState.a).H.incrementAndGet();
                uploadState.b = true;
                final s0_2 i = app.i;
                g8.s1_2.e(i);
                final t0_2 l3 = i.l;
                l3.b("App measurement initialized, version", 114010L);
                g8.s1_2.e(i);
                l3.a("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                final String packageName = w.z();
                if (TextUtils.isEmpty(app.b)) {
                    final String message;
                    if (l2.q0(packageName, app.g.c)) {
                        g8.s1_2.e(i);
                        message = "Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.";
                    }
                    else {
                        g8.s1_2.e(i);
                        message = "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + packageName;
                    }
                    l3.a(message);
                }
                g8.s1_2.e(i);
                i.m.a("Debug-level message logging enabled");
                // Any difference between the expected count F and the number of completed
                // initialize steps is only logged. Startup continues.
                if (app.F != app.H.get()) {
                    g8.s1_2.e(i);
                    i.f.c("Not all components initialized", app.F, app.H.get());
                }
                app.y = true;
                final zzdz params = config.g;
                final m1_2 scheduler2 = app.j;
                g8.s1_2.e(scheduler2);
                scheduler2.p();
                final f0_2 batchesFlag = y_2.L0;
                final g8.h_2 settings = app.g;
                boolean b2;
                if (settings.B(null, batchesFlag)) {
                    g8.s1_2.c(app.x);
                    b2 = (app.x.A() == zzgf.zzo.zza.CLIENT_UPLOAD_ELIGIBLE);
                }
                else {
                    b2 = false;
                }
                final boolean triggersSupported = zzoy.zza();
                final u4_2 utils = app.l;
                // The receiver is needed for trigger URIs or for client-side batch uploads.
                boolean registerReceiver = b2;
                if (triggersSupported && settings.B(null, y_2.Q0)) {
                    g8.s1_2.d(utils);
                    if (utils.E0()) {
                        registerReceiver = true;
                    }
                }
                if (registerReceiver) {
                    g8.s1_2.d(utils);
                    utils.p();
                    final IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    if (utils.l().B(null, batchesFlag)) {
                        intentFilter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
                    }
                    final g8.s1_2 owner = (g8.s1_2) utils.a;
                    y.ReceiverHelper.registerReceiver(utils.zza(), new j.AppReceiver(owner), intentFilter, 2);
                    utils.zzj().m.a("Registered app receiver");
                }
                if (b2) {
                    g8.s1_2.c(app.x);
                    app.x.z((Long) y_2.y.a(null));
                }
                final b1_2 h2 = app.h;
                g8.s1_2.d(h2);
                b2_2 consent = h2.C();
                final d2_2 adStorage = settings.x("google_analytics_default_allow_ad_storage", false);
                final d2_2 analyticsStorage = settings.x("google_analytics_default_allow_analytics_storage", false);
                final d2_2 uninitialized = d2_2.UNINITIALIZED;
                final a2_2 analyticsType = a2_2.ANALYTICS_STORAGE;
                final h2_2 p = app.p;
                b2_2 manifestConsent = null;
                // Stored or parameter consent is only considered when the manifest sets neither
                // storage default, or when h2.u(-10) is false. Otherwise the two manifest values
                // become a consent with source -10.
                if (adStorage == uninitialized && analyticsStorage == uninitialized || !h2.u(-10)) {
                    boolean reset = false;
                    // When an app id is present and the stored consent source is in the listed
                    // set, the stored consent is replaced by an empty one with source -10, and
                    // parameter consent is skipped.
                    if (!TextUtils.isEmpty(app.j().A())) {
                        final int source = consent.b;
                        if (source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40) {
                            g8.s1_2.b(p);
                            p.D(new b2_2(-10), false);
                            reset = true;
                        }
                    }
                    // Consent from params.zzg is used only when there is no app id, no reset
                    // happened, and h2.u(30) holds. Even then it is used only if fromParams.q() is
                    // true.
                    if (!reset && TextUtils.isEmpty(app.j().A()) && params != null && params.zzg != null && h2.u(30)) {
                        final b2_2 fromParams = b2_2.b(30, params.zzg);
                        if (fromParams.q()) {
                            manifestConsent = fromParams;
                        }
                    }
                }
                else {
                    final EnumMap<a2_2, d2_2> enumMap = new EnumMap<>(a2_2.class);
                    enumMap.put(a2_2.AD_STORAGE, adStorage);
                    enumMap.put(analyticsType, analyticsStorage);
                    manifestConsent = new b2_2(enumMap, -10);
                }
                // Consent taken from the manifest or params is saved with true and becomes the
                // consent passed to p.C(). If neither applies, the stored consent is passed
                // unchanged.
                if (manifestConsent != null) {
                    g8.s1_2.b(p);
                    p.D(manifestConsent, true);
                    consent = manifestConsent;
                }
                g8.s1_2.b(p);
                p.C(consent);
                final int a = h2.B().a;
                final d2_2 adPersonalization = settings.x("google_analytics_default_allow_ad_personalization_signals", true);
                final s0_2 i2 = app.i;
                if (adPersonalization != uninitialized) {
                    g8.s1_2.e(i2);
                    i2.n.b("Default ad personalization consent from Manifest", adPersonalization);
                }
                final d2_2 adUserData = settings.x("google_analytics_default_allow_ad_user_data", true);
                // This uses the same b2_2.i(proposed, stored) check as case 23, so the manifest
                // value with source -10 is applied only when it may override the stored source a.
                if (adUserData != uninitialized && b2_2.i(-10, a)) {
                    g8.s1_2.b(p);
                    final EnumMap<a2_2, d2_2> enumMap2 = new EnumMap<>(a2_2.class);
                    enumMap2.put(a2_2.AD_USER_DATA, adUserData);
                    p.B(new t_2(enumMap2, -10, null, null), true);
                }
                else if (!TextUtils.isEmpty(app.j().A()) && (a == 0 || a == 30)) {
                    g8.s1_2.b(p);
                    p.B(new t_2((Boolean) null, -10, (Boolean) null, (String) null), true);
                }
                else {
                    if (TextUtils.isEmpty(app.j().A()) && params != null && params.zzg != null && b2_2.i(30, a)) {
                        final t_2 fromParams = t_2.a(30, params.zzg);
                        if (fromParams.e()) {
                            g8.s1_2.b(p);
                            p.B(fromParams, true);
                        }
                    }
                    if (TextUtils.isEmpty(app.j().A()) && params != null && params.zzg != null && h2.n.get() == null) {
                        final Boolean allowAds = t_2.c(params.zzg);
                        if (allowAds != null) {
                            g8.s1_2.b(p);
                            p.M(params.zze, "allow_personalized_ads", allowAds.toString(), false);
                        }
                    }
                }
                Boolean tcfEnabled;
                // A missing setting counts as enabled.
                if ((tcfEnabled = settings.z("google_analytics_tcf_data_enabled")) == null) {
                    tcfEnabled = Boolean.TRUE;
                }
                if (tcfEnabled) {
                    g8.s1_2.e(i2);
                    i2.m.a("TCF client enabled.");
                    g8.s1_2.b(p);
                    p.p();
                    p.zzj().m.a("Register tcfPrefChangeListener.");
                    // The listener is created once and kept in p.u. SharedPreferences holds change
                    // listeners weakly, so this field is what keeps the registration alive.
                    if (p.u == null) {
                        final g8.s1_2 owner = (g8.s1_2) p.a;
                        p.v = new p2_2(p, owner, 2);
                        p.u = new o2_2(p);
                    }
                    p.n().y().registerOnSharedPreferenceChangeListener(p.u);
                    g8.s1_2.b(p);
                    p.R();
                }
                final e1_2 firstOpen = h2.g;
                final long firstOpenTime = firstOpen.a();
                final long i3 = app.I;
                // The first-open time is written only while the stored value is 0. It is
                // overwritten below only after an app id change.
                if (firstOpenTime == 0L) {
                    g8.s1_2.e(i2);
                    i2.n.b("Persisting first open", i3);
                    firstOpen.b(i3);
                }
                g8.s1_2.b(p);
                final i2_2 r = p.r;
                if (r.c() && r.d()) {
                    final b1_2 ownerPrefs = r.a.h;
                    g8.s1_2.d(ownerPrefs);
                    ownerPrefs.x.set(null);
                }
                if (!app.g()) {
                    if (app.f()) {
                        g8.s1_2.d(utils);
                        if (!utils.r0("android.permission.INTERNET")) {
                            g8.s1_2.e(i2);
                            i2.f.a("App is missing INTERNET permission");
                        }
                        if (!utils.r0("android.permission.ACCESS_NETWORK_STATE")) {
                            g8.s1_2.e(i2);
                            i2.f.a("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        final Context context = app.a;
                        if (!v7.PackageWrapper.of(context).isInstantApp() && !settings.G()) {
                            if (!u4_2.V(context)) {
                                g8.s1_2.e(i2);
                                i2.f.a("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!u4_2.k0(context)) {
                                g8.s1_2.e(i2);
                                i2.f.a("AppMeasurementService not registered/enabled");
                            }
                        }
                        g8.s1_2.e(i2);
                        i2.f.a("Uploading is not possible. App measurement disabled");
                    }
                }
                else {
                    final boolean noGmpAppId = TextUtils.isEmpty(app.j().A());
                    final StringPreference appInstanceId = h2.h;
                    boolean hasAppId = true;
                    if (noGmpAppId) {
                        final m0_2 identity = app.j();
                        identity.x();
                        hasAppId = !TextUtils.isEmpty(identity.n);
                    }
                    if (hasAppId) {
                        app.m();
                        final String gmpAppId = app.j().A();
                        h2.p();
                        final String string = h2.z().getString("gmp_app_id", null);
                        final m0_2 identity = app.j();
                        identity.x();
                        final String admobAppId = identity.n;
                        h2.p();
                        // Read before the clear. After all preferences are cleared, only the
                        // collection-enabled flag is restored, and then first-open time and the
                        // instance id are reset.
                        if (u4_2.a0(gmpAppId, string, admobAppId, h2.z().getString("admob_app_id", null))) {
                            g8.s1_2.e(i2);
                            i2.l.a("Rechecking which service to use due to a GMP App Id change");
                            h2.p();
                            final Boolean collectionEnabled = h2.D();
                            final SharedPreferences.Editor edit = h2.z().edit();
                            edit.clear();
                            edit.apply();
                            if (collectionEnabled != null) {
                                h2.t(collectionEnabled);
                            }
                            g8.s1_2.b(app.t);
                            app.t.B();
                            app.u.E();
                            app.u.D();
                            firstOpen.b(i3);
                            appInstanceId.set(null);
                        }
                        // The current ids are always saved after the comparison, so the next start
                        // compares against this run's values.
                        final String newGmpAppId = app.j().A();
                        h2.p();
                        final SharedPreferences.Editor edit2 = h2.z().edit();
                        edit2.putString("gmp_app_id", newGmpAppId);
                        edit2.apply();
                        final m0_2 identity2 = app.j();
                        identity2.x();
                        final String newAdmobAppId = identity2.n;
                        h2.p();
                        final SharedPreferences.Editor edit3 = h2.z().edit();
                        edit3.putString("admob_app_id", newAdmobAppId);
                        edit3.apply();
                    }
                    // The stored app instance id is cleared unless the current consent passes j
                    // for ANALYTICS_STORAGE.
                    if (!h2.C().j(analyticsType)) {
                        appInstanceId.set(null);
                    }
                    g8.s1_2.b(p);
                    p.U(appInstanceId.get());
                    g8.s1_2.d(utils);
                    boolean b10 = false;
                    try {
                        // The class is probed by name. If it is not found, any stored rollouts are
                        // cleared.
                        utils.zza().getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        b10 = true;
                    }
                    catch (ClassNotFoundException ex) {
                        // Remote Config is not part of the app.
                    }
                    if (!b10) {
                        final StringPreference rollouts = h2.w;
                        if (!TextUtils.isEmpty(rollouts.get())) {
                            g8.s1_2.e(i2);
                            i2.i.a("Remote config removed with active feature rollouts");
                            rollouts.set(null);
                        }
                    }
                    boolean canCollect = true;
                    if (TextUtils.isEmpty(app.j().A())) {
                        final m0_2 identity3 = app.j();
                        identity3.x();
                        canCollect = !TextUtils.isEmpty(identity3.n);
                    }
                    if (canCollect) {
                        final boolean f = app.f();
                        final SharedPreferences storedPrefs = h2.c;
                        // The deferred-collection flag is written only when it was never stored
                        // and settings.F() is false. The value stored is the inverse of f.
                        if ((storedPrefs == null ? true : !storedPrefs.contains("deferred_analytics_collection")) && !settings.F()) {
                            h2.x(!f);
                        }
                        if (f) {
                            g8.s1_2.b(p);
                            p.O();
                        }
                        final w3_2 k = app.k;
                        g8.s1_2.b(k);
                        k.e.D();
                        app.l().C(new AtomicReference<>());
                        final f3_2 l4 = app.l();
                        final Bundle a6 = h2.z.a0();
                        l4.p();
                        l4.x();
                        final o4_2 l5 = l4.L(false);
                        l4.B(new ParamsSender(l4, l5, a6, 20));
                    }
                }
                if (zzoy.zza() && settings.B(null, y_2.Q0)) {
                    g8.s1_2.d(utils);
                    if (utils.E0()) {
                        final f0_2 r2 = y_2.r0;
                        // A positive value schedules the fetch after a boot-relative delay. Zero
                        // or less starts the fetch at once on a new thread.
                        if (((Integer) r2.a(null)).intValue() > 0) {
                            // The delay is seconds * 1000 plus a random 0–4999 ms, measured from
                            // boot. With a value of 10, a random 2000 and 8000 ms since boot, the
                            // wait is 12000 - 8000 = 4000 ms. If 60000 ms have passed since boot,
                            // the difference is negative and the 500 ms floor applies.
                            final long bootDelay = ((Integer) r2.a(null)).intValue() * 1000L + new Random().nextInt(5000);
                            final long max = Math.max(500L, bootDelay - SystemClock.elapsedRealtime());
                            // Only waits longer than the 500 ms floor are logged.
                            if (max > 500L) {
                                g8.s1_2.e(i2);
                                i2.n.b("Waiting to fetch trigger URIs until some time after boot. Delay in millis", max);
                            }
                            g8.s1_2.b(p);
                            p.p();
                            // The delayed task is created once and reused on later runs.
                            if (p.l == null) {
                                final g8.s1_2 owner = (g8.s1_2) p.a;
                                p.l = new p2_2(p, owner, 0);
                            }
                            p.l.b(max);
                        }
                        else {
                            g8.s1_2.b(p);
                            final r1_2 fetchTask = new r1_2(p, 0);
                            final Thread thread = new Thread(fetchTask);
                            thread.start();
                        }
                    }
                }
                h2.p.a(true);
                break;
            }
            case 18: {
                final t1_2 handler = (t1_2) this.target;
                handler.a.c0();
                final g8.g_2 conditional = (g8.g_2) this.argument;
                // A null u() selects n() and anything else selects I(). Either call runs only when
                // the runner finds parameters for the app id.
                if (conditional.c.u() == null) {
                    final l4_2 runner = handler.a;
                    final String appId = conditional.a;
                    ee.Preconditions.checkNotEmpty(appId);
                    final o4_2 appParams = runner.M(appId);
                    if (appParams != null) {
                        runner.n(conditional, appParams);
                    }
                    break;
                }
                final l4_2 runner = handler.a;
                final String appId = conditional.a;
                ee.Preconditions.checkNotEmpty(appId);
                final o4_2 appParams = runner.M(appId);
                if (appParams != null) {
                    runner.I(conditional, appParams);
                    break;
                }
                break;
            }
            case 19:
                AppMeasurementDynamiteService.$r8$lambda$W3cgi1t5N0SU6fYxM9Fsh5qQfPc((AppMeasurementDynamiteService) this.argument, (zzdr) this.target);
                break;
            case 20: {
                final h2_2 measurement = (h2_2) this.argument;
                final String newValue = (String) this.target;
                final m0_2 identity = measurement.q();
                final String current = identity.q;
                // A change is only recognized when a previous value existed. Setting the value the
                // first time, from null, never triggers B(), while replacing a non-null value with
                // null does.
                final boolean changed = current != null && !current.equals(newValue);
                identity.q = newValue;
                if (changed) {
                    measurement.q().B();
                    break;
                }
                break;
            }
            case 21: {
                final h2_2 measurement = (h2_2) this.argument;
                final List list = (List) this.target;
                measurement.p();
                // Below API 30 the list is ignored.
                if (Build.VERSION.SDK_INT >= 30) {
                    final SparseArray stored = measurement.n().A();
                    for (final a4_2 entry : (List<a4_2>) list) {
                        // An entry is queued when nothing is stored under its key c, or when the
                        // stored value is strictly less than entry.b. Equal values are skipped.
                        // S() runs once after the whole list has been processed.
                        if (!stored.contains(entry.c) || (Long) stored.get(entry.c) < entry.b) {
                            measurement.N().add(entry);
                        }
                    }
                    measurement.S();
                    break;
                }
                break;
            }
            case 22: {
                Long sessionId = null;
                final h2_2 measurement = (h2_2) this.target;
                final f0.SessionManager sessionManager = measurement.v();
                // A session id is only returned when consent passes p(), v(now) is false, and the
                // stored value is nonzero. Otherwise the callback receives null.
                if (!sessionManager.n().C().p()) {
                    sessionManager.zzj().k.a("Analytics storage consent denied; will not get session id");
                }
                else {
                    final b1_2 prefs = sessionManager.n();
                    if (!prefs.v(System.currentTimeMillis()) && sessionManager.n().r.a() != 0L) {
                        sessionId = sessionManager.n().r.a();
                    }
                }
                final zzdq callback = (zzdq) this.argument;
                if (sessionId != null) {
                    final u4_2 utils = ((g8.s1_2) measurement.a).l;
                    g8.s1_2.d(utils);
                    utils.K(callback, sessionId);
                    break;
                }
                // Only this null delivery catches RemoteException. The path through utils.K does
                // not catch it here.
                try {
                    callback.zza(null);
                    break;
                }
                catch (final RemoteException ex2) {
                    final s0_2 log = ((g8.s1_2) measurement.a).i;
                    g8.s1_2.e(log);
                    log.f.b("getSessionId failed with exception", ex2);
                    break;
                }
            }
            case 23: {
                final h2_2 measurement = (h2_2) this.target;
                final b1_2 prefs = measurement.n();
                final t_2 dmaSettings = (t_2) this.argument;
                prefs.p();
                final t_2 stored = prefs.B();
                boolean updated;
                // b2_2.i(proposed, stored) decides whether the new source may replace the stored
                // one. Only the settings string b is saved. A rejected source is just logged.
                if (b2_2.i(dmaSettings.a, stored.a)) {
                    final SharedPreferences.Editor edit = prefs.z().edit();
                    edit.putString("dma_consent_settings", dmaSettings.b);
                    edit.apply();
                    updated = true;
                }
                else {
                    updated = false;
                }
                if (updated) {
                    measurement.zzj().n.b("Setting DMA consent(FE)", dmaSettings);
                    // When H() is true the update goes through g3_2. Otherwise a task is posted
                    // only if G() is true, and nothing is sent when both are false.
                    if (measurement.u().H()) {
                        final f3_2 u2 = measurement.u();
                        u2.p();
                        u2.x();
                        u2.B(new g3_2(u2, 0));
                        break;
                    }
                    final f3_2 u3 = measurement.u();
                    u3.p();
                    u3.x();
                    if (u3.G()) {
                        final o4_2 appParams = u3.L(false);
                        u3.B(new m3_2(u3, appParams, 4));
                        break;
                    }
                    break;
                }
                else {
                    final s0_2 log = measurement.zzj();
                    final Integer source = dmaSettings.a;
                    log.l.b("Lower precedence consent source ignored, proposed source", source);
                    break;
                }
            }
            case 24:
                ((h2_2) this.target).F((Boolean) this.argument, true);
                break;
            case 25: {
                final f3_2 service = (f3_2) this.target;
                final g0_2 remote = service.d;
                // Without a remote service the screen is dropped and the failure is logged.
                if (remote == null) {
                    service.zzj().f.a("Failed to send current screen to service");
                    break;
                }
                try {
                    final b3_2 screen = (b3_2) this.argument;
                    // A null screen is sent as 0 and nulls, so the remote side can tell there is
                    // no current screen.
                    if (screen == null) {
                        remote.v0(0L, null, null, service.zza().getPackageName());
                    }
                    else {
                        remote.v0(screen.c, screen.a, screen.b, service.zza().getPackageName());
                    }
                    // Runs only after v0 returned without throwing.
                    service.K();
                    break;
                }
                catch (final RemoteException ex3) {
                    service.zzj().f.b("Failed to send current screen to the service", ex3);
                    break;
                }
            }
            case 26: {
                final h2_2 measurement = ((AppMeasurementDynamiteService) this.target).a.p;
                g8.s1_2.b(measurement);
                final u5.ServiceInterceptor interceptor = (u5.ServiceInterceptor) this.argument;
                measurement.p();
                measurement.x();
                // Setting null or re-setting the same interceptor always passes. A different
                // interceptor passes the check only while none is set.
                if (interceptor != null) {
                    final e2_2 current = measurement.d;
                    if (interceptor != current) {
                        ee.Preconditions.checkState("EventInterceptor already set.", current == null);
                    }
                }
                measurement.d = interceptor;
                break;
            }
            case 27: {
                final f3_2 service = ((q3_2) this.target).c;
                final ComponentName componentName = (ComponentName) this.argument;
                service.p();
                // Only a live connection is cleared and logged, followed by D(). A repeated
                // disconnect does nothing.
                if (service.d != null) {
                    service.d = null;
                    service.zzj().n.b("Disconnected from device MeasurementService", componentName);
                    service.p();
                    service.D();
                    break;
                }
                break;
            }
            case 28: {
                final m.JobWrapper job = (m.JobWrapper) this.argument;
                final JobParameters jobParameters = (JobParameters) this.target;
                Log.v("FA", "AppMeasurementJobService processed last Scion upload request.");
                ((u3_2) job.service).b(jobParameters);
                break;
            }
            default: {
                final l4_2 runner = (l4_2) this.argument;
                runner.c0();
                final Runnable task = (Runnable) this.target;
                runner.zzl().p();
                // The list is created lazily on first use. The task is appended before e0() runs,
                // so e0() sees it.
                if (runner.p == null) {
                    runner.p = new ArrayList<>();
                }
                runner.p.add(task);
                runner.e0();
                break;
            }
        }
    }

    public TaskDispatchRunnable(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes kind to 29, which no case handles, so run() takes the default branch and queues the
     * runnable on the runner.
     */
    public TaskDispatchRunnable(final l4_2 runner, final Runnable runnable) {
        this.kind = 29;
        this.argument = runner;
        this.target = runnable;
    }

    /**
     * Same fields as the first constructor, but the parameters come in a different order: argument
     * first, kind last. Callers must pick the order that matches the overload they call.
     */
    public TaskDispatchRunnable(final Object argument, final Object target, final int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }
}

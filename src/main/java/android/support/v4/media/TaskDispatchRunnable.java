/*
 * Wraps one of many deferred actions in a single Runnable: an integer kind picks a branch in
 * run(), and the two captured objects, target and argument, are cast to whatever that branch
 * needs. The branches cover overflow popups, activity recreation through reflection, flushing
 * pending tasks, billing callbacks, timing out a Future, and a long measurement startup sequence.
 * Later branches handle consent, session ids, screens, service connections and job completion. The
 * object keeps no state besides its three final fields, and every change lands in the captured
 * objects. The constructor that takes a Runner and a Runnable fixes kind to 29, which falls to the
 * default branch that queues the runnable on the runner.
 */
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

import ee.Preconditions;

import f0.SessionManager;

import g8.App;
import g8.AppParams;
import g8.ConditionalProperty;
import g8.Connection;
import g8.Consent;
import g8.ConsentType;
import g8.ConsentValue;
import g8.DelayedWork;
import g8.DmaConsent;
import g8.DmaParamsSender;
import g8.DmaSender;
import g8.EventInterceptor;
import g8.Flag;
import g8.Flags;
import g8.FrontEnd;
import g8.FrontTask;
import g8.Identity;
import g8.JobCallback;
import g8.LocalStore;
import g8.LogLevel;
import g8.Logger;
import g8.Owner;
import g8.PreferenceStore;
import g8.RemoteService;
import g8.Runner;
import g8.RunnerHandler;
import g8.Scheduler;
import g8.Screen;
import g8.ServiceClient;
import g8.Settings;
import g8.StartConfig;
import g8.StoredPreference;
import g8.TcfListener;
import g8.TriggerFetch;
import g8.TriggerUri;
import g8.UploadState;
import g8.UserDataCheck;
import g8.Utils;
import g8.u_2;
import g8.w3_2;

import j.AppReceiver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import m.JobWrapper;

import n.MenuBuilder;
import n.MenuCallback;

import o.MenuPresenter;
import o.OverflowPopup;

import qa.a1_2;

import u5.ServiceInterceptor;

import unnamed.ConnectionLog;

import v7.PackageWrapper;

import w4.r0_2;

import x.ActivityRecreator;
import x.RecreationCallbacks;

import x1.StringPreference;

import xd.j0_2;

import y.ReceiverHelper;

/**
 * Runs one of several deferred tasks, selected by {@code kind}, on the captured objects.
 */
public final class TaskDispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 through 28 have their own cases, and any other value,
     * including the 29 set by the Runner constructor, takes the default branch.
     */
    public final int kind;
    /**
     * Its type depends on kind. Each branch casts it directly, so an object of the wrong type for
     * the chosen kind fails with ClassCastException when run() executes, not at construction.
     */
    public final Object target;
    /**
     * Cast per branch like target. Some branches swap the roles: case 2 writes target into
     * argument, and case 3 calls into argument with target.
     */
    public final Object argument;

    /**
     * Whether a second call repeats work depends on the branch. Case 1 clears openRunnable, case
     * 16 resets scheduledAt, and case 27 nulls the service, so repeats of those find nothing to
     * do.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                if (!DebugFlag.enabled) {
                    ((ConnectionOwner) this.target).check("onServiceDisconnected");
                    throw null;
                }
                Objects.toString((ComponentName) this.argument);
                ConnectionLog.log(((ConnectionOwner) this.target).connection);
                throw null;
            }
            case 1: {
                // The target is the presenter that owns the menu, and the argument is the popup
                // that may become its overflowPopup.
                final MenuPresenter presenter = (MenuPresenter) this.target;
                final MenuBuilder menu = presenter.menu;
                // With no menu, the callback step is skipped, but the popup handling below still
                // runs.
                if (menu != null) {
                    // The callback is told about menu before any new popup state is recorded.
                    final MenuCallback callback = menu.callback;
                    if (callback != null) {
                        callback.onMenuModeChange(menu);
                    }
                }
                // The popup state is only stored while the anchor view is still attached to a
                // window. openRunnable is cleared in every case, so this task has effect at most
                // once.
                final View view = (View) presenter.menuView;
                if (view != null && view.getWindowToken() != null) {
                    final OverflowPopup popup = (OverflowPopup) this.argument;
                    boolean keep = true;
                    // If popup.isShowing() is false, popup is kept only when popup.anchorView is
                    // non-null, after popup.showPopup(0, 0, false, false) has run on it.
                    if (!popup.isShowing()) {
                        if (popup.anchorView == null) {
                            keep = false;
                        }
                        else {
                            popup.showPopup(0, 0, false, false);
                        }
                    }
                    if (keep) {
                        presenter.overflowPopup = popup;
                    }
                }
                presenter.openRunnable = null;
                break;
            }
            case 2:
                ((RecreationCallbacks) this.argument).recreating = this.target;
                break;
            case 3:
                ((Application) this.argument).unregisterActivityLifecycleCallbacks((RecreationCallbacks) this.target);
                break;
            case 4: {
                try {
                    // A static reflective handle that may be null. In that case only the
                    // two-argument fallbackStop is used.
                    final Method performStop = ActivityRecreator.performStop;
                    final Object token = this.target;
                    final Object activityThread = this.argument;
                    // Uses the three-argument stop method when it was resolved and otherwise falls
                    // back to the two-argument form held in ActivityRecreator.fallbackStop. Both calls pass the token and
                    // Boolean.FALSE.
                    if (performStop != null) {
                        // Method.invoke wraps any exception thrown by the stop method itself in
                        // InvocationTargetException. That lands in the Throwable branch below and
                        // is only logged.
                        performStop.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                    }
                    else {
                        ActivityRecreator.fallbackStop.invoke(activityThread, token, Boolean.FALSE);
                    }
                }
                catch (final RuntimeException t2) {
                    // Only an exact RuntimeException, not a subclass, whose message starts with
                    // "Unable to stop" is rethrown. Any other RuntimeException ends here without
                    // being logged. For example, an IllegalStateException with that same message
                    // is swallowed, because getClass() must equal RuntimeException.class.
                    if (t2.getClass() == RuntimeException.class && t2.getMessage() != null && t2.getMessage().startsWith("Unable to stop")) {
                        throw t2;
                    }
                }
                catch (final Throwable t) {
                    // Checked reflection failures such as IllegalAccessException arrive here and
                    // are logged without stopping the caller.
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
                // Cases 6, 9, 10, 13 and 14 share one shape. They call D(24, n, r0_2.l) on the
                // client and then hand the same r0_2.l to a listener method. Only n (9, 11, 7, 3
                // and 13) and the listener call differ.
                final w4.e_2 billingClient = (w4.e_2) this.argument;
                final j0_2 listener = (j0_2) this.target;
                final w4.k_2 result = r0_2.l;
                billingClient.D(24, 9, result);
                // The listener receives r0_2.l together with zzco.zzl().
                listener.f(result, zzco.zzl());
                break;
            }
            case 7:
                ((w4.e_2) this.argument).y((j0_2) this.target, r0_2.l, 24, null);
                break;
            case 8: {
                final Future future = (Future) this.argument;
                // A Future that has already finished or been cancelled is left alone, and the
                // optional runnable does not run.
                if (!future.isDone() && !future.isCancelled()) {
                    final Runnable runnable = (Runnable) this.target;
                    // Per the Future contract, passing true lets cancel interrupt the thread
                    // running the task if it has started.
                    future.cancel(true);
                    zze.zzl("BillingClient", "Async task is taking too long, cancel it!");
                    if (runnable != null) {
                        // The follow-up runs synchronously on this thread, after the cancel and
                        // the log line. A null target simply skips it.
                        runnable.run();
                        break;
                    }
                    break;
                }
                break;
            }
            case 9: {
                final w4.e_2 billingClient = (w4.e_2) this.argument;
                final j0_2 listener = (j0_2) this.target;
                final w4.k_2 result = r0_2.l;
                billingClient.D(24, 11, result);
                // Unlike case 6, the listener gets null as its second value here.
                listener.e(result, null);
                break;
            }
            case 10: {
                final w4.e_2 billingClient = (w4.e_2) this.argument;
                final td.b_2 listener = (td.b_2) this.target;
                final w4.k_2 result = r0_2.l;
                billingClient.D(24, 7, result);
                // A fresh empty ArrayList is built for each delivery, so no list instance is
                // shared between calls.
                listener.a(result, new ArrayList<>());
                break;
            }
            case 11: {
                final w4.e_2 billingClient = (w4.e_2) this.argument;
                // Here target is the result object itself rather than a listener. It goes to
                // billingClient.e.c when that is set, and otherwise is dropped after the log line.
                final w4.k_2 result = (w4.k_2) this.target;
                if ((a1_2) billingClient.e.c != null) {
                    ((a1_2) billingClient.e.c).z(result, null);
                    break;
                }
                zze.zzl("BillingClient", "No valid listener is set in BroadcastManager");
                break;
            }
            case 12:
                ((w4.e_2) this.argument).C((j0_2) this.target, r0_2.l, 24, null);
                break;
            case 13: {
                final w4.e_2 billingClient = (w4.e_2) this.argument;
                final j0_2 listener = (j0_2) this.target;
                final w4.k_2 result = r0_2.l;
                billingClient.D(24, 3, result);
                listener.a(result);
                break;
            }
            case 14: {
                final w4.e_2 billingClient = (w4.e_2) this.argument;
                final j0_2 listener = (j0_2) this.target;
                final w4.k_2 result = r0_2.l;
                billingClient.D(24, 13, result);
                listener.c(result);
                break;
            }
            case 15:
                ((w4.e_2) this.argument).z((j0_2) this.target, r0_2.l, 24, null);
                break;
            case 16: {
                ((Owner) this.argument).zzd();
                // When ThreadCheck.isBackground() is true, this same runnable is handed to zzl().post()
                // rather than doing the work here.
                if (ThreadCheck.isBackground()) {
                    ((Owner) this.argument).zzl().post(this);
                    break;
                }
                final DelayedWork delayed = (DelayedWork) this.target;
                // scheduledAt is read and reset to 0 before perform() is called. perform() therefore runs
                // only if something was pending, and a second run of this task sees 0 and does nothing.
                final boolean pending = delayed.scheduledAt != 0L;
                delayed.scheduledAt = 0L;
                if (pending) {
                    delayed.perform();
                    break;
                }
                break;
            }
            case 17: {
                // Startup runs in a fixed order. Components are created and initialized first,
                // then logging, the receiver, consent, TCF, first-open, upload checks, app-id
                // bookkeeping and triggers, and startCompleted is set last.
                final App app = (App) this.target;
                final StartConfig config = (StartConfig) this.argument;
                final Scheduler scheduler = app.scheduler;
                App.check(scheduler);
                scheduler.checkThread();
                // Each of the four new components is registered before being stored on app. Of
                // these four, only Identity is also initialized in this case.
                final u_2 v = new u_2(app);
                v.register();
                app.v = v;
                // Identity is the only component built with a value from config, its gmpAppId.
                final Identity w = new Identity(app, config.gmpAppId);
                w.register();
                app.identity = w;
                final LocalStore t = new LocalStore(app);
                t.register();
                app.localStore = t;
                final ServiceClient u = new ServiceClient(app);
                u.register();
                app.client = u;
                // utils and store already exist on app. Only their one-time initialize step
                // happens here.
                final Utils l2 = app.utils;
                // Each component initializes once. The flag initialized makes a second attempt
                // throw, and each success increments app.initialized, which is compared with
                // app.registered further down.
                if (l2.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                l2.init();
                ((App) l2.owner).initialized.incrementAndGet();
                l2.initialized = true;
                final PreferenceStore h = app.store;
                if (h.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                h.init();
                ((App) h.owner).initialized.incrementAndGet();
                h.initialized = true;
                final Identity w2 = app.identity;
                if (w2.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                w2.init();
                ((App) w2.owner).initialized.incrementAndGet();
                w2.initialized = true;
                // UploadState is created only after Identity has initialized.
                final UploadState uploadState = new UploadState(app);
                uploadState.register();
                // app.uploadState is assigned before its initialize step, because the upload-eligibility
                // check below reads it through app.
                app.uploadState = uploadState;
                if (uploadState.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                uploadState.init();
                ((App) uploadState.owner).initialized.incrementAndGet();
                uploadState.initialized = true;
                final Logger i = app.log;
                App.check(i);
                final LogLevel l3 = i.info;
                l3.logValue("App measurement initialized, version", 114010L);
                App.check(i);
                l3.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                final String packageName = w.packageName();
                // The debug-mode hint is logged only when app.hostPackage is empty.
                if (TextUtils.isEmpty(app.hostPackage)) {
                    final String message;
                    // l2.isDebug(packageName, settings.debugPackage) picks the hint. True logs how
                    // to turn faster debug logging off, and false logs how to turn it on for
                    // packageName.
                    if (l2.isDebug(packageName, app.settings.debugPackage)) {
                        App.check(i);
                        message = "Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.";
                    }
                    else {
                        App.check(i);
                        message = "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + packageName;
                    }
                    l3.log(message);
                }
                App.check(i);
                i.debug.log("Debug-level message logging enabled");
                // Any difference between the expected count registered and the number of completed
                // initialize steps is only logged. Startup continues.
                if (app.registered != app.initialized.get()) {
                    App.check(i);
                    i.error.logValues("Not all components initialized", app.registered, app.initialized.get());
                }
                // started is set even when the count check above logged a mismatch.
                app.started = true;
                final zzdz params = config.params;
                final Scheduler scheduler2 = app.scheduler;
                App.check(scheduler2);
                scheduler2.checkThread();
                // The BATCHES flag gates both upload eligibility here and the BATCHES_AVAILABLE
                // action added to the receiver filter below.
                final Flag batchesFlag = Flags.BATCHES;
                final Settings settings = app.settings;
                boolean uploadEligible;
                if (settings.enabled(null, batchesFlag)) {
                    App.c(app.uploadState);
                    // Eligibility holds only for the exact CLIENT_UPLOAD_ELIGIBLE value. Any other
                    // value leaves uploadEligible false.
                    uploadEligible = (app.uploadState.eligibility() == zzgf.zzo.zza.CLIENT_UPLOAD_ELIGIBLE);
                }
                else {
                    uploadEligible = false;
                }
                final boolean triggersSupported = zzoy.zza();
                final Utils utils = app.utils;
                // The receiver is needed for trigger URIs or for client-side batch uploads.
                boolean registerReceiver = uploadEligible;
                if (triggersSupported && settings.enabled(null, Flags.TRIGGERS)) {
                    App.d(utils);
                    if (utils.wantsTriggers()) {
                        registerReceiver = true;
                    }
                }
                if (registerReceiver) {
                    App.d(utils);
                    utils.checkThread();
                    // TRIGGERS_AVAILABLE is added even when the receiver was requested only for
                    // batch uploads. BATCHES_AVAILABLE is added only while the BATCHES flag is on.
                    final IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    if (utils.settings().enabled(null, batchesFlag)) {
                        intentFilter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
                    }
                    final App owner = (App) utils.owner;
                    // The receiver is registered with RECEIVER_EXPORTED and wraps the App that
                    // owns utils.
                    ReceiverHelper.registerReceiver(utils.zza(), new AppReceiver(owner), intentFilter, Context.RECEIVER_EXPORTED);
                    utils.zzj().debug.log("Registered app receiver");
                }
                if (uploadEligible) {
                    App.c(app.uploadState);
                    // This uses the same uploadEligible value as above, so scheduling happens only
                    // when BATCHES is on and eligibility matched. The delay comes from
                    // Flags.UPLOAD_DELAY.
                    app.uploadState.schedule((Long) Flags.UPLOAD_DELAY.get(null));
                }
                final PreferenceStore h2 = app.store;
                App.d(h2);
                // This consent is read before any reset below. When the reset path runs, the value
                // passed to applyConsent later is still this one.
                Consent consent = h2.consent();
                final ConsentValue adStorage = settings.manifestValue("google_analytics_default_allow_ad_storage", false);
                final ConsentValue analyticsStorage = settings.manifestValue("google_analytics_default_allow_analytics_storage", false);
                final ConsentValue uninitialized = ConsentValue.UNINITIALIZED;
                final ConsentType analyticsType = ConsentType.ANALYTICS_STORAGE;
                final FrontEnd p = app.front;
                Consent manifestConsent = null;
                // Stored or parameter consent is only considered when the manifest sets neither
                // storage default, or when h2.canOverride(-10) is false. Otherwise the two manifest values
                // become a consent with source -10.
                if (adStorage == uninitialized && analyticsStorage == uninitialized || !h2.canOverride(-10)) {
                    boolean reset = false;
                    if (!TextUtils.isEmpty(app.identity().gmpAppId())) {
                        final int source = consent.source;
                        // Example: with a non-empty gmpAppId and a stored source of 10, consent is
                        // reset to source -10 without saving. reset then blocks the params path,
                        // manifestConsent stays null, and the earlier stored consent is what gets
                        // applied.
                        if (source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40) {
                            App.b(p);
                            p.setConsent(new Consent(-10), false);
                            reset = true;
                        }
                    }
                    // Consent from params.zzg is used only when there is no app id, no reset
                    // happened, and h2.canOverride(30) holds. Even then it is used only if
                    // fromParams.isSet() is true.
                    if (!reset && TextUtils.isEmpty(app.identity().gmpAppId()) && params != null && params.zzg != null && h2.canOverride(30)) {
                        // The parameter bundle params.zzg is read with source 30.
                        final Consent fromParams = Consent.fromParams(30, params.zzg);
                        if (fromParams.isSet()) {
                            manifestConsent = fromParams;
                        }
                    }
                }
                else {
                    // Only AD_STORAGE and ANALYTICS_STORAGE are filled, each with its manifest
                    // value, under source -10.
                    final EnumMap<ConsentType, ConsentValue> enumMap = new EnumMap<>(ConsentType.class);
                    enumMap.put(ConsentType.AD_STORAGE, adStorage);
                    enumMap.put(analyticsType, analyticsStorage);
                    manifestConsent = new Consent(enumMap, -10);
                }
                // Consent taken from the manifest or params is saved with true and becomes the
                // consent passed to p.applyConsent(). If neither applies, the stored consent is passed
                // unchanged.
                if (manifestConsent != null) {
                    App.b(p);
                    p.setConsent(manifestConsent, true);
                    consent = manifestConsent;
                }
                App.b(p);
                // applyConsent runs on every start, with either the manifest or params consent or
                // the stored consent read earlier.
                p.applyConsent(consent);
                // The stored DMA source is read once, and each branch below compares against this
                // value.
                final int dmaSource = h2.dmaConsent().source;
                // The ad personalization default is only logged in this case and is not applied.
                final ConsentValue adPersonalization = settings.manifestValue("google_analytics_default_allow_ad_personalization_signals", true);
                final Logger i2 = app.log;
                if (adPersonalization != uninitialized) {
                    App.check(i2);
                    i2.verbose.logValue("Default ad personalization consent from Manifest", adPersonalization);
                }
                final ConsentValue adUserData = settings.manifestValue("google_analytics_default_allow_ad_user_data", true);
                // This uses the same Consent.canOverride(proposed, stored) check as case 23, so the manifest
                // value with source -10 is applied only when it may override the stored source
                // dmaSource.
                if (adUserData != uninitialized && Consent.canOverride(-10, dmaSource)) {
                    App.b(p);
                    final EnumMap<ConsentType, ConsentValue> enumMap2 = new EnumMap<>(ConsentType.class);
                    enumMap2.put(ConsentType.AD_USER_DATA, adUserData);
                    p.setDmaConsent(new DmaConsent(enumMap2, -10, null, null), true);
                }
                else if (!TextUtils.isEmpty(app.identity().gmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
                    App.b(p);
                    p.setDmaConsent(new DmaConsent((Boolean) null, -10, (Boolean) null, (String) null), true);
                }
                else {
                    // With no app id, the two params-based steps run independently, so either,
                    // both or neither may take effect.
                    if (TextUtils.isEmpty(app.identity().gmpAppId()) && params != null && params.zzg != null && Consent.canOverride(30, dmaSource)) {
                        final DmaConsent fromParams = DmaConsent.fromParams(30, params.zzg);
                        if (fromParams.isSet()) {
                            App.b(p);
                            p.setDmaConsent(fromParams, true);
                        }
                    }
                    // The allow_personalized_ads property is set only while h2.allowAds holds no
                    // stored value. It passes params.zze as the first argument and false as the
                    // last.
                    if (TextUtils.isEmpty(app.identity().gmpAppId()) && params != null && params.zzg != null && h2.allowAds.get() == null) {
                        final Boolean allowAds = DmaConsent.allowAds(params.zzg);
                        if (allowAds != null) {
                            App.b(p);
                            p.setProperty(params.zze, "allow_personalized_ads", allowAds.toString(), false);
                        }
                    }
                }
                Boolean tcfEnabled;
                // An absent manifest flag counts as TRUE, so the TCF client is on unless the
                // manifest sets it off.
                if ((tcfEnabled = settings.manifestFlag("google_analytics_tcf_data_enabled")) == null) {
                    tcfEnabled = Boolean.TRUE;
                }
                if (tcfEnabled) {
                    App.check(i2);
                    i2.debug.log("TCF client enabled.");
                    App.b(p);
                    p.checkThread();
                    p.zzj().debug.log("Register tcfPrefChangeListener.");
                    // The listener is created once and kept in p.tcfListener. SharedPreferences holds change
                    // listeners weakly, so this field is what keeps the registration alive.
                    if (p.tcfListener == null) {
                        final App owner = (App) p.owner;
                        p.tcfTask = new FrontTask(p, owner, 2);
                        p.tcfListener = new TcfListener(p);
                    }
                    p.store().defaultPrefs().registerOnSharedPreferenceChangeListener(p.tcfListener);
                    App.b(p);
                    // readTcf runs after registration, so the current preference values are read
                    // now, and later changes reach the registered listener.
                    p.readTcf();
                }
                final StoredPreference firstOpen = h2.firstOpen;
                final long firstOpenTime = firstOpen.get();
                final long startTime = app.startTime;
                // First open is persisted only while the stored value is 0, using app.startTime. A
                // later app-id change overwrites it again below.
                if (firstOpenTime == 0L) {
                    App.check(i2);
                    i2.verbose.logValue("Persisting first open", startTime);
                    firstOpen.set(startTime);
                }
                App.b(p);
                final UserDataCheck r = p.dataCheck;
                // Stored user data is cleared only when both checks hold. Otherwise it is kept.
                if (r.hasUserData() && r.analyticsDenied()) {
                    final PreferenceStore ownerPrefs = r.owner.store;
                    App.d(ownerPrefs);
                    ownerPrefs.userData.set(null);
                }
                // When uploads are impossible, diagnostics are logged only if measurement is
                // enabled. A disabled app logs nothing here.
                if (!app.canUpload()) {
                    if (app.isEnabled()) {
                        App.d(utils);
                        if (!utils.hasPermission("android.permission.INTERNET")) {
                            App.check(i2);
                            i2.error.log("App is missing INTERNET permission");
                        }
                        if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            App.check(i2);
                            i2.error.log("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        final Context context = app.context;
                        // The receiver and service checks are skipped for instant apps and when
                        // settings.hasHost() is true.
                        if (!PackageWrapper.of(context).isInstantApp() && !settings.hasHost()) {
                            if (!Utils.hasReceiver(context)) {
                                App.check(i2);
                                i2.error.log("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!Utils.hasService(context)) {
                                App.check(i2);
                                i2.error.log("AppMeasurementService not registered/enabled");
                            }
                        }
                        App.check(i2);
                        i2.error.log("Uploading is not possible. App measurement disabled");
                    }
                }
                else {
                    final boolean noGmpAppId = TextUtils.isEmpty(app.identity().gmpAppId());
                    final StringPreference appInstanceId = h2.instanceId;
                    // hasAppId is true with a non-empty gmpAppId, and otherwise only when
                    // admobAppId is non-empty.
                    boolean hasAppId = true;
                    if (noGmpAppId) {
                        final Identity identity = app.identity();
                        identity.checkStarted();
                        hasAppId = !TextUtils.isEmpty(identity.admobAppId);
                    }
                    if (hasAppId) {
                        app.checkThread();
                        final String gmpAppId = app.identity().gmpAppId();
                        h2.checkThread();
                        final String string = h2.prefs().getString("gmp_app_id", null);
                        final Identity identity = app.identity();
                        identity.checkStarted();
                        final String admobAppId = identity.admobAppId;
                        h2.checkThread();
                        // Compares the current gmp and admob ids with the copies saved in
                        // preferences on an earlier start.
                        if (Utils.appIdChanged(gmpAppId, string, admobAppId, h2.prefs().getString("admob_app_id", null))) {
                            App.check(i2);
                            i2.info.log("Rechecking which service to use due to a GMP App Id change");
                            h2.checkThread();
                            // The collection-enabled value is read before the preferences are
                            // cleared and written back afterwards. A null value stays absent.
                            final Boolean collectionEnabled = h2.enabled();
                            final SharedPreferences.Editor edit = h2.prefs().edit();
                            edit.clear();
                            edit.apply();
                            if (collectionEnabled != null) {
                                h2.setEnabled(collectionEnabled);
                            }
                            App.b(app.localStore);
                            // After the clear, the local store is reset, pending client work is
                            // dropped, the client reconnects, first open is reset to startTime,
                            // and the instance id is cleared.
                            app.localStore.reset();
                            app.client.clearPending();
                            app.client.connect();
                            firstOpen.set(startTime);
                            appInstanceId.set(null);
                        }
                        // The current ids are written back on every start that reaches this
                        // branch, whether or not they changed, so the next start compares against
                        // them.
                        final String newGmpAppId = app.identity().gmpAppId();
                        h2.checkThread();
                        final SharedPreferences.Editor edit2 = h2.prefs().edit();
                        edit2.putString("gmp_app_id", newGmpAppId);
                        edit2.apply();
                        final Identity identity2 = app.identity();
                        identity2.checkStarted();
                        final String newAdmobAppId = identity2.admobAppId;
                        h2.checkThread();
                        final SharedPreferences.Editor edit3 = h2.prefs().edit();
                        edit3.putString("admob_app_id", newAdmobAppId);
                        edit3.apply();
                    }
                    // The stored app instance id is cleared unless the current consent allows it
                    // for ANALYTICS_STORAGE.
                    if (!h2.consent().allows(analyticsType)) {
                        appInstanceId.set(null);
                    }
                    App.b(p);
                    // setInstanceId may receive null when the id was cleared above.
                    p.setInstanceId(appInstanceId.get());
                    App.d(utils);
                    boolean hasRemoteConfig = false;
                    try {
                        // Probes for the Remote Config class through the app's class loader. A
                        // ClassNotFoundException leaves hasRemoteConfig false.
                        utils.zza().getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        hasRemoteConfig = true;
                    }
                    catch (ClassNotFoundException ex) {
                        // Remote Config is not part of the app.
                    }
                    if (!hasRemoteConfig) {
                        final StringPreference rollouts = h2.rollouts;
                        if (!TextUtils.isEmpty(rollouts.get())) {
                            App.check(i2);
                            i2.warn.log("Remote config removed with active feature rollouts");
                            rollouts.set(null);
                        }
                    }
                    boolean canCollect = true;
                    // The same app-id rule as hasAppId, evaluated again after the preference
                    // updates.
                    if (TextUtils.isEmpty(app.identity().gmpAppId())) {
                        final Identity identity3 = app.identity();
                        identity3.checkStarted();
                        canCollect = !TextUtils.isEmpty(identity3.admobAppId);
                    }
                    if (canCollect) {
                        final boolean enabled = app.isEnabled();
                        final SharedPreferences storedPrefs = h2.prefs;
                        // The deferred-collection flag is written only when it was never stored
                        // and settings.collectionFixed() is false. The value stored is the inverse of
                        // enabled.
                        if ((storedPrefs == null || !storedPrefs.contains("deferred_analytics_collection")) && !settings.collectionFixed()) {
                            // Example: enabled true stores false, and enabled false stores true. A
                            // value already present in prefs is never overwritten here.
                            h2.setDeferred(!enabled);
                        }
                        if (enabled) {
                            App.b(p);
                            p.onEnabled();
                        }
                        final w3_2 k = app.k;
                        App.b(k);
                        k.work.cancel();
                        app.client().fetchInstanceId(new AtomicReference<>());
                        final ServiceClient client = app.client();
                        final Bundle defaultParams = h2.defaultParams.getBundle();
                        client.checkThread();
                        client.checkStarted();
                        final AppParams appParams = client.appParams(false);
                        // The sender gets appParams(false), the saved default event parameters and
                        // 20.
                        client.submit(new ParamsSender(client, appParams, defaultParams, 20));
                    }
                }
                // Re-evaluates the same trigger conditions that gated receiver registration above.
                if (zzoy.zza() && settings.enabled(null, Flags.TRIGGERS)) {
                    App.d(utils);
                    if (utils.wantsTriggers()) {
                        final Flag r2 = Flags.TRIGGER_DELAY;
                        if (((Integer) r2.get(null)).intValue() > 0) {
                            // Example: a flag value of 30 gives 30000 ms plus a random 0 to 4999
                            // ms. With 2000 ms random and 10000 ms since boot, max is 22000 ms,
                            // which is logged and scheduled. Long after boot the subtraction goes
                            // negative, and the 500 ms floor applies.
                            final long bootDelay = ((Integer) r2.get(null)).intValue() * 1000L + new Random().nextInt(5000);
                            final long max = Math.max(500L, bootDelay - SystemClock.elapsedRealtime());
                            // Only a delay above the 500 ms floor is logged.
                            if (max > 500L) {
                                App.check(i2);
                                i2.verbose.logValue("Waiting to fetch trigger URIs until some time after boot. Delay in millis", max);
                            }
                            App.b(p);
                            p.checkThread();
                            // triggerTask is created on first use with 0, while the TCF task above
                            // uses 2.
                            if (p.triggerTask == null) {
                                final App owner = (App) p.owner;
                                p.triggerTask = new FrontTask(p, owner, 0);
                            }
                            p.triggerTask.schedule(max);
                        }
                        else {
                            App.b(p);
                            // A non-positive flag skips the delay and fetches on a new thread
                            // instead of through triggerTask.
                            final TriggerFetch fetchTask = new TriggerFetch(p, 0);
                            final Thread thread = new Thread(fetchTask);
                            thread.start();
                        }
                    }
                }
                // Set only at the very end. An exception anywhere above leaves startCompleted
                // unset.
                h2.startCompleted.set(true);
                break;
            }
            case 18: {
                final RunnerHandler handler = (RunnerHandler) this.target;
                // The thread check runs before either branch.
                handler.runner.checkThread();
                final ConditionalProperty conditional = (ConditionalProperty) this.argument;
                // A null value() selects clearConditional() and anything else setConditional(). Either
                // runs only when the runner finds parameters for the app id.
                if (conditional.property.value() == null) {
                    final Runner runner = handler.runner;
                    final String appId = conditional.appId;
                    Preconditions.checkNotEmpty(appId);
                    final AppParams appParams = runner.appParams(appId);
                    if (appParams != null) {
                        // With no parameters for the app id, the conditional property is dropped
                        // silently, in both the clear and the set branch.
                        runner.clearConditional(conditional, appParams);
                    }
                    break;
                }
                final Runner runner = handler.runner;
                final String appId = conditional.appId;
                Preconditions.checkNotEmpty(appId);
                final AppParams appParams = runner.appParams(appId);
                if (appParams != null) {
                    runner.setConditional(conditional, appParams);
                    break;
                }
                break;
            }
            case 19:
                // Hands the service and the callback to a static helper on
                // AppMeasurementDynamiteService.
                AppMeasurementDynamiteService.runCallback((AppMeasurementDynamiteService) this.argument, (zzdr) this.target);
                break;
            case 20: {
                final FrontEnd measurement = (FrontEnd) this.argument;
                final String newValue = (String) this.target;
                final Identity identity = measurement.identity();
                final String current = identity.userId;
                // A change is only recognized when a previous value existed. Setting the value the
                // first time, from null, never triggers reset(), while replacing a non-null value with
                // null does.
                final boolean changed = current != null && !current.equals(newValue);
                identity.userId = newValue;
                if (changed) {
                    measurement.identity().reset();
                    break;
                }
                break;
            }
            case 21: {
                final FrontEnd measurement = (FrontEnd) this.argument;
                final List list = (List) this.target;
                measurement.checkThread();
                // Below SDK 30 the list is ignored completely, and storeTriggers() is not called.
                if (Build.VERSION.SDK_INT >= 30) {
                    final SparseArray stored = measurement.store().triggerTimes();
                    for (final TriggerUri entry : (List<TriggerUri>) list) {
                        // An entry is queued when nothing is stored under its source, or when the
                        // stored value is strictly less than entry.time. Equal values are skipped.
                        // storeTriggers() runs once after the whole list has been processed.
                        if (!stored.contains(entry.source) || (Long) stored.get(entry.source) < entry.time) {
                            measurement.triggers().add(entry);
                        }
                    }
                    measurement.storeTriggers();
                    break;
                }
                break;
            }
            case 22: {
                Long sessionId = null;
                final FrontEnd measurement = (FrontEnd) this.target;
                final SessionManager sessionManager = measurement.sessionManager();
                // A session id is only returned when consent allows analytics, the session has not expired, and the
                // stored value is nonzero. Otherwise the callback receives null.
                if (!sessionManager.store().consent().allowsAnalytics()) {
                    sessionManager.zzj().k.log("Analytics storage consent denied; will not get session id");
                }
                else {
                    final PreferenceStore prefs = sessionManager.store();
                    // Expiry is checked against the current wall-clock time, and a stored id of 0
                    // counts as absent.
                    if (!prefs.sessionExpired(System.currentTimeMillis()) && sessionManager.store().sessionId.get() != 0L) {
                        sessionId = sessionManager.store().sessionId.get();
                    }
                }
                final zzdq callback = (zzdq) this.argument;
                if (sessionId != null) {
                    final Utils utils = ((App) measurement.owner).utils;
                    App.d(utils);
                    // A found id is delivered through utils.sendSessionId, not directly on
                    // callback.
                    utils.sendSessionId(callback, sessionId);
                    break;
                }
                // Only this null delivery catches RemoteException. The path through utils.sendSessionId does
                // not catch it here.
                try {
                    callback.zza(null);
                    break;
                }
                catch (final RemoteException ex2) {
                    final Logger log = ((App) measurement.owner).log;
                    App.check(log);
                    log.error.logValue("getSessionId failed with exception", ex2);
                    break;
                }
            }
            case 23: {
                final FrontEnd measurement = (FrontEnd) this.target;
                final PreferenceStore prefs = measurement.store();
                final DmaConsent dmaSettings = (DmaConsent) this.argument;
                prefs.checkThread();
                // The stored DMA consent is read after the thread check, and its source is the one
                // compared below.
                final DmaConsent stored = prefs.dmaConsent();
                boolean updated;
                // Consent.canOverride(proposed, stored) decides whether the new source may replace the stored
                // one. Only the settings string is saved. A rejected source is just logged.
                if (Consent.canOverride(dmaSettings.source, stored.source)) {
                    final SharedPreferences.Editor edit = prefs.prefs().edit();
                    edit.putString("dma_consent_settings", dmaSettings.settings);
                    edit.apply();
                    updated = true;
                }
                else {
                    updated = false;
                }
                if (updated) {
                    measurement.zzj().verbose.logValue("Setting DMA consent(FE)", dmaSettings);
                    // When isConnected() the update goes through DmaSender. Otherwise a task is posted
                    // only if isDisconnected() is true, and nothing is sent when both are false.
                    if (measurement.client().isConnected()) {
                        final ServiceClient u2 = measurement.client();
                        u2.checkThread();
                        u2.checkStarted();
                        // A connected client sends through DmaSender with 0.
                        u2.submit(new DmaSender(u2, 0));
                        break;
                    }
                    final ServiceClient u3 = measurement.client();
                    u3.checkThread();
                    u3.checkStarted();
                    if (u3.isDisconnected()) {
                        final AppParams appParams = u3.appParams(false);
                        // A disconnected client gets a DmaParamsSender built from appParams(false)
                        // and 4.
                        u3.submit(new DmaParamsSender(u3, appParams, 4));
                        break;
                    }
                    break;
                }
                else {
                    final Logger log = measurement.zzj();
                    final Integer source = dmaSettings.source;
                    log.info.logValue("Lower precedence consent source ignored, proposed source", source);
                    break;
                }
            }
            case 24:
                ((FrontEnd) this.target).setEnabled((Boolean) this.argument, true);
                break;
            case 25: {
                final ServiceClient service = (ServiceClient) this.target;
                final RemoteService remote = service.service;
                // Without a bound remote service, nothing is sent and onScreenSent() is not
                // called.
                if (remote == null) {
                    service.zzj().error.log("Failed to send current screen to service");
                    break;
                }
                try {
                    final Screen screen = (Screen) this.argument;
                    if (screen == null) {
                        // A null screen still reports the package name, with id 0 and null names.
                        remote.sendScreen(0L, null, null, service.zza().getPackageName());
                    }
                    else {
                        remote.sendScreen(screen.id, screen.name, screen.className, service.zza().getPackageName());
                    }
                    // Runs only after sendScreen returned without throwing.
                    service.onScreenSent();
                    break;
                }
                catch (final RemoteException ex3) {
                    service.zzj().error.logValue("Failed to send current screen to the service", ex3);
                    break;
                }
            }
            case 26: {
                // The FrontEnd comes from the app of the service held in target.
                final FrontEnd measurement = ((AppMeasurementDynamiteService) this.target).app.front;
                App.b(measurement);
                final ServiceInterceptor interceptor = (ServiceInterceptor) this.argument;
                measurement.checkThread();
                measurement.checkStarted();
                // A null interceptor skips the check and clears the field. The same instance
                // passes, while a different non-null one is checked against the current field
                // being null.
                if (interceptor != null) {
                    final EventInterceptor current = measurement.interceptor;
                    if (interceptor != current) {
                        Preconditions.checkState("EventInterceptor already set.", current == null);
                    }
                }
                measurement.interceptor = interceptor;
                break;
            }
            case 27: {
                // The client comes from the Connection in target, and the component name from
                // argument.
                final ServiceClient service = ((Connection) this.target).client;
                final ComponentName componentName = (ComponentName) this.argument;
                service.checkThread();
                // Only a live connection is cleared and logged, followed by connect(). A repeated
                // disconnect does nothing.
                if (service.service != null) {
                    service.service = null;
                    service.zzj().verbose.logValue("Disconnected from device MeasurementService", componentName);
                    service.checkThread();
                    service.connect();
                    break;
                }
                break;
            }
            case 28: {
                final JobWrapper job = (JobWrapper) this.argument;
                final JobParameters jobParameters = (JobParameters) this.target;
                // Logs first, then reports the JobParameters in target as finished through the
                // service held by the JobWrapper.
                Log.v("FA", "AppMeasurementJobService processed last Scion upload request.");
                ((JobCallback) job.service).jobFinished(jobParameters);
                break;
            }
            default: {
                final Runner runner = (Runner) this.argument;
                // Both the runner's own thread check and that of zzl() run before the queue is
                // touched.
                runner.checkThread();
                final Runnable task = (Runnable) this.target;
                runner.zzl().checkThread();
                // The list is created lazily on first use. The task is appended before runQueue() runs,
                // so runQueue() sees it.
                if (runner.queue == null) {
                    runner.queue = new ArrayList<>();
                }
                runner.queue.add(task);
                runner.runQueue();
                break;
            }
        }
    }

    /**
     * Parameter order is kind, target, argument.
     */
    public TaskDispatchRunnable(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes kind to 29, which has no case and so reaches the default branch that queues runnable
     * on runner.
     */
    public TaskDispatchRunnable(final Runner runner, final Runnable runnable) {
        this.kind = 29;
        this.argument = runner;
        this.target = runnable;
    }

    /**
     * Same fields as the first constructor, with argument first and kind last. The position of the
     * int argument tells the two overloads apart.
     */
    public TaskDispatchRunnable(final Object argument, final Object target, final int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }
}

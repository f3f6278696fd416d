/*
 * Robolectric tests for the measurement kinds 16 to 28 of TaskDispatchRunnable and for its
 * two-argument task form. Each test builds g8 objects around the Robolectric application, runs one
 * kind on the test thread through run, and checks stored preferences, fields, FA-tagged log lines,
 * or what the recording RemoteService was sent. allowUploads runs before every test. started
 * returns an App that kind 17 has already initialised with a given GMP app id.
 */
package android.support.v4.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.internal.measurement.zzdq;
import com.google.android.gms.internal.measurement.zzdr;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import g8.UserProperty;
import g8.ConsentType;
import g8.TriggerUri;
import g8.Consent;
import g8.Screen;
import g8.ConsentValue;
import g8.StartConfig;
import g8.ServiceClient;
import g8.RemoteService;
import g8.Runner;
import g8.AppParams;
import g8.Connection;
import g8.DelayedWork;
import g8.App;
import g8.RunnerHandler;
import g8.DmaConsent;
import g8.JobCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatchMeasurementTest {
    /**
     * Every App a test builds shares this context, so a later App sees the preferences an earlier
     * one wrote; Robolectric gives each test a fresh application.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Each RemoteService call appends one space-joined string, so tests can compare exact order
     * and content.
     */
    private final List<Object> sent = new ArrayList<>();
    /** A remote service that records what it is sent. */
    private final RemoteService remote = new RemoteService() {
        // Joins id, name, screen class and package, in that order.
        public void sendScreen(long id, String name, String screenClass, String packageName) {
            sent.add(id + " " + name + " " + screenClass + " " + packageName);
        }

        public void sendDefaultEventParameters(Bundle parameters, AppParams appParams) {
            // Only the currency parameter and the app id are recorded.
            sent.add(parameters.getString("currency") + " " + appParams.appId);
        }

        public void sendDmaConsent(String settings, AppParams appParams) {
            sent.add(settings + " " + appParams.appId);
        }
    };

    /** Uploading is possible: network permissions granted, receiver and service declared. */
    @Before
    public void allowUploads() {
        shadowOf(context).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE",
                "android.permission.ACCESS_ADSERVICES_ATTRIBUTION");
        // Registering the receiver and service with the shadow package manager makes lookups of
        // those components succeed.
        shadowOf(context.getPackageManager()).addReceiverIfNotPresent(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementReceiver"));
        shadowOf(context.getPackageManager()).addServiceIfNotPresent(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
    }

    private static void run(int kind, Object target, Object argument) {
        // Calls run directly on the calling thread, so effects that are not handed to another
        // thread are visible when it returns.
        new TaskDispatchRunnable(kind, target, argument).run();
    }

    private static boolean logged(String message) {
        // Matches whole messages exactly, under the FA tag only.
        return ShadowLog.getLogsForTag("FA").stream().anyMatch(item -> item.msg.equals(message));
    }

    private App started(String gmpAppId) {
        App app = new App(context);
        StartConfig config = new StartConfig();
        config.gmpAppId = gmpAppId;
        // Kind 17 is start-up; the config carries only the GMP app id.
        run(17, app, config);
        return app;
    }

    @Test
    public void delayedTaskRunsItsPendingWorkOnce() {
        App app = new App(context);
        DelayedWork work = app.k.work;
        // Scheduling gives scheduledAt a non-zero value, which kind 16 must reset to 0 when it
        // runs the work.
        work.schedule(60_000L);
        run(16, work, app);
        assertEquals(0L, work.scheduledAt);
        assertTrue(logged("Delayed work ran"));
        ShadowLog.clear();
        // A second run of kind 16 does not log again, because the pending work was used up by the
        // first run.
        run(16, work, app);
        assertFalse(logged("Delayed work ran"));
    }

    @Test
    public void startUpInitialisesOncePersistsAndSchedules() {
        // Manifest meta-data that denies analytics storage by default feeds the consent settings
        // string that start-up stores; it is compared exactly below.
        Bundle meta = new Bundle();
        meta.putBoolean("google_analytics_default_allow_analytics_storage", false);
        context.getApplicationInfo().metaData = meta;
        App app = new App(context);
        // Default parameters stored as JSON are what start-up posts as a ParamsSender to the
        // client's pending list.
        app.store.prefs().edit().putString("default_event_parameters", "{\"currency\":\"EUR\"}").apply();
        StartConfig config = new StartConfig();
        config.gmpAppId = "1:app";
        run(17, app, config);
        assertTrue(logged("App measurement initialized, version: 114010"));
        // The first-open time stored is the App's own start time.
        assertEquals(app.startTime, app.store.firstOpen.get());
        assertEquals("1:app", app.store.prefs().getString("gmp_app_id", null));
        assertEquals("-10:010", app.store.prefs().getString("consent_settings", null));
        // A non-zero scheduledAt shows that start-up scheduled the trigger task.
        assertNotEquals(0L, app.front.triggerTask.scheduledAt);
        // ParamsSender reads client.service only when it runs, so attaching the recording remote
        // after start-up still receives the send.
        app.client.service = remote;
        app.client.pending.get(0).run();
        // EUR comes from the stored JSON and 1:app from the config's GMP app id.
        assertEquals(List.of("EUR 1:app"), sent);
        // A second start-up on the same App throws rather than initialising again.
        IllegalStateException twice = assertThrows(IllegalStateException.class, () -> run(17, app, config));
        assertEquals("Can't initialize twice", twice.getMessage());
    }

    @Test
    public void startUpWithAnotherAppIdClearsTheStoredValues() {
        // The first App stores an instance id under 1:app; a second App started with another id
        // over the same preferences clears it and stores the new id.
        started("1:app").store.instanceId.set("instance");
        App app = started("1:other");
        assertTrue(logged("Rechecking which service to use due to a GMP App Id change"));
        assertNull(app.store.instanceId.get());
        assertEquals("1:other", app.store.prefs().getString("gmp_app_id", null));
    }

    @Test
    public void conditionalPropertyIsSetOrClearedOnlyForKnownApps() {
        Runner runner = new Runner(new App(context));
        // Only app ids present in runner.apps count; the property sent for 1:unknown is dropped.
        runner.apps.put("1:app", new AppParams("1:app"));
        RunnerHandler handler = new RunnerHandler(runner);
        run(18, handler, new g8.ConditionalProperty("1:app", new UserProperty("tier", "gold")));
        run(18, handler, new g8.ConditionalProperty("1:unknown", new UserProperty("tier", "gold")));
        // Keys join the app id and the property name with a slash.
        assertEquals(Map.of("1:app/tier", "gold"), runner.conditionals);
        // A null value removes the property rather than storing null.
        run(18, handler, new g8.ConditionalProperty("1:app", new UserProperty("tier", null)));
        assertTrue(runner.conditionals.isEmpty());
    }

    @Test
    public void serviceCallbackRuns() {
        boolean[] called = {false};
        // Kind 19 takes the callback as target and the service as argument, and calls the
        // callback.
        run(19, (zzdr) () -> called[0] = true, new AppMeasurementDynamiteService());
        assertTrue(called[0]);
    }

    @Test
    public void identityIsReplacedAndOnlyAChangeResets() {
        App app = started("1:app");
        app.store.instanceId.set("instance");
        // Setting the first user id leaves the instance id in place.
        run(20, "user-1", app.front);
        assertEquals("instance", app.store.instanceId.get());
        // Replacing user-1 with user-2 stores the new id and clears the instance id.
        run(20, "user-2", app.front);
        assertEquals("user-2", app.identity.userId);
        assertNull(app.store.instanceId.get());
    }

    @Test
    public void onlyNewerTriggerUrisAreQueuedThenStored() {
        App app = new App(context);
        // The stored time 5 for trigger 1 means (1, 5) and (1, 4) are not newer, so only (2, 7) is
        // stored and counted.
        app.store.prefs().edit().putLong("trigger_uri_1", 5L).apply();
        run(21, List.of(new TriggerUri(1, 5L), new TriggerUri(2, 7L), new TriggerUri(1, 4L)), app.front);
        assertTrue(logged("Trigger URIs stored: 1"));
        assertEquals(7L, app.store.triggerTimes().get(2));
        // The front's trigger list is empty afterwards, so kind 21 stores what it queued within
        // the same run.
        assertTrue(app.front.triggers().isEmpty());
    }

    @Test
    public void sessionIdReachesTheCallback() {
        App app = new App(context);
        long sessionId = System.currentTimeMillis();
        app.store.sessionId.set(sessionId);
        List<Long> received = new ArrayList<>();
        // The zzdq method reference collects what kind 22 delivers, including null.
        run(22, app.front, (zzdq) received::add);
        assertEquals(List.of(sessionId), received);
    }

    @Test
    public void sessionIdIsNullWhenNoneStoredOrConsentDenied() {
        App app = new App(context);
        List<Long> received = new ArrayList<>();
        // With no session id stored, kind 22 delivers null.
        run(22, app.front, (zzdq) received::add);
        app.store.sessionId.set(System.currentTimeMillis());
        // Once analytics storage consent is denied, kind 22 delivers null and logs why, even
        // though a session id is stored.
        app.front.setConsent(new Consent(new EnumMap<>(Map.of(ConsentType.ANALYTICS_STORAGE, ConsentValue.DENIED)), 0), false);
        run(22, app.front, (zzdq) received::add);
        assertEquals(Arrays.asList(null, null), received);
        assertTrue(logged("Analytics storage consent denied; will not get session id"));
    }

    @Test
    public void dmaConsentIsSavedAndSent() {
        App app = started("1:app");
        app.client.service = remote;
        // The consent is saved as a serialised string and sent together with the app id; both are
        // compared exactly.
        run(23, app.front, new DmaConsent(Boolean.TRUE, 10, null, null));
        assertEquals("10:2:null:null", app.store.prefs().getString("dma_consent_settings", null));
        assertEquals(List.of("10:2:null:null 1:app"), sent);
    }

    @Test
    public void lowerDmaConsentSourceIsOnlyLogged() {
        App app = started("1:app");
        run(23, app.front, new DmaConsent(Boolean.TRUE, 10, null, null));
        // Source 30 ranks below the saved source 10, so the second consent is only logged and the
        // saved settings stay as they were.
        run(23, app.front, new DmaConsent(Boolean.FALSE, 30, null, null));
        assertTrue(logged("Lower precedence consent source ignored, proposed source: 30"));
        assertEquals("10:2:null:null", app.store.prefs().getString("dma_consent_settings", null));
    }

    @Test
    public void measurementEnabledIsApplied() {
        App app = new App(context);
        // Kind 24 applies its Boolean argument as the measurement-enabled setting.
        run(24, app.front, false);
        assertFalse(app.isEnabled());
    }

    @Test
    public void currentScreenIsSent() {
        ServiceClient client = new ServiceClient(new App(context));
        client.service = remote;
        // The screen id comes first, then the name and class, then the package name taken from the
        // app context.
        run(25, client, new Screen("Home", "HomeActivity", 7L));
        assertEquals(List.of("7 Home HomeActivity " + context.getPackageName()), sent);
        assertTrue(logged("Current screen sent to service"));
    }

    @Test
    public void eventInterceptorIsSetAndADifferentOneFails() {
        AppMeasurementDynamiteService service = new AppMeasurementDynamiteService();
        service.app = started("1:app");
        u5.ServiceInterceptor interceptor = new u5.ServiceInterceptor();
        // Setting the same interceptor twice is accepted; only a different instance throws.
        run(26, service, interceptor);
        run(26, service, interceptor);
        assertSame(interceptor, service.app.front.interceptor);
        IllegalStateException other = assertThrows(IllegalStateException.class, () -> run(26, service, new u5.ServiceInterceptor()));
        assertEquals("EventInterceptor already set.", other.getMessage());
    }

    @Test
    public void liveConnectionIsDroppedOnce() {
        ServiceClient client = new ServiceClient(new App(context));
        client.service = remote;
        ComponentName name = new ComponentName("pkg", "pkg.Service");
        // Kind 27 clears the client's service and logs the component name.
        run(27, new Connection(client), name);
        assertNull(client.service);
        assertTrue(logged("Disconnected from device MeasurementService: " + name));
        ShadowLog.clear();
        // With the service already null, a second disconnect logs nothing.
        run(27, new Connection(client), name);
        assertTrue(ShadowLog.getLogsForTag("FA").isEmpty());
    }

    @Test
    public void uploadJobIsReportedFinished() {
        List<JobParameters> finished = new ArrayList<>();
        // Only the identity of params is checked, so job id 7 and the null fields carry no meaning
        // here.
        JobParameters params = new JobParameters(null, null, 7, null, null, null, 0, false, false, false, null, null, null);
        // Kind 28 reports params as finished to the JobCallback wrapped by m.JobWrapper.
        run(28, params, new m.JobWrapper((JobCallback) finished::add));
        assertEquals(List.of(params), finished);
    }

    @Test
    public void queuedTaskRunsOnTheRunner() {
        Runner runner = new Runner(new App(context));
        List<String> ran = new ArrayList<>();
        // This constructor takes the runner and a task; running it executes the task and leaves
        // runner.queue empty.
        new TaskDispatchRunnable(runner, () -> ran.add("task")).run();
        assertEquals(List.of("task"), ran);
        assertTrue(runner.queue.isEmpty());
    }

    @Test
    public void delayedTaskOffTheSchedulerThreadIsHandedToIt() throws InterruptedException {
        App app = new App(context);
        DelayedWork work = app.k.work;
        work.schedule(60_000L);
        Thread thread = new Thread(() -> run(16, work, app));
        thread.start();
        thread.join();
        // scheduledAt stays set after the thread ends, so the work was posted to the main looper
        // rather than run on the calling thread; idling the looper runs it.
        assertNotEquals(0L, work.scheduledAt);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0L, work.scheduledAt);
    }

    @Test
    public void screenWithoutServiceIsDroppedAndLogged() {
        // With no service attached, kind 25 logs the failure instead of throwing.
        run(25, new ServiceClient(new App(context)), new Screen("Home", "HomeActivity", 7L));
        assertTrue(logged("Failed to send current screen to service"));
    }
}

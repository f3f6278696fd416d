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
import g8.a2_2;
import g8.a4_2;
import g8.b2_2;
import g8.b3_2;
import g8.d2_2;
import g8.f2_2;
import g8.f3_2;
import g8.g0_2;
import g8.l4_2;
import g8.o4_2;
import g8.q3_2;
import g8.r_2;
import g8.s1_2;
import g8.t1_2;
import g8.t_2;
import g8.u3_2;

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
    private final Application context = RuntimeEnvironment.getApplication();
    private final List<Object> sent = new ArrayList<>();
    /** A remote service that records what it is sent. */
    private final g0_2 remote = new g0_2() {
        public void v0(long id, String name, String screenClass, String packageName) {
            sent.add(id + " " + name + " " + screenClass + " " + packageName);
        }

        public void sendDefaultEventParameters(Bundle parameters, o4_2 appParams) {
            sent.add(parameters.getString("currency") + " " + appParams.a);
        }

        public void sendDmaConsent(String settings, o4_2 appParams) {
            sent.add(settings + " " + appParams.a);
        }
    };

    /** Uploading is possible: network permissions granted, receiver and service declared. */
    @Before
    public void allowUploads() {
        shadowOf(context).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE",
                "android.permission.ACCESS_ADSERVICES_ATTRIBUTION");
        shadowOf(context.getPackageManager()).addReceiverIfNotPresent(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementReceiver"));
        shadowOf(context.getPackageManager()).addServiceIfNotPresent(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
    }

    private static void run(int kind, Object target, Object argument) {
        new TaskDispatchRunnable(kind, target, argument).run();
    }

    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("FA").stream().anyMatch(item -> item.msg.equals(message));
    }

    private s1_2 started(String gmpAppId) {
        s1_2 app = new s1_2(context);
        f2_2 config = new f2_2();
        config.f = gmpAppId;
        run(17, app, config);
        return app;
    }

    @Test
    public void delayedTaskRunsItsPendingWorkOnce() {
        s1_2 app = new s1_2(context);
        r_2 work = app.k.e;
        work.b(60_000L);
        run(16, work, app);
        assertEquals(0L, work.c);
        assertTrue(logged("Delayed work ran"));
        ShadowLog.clear();
        run(16, work, app);
        assertFalse(logged("Delayed work ran"));
    }

    @Test
    public void startUpInitialisesOncePersistsAndSchedules() {
        Bundle meta = new Bundle();
        meta.putBoolean("google_analytics_default_allow_analytics_storage", false);
        context.getApplicationInfo().metaData = meta;
        s1_2 app = new s1_2(context);
        app.h.z().edit().putString("default_event_parameters", "{\"currency\":\"EUR\"}").apply();
        f2_2 config = new f2_2();
        config.f = "1:app";
        run(17, app, config);
        assertTrue(logged("App measurement initialized, version: 114010"));
        assertEquals(app.I, app.h.g.a());
        assertEquals("1:app", app.h.z().getString("gmp_app_id", null));
        assertEquals("-10:010", app.h.z().getString("consent_settings", null));
        assertNotEquals(0L, app.p.l.c);
        app.u.d = remote;
        app.u.pending.get(0).run();
        assertEquals(List.of("EUR 1:app"), sent);
        IllegalStateException twice = assertThrows(IllegalStateException.class, () -> run(17, app, config));
        assertEquals("Can't initialize twice", twice.getMessage());
    }

    @Test
    public void startUpWithAnotherAppIdClearsTheStoredValues() {
        started("1:app").h.h.set("instance");
        s1_2 app = started("1:other");
        assertTrue(logged("Rechecking which service to use due to a GMP App Id change"));
        assertNull(app.h.h.get());
        assertEquals("1:other", app.h.z().getString("gmp_app_id", null));
    }

    @Test
    public void conditionalPropertyIsSetOrClearedOnlyForKnownApps() {
        l4_2 runner = new l4_2(new s1_2(context));
        runner.apps.put("1:app", new o4_2("1:app"));
        t1_2 handler = new t1_2(runner);
        run(18, handler, new g8.g_2("1:app", new UserProperty("tier", "gold")));
        run(18, handler, new g8.g_2("1:unknown", new UserProperty("tier", "gold")));
        assertEquals(Map.of("1:app/tier", "gold"), runner.conditionals);
        run(18, handler, new g8.g_2("1:app", new UserProperty("tier", null)));
        assertTrue(runner.conditionals.isEmpty());
    }

    @Test
    public void serviceCallbackRuns() {
        boolean[] called = {false};
        run(19, (zzdr) () -> called[0] = true, new AppMeasurementDynamiteService());
        assertTrue(called[0]);
    }

    @Test
    public void identityIsReplacedAndOnlyAChangeResets() {
        s1_2 app = started("1:app");
        app.h.h.set("instance");
        run(20, "user-1", app.p);
        assertEquals("instance", app.h.h.get());
        run(20, "user-2", app.p);
        assertEquals("user-2", app.w.q);
        assertNull(app.h.h.get());
    }

    @Test
    public void onlyNewerTriggerUrisAreQueuedThenStored() {
        s1_2 app = new s1_2(context);
        app.h.z().edit().putLong("trigger_uri_1", 5L).apply();
        run(21, List.of(new a4_2(1, 5L), new a4_2(2, 7L), new a4_2(1, 4L)), app.p);
        assertTrue(logged("Trigger URIs stored: 1"));
        assertEquals(7L, app.h.A().get(2));
        assertTrue(app.p.N().isEmpty());
    }

    @Test
    public void sessionIdReachesTheCallback() {
        s1_2 app = new s1_2(context);
        long sessionId = System.currentTimeMillis();
        app.h.r.b(sessionId);
        List<Long> received = new ArrayList<>();
        run(22, app.p, (zzdq) received::add);
        assertEquals(List.of(sessionId), received);
    }

    @Test
    public void sessionIdIsNullWhenNoneStoredOrConsentDenied() {
        s1_2 app = new s1_2(context);
        List<Long> received = new ArrayList<>();
        run(22, app.p, (zzdq) received::add);
        app.h.r.b(System.currentTimeMillis());
        app.p.D(new b2_2(new EnumMap<>(Map.of(a2_2.ANALYTICS_STORAGE, d2_2.DENIED)), 0), false);
        run(22, app.p, (zzdq) received::add);
        assertEquals(Arrays.asList(null, null), received);
        assertTrue(logged("Analytics storage consent denied; will not get session id"));
    }

    @Test
    public void dmaConsentIsSavedAndSent() {
        s1_2 app = started("1:app");
        app.u.d = remote;
        run(23, app.p, new t_2(Boolean.TRUE, 10, null, null));
        assertEquals("10:2:null:null", app.h.z().getString("dma_consent_settings", null));
        assertEquals(List.of("10:2:null:null 1:app"), sent);
    }

    @Test
    public void lowerDmaConsentSourceIsOnlyLogged() {
        s1_2 app = started("1:app");
        run(23, app.p, new t_2(Boolean.TRUE, 10, null, null));
        run(23, app.p, new t_2(Boolean.FALSE, 30, null, null));
        assertTrue(logged("Lower precedence consent source ignored, proposed source: 30"));
        assertEquals("10:2:null:null", app.h.z().getString("dma_consent_settings", null));
    }

    @Test
    public void measurementEnabledIsApplied() {
        s1_2 app = new s1_2(context);
        run(24, app.p, false);
        assertFalse(app.f());
    }

    @Test
    public void currentScreenIsSent() {
        f3_2 client = new f3_2(new s1_2(context));
        client.d = remote;
        run(25, client, new b3_2("Home", "HomeActivity", 7L));
        assertEquals(List.of("7 Home HomeActivity " + context.getPackageName()), sent);
        assertTrue(logged("Current screen sent to service"));
    }

    @Test
    public void eventInterceptorIsSetAndADifferentOneFails() {
        AppMeasurementDynamiteService service = new AppMeasurementDynamiteService();
        service.a = started("1:app");
        u5.ServiceInterceptor interceptor = new u5.ServiceInterceptor();
        run(26, service, interceptor);
        run(26, service, interceptor);
        assertSame(interceptor, service.a.p.d);
        IllegalStateException other = assertThrows(IllegalStateException.class, () -> run(26, service, new u5.ServiceInterceptor()));
        assertEquals("EventInterceptor already set.", other.getMessage());
    }

    @Test
    public void liveConnectionIsDroppedOnce() {
        f3_2 client = new f3_2(new s1_2(context));
        client.d = remote;
        ComponentName name = new ComponentName("pkg", "pkg.Service");
        run(27, new q3_2(client), name);
        assertNull(client.d);
        assertTrue(logged("Disconnected from device MeasurementService: " + name));
        ShadowLog.clear();
        run(27, new q3_2(client), name);
        assertTrue(ShadowLog.getLogsForTag("FA").isEmpty());
    }

    @Test
    public void uploadJobIsReportedFinished() {
        List<JobParameters> finished = new ArrayList<>();
        JobParameters params = new JobParameters(null, null, 7, null, null, null, 0, false, false, false, null, null, null);
        run(28, params, new m.JobWrapper((u3_2) finished::add));
        assertEquals(List.of(params), finished);
    }

    @Test
    public void queuedTaskRunsOnTheRunner() {
        l4_2 runner = new l4_2(new s1_2(context));
        List<String> ran = new ArrayList<>();
        new TaskDispatchRunnable(runner, () -> ran.add("task")).run();
        assertEquals(List.of("task"), ran);
        assertTrue(runner.p.isEmpty());
    }

    @Test
    public void delayedTaskOffTheSchedulerThreadIsHandedToIt() throws InterruptedException {
        s1_2 app = new s1_2(context);
        r_2 work = app.k.e;
        work.b(60_000L);
        Thread thread = new Thread(() -> run(16, work, app));
        thread.start();
        thread.join();
        assertNotEquals(0L, work.c);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0L, work.c);
    }

    @Test
    public void screenWithoutServiceIsDroppedAndLogged() {
        run(25, new f3_2(new s1_2(context)), new b3_2("Home", "HomeActivity", 7L));
        assertTrue(logged("Failed to send current screen to service"));
    }
}

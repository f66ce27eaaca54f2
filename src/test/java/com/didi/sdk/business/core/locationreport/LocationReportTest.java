package com.didi.sdk.business.core.locationreport;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.didi.sdk.business.api.LocationFixture;
import com.didi.sdk.business.core.broadorder.api.FilterListener;
import com.didi.sdk.business.core.broadorder.api.model.FilterOrder;
import com.didi.sdk.business.core.broadorder.api.model.FilterReportModelI;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService;
import com.peltelin.driver.order_serving.OrderServingClient;
import com.peltelin.driver.order_serving.ServingKit;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.TimeUnit;

import order.HostServer;

@RunWith(RobolectricTestRunner.class)
public class LocationReportTest {
    private final HostServer host = new HostServer();
    private final CollectLocationInfoManager manager = CollectLocationInfoManager.getInstance();

    /** No timer, no order, offline. */
    public static void reset() {
        CollectLocationInfoManager manager = CollectLocationInfoManager.getInstance();
        if (manager.timer != null) {
            manager.timer.cancel();
        }
        manager.lastCountdownInterval = 0;
        manager.currentOrder = null;
        OnlineStateBusinessService.getInstance().setOnline(false);
    }

    @Before
    public void setUp() {
        reset();
    }

    @After
    public void tearDown() throws Exception {
        reset();
        host.getServer().shutdown();
        LocationFixture.fix(null, null);
        ServingKit.INSTANCE.order(null, 1, true);
    }

    /** The form of the next upload, after the main looper ran for ms. */
    private Map<String, String> upload(long ms) {
        host.answer("{\"errno\":0}", 200);
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        Map<String, String> form = new HashMap<>();
        for (String pair : host.take().getBody().readUtf8().split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return form;
    }

    private static String summary(Map<String, String> form) {
        return form.get("biz_status") + " " + form.get("gps_source") + " " + form.get("state") + " " + form.get("oid");
    }

    @Test
    public void eachTickUploadsTheCollectInfo_aFixRestartsIt() throws Exception {
        OnlineStateBusinessService.getInstance().setOnline(true);
        LocationReportBusinessService.getInstance().setReportInterval(9999);
        Map<String, String> first = upload(0);
        assertEquals("HH_ACTION_UPLOAD_COLLECT_INFO 2 2 9999 null", first.get("action") + " " + summary(first));

        ServingKit.INSTANCE.order("o1", NOrderInfo.STATUS_PICKED_UP, false);
        new OrderServingClient().reportLocation(new Intent().putExtra("params_oid", "o1"));
        assertEquals(1, CollectLocationInfoManager.lastStatus);
        LocationFixture.fix(30.5, 104.25);
        Map<String, String> served = upload(0);
        assertEquals("4 1 1 o1 30.5 104.25", summary(served) + " " + served.get("lat") + " " + served.get("lng"));

        OnlineStateBusinessService.getInstance().endOff(OnlineStateBusinessServiceProvider.EndOffParams.create());
        assertEquals("1 1 10000 o1", summary(upload(3000)));
        assertTrue(manager.timer.isRunning());
    }

    @Test
    public void theSameIntervalKeepsTheTimer_stopRestoresTheState() {
        LocationReportBusinessService service = LocationReportBusinessService.getInstance();
        service.setReportInterval(10000);
        CollectLocationInfoManager.TimeCounter timer = manager.timer;
        service.setReportType(1);
        service.setReportInterval(9999);
        assertSame(timer, manager.timer);
        service.stop();
        assertEquals(10000, CollectLocationInfoManager.lastStatus);
        timer.cancel();
        service.setReportInterval(9999);
        assertNotSame(timer, manager.timer);
    }

    private static FilterListener filter(String name, boolean match, List<String> asked) {
        return new FilterListener() {
            public boolean matches(com.didi.sdk.business.core.broadorder.api.model.BroadOrderI order) {
                asked.add(name);
                return match;
            }

            public ReportType getReportType() {
                return () -> 2;
            }

            public FilterReportModelI getReportModel() {
                return new FilterReportModelI() {
                    public String toString() {
                        return name;
                    }
                };
            }
        };
    }

    @Test
    public void theFirstMatchingFilterReportsAndWins() {
        assertTrue(manager.getFilterOrderManager().listeners.isEmpty());
        FilterOrderManager filters = new FilterOrderManager();
        List<String> asked = new ArrayList<>();
        for (String name : new String[]{"a", "b", "c"}) {
            filters.addListener(filter(name, !name.equals("a"), asked));
        }
        BroadOrder order = new BroadOrder();
        order.mOid = "o1";
        assertTrue(filters.filterOrder(null));
        assertTrue(filters.filterOrder(order));
        assertEquals("[a, b]", asked.toString());
        assertEquals("b", String.valueOf(filters.getReportModel(new FilterOrder())));
        assertFalse(new FilterOrderManager().filterOrder(order));
        assertNull(new FilterOrderManager().getReportModel(new FilterOrder()));
    }

    @Test
    public void theAssistantAlarmAndItsUploads() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        AssistantReceiver.startAlarm();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(300000, alarm.getIntervalMs());
        assertEquals(SystemClock.elapsedRealtime() + 300000, alarm.getTriggerAtMs());
        assertEquals("action.service.assistant", shadowOf(alarm.operation).getSavedIntent().getAction());

        AssistantReceiver.stopAll();
        assertNull(alarms.peekNextScheduledAlarm());
        Set<String> forced = new HashSet<>();
        forced.add(upload(0).get("force"));
        forced.add(upload(0).get("force"));
        assertEquals(new HashSet<>(Arrays.asList("true", "false")), forced);

        AssistantReceiver.uploadBasicInfo();
        ShadowLooper.idleMainLooper(299999, TimeUnit.MILLISECONDS);
        assertEquals(2, host.getServer().getRequestCount());
        Map<String, String> basic = upload(1);
        assertEquals("HH_ACTION_UPLOAD_BASIC_COLLECT_INFO false", basic.get("action") + " " + basic.get("force"));
    }
}

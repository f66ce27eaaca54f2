/*
 * Covers address utility helpers under a zh-CN configuration: parameter checks, common request
 * parameters, conversions between POI models and home/company entries, and the serial task
 * executor. param builds an AddressParam whose user-info callback returns a fixed token and phone,
 * so each check can break one part at a time. checkPoiParam turns the thrown AddressException into
 * its message, so each case is one string comparison.
 */
package com.sdk.address.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.sdk.address.address.AddressException;
import com.sdk.address.fastframe.FastFramePresenter;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class AddressUtilsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * token, mapType and addressType are the parts the checker inspects, so each case below
     * changes just one of them.
     */
    private static AddressParam<Object, Object> param(String token, String mapType, int addressType) {
        AddressParam<Object, Object> param = new AddressParam<>();
        param.getUserInfoCallback = new AddressParam.GetUserInfoCallback() {
            @Override
            public String getToken() {
                return token;
            }

            @Override
            public String getPhoneNum() {
                return "138";
            }
        };
        param.mapType = mapType;
        param.addressType = addressType;
        return param;
    }

    /**
     * Returns "ok" when no exception is thrown, otherwise the exception's message.
     */
    private static String checkPoiParam(AddressParam<?, ?> param, RpcPoi poi) {
        try {
            AddressParamChecker.checkPoiParam(param, poi);
            return "ok";
        } catch (AddressException e) {
            return e.getMessage();
        }
    }

    @Test
    public void checkPoiParamThrowsForEachMissingPart() {
        RpcPoi poi = new RpcPoi();
        // Type 5 is rejected while types 3 and 4 pass, and the message only starts with the fixed
        // text.
        assertTrue(checkPoiParam(param("t", "gmap", 5), poi).startsWith("AddressParam.addressType illegal"));
        assertEquals("AddressParam is null", checkPoiParam(null, poi));
        // An empty token gets the same message as a missing one.
        assertEquals("AddressParam.token is null", checkPoiParam(param("", "gmap", 3), poi));
        assertEquals("AddressParam.mapType is null", checkPoiParam(param("t", null, 3), poi));
        assertEquals("Address is null", checkPoiParam(param("t", "gmap", 4), null));
        assertEquals("ok", checkPoiParam(param("t", "gmap", 3), poi));
    }

    @Test
    public void commonParamsAndPrintableFilter() {
        // With the zh-rCN qualifier the lang parameter becomes "zh-CN"; datatype is the integer 1,
        // not a string.
        HashMap<String, Object> params = AddressParamChecker.buildCommonParams(app, null);
        assertEquals(1, params.get("datatype"));
        assertEquals("zh-CN", params.get("lang"));
        assertTrue(params.keySet().containsAll(List.of("appversion", "model", "channel", "time")));
        // The tab is removed, not replaced, so "a\tb" becomes "ab".
        assertEquals("ab", AddressParamChecker.filterPrintable("a\tb"));
    }

    @Test
    public void poiConversionsAndHomeCompanyEntries() {
        RpcPoi home = new RpcPoi();
        home.base_info = new RpcPoiBaseInfo();
        home.base_info.displayname = "望京";
        home.base_info.lat = 39.99;
        home.base_info.poi_id = "p1";
        home.searchId = "s0";
        // A round trip through the common POI type keeps the name, latitude and searchId.
        RpcPoi back = CommonAddressUtil.toRpcPoi(CommonAddressUtil.toCommonPoi(home));
        assertEquals("望京", back.base_info.displayname);
        assertEquals(39.99, back.base_info.lat, 0.0);
        assertEquals("s0", back.searchId);
        // A POI without base_info cannot be converted and gives null.
        assertNull(CommonAddressUtil.toCommonPoi(new RpcPoi()));

        RpcRecSug recSug = new RpcRecSug();
        recSug.home_poi = home;
        recSug.search_id = "s1";
        // With only home_poi set there is one entry, named with the home word, and it takes
        // searchId from the recSug's search_id, not from the POI's own searchId.
        List<RpcCommonPoi> entries = CommonAddressUtil.buildCommonAddresses(app, recSug).commonAddresses;
        assertEquals(1, entries.size());
        RpcCommonPoi entry = entries.get(0);
        assertEquals("家", entry.name);
        assertEquals("s1", entry.searchId);

        recSug.company_poi = home;
        // With both set, home comes first as type 3 and company second as type 4, named with the
        // company word.
        RpcCommon typed = CommonAddressUtil.buildTypedCommonAddresses(new FastFramePresenter(app), recSug);
        assertEquals(3, typed.commonAddresses.get(0).type);
        assertEquals(4, typed.commonAddresses.get(1).type);
        assertEquals("公司", typed.commonAddresses.get(1).name);
    }

    @Test
    public void serialTasksRunInOrderOnOneThread() throws InterruptedException {
        // Filled from the executor's thread, so every add is synchronized on the list.
        List<String> runs = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(3);
        for (int i = 0; i < 3; i++) {
            int n = i;
            // Each task records its index followed by the name of the thread it ran on.
            ThreadPoolHelper.executeSerial(() -> {
                synchronized (runs) {
                    runs.add(n + Thread.currentThread().getName());
                }
                done.countDown();
            });
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Dropping the single-digit index leaves the first task's thread name. The expected list
        // then requires all three tasks to have run on that thread, in the order they were
        // submitted.
        String thread = runs.get(0).substring(1);
        assertEquals(List.of("0" + thread, "1" + thread, "2" + thread), runs);
    }
}

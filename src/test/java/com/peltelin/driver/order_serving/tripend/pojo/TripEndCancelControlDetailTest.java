/*
 * Checks that Gson fills TripEndCancelControlDetail from snake_case JSON. The keys title_color,
 * hook_info, button and is_highlight land in titleColor, hookInfo.buttons and isHighlight.
 */
package com.peltelin.driver.order_serving.tripend.pojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class TripEndCancelControlDetailTest {

    @Test
    public void theLinkReadsItsTitleColourAndHookButtons() {
        TripEndCancelControlDetail detail = new Gson().fromJson("{\"control_title\":\"ban\",\"link\":{\"title\":\"t\","
                + "\"title_color\":\"#FF0000\",\"hook_info\":{\"title\":\"h\",\"button\":[{\"type\":1,\"text\":\"quit\","
                + "\"is_highlight\":true},{\"text\":\"go\",\"url\":\"u\"}]}}}", TripEndCancelControlDetail.class);
        TripEndCancelControlDetail.CancelControlLink link = detail.link;
        assertEquals("#FF0000", link.titleColor);
        assertEquals(2, link.hookInfo.buttons.size());
        assertEquals(1, link.hookInfo.buttons.get(0).type);
        assertTrue(link.hookInfo.buttons.get(0).isHighlight);
        // The second button omits type, so only its url is checked.
        assertEquals("u", link.hookInfo.buttons.get(1).url);
        // toString opens with the label ServiceControlLink and prints the key title_color, not the
        // field name.
        assertTrue(link.toString().startsWith("ServiceControlLink{title='t', title_color='#FF0000', desc="));
    }
}

/*
 * Checks that PageNames.toLabel gives fullnavi for the navigation page constant, homepage for
 * main_page and none for any other page name.
 */
package t5;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PageNamesTest {

    @Test
    public void labelsKnownPagesAndNoneForOthers() {
        assertEquals("fullnavi", PageNames.toLabel(PageNames.NAVI_PAGE));
        assertEquals("homepage", PageNames.toLabel("main_page"));
        assertEquals("none", PageNames.toLabel("other_page"));
    }
}

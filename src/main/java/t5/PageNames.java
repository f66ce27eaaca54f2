/*
 * Holds known page-name constants and translates each one into a different label string, falling
 * back to "none" for names it does not know.
 */
package t5;

/**
 * 一些已知的页面名字.
 */
public class PageNames {
	public static final String MAIN_PAGE = "main_page";// 首页
	public static final String PAGE_CRUISE = "page_cruise";// 巡航页面
	public static final String POI_PAGE = "poi_page";//poi
	public static final String NAVI_PAGE = "navi_page";
	public static final String REC_PAGE = "rec_page";
	public static final String SUG_PAGE = "sug_page";
	public static final String NONE = "none";
	public static final String PSNGER_MAIN = "psnger_main";//乘客端主页
    public static final String SELF_DRIVING_REPORT = "self_driving_report";              //驾驶报告页
    public static final String SELF_NAVIGATION_QUICKSETTINGS = "self_navigation_quicksettings";    // 快捷设置页
    public static final String SELF_NAVIGATION_REPORT = "self_navigation_report";                  // 导航报告页

    /**
     * Each known constant maps to its own label, for example "main_page" becomes "homepage" and
     * "psnger_main" becomes "sixfive_homepage", while "page_cruise" and "none" map to themselves.
     * Passing null throws NullPointerException from the string switch.
     */
    public static String toLabel(String st) {
        switch (st) {
            case MAIN_PAGE:
                return "homepage";
            case PAGE_CRUISE:
                return "page_cruise";
            case POI_PAGE:
                return "poi_detail";
            case NAVI_PAGE:
                return "fullnavi";
            case REC_PAGE:
                return "recommend";
            case SUG_PAGE:
                return "textsearch";
            case NONE:
                return "none";
            case PSNGER_MAIN:
                return "sixfive_homepage";
            case SELF_DRIVING_REPORT:
                return "driving_report";
            case SELF_NAVIGATION_QUICKSETTINGS:
                return "quick_setting";
            case SELF_NAVIGATION_REPORT:
                return "navi_report";
        }
        // Unknown page names fall through to here and get "none", the same label that NONE itself
        // maps to.
        return NONE;
    }
}

/*
 * Hands the language question on to the app's own LanguageManager, through one shared instance.
 */
package language;

/**
 * 请求用的语言标签（如 "zh-CN"），取自应用的 LanguageManager
 */
public class LanguageManager {
    private static final LanguageManager INSTANCE = new LanguageManager();

    public static LanguageManager getInstance() {
        return INSTANCE;
    }

    /**
     * Read afresh on each call.
     */
    public String getLanguage() {
        return com.peltelin.driver.other.lang.LanguageManager.getInstance().getLanguageCode();
    }
}

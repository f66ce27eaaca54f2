/*
 * Holds one process-wide configuration object and the Android Context in static fields, and offers
 * default settings for subclasses to override. init must run before getInstance, which throws a
 * RuntimeException while no instance is set. Most getters return fixed values, and the block
 * threshold comes from LagSettings.LAG.
 */
package belvaren;

import android.content.Context;

import event.BlockEvent;
import settings.LagSettings;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class BelvaRenContext implements BelvaRenCallback{
    public static BelvaRenContext instance;
    public static Context context;

    /**
     * Writes both static fields with no checks, so a second call replaces the earlier context and
     * instance, and passing a null instance makes getInstance throw again.
     */
    public static void init(Context c, BelvaRenContext rubbishCanaryContext) {
        context = c;
        instance = rubbishCanaryContext;
    }

    public static BelvaRenContext getInstance() {
        if (instance==null){
            throw new RuntimeException("BlockCanaryContext null");
        }else{
            return instance;
        }
    }

    @Override
    public void onInit(Context context, BlockEvent listener) {

    }

    public Context getContext() {
        return context;
    }

    public String getQualifier() {
        return "unknown";
    }

    public String getProcessName() {
        return "unknown";
    }

    public boolean isSupported() {
        return false;
    }

    public int getStackDepthLimit() {
        return -1;
    }

    public boolean isStackTraceEnabled(){
        return true;
    }

    public long getBlockThresholdMillis() {
        return LagSettings.LAG;
    }

    /**
     * Delegates, so a subclass that overrides getBlockThresholdMillis changes this default too.
     */
    public long getDefaultBlockThresholdMillis() {
        return getBlockThresholdMillis();
    }

    public String getBlockCanaryPath() {
        return "/blockcanary/";
    }

    public boolean isEnabledDefault() {
        return true;
    }

    public boolean isDeleteAllowed(File[] files, File except) {
        return false;
    }

    public String getUidKey() {
        return "uid";
    }

    public boolean isLogEnabled() {
        return true;
    }

    public void uploadLogFile(File file) {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns null rather than an empty list, so callers must check for null before iterating.
     */
    public List<String> getWhiteList() {
        return null;
    }

    public List<String> getWhitePackages() {
        LinkedList<String> result = new LinkedList<>();
        result.add("org.chromium");
        return result;
    }
}

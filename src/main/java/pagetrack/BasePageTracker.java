package pagetrack;

import com.didi.sdk.business.api.PageTracker;

/**
 * Base of the app's page tracker.
 */
public abstract class BasePageTracker implements PageTracker {
}

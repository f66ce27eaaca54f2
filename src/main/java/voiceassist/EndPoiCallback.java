/*
 * Destination hooks for the voice assistant; while VAManager holds one, shouldShowNavGuideBubble
 * returns false.
 */
package voiceassist;

import com.didi.map.sdk.assistant.action.bean.EndPoiData;
import com.didi.nav.sdk.common.assistant.SugPageCallBack;

public interface EndPoiCallback {
    boolean handleEndPoi(EndPoiData.BaseInfo endPoi);
    boolean querySugPage(String keyword, SugPageCallBack callBack);
    boolean isEndPoiValid(EndPoiData.BaseInfo endPoi);
    int setTrafficEnabled(boolean enable);
}

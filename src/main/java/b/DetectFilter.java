/*
 * Base type that fixes the filter chain's element type to DetectInfo.
 */
package b;

import com.didi.aoe.bankocr.model.pojo.DetectInfo;

public abstract class DetectFilter implements FilterChain.Filter<DetectInfo> {
}

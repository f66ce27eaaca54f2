/*
 * Base type that fixes the filter chain's element type to RecongnitionInfo.
 */
package b;

import com.didi.aoe.bankocr.model.RecongnitionInfo;

public abstract class RecognitionFilter implements FilterChain.Filter<RecongnitionInfo> {
}

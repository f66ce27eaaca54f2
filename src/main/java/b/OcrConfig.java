/*
 * Settings for an OCR run: a timeout, a threshold, and lists of detection, recognition and pair
 * filters. The Builder collects these one item at a time or as whole lists, and build() passes
 * them to the constructor. Neither class copies the lists; each config and builder holds the same
 * list objects it was given.
 */
package b;

import androidx.annotation.IntRange;

import com.didi.aoe.bankocr.model.RecongnitionInfo;
import com.didi.aoe.bankocr.model.pojo.DetectInfo;

import java.util.ArrayList;
import java.util.List;

public final class OcrConfig {

  /**
   * Default timeout for Builder; the unit depends on whatever reads getTimeout().
   */
  public static final long defaultTimeout = 300000;

  /**
   * Each list is null if it was never set or added to, so readers must check for null.
   */
  public List<FilterChain.Filter<DetectInfo>> detects;
  public List<FilterChain.Filter<RecongnitionInfo>> recognitions;
  public List<PairFilterChain.Filter<String, String>> pairs;
  public int threshold;
  public long timeout;

  /**
   * Stores the given list references directly, so later changes to those lists show through this
   * config.
   */
  public OcrConfig(long timeout, int threshold,
      List<FilterChain.Filter<DetectInfo>> detects,
      List<FilterChain.Filter<RecongnitionInfo>> recognitions,
      List<PairFilterChain.Filter<String, String>> pairs) {
    this.timeout = timeout;
    this.threshold = threshold;
    this.detects = detects;
    this.recognitions = recognitions;
    this.pairs = pairs;
  }

  public int getThreshold() {
    return threshold;
  }

  public long getTimeout() {
    return timeout;
  }

  public List<FilterChain.Filter<DetectInfo>> getDetects() {
    return detects;
  }

  public List<FilterChain.Filter<RecongnitionInfo>> getRecognitions() {
    return recognitions;
  }

  public List<PairFilterChain.Filter<String, String>> getPairs() {
    return pairs;
  }

  public static class Builder {
    public List<FilterChain.Filter<DetectInfo>> detects;
    public List<FilterChain.Filter<RecongnitionInfo>> recognitions;
    public List<PairFilterChain.Filter<String, String>> pairs;
    public int threshold;
    /**
     * threshold has no default here, so it stays 0 unless setThreshold is called.
     */
    public long timeout = defaultTimeout;

    public OcrConfig build() {
      return new OcrConfig(timeout, threshold, detects, recognitions, pairs);
    }

    /**
     * Copies references, not contents: after from(param), addDetect and the other add methods
     * append to the very lists that param holds.
     */
    public Builder from(OcrConfig param) {
      this.setTimeout(param.getTimeout())
          .setThreshold(param.getThreshold())
          .setDetects(param.getDetects())
          .setRecognitions(param.getRecognitions())
          .setPairs(param.getPairs());
      return this;
    }

    /**
     * Creates the list on the first add, so add calls can be chained in any order without setting
     * a list first.
     */
    public Builder addDetect(FilterChain.Filter<DetectInfo> detectFilter) {
      if (null == this.detects) {
        this.detects = new ArrayList<>();
      }
      this.detects.add(detectFilter);
      return this;
    }

    public Builder setDetects(List<FilterChain.Filter<DetectInfo>> detects) {
      this.detects = detects;
      return this;
    }

    public Builder addRecognition(FilterChain.Filter<RecongnitionInfo> recogFilter) {
      if (null == this.recognitions) {
        this.recognitions = new ArrayList<>();
      }
      this.recognitions.add(recogFilter);
      return this;
    }

    public Builder setRecognitions(List<FilterChain.Filter<RecongnitionInfo>> recognitions) {
      this.recognitions = recognitions;
      return this;
    }

    public Builder addPair(PairFilterChain.Filter<String, String> pairFilter) {
      if (null == this.pairs) {
        this.pairs = new ArrayList<>();
      }
      this.pairs.add(pairFilter);
      return this;
    }

    public Builder setPairs(List<PairFilterChain.Filter<String, String>> pairs) {
      this.pairs = pairs;
      return this;
    }

    public Builder setTimeout(@IntRange(from = 100) long timeout) {
      this.timeout = timeout;
      return this;
    }

    public Builder setThreshold(int threshold) {
      this.threshold = threshold;
      return this;
    }
  }
}

package com.didi.sdk.business.api.serving.session;

/**
 * The recording session of a trip, as the recording service hands it out; no member is read.
 */
public interface RecordSession {
}

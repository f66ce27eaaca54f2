package com.didi.sdk.business.api;

import com.peltelin.driver.other.lang.LanguageManager;

/**
 * The business layer's entry: the application context and the language.
 */
public final class BusinessApi extends AppContextHolder {
    private static final BusinessApi INSTANCE = new BusinessApi();

    private final RecordServiceProvider.AudioRecordConfig recordConfig = RecordServiceProvider.AudioRecordConfig.createDefault();

    public static BusinessApi getInstance() {
        return INSTANCE;
    }

    public static BusinessApi instance() {
        return INSTANCE;
    }

    public String languageCode() {
        return LanguageManager.getInstance().getLanguageCode();
    }

    /** The recording config handed to the record service (no first-commit line sets another: the default). */
    public RecordServiceProvider.AudioRecordConfig getRecordConfig() {
        return recordConfig;
    }
}

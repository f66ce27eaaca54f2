package com.didi.sdk.business.api;

/**
 * The business the app runs as: the setting "business_type" ({@link AppSettings}), no config unless set.
 */
public final class BusinessConfigManager {
    private static final BusinessConfigManager INSTANCE = new BusinessConfigManager();

    public static BusinessConfigManager getInstance() {
        return INSTANCE;
    }

    public Info getConfig() {
        String type = AppSettings.get("business_type");
        return type.isEmpty() ? null : new Info(Integer.parseInt(type));
    }

    public static final class Info {
        private final int businessType;

        Info(int businessType) {
            this.businessType = businessType;
        }

        public int getBusinessType() {
            return businessType;
        }
    }
}

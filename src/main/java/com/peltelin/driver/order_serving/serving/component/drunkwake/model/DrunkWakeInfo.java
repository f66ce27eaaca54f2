package com.peltelin.driver.order_serving.serving.component.drunkwake.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/**
 * Answer of the drunk-driving reminder request.
 */
public class DrunkWakeInfo extends BaseNetResponse {
}

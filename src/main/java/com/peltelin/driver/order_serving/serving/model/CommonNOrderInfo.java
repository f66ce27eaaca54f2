package com.peltelin.driver.order_serving.serving.model;

import tg.OrderRecord;

/**
 * The part of an order in service that every business shares (id, tailwind and record flags).
 */
public class CommonNOrderInfo extends OrderRecord {
}

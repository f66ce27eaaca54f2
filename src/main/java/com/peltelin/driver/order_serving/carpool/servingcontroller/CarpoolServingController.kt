package com.peltelin.driver.order_serving.carpool.servingcontroller

import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.order_serving.serving.servingcontroller.impl.NormalServingController

/**
 * The controller of a carpool order's in-trip screen (as the normal one: no stages here).
 */
class CarpoolServingController(activity: FragmentActivity) : NormalServingController(activity)

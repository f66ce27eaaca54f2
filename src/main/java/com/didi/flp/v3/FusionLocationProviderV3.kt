package com.didi.flp.v3

import android.content.Context
import d1.DefaultFusionLocationProvider

/**
 * The fusion provider chosen while the V3 toggle is on; fixes pass as in the default provider.
 */
class FusionLocationProviderV3(val context: Context) : DefaultFusionLocationProvider()

package com.didi.sdk.business.core.statedetection

import androidx.fragment.app.FragmentActivity

/**
 * The state detection page.
 */
open class NewStateDetectActivity : FragmentActivity()

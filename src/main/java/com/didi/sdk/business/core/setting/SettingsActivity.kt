package com.didi.sdk.business.core.setting

import androidx.fragment.app.FragmentActivity

/**
 * The settings page.
 */
open class SettingsActivity : FragmentActivity()

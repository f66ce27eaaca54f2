package com.peltelin.driver.splash

import androidx.fragment.app.FragmentActivity

/**
 * The splash page.
 */
open class SplashActivity : FragmentActivity()

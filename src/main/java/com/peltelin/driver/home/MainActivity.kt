package com.peltelin.driver.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.peltelin.driver.R

/**
 * The home screen, the launcher activity.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}

/*
 * Contract for setting up a component once, given the Application.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Application

interface GrayStyleInit {

    /**
     * 在Application中初始化
     * @param application Application
     */
    fun init(application: Application)
}

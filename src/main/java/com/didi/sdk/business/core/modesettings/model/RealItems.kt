package com.didi.sdk.business.core.modesettings.model

/**
 * Items of the mode settings page.
 */
class RealItems {
    /**
     * 顺路等级: selected is 1 for the chosen level, 0 for the others.
     */
    class IsDirect(var title: String?, var desc: String?, var selected: Int)
}

/*
 * Plain holders for a county card: whether it shows, and its title and scheme.
 */
package com.didi.sdk.business.core.modesettings.model

/**
 * 县域快车订单: the region's switch card.
 */
class CountyOrder {

    class CountyRegion(
        var isVisible: Boolean = false,
        var countyInfo: CountyInfo? = null
    )

    class CountyInfo(var title: String? = null, var scheme: String? = null)
}

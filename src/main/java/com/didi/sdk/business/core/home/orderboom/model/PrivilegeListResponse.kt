/*
 * Groups two row shapes as nested classes with nullable, defaulted properties. A parser or caller
 * can leave any field unset, and the outer classes hold no data of their own.
 */
package com.didi.sdk.business.core.home.orderboom.model

import tag.TagItem

/**
 * The order-boom privileges: plain rows and special rows (with icon, tags and tips).
 */
class PrivilegeListResponse {

    class Privilege {
        class Item(
            var title: String? = null,
            var desc: String? = null,
            var value: String? = null,
            var jumpUrl: String? = null
        )
    }

    class Special {
        /**
         * Unlike the plain row, a special row adds an image URL, tags and tip lines.
         */
        class Item(
            var title: String? = null,
            var imageUrl: String? = null,
            var desc: String? = null,
            var tags: List<TagItem>? = null,
            var tips: List<String>? = null,
            var jumpUrl: String? = null
        )
    }
}

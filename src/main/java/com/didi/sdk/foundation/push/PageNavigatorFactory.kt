/*
 * Singleton supplier usable as () -> PageNavigator; every invoke delegates to
 * PageNavigator.create().
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.PageNavigator

object PageNavigatorFactory : () -> PageNavigator {
    override fun invoke() = PageNavigator.create()
}

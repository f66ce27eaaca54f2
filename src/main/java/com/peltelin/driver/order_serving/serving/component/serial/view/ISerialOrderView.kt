/*
 * Contract a serial-order screen implements so a SerialOrderPresenter can drive it through
 * lifecycle callbacks, showing or updating a BroadOrder, refreshing, and ending a loading state.
 */
package com.peltelin.driver.order_serving.serving.component.serial.view

import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.view.base.IBaseView
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter

interface ISerialOrderView : IBaseView {

    fun onCreate()

    fun onDestroy()

    fun setPresenter(presenter: SerialOrderPresenter)

    fun refreshView()

    fun showOrder(broadOrder: BroadOrder)

    fun updateOrder(broadOrder: BroadOrder)

    fun dismissLoading()
}

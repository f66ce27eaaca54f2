package com.peltelin.driver.order_serving.serving.component.serial.presenter

/**
 * The serial-order component's presenter (its view contract is ISerialOrderView).
 */
class SerialOrderPresenter

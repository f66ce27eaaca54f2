/*
 * Contract of the card's view. A RecommendPsgPresenter is set on it, and the view then receives a
 * visibility value and the answer data to show.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.view

import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgPresenter

/**
 * The recommended-passenger card.
 */
interface IRecommendPsgView {

    fun setPresenter(presenter: RecommendPsgPresenter)

    fun setViewVisible(visibility: Int)

    fun setRecommendInfo(data: RecommendPsgResponse.Data)
}

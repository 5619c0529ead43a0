/*
 * A stateless function object that is true only for work list items whose itemType equals 2.
 */
package com.braleno.taxidriver.mvp.main.ui.fragment.content.work

import com.braleno.taxidriver.model.bean.WorkFmItemBean

internal object FirstShowOrderPredicate : (WorkFmItemBean) -> Boolean {
    override fun invoke(item: WorkFmItemBean): Boolean {
        return item.itemType == 2
    }
}

/*
 * View model holding a WorkRepository that is created only on first access.
 */
package com.braleno.taxidriver.utils.model

import com.braleno.common.base.BaseViewModel
import com.braleno.taxidriver.mvp.main.ui.fragment.content.work.WorkRepository

class CommonViewModel : BaseViewModel() {

    private val workRepository by lazy { WorkRepository() }
}

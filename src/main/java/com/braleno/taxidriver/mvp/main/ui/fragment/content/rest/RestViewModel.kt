/*
 * Declares an empty view model that adds nothing to BaseViewModel.
 */
package com.braleno.taxidriver.mvp.main.ui.fragment.content.rest

import com.braleno.common.base.BaseViewModel

class RestViewModel : BaseViewModel() {

}

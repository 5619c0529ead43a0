/*
 * An empty view model that adds nothing to what it inherits from BaseViewModel.
 */
package com.braleno.taxidriver.mvp.web

import com.braleno.common.base.BaseViewModel

class BaseAgentWebModel:BaseViewModel(){
}

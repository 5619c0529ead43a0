/*
 * Returns the template straight from mainRepository without touching ViewModel state.
 */
package com.braleno.taxidriver.mvp.main.ui.activity

import com.braleno.common.model.bean.TemplateBean

suspend fun MainViewModel.initMainDatasTemplate(): TemplateBean{
    return mainRepository.template()
}

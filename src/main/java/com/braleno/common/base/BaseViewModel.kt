/*
 * Runs work in viewModelScope on the main thread and routes failures to a callback.
 */
package com.braleno.common.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * ViewModel 基类：请求在 viewModelScope 中执行，页面销毁时随之取消
 */
open class BaseViewModel : ViewModel() {

    /**
     * 在主线程协程中执行 tryBlock；其中及其子协程抛出的异常(取消除外)交给 catchBlock
     */
    fun launch(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend CoroutineScope.(Throwable) -> Unit
    ) {
        viewModelScope.launch {
            try {
                // coroutineScope waits for any children started in tryBlock and rethrows their
                // failure here, so catchBlock sees it.
                coroutineScope { tryBlock() }
            } catch (e: kotlinx.coroutines.CancellationException) {
                // Rethrown so that clearing the ViewModel cancels quietly instead of reaching
                // catchBlock.
                throw e
            } catch (e: Throwable) {
                catchBlock(e)
            }
        }
    }
}

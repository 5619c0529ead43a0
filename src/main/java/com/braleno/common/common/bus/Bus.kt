package com.braleno.common.common.bus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

/**
 * 事件总线：按字符串 key 收发，走 LiveEventBus 的同名通道，与直接使用 LiveEventBus.get(key) 的代码互通
 */
object Bus {

    fun <T> with(key: String): Observable<T> = LiveEventBus.get<T>(key)

    fun post(key: String, value: Any) {
        LiveEventBus.get<Any>(key).post(value)
    }

    inline fun <reified T> observe(key: String, owner: LifecycleOwner, crossinline block: (T) -> Unit) {
        LiveEventBus.get(key, T::class.java).observe(owner, Observer { block(it) })
    }

    /** Also hands a newly registered observer the value posted last, before it registered. */
    inline fun <reified T> observeSticky(key: String, owner: LifecycleOwner, crossinline block: (T) -> Unit) {
        LiveEventBus.get(key, T::class.java).observeSticky(owner, Observer { block(it) })
    }
}

/*
 * After super.onCreate the activity obtains the ViewModel for the class that subclasses return,
 * then calls initView, observe and initData in that order.
 */
package com.braleno.common.base

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider

/**
 * MVVM 页面基类：创建 ViewModel 后依次调用 initView、observe、initData
 */
abstract class BaseVmActivity<VM : BaseViewModel> : BaseActivity() {

    /** Kotlin 写作 mViewModel，也可调用 getMViewModel() */
    @get:JvmName("viewModelField")
    @set:JvmName("viewModelField")
    lateinit var mViewModel: VM

    fun getMViewModel(): VM = mViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before initView, so every hook can use mViewModel.
        mViewModel = ViewModelProvider(this).get(viewModelClass())
        initView()
        observe()
        initData()
    }

    /**
     * No reflection is used here, so each subclass must name its own ViewModel class.
     */
    abstract fun viewModelClass(): Class<VM>

    open fun initView() {
        Log.d(TAG, "initView")
    }

    open fun observe() {
        Log.d(TAG, "observe")
    }

    open fun initData() {
        Log.d(TAG, "initData")
    }
}

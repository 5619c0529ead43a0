/*
 * Each time its view is created, the fragment obtains the ViewModel and then calls initView,
 * observe and initData in that order; lazyLoadData runs on the first onResume after that.
 * onDestroyView calls release before the view goes and clears the lazy flag, so a recreated view
 * loads again on its next resume. The ViewModel class is read by reflection from the subclass's
 * generic declaration unless viewModelClass is overridden.
 */
package com.braleno.common.base

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * MVVM Fragment 基类：视图创建后建立 ViewModel，依次调用 initView、observe、initData；
 * 第一次 onResume 时调用 lazyLoadData
 */
abstract class BaseVMFragment<VM : BaseViewModel> : BaseFragment() {

    /** Kotlin 写作 mViewModel，也可调用 getMViewModel() */
    @get:JvmName("viewModelField")
    @set:JvmName("viewModelField")
    lateinit var mViewModel: VM

    fun getMViewModel(): VM = mViewModel

    /** 视图创建前 mViewModel 尚未赋值 */
    val isViewModelInitialised: Boolean
        get() = this::mViewModel.isInitialized

    private var lazyLoaded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to the fragment, so the same instance comes back when only the
        // view is recreated.
        mViewModel = ViewModelProvider(this).get(viewModelClass())
        initView()
        observe()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (!lazyLoaded) {
            lazyLoaded = true
            lazyLoadData()
        }
    }

    override fun onDestroyView() {
        release()
        super.onDestroyView()
        lazyLoaded = false
    }

    /** 视图销毁前释放观察者、计时器等 */
    open fun release() {
        Log.d(javaClass.simpleName, "release")
    }

    /** 默认取类声明中 BaseVMFragment 的泛型实参 */
    @Suppress("UNCHECKED_CAST")
    open fun viewModelClass(): Class<VM> {
        var type = javaClass.genericSuperclass
        // Walks up the superclass chain until it reaches BaseVMFragment with its type argument.
        // For B : A() and A : BaseVMFragment<MainVM>(), B's superclass A is a plain Class, so the
        // loop moves to A's generic superclass and returns MainVM. The argument must be a concrete
        // class; a type variable there fails the cast with ClassCastException.
        while (type !is ParameterizedType || type.rawType != BaseVMFragment::class.java) {
            type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
        }
        return type.actualTypeArguments[0] as Class<VM>
    }

    open fun initView() {
        Log.d(javaClass.simpleName, "initView")
    }

    open fun observe() {
        Log.d(javaClass.simpleName, "observe")
    }

    open fun initData() {
        Log.d(javaClass.simpleName, "initData")
    }

    open fun lazyLoadData() {
        Log.d(javaClass.simpleName, "lazyLoadData")
    }
}

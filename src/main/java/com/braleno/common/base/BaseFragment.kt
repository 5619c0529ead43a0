/*
 * Base fragment that inflates the subclass's layout, records visibility from the user-visible hint
 * and offers a progress dialog shown through the host activity's fragment manager. The dialog is
 * held only weakly, so it is rebuilt whenever the reference has been cleared. Bar setup is a no-op
 * unless a subclass overrides initImmersionBar.
 */
package com.braleno.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.gyf.immersionbar.components.ImmersionFragment
import com.braleno.common.R
import com.braleno.common.common.dialog.ProgressDialogFragment
import java.lang.ref.WeakReference

abstract class BaseFragment : ImmersionFragment() {
    /**
     * The getter is renamed on the JVM so it does not clash with the explicit isFragmentVisible()
     * function below.
     */
    @get:JvmName("fragmentVisible") var isFragmentVisible = false
    fun isFragmentVisible(): Boolean = isFragmentVisible // call form used by DiscountFragment/WhTaxiFragment

    /**
     * The weak reference can be cleared once nothing else holds the dialog; the next show then
     * creates a new one.
     */
    private var progressDialogFragment: WeakReference<ProgressDialogFragment>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutRes(), container, false)
    }

    fun showProgressDialog(@StringRes message: Int?) {
        if (progressDialogFragment?.get() == null) {
            progressDialogFragment = WeakReference(ProgressDialogFragment.newInstance())
            progressDialogFragment?.get()?.setCancelable(true)
        }
        // Comparing to false skips the call both when the dialog is already added and when the
        // reference is empty.
        if (progressDialogFragment?.get()?.isAdded == false) {
            progressDialogFragment?.get()
                ?.show(requireActivity().supportFragmentManager, message ?: R.string.loading, true)
        }
    }

    open fun dismissProgressDialog() {
        // This is a no-op when the reference is null or has been cleared.
        progressDialogFragment?.get()?.dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initImmersionBar() {
    }

    /**
     * Subclasses override this to supply the layout inflated in onCreateView.
     */
    open fun layoutRes(): Int {
        return 0
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Mirrors the pager's visibility hint so callers can query it through isFragmentVisible().
        isFragmentVisible = isVisibleToUser
    }
}

/*
 * Turns Application.ActivityLifecycleCallbacks into a set of optional lambdas, so a caller
 * supplies only the lifecycle events it needs, for example by named arguments. Each override
 * passes its arguments to the matching lambda and does nothing when that lambda is null.
 */
package com.braleno.taxidriver.common.simple

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The lambdas return Unit?, so a handler body may end in a safe call whose null result is simply
 * ignored.
 */
class ActivityLifecycleCallbacksAdapter constructor(
    private var onActivityCreated: ((Activity, Bundle?) -> Unit?)? = null,
    private var onActivityStarted: ((Activity) -> Unit?)? = null,
    private var onActivityResumed: ((Activity) -> Unit?)? = null,
    private var onActivitySaveInstanceState: ((Activity, outState: Bundle) -> Unit?)? = null,
    private var onActivityPaused: ((Activity) -> Unit?)? = null,
    private var onActivityStopped: ((Activity) -> Unit?)? = null,
    private var onActivityDestroyed: ((Activity) -> Unit?)? = null
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        onActivityCreated?.invoke(activity, savedInstanceState)
    }

    override fun onActivityStarted(activity: Activity) {
        onActivityStarted?.invoke(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        onActivityResumed?.invoke(activity)
    }

    /**
     * outState is the Bundle the system saves for this activity, so values the lambda writes into
     * it are available when the activity is recreated.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        onActivitySaveInstanceState?.invoke(activity, outState)
    }

    override fun onActivityPaused(activity: Activity) {
        onActivityPaused?.invoke(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        onActivityStopped?.invoke(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        onActivityDestroyed?.invoke(activity)
    }

}

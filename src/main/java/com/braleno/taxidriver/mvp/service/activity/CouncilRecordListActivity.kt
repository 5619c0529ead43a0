/*
 * Sets up the title bar and back arrow, puts the review list fragment into its container, and
 * passes every activity result it receives on to that same fragment instance.
 */
package com.braleno.taxidriver.mvp.service.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.braleno.common.base.BaseActivity
import com.braleno.taxidriver.R
import com.braleno.taxidriver.mvp.service.fragment.CounciRecordListFragment

/**
 * 评议记录（路由 /app/DriverReviewRecord）：承载乘客评议列表，日期选择结果转交给列表。
 */
class CouncilRecordListActivity : BaseActivity() {

    /**
     * Built together with the activity. saveData shows this instance and onActivityResult forwards
     * to it, so both must refer to the same object.
     */
    private val fragment = CounciRecordListFragment.newInstance()

    override fun layoutRes(): Int = R.layout.activity_council_record_list

    override fun saveData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_basetitle)!!.text = "评议记录"
        findViewById<ImageView>(R.id.iv_basetitle_left)!!.setOnClickListener { finish() }
        // replace swaps out whatever fragment the container already holds, so the container ends
        // with this one list.
        supportFragmentManager.beginTransaction().replace(R.id.fl_council_record, fragment).commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment.onActivityResult(requestCode, resultCode, data)
    }
}

/*
 * Shows the car number in use and two entries that start the operating-record list and the
 * review-record list. When an older route carries intent_type, the screen opens the matching list
 * at once by clicking that entry in code, so both paths go through the same listener.
 */
package com.braleno.taxidriver.mvp.service.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.braleno.common.base.BaseActivity
import com.braleno.common.common.core.ActivityHelper
import com.braleno.common.model.store.UserInfoStore
import com.braleno.taxidriver.R

/**
 * 营运评议（路由 /app/DriverOperationReviewRecord，首页车牌区域进入）：当前车辆的营运记录与评议记录入口。
 */
class ReviewOperationActivity : BaseActivity() {

    override fun layoutRes(): Int = R.layout.activity_review_operation

    override fun saveData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_basetitle)!!.text = "营运评议"
        findViewById<ImageView>(R.id.iv_basetitle_left)!!.setOnClickListener { finish() }
        // A blank value, such as one made only of spaces, shows the fallback text.
        findViewById<TextView>(R.id.tv_review_car_no)!!.text =
            UserInfoStore.getShowCarNo().ifBlank { "暂未出车" }
        findViewById<TextView>(R.id.tv_review_operating)!!.setOnClickListener {
            ActivityHelper.start(OperatingRecordsActivity::class.java)
        }
        findViewById<TextView>(R.id.tv_review_council)!!.setOnClickListener {
            ActivityHelper.start(CouncilRecordListActivity::class.java)
        }
        // UseInterceptor 改写的旧路由带 intent_type：1 评议记录，2 营运记录
        if (savedInstanceState == null) when (intent.getIntExtra("intent_type", 0)) {
            1 -> findViewById<TextView>(R.id.tv_review_council)!!.performClick()
            2 -> findViewById<TextView>(R.id.tv_review_operating)!!.performClick()
        }
    }
}

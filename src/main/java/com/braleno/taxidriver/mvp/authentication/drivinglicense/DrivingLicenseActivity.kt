/*
 * Collects plate number, owner and registration date, enables submit only when all three are
 * non-blank, and sends them with imgUrl through DrivingLicenseViewModel.addCarInfo. The view
 * model's loadingStatus drives the progress dialog, and addSuccess decides between moving on to
 * AuthenticationingActivity and a retry toast. initView reads auditStatus, so it relies on
 * saveData having stored the intent extras first.
 */
package com.braleno.taxidriver.mvp.authentication.drivinglicense

import android.app.DatePickerDialog
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.braleno.common.base.BaseVmActivity
import com.braleno.common.common.core.ActivityHelper
import com.braleno.common.model.store.AuthInfoStore
import com.braleno.taxidriver.R
import com.braleno.taxidriver.mvp.authentication.AuthenticationingActivity
import com.braleno.taxidriver.utils.ToastUtils
import java.util.Calendar

/**
 * 认证第二步：行驶证信息（车牌号、所有人、注册日期）。被驳回（审核状态 3）时带出已提交的资料。
 */
class DrivingLicenseActivity : BaseVmActivity<DrivingLicenseViewModel>() {

    private var phone: String = ""
    /**
     * Defaults to -1 when the extra is missing, which never matches the rejected status 3, so such
     * a start shows a blank form.
     */
    private var auditStatus: Int = -1
    /**
     * Set only by the rejected-status prefill; otherwise addCarInfo receives it empty, as nothing
     * on this screen picks an image.
     */
    private var imgUrl: String = ""

    /**
     * Resolved on first access, so these views must not be touched before the layout is set; !!
     * makes a wrong id fail at that first access.
     */
    private val etCarNumber by lazy { findViewById<EditText>(R.id.et_driving_car_number)!! }
    private val etCarOwner by lazy { findViewById<EditText>(R.id.et_driving_car_owner)!! }
    private val tvRegisterTime by lazy { findViewById<TextView>(R.id.tv_driving_register_time)!! }
    private val btnSubmit by lazy { findViewById<Button>(R.id.btn_driving_license)!! }

    override fun layoutRes(): Int = R.layout.activity_driving_license

    override fun viewModelClass(): Class<DrivingLicenseViewModel> = DrivingLicenseViewModel::class.java

    override fun saveData(savedInstanceState: Bundle?) {
        phone = intent.getStringExtra(EXTRA_PHONE).orEmpty()
        auditStatus = intent.getIntExtra(EXTRA_AUDIT_STATUS, -1)
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_basetitle)!!.text = "行驶证认证"
        findViewById<ImageView>(R.id.iv_basetitle_left)!!.setOnClickListener { finish() }
        if (auditStatus == 3) {
            AuthInfoStore.getAuthInfo().base_driver_situation.run {
                etCarNumber.setText(car_number)
                etCarOwner.setText(car_owner)
                tvRegisterTime.text = car_register_time
                imgUrl = driving_licenses_img_url
            }
        }
        // Every edit re-checks the submit button; the date view is a TextView, so choiseDate calls
        // checkInput itself after writing it.
        etCarNumber.doAfterTextChanged { checkInput() }
        etCarOwner.doAfterTextChanged { checkInput() }
        tvRegisterTime.setOnClickListener { choiseDate() }
        btnSubmit.setOnClickListener {
            // Plate and owner are trimmed, and the date is sent as displayed: yyyy-MM-dd when
            // picked here, or the stored text when prefilled.
            mViewModel.addCarInfo(
                etCarNumber.text.toString().trim(),
                etCarOwner.text.toString().trim(),
                tvRegisterTime.text.toString(),
                imgUrl
            )
        }
        // Runs once after any prefill, so a fully restored form starts with submit enabled and an
        // empty one with it disabled.
        checkInput()
    }

    private fun choiseDate() {
        val calendar = Calendar.getInstance()
        // The picker always opens on today, not on a prefilled date. Its month is zero-based,
        // hence month + 1: month index 3 and day 5 render as -04-05, with the year padded to four
        // digits.
        DatePickerDialog(this, { _, year, month, day ->
            tvRegisterTime.text = String.format("%04d-%02d-%02d", year, month + 1, day)
            checkInput()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun checkInput() {
        btnSubmit.isEnabled = etCarNumber.text.isNotBlank() && etCarOwner.text.isNotBlank() &&
                tvRegisterTime.text.isNotBlank()
    }

    override fun observe() {
        super.observe()
        mViewModel.loadingStatus.observe(this) {
            if (it) showProgressDialog(R.string.loading) else dismissProgressDialog()
        }
        // On true the form is closed after starting AuthenticationingActivity, so back does not
        // return to it; on false it stays open for another try.
        mViewModel.addSuccess.observe(this) {
            if (it) {
                AuthenticationingActivity.startActivity()
                finish()
            } else {
                ToastUtils.showShortToast("提交失败，请重试")
            }
        }
    }

    companion object {
        private const val EXTRA_PHONE = "extra_phone"
        private const val EXTRA_AUDIT_STATUS = "extra_audit_status"

        /**
         * Passes the extras as a map to ActivityHelper.start; the keys must match those read in
         * saveData.
         */
        @JvmStatic
        fun startActivity(phone: String, auditStatus: Int) {
            val map: MutableMap<String, Any> = HashMap<String, Any>().apply {
                put(EXTRA_PHONE, phone)
                put(EXTRA_AUDIT_STATUS, auditStatus)
            }
            ActivityHelper.start(DrivingLicenseActivity::class.java, map)
        }
    }
}

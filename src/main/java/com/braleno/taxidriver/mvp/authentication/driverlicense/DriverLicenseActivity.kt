/*
 * Collects a driver's licence photo and its details, fills the form from OCR results, saved draft
 * data or stored auth info, and submits it through DriverLicenseViewModel. saveData reads phone
 * and auditStatus from the intent. initView then either asks the view model for identity info
 * (status 4) or fills the form from stored auth info (status 3). A photo reaches OCR through the
 * chooser dialogs, the camera screen and onActivityResult, and the OCR result comes back through
 * the authOcrBean observer. Text watchers and pickers copy each edit into the string fields, and
 * saveLocal writes them to LocalAuthInfoStore as a draft; a successful submit opens
 * DrivingLicenseActivity.
 */
package com.braleno.taxidriver.mvp.authentication.driverlicense

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import com.baidu.ocr.ui.camera.CameraActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.braleno.common.base.BaseVmActivity
import com.braleno.common.common.core.ActivityHelper
import com.braleno.common.common.dialog.BaseDialog
import com.braleno.common.common.dialog.MessageDialog
import com.braleno.common.ext.dateAddGang
import com.braleno.common.model.bean.AuthInfoBean
import com.braleno.common.model.bean.AuthOcrBean
import com.braleno.common.model.bean.DriverLicenceBean
import com.braleno.common.model.store.AuthInfoStore
import com.braleno.common.model.store.LocalAuthInfoStore
import com.braleno.common.utils.TextInputHelper
import com.braleno.lib_common.app.utils.FileUtils
import com.braleno.lib_common.app.utils.LogUtils
import com.braleno.taxidriver.R
import com.braleno.taxidriver.common.widgets.BottomChoiseDateDialog
import com.braleno.taxidriver.common.widgets.BottomChoiseGenderDialog
import com.braleno.taxidriver.common.widgets.BottomChoisePictureDialog
import com.braleno.taxidriver.common.widgets.ConfirmUploadPictureDialog
import com.braleno.taxidriver.common.widgets.permission.Consumer
import com.braleno.taxidriver.common.widgets.permission.privacy.PermissionStrategy
import com.braleno.taxidriver.mvp.authentication.drivinglicense.DrivingLicenseActivity
import com.braleno.taxidriver.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_driver_license.*
import java.io.File

class DriverLicenseActivity : BaseVmActivity<DriverLicenseViewModel>() {
    /**
     * Set in onActivityResult to the save-file path just before it is handed to ocrImg.
     */
    private var imgFile: File? = null
    private lateinit var phone: String
    /**
     * URL of the uploaded licence image, supplied by OCR, stored auth info or the draft. While it
     * is empty the image viewer does not open, and saveLocal stores it as is.
     */
    private var imgUrl: String = ""
    /**
     * Defaults to -1 when the extra is missing. initView overwrites it from stored auth info
     * unless it is 4, and the final value is passed on to DrivingLicenseActivity.
     */
    private var auditStatus: Int = -1
    private var authInfo: AuthInfoBean? = null
    /**
     * Draft bean that saveLocal mutates in place; the getIdentity observer replaces it with the
     * server or local copy.
     */
    private var driverLicenceBean: DriverLicenceBean = DriverLicenceBean()
    /**
     * xing, ming, xingbie, idNo and firstGetTime mirror the form fields and are what saveLocal
     * persists; xingbie holds the gender text shown in etDriverLicense2, not a numeric code.
     */
    private var xing: String = ""
    private var ming: String = ""
    private var xingbie: String = ""
    private var idNo: String = ""
    private var firstGetTime: String = ""

    companion object {
        /**
         * A gallery pick (PICK_IMAGE) is relaunched into the camera screen under PICK_BACK, so
         * both TAKE_PICTRUE and PICK_BACK end in OCR.
         */
        private const val REQUEST_CODE_TAKE_PICTRUE = 1
        private const val REQUEST_CODE_PICK_IMAGE = 2
        private const val REQUEST_CODE_PICK_BACK = 3
        private const val EXTRA_PHONE = "extra_phone"
        private const val EXTRA_AUDIT_STATUS = "extra_audit_status"
        /**
         * Passes the extras through ActivityHelper as a map; the keys must match the ones read
         * back in saveData.
         */
        fun startActivity(phone: String, auditStatus: Int) {
            val map: MutableMap<String, Any> = HashMap<String, Any>().apply {
                put(EXTRA_PHONE, phone)
                put(EXTRA_AUDIT_STATUS, auditStatus)

            }
            ActivityHelper.start(DriverLicenseActivity::class.java, map)
        }
    }
    /**
     * Created in initWidgets over five form fields and the submit button, and released in
     * onDestroy.
     */
    private var inputHelper: TextInputHelper? = null


    override fun initData() {
        super.initData()
    }

    override fun layoutRes(): Int {
        return R.layout.activity_driver_license
    }


    override fun viewModelClass(): Class<DriverLicenseViewModel> {
        return DriverLicenseViewModel::class.java
    }

    override fun saveData(savedInstanceState: Bundle?) {
        // orEmpty guarantees the lateinit phone is initialised even when the extra is absent.
        phone = intent.getStringExtra(EXTRA_PHONE).orEmpty()
        auditStatus = intent.getIntExtra(EXTRA_AUDIT_STATUS, -1)
        LogUtils.i2("auditStatus1 = $auditStatus")
        // Must be read here because initView decides what to show from authInfo.
        authInfo = AuthInfoStore.getAuthInfo()
    }

    override fun initView() {
        super.initView()
        // Status 4 fetches identity info, and the form is filled later by the getIdentity
        // observer. Otherwise the status is re-read from stored auth info, and the form is filled
        // only when that status is 3.
        if (auditStatus == 4) {
            mViewModel.getIdentityInfo()
        } else {
            authInfo?.apply {
                auditStatus = base_driver_situation.audit_status
                if (auditStatus == 3) {
                    changeUI()
                }
            }
        }
        // On the status-3 path changeUI runs before edittextWatcher, so its setText calls do not
        // reach saveLocal; on the status-4 path the fields are filled later, after the watchers
        // exist.
        initWidgets()
    }

    /**
     * Renders authInfo into the form. Nothing happens when authInfo is null, and the photo group
     * swap happens only when an image URL is present.
     */
    private fun changeUI() {
        authInfo?.apply {
            imgUrl = base_driver_situation.driver_card_img_url
            if (imgUrl.isNotEmpty()) {
                findViewById<Group>(R.id.groupDriverlicense1).visibility = View.GONE
                findViewById<Group>(R.id.groupDriverlicense2).visibility = View.VISIBLE
            }
            Glide.with(this@DriverLicenseActivity)
                .load(imgUrl)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                .into(findViewById<ImageView>(R.id.ivDriverlicense))
            findViewById<EditText>(R.id.etDriverLicense1).setText(driver_info.driver_last_name)
            findViewById<EditText>(R.id.etDriverLicense11).setText(driver_info.driver_name)
            // sex 0 shows the first gender label; any other value shows the second.
            findViewById<EditText>(R.id.etDriverLicense2).setText(if (base_driver_situation.sex == 0) "男" else "女")
            findViewById<EditText>(R.id.etDriverLicense4).setText(dateAddGang(base_driver_situation.driver_card_get_time))
            // Enables submit directly, whatever TextInputHelper would decide from the field
            // contents.
            btnDriverlicense.isEnabled = true
        }
    }

    private fun initWidgets() {
        edittextWatcher()
        ivDriverlicense.setOnClickListener {
            // The viewer opens only once an image URL is known; NoCacheImageLoader supplies the
            // popup's image loading.
            if (imgUrl.isNotEmpty()) {
                val helper = NoCacheImageLoader()
                XPopup.Builder(this).asImageViewer(ivDriverlicense, imgUrl, helper).show()
            }
        }
        // Binds the five form fields to btnDriverlicense through TextInputHelper; the same views
        // are released in onDestroy.
        inputHelper = TextInputHelper(btnDriverlicense)
        inputHelper?.addViews(
            etDriverLicense1,
            etDriverLicense11,
            etDriverLicense2,
            etDriverLicense3,
            etDriverLicense4
        )
        // The label and the field both open the same picker, here and for the date below.
        tvDriverLicense7.setOnClickListener {
            showChoiseGender()
        }
        etDriverLicense2.setOnClickListener {
            showChoiseGender()
        }
        tvDriverLicense9.setOnClickListener {
            showChoiseDate()
        }
        etDriverLicense4.setOnClickListener {
            showChoiseDate()
        }
        tool_title.setLeftIconClickListener {
            ActivityHelper.finish(DriverLicenseActivity::class.java)
        }

        // true goes straight from the source chooser to the gallery or camera; false
        // (tvDriverLicense4) shows a confirmation dialog first.
        ivDriverLicenseChange.setOnClickListener {
            showPermissionHintDialog(true)
        }
        tvDriverLicense4.setOnClickListener {
            showPermissionHintDialog(false)
        }
        btnDriverlicense.setOnClickListener {
            // Only the date is checked here; the other fields are sent as they are.
            if (etDriverLicense4.text.toString().trim().isBlank()) {
                ToastUtils.showShortToast("驾驶证日期不能为空")
                return@setOnClickListener
            }
            // Values are re-read from the views at click time and shadow the same-named fields, so
            // the request reflects what is on screen.
            val firstGetTime = dateAddGang(etDriverLicense4.text.toString().trim())
            val xing = etDriverLicense1.text.toString().trim()
            val ming = etDriverLicense11.text.toString().trim()
            val idno = etDriverLicense3.text.toString().trim()
            // Gender text maps "男" to 0 and "女" to 1; anything else, including empty, is sent as
            // 3.
            val xingbie = if (etDriverLicense2.text.toString().trim() == "男") 0
            else if (etDriverLicense2.text.toString().trim() == "女") 1 else 3

            mViewModel.addIdentityInfo(
                firstGetTime,
                imgUrl,
                xing,
                ming,
                idno,
                phone,
                xingbie
            )
        }

    }

    /**
     * Checks only the camera permission. If it is missing, an explanation dialog leads to the
     * chooser on confirm and only closes on cancel. The actual camera request happens later in
     * goTakePicture.
     */
    private fun showPermissionHintDialog(type: Boolean) {
        if (!XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
            MessageDialog.Builder(this)
                .setTitle("允许手机驾驶员资格信息和存储权限")
                .setContent(resources.getString(R.string.permission_hint))
                .setConfirmClickListener { dialog, which ->
                    showChoiseDialog(type)
                    // The chooser is opened before this dialog is dismissed.
                    dialog.dismiss()
                }
                .setCancelClickListener { dialog, which ->
                    dialog.dismiss()
                }
                .show()
        } else {
            showChoiseDialog(type)
        }
    }

    /**
     * Action 1001 opens the gallery and 1002 the camera, the same codes BottomChoisePictureDialog
     * delivers; any other code only dismisses the dialog.
     */
    internal fun showConfirmDialog(action: Int) {
        ConfirmUploadPictureDialog.Builder(
            this@DriverLicenseActivity, "驾驶证(黑本)",
            type = 1, action = action
        ).setOnTakeClick(
            object : ConfirmUploadPictureDialog.OnTakeClickLisener {
                override fun onTake(dialog: BaseDialog) {
                    when (action) {
                        1001 -> {
                            goChoisePicture()
                        }
                        1002 -> {
                            goTakePicture()
                        }
                    }
                    dialog.dismiss()
                }
            }
        ).showDialog()
    }

    private fun showChoiseDialog(type: Boolean) {
        BottomChoisePictureDialog.Builder(this@DriverLicenseActivity).setOnTakeChoisedLisenter(object :
            BottomChoisePictureDialog.Builder.OnTakeClick {
            override fun onChoise(action: Int) {
                if (!type) {
                    showConfirmDialog(action)
                } else {
                    when (action) {
                        1001 -> {
                            goChoisePicture()
                        }
                        1002 -> {
                            goTakePicture()
                        }
                    }
                }

            }
        }).showDialog()
    }

    /**
     * etDriverLicense4 has no text watcher, so choosing a date here is what updates firstGetTime
     * and the draft; OCR and loaded data are the other ways it changes.
     */
    private fun showChoiseDate() {
        BottomChoiseDateDialog.Builder(this@DriverLicenseActivity).setOnDateChoiseLisenter(object :
            BottomChoiseDateDialog.Builder.OnChoiseDateLisenter {
            override fun onChoiseData(data: String) {
                etDriverLicense4.setText(dateAddGang(data))
                firstGetTime = etDriverLicense4.text.toString().trim()
                saveLocal()
            }
        }).showDialog()
    }

    /**
     * etDriverLicense2 also has no watcher, so the gender choice is copied into xingbie and saved
     * here.
     */
    private fun showChoiseGender() {
        BottomChoiseGenderDialog.Builder(this@DriverLicenseActivity).setOnGenderChoisedLisenter(object :
            BottomChoiseGenderDialog.Builder.OnGenderClick {
            override fun onChoiseGender(gender: String) {
                etDriverLicense2.setText(gender)
                xingbie = etDriverLicense2.text.toString().trim()
                saveLocal()
            }
        }).showDialog()
    }

    override fun observe() {
        super.observe()
        mViewModel.loadingStatus.observe(this) {
            if (it) {
                showProgressDialog(R.string.loading)
            } else {
                dismissProgressDialog()
            }
        }
        mViewModel.authOcrBean.observe(this) {
            showOrcData(it)
        }
        mViewModel.addSuccess.observe(this) {
            // Only a true value moves on, carrying the auditStatus as initView left it.
            if (it) DrivingLicenseActivity.startActivity(phone, auditStatus)
        }
        mViewModel.getIdentity.observe(this) {
            // With no server data, the form falls back to the local draft; both branches then
            // render through setLocalData.
            if (it == null) {
                driverLicenceBean = LocalAuthInfoStore.getLocalAuthInfo().driverLicenceBean
                setLocalData()
            } else {
                driverLicenceBean = it!!
                setLocalData()
            }
        }
    }

    /**
     * Does nothing unless the bean has a non-empty id_no. Otherwise it copies the bean into the
     * fields and into authInfo so changeUI can render it; without authInfo, nothing is shown.
     */
    private fun setLocalData() {
        if (driverLicenceBean.id_no.isNotEmpty()) {
            xing = driverLicenceBean.driver_last_name
            ming = driverLicenceBean.driver_name
            xingbie = driverLicenceBean.sex
            idNo = driverLicenceBean.id_no
            firstGetTime = driverLicenceBean.driver_card_get_time
            imgUrl = driverLicenceBean.driver_card_img_url
            authInfo?.apply {
                base_driver_situation.driver_card_img_url = imgUrl
                driver_info.driver_name = ming
                driver_info.driver_last_name = xing
                // Here any gender text other than "男" becomes 1, including empty.
                base_driver_situation.sex = if (xingbie == "男") 0 else 1
                base_driver_situation.id_no = idNo
                base_driver_situation.driver_card_get_time = firstGetTime
            }
            changeUI()
        }
    }

    /**
     * Blank OCR fields leave the existing text untouched. Afterwards all five fields are re-read
     * from the views, so they hold the merged values. The ID field is never filled by OCR, only
     * read back.
     */
    private fun showOrcData(authOcrBean: AuthOcrBean?) {
        authOcrBean?.apply {
            imgUrl = img_url
            Glide.with(this@DriverLicenseActivity)
                .load(img_url)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                .into(ivDriverlicense)
            // Makes the image tappable so the viewer listener in initWidgets can open it.
            ivDriverlicense.isClickable = true
            ivDriverlicense.isFocusable = true
            LogUtils.i2(Gson().toJson(this))
            groupDriverlicense1.visibility = View.GONE
            groupDriverlicense2.visibility = View.VISIBLE
            if (!driver_last_name.isBlank()) {
                etDriverLicense1.setText(driver_last_name)
            }
            if (!driver_name.isBlank()) {
                etDriverLicense11.setText(driver_name)
            }
            if (!sex.isBlank()) {
                etDriverLicense2.setText(sex)
            }
            if (!driver_card_get_time.isBlank()) {
                etDriverLicense4.setText(dateAddGang(driver_card_get_time))
            }
            xing = etDriverLicense1.text.toString().trim()
            ming = etDriverLicense11.text.toString().trim()
            xingbie = etDriverLicense2.text.toString().trim()
            idNo = etDriverLicense3.text.toString().trim()
            firstGetTime = etDriverLicense4.text.toString().trim()
            saveLocal()
        }
    }

    /****从相册选图***/
    internal fun goChoisePicture() {
        val intent = Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
        }
        // The gallery result returns to onActivityResult as REQUEST_CODE_PICK_IMAGE.
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE)
    }

    /****拍照****/
    internal fun goTakePicture() {
        // The camera screen is launched from the accept callback and writes to the FileUtils save
        // file. onActivityResult locates the image with the same getSaveFile(this, true) call.
        PermissionStrategy
            .with(this)
            .request(
                getString(R.string.privacy_camera_photo),
                1,
                object : Consumer() {
                    override fun accept(granted: MutableList<String>, isAll: Boolean) {
                        val intent = Intent(this@DriverLicenseActivity, CameraActivity::class.java)
                        val saveFile = FileUtils.getSaveFile(this@DriverLicenseActivity, true)
                        intent.putExtra("outputFilePath", saveFile?.absolutePath)
                        intent.putExtra("contentType", "general")
                        startActivityForResult(intent, REQUEST_CODE_TAKE_PICTRUE);
                    }

                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A camera result is handled whatever its resultCode; a PICK_BACK result only when it is
        // RESULT_OK. Both need a non-null data intent.
        if (requestCode == REQUEST_CODE_TAKE_PICTRUE || (requestCode == REQUEST_CODE_PICK_BACK && resultCode == Activity.RESULT_OK)) {
            if (data == null) {
                return
            }
            // The image is taken from the save file, not from data, which only has to be non-null.
            val savePic = FileUtils.getSaveFile(this, true)
            val absolutePath = savePic.absolutePath
            imgFile = File(absolutePath)
            imgFile?.let {
                mViewModel.ocrImg(1, imgFile!!)
            }
        }
        // The picked URI is passed as a string to the camera screen together with the pick extra,
        // and the result comes back as REQUEST_CODE_PICK_BACK.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            val intent = Intent(this, CameraActivity::class.java)
            intent.putExtra(
                "outputFilePath",
                FileUtils.getSaveFile(this, true).absolutePath
            )
            intent.putExtra("contentType", "general")
            intent.putExtra("imageUri", "" + uri)
            intent.putExtra("pick","pick_id")
            startActivityForResult(intent, REQUEST_CODE_PICK_BACK)
        }
    }

    /**
     * onTextChanged fires on every keystroke and on programmatic setText, so each change saves the
     * draft immediately; the raw, untrimmed text is stored.
     */
    private fun edittextWatcher() {
        etDriverLicense1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                xing = text.toString()
                saveLocal()
            }
        })
        etDriverLicense11.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                ming = text.toString()
                saveLocal()
            }
        })
        etDriverLicense3.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                idNo = text.toString()
                saveLocal()
            }
        })
    }


    /**
     * Builds the draft from the current fields, stores it on the view model's localAuthBean and
     * persists it to LocalAuthInfoStore. Empty fields are saved as empty strings.
     */
    private fun saveLocal() {
        driverLicenceBean.driver_last_name = if (xing.isNotEmpty()) this.xing else ""
        driverLicenceBean.driver_name = if (ming.isNotEmpty()) this.ming else ""
        driverLicenceBean.sex = if (xingbie.isNotEmpty()) this.xingbie else ""
        driverLicenceBean.id_no = if (idNo.isNotEmpty()) this.idNo else ""
        driverLicenceBean.driver_card_get_time = if (firstGetTime.isNotEmpty()) this.firstGetTime else ""
        driverLicenceBean.driver_card_img_url = imgUrl
        mViewModel.localAuthBean.driverLicenceBean = driverLicenceBean
        LocalAuthInfoStore.setDriverInfo(mViewModel.localAuthBean.driverLicenceBean)
    }


    /**
     * Releases the views registered with TextInputHelper in initWidgets.
     */
    override fun onDestroy() {
        super.onDestroy()
        inputHelper?.removeViews()
    }
}

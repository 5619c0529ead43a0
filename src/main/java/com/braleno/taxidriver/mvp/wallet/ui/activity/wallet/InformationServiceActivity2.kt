/*
 * Sets activity_information_service as the content view when the activity is created and holds no
 * other state or behaviour.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity.wallet

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.braleno.taxidriver.R

class InformationServiceActivity2: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_information_service)
    }
}

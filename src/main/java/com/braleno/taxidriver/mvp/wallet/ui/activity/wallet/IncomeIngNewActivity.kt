/*
 * Sets activity_income_ing_new as the content view when the activity is created and holds no other
 * logic.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity.wallet

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.braleno.taxidriver.R

class IncomeIngNewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_income_ing_new)
    }
}

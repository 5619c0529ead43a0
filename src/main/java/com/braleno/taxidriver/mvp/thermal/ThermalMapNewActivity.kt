/*
 * Shows a screen with two tabs and a swipeable pager, each page a YangZhaoFragment. initView
 * builds the tabs, fragments and pager adapter, then wires the back button to finish. The tab
 * titles and the fragment list are filled in the same order and handed to BaseFragmentPagerAdapter
 * together, so a page's position matches its title.
 */
package com.braleno.taxidriver.mvp.thermal

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.braleno.common.base.BaseVmActivity
import com.braleno.lib_common.app.base.BaseFragment
import com.braleno.taxidriver.R
import com.braleno.taxidriver.mvp.main.ui.activity.MainViewModel
import com.braleno.taxidriver.mvp.main.ui.fragment.content.HomeFragment
import com.braleno.taxidriver.mvp.thermal.fragment.YangZhaoFragment
import com.braleno.taxidriver.mvp.wallet.ui.adapter.BaseFragmentPagerAdapter

import kotlinx.android.synthetic.main.activity_thermal_map_new.*

class ThermalMapNewActivity : BaseVmActivity<MainViewModel>() {

    // Stays null until initWeight runs from initView.
    private var mAdapter : BaseFragmentPagerAdapter<*>? = null
    private val mFragmentList: MutableList<BaseFragment<*>> = ArrayList()
    companion object{

        // Created once, when the companion object is first loaded, and shared by every access
        // through the class.
        val instance = HomeFragment()

        // Any caller can open this screen this way; the string travels in the intent under the key
        // "DATA".
        fun startActivity(context: Context, data: String){
            val intent = Intent(context, ThermalMapNewActivity::class.java)
            intent.putExtra("DATA",data)
            context.startActivity(intent)
        }
    }


    override fun layoutRes()= R.layout.activity_thermal_map_new

    override fun viewModelClass() = MainViewModel::class.java

    override fun saveData(savedInstanceState: Bundle?) {
        setSwipeBackEnable(false)
    }

    override fun initView() {
        super.initView()
        initWeight()
        iv_basetitle_left.setOnClickListener {
            finish()
        }
    }


    private fun initWeight() {
        val list :MutableList<String> = java.util.ArrayList()
        list.add("扬召")
        list.add("网约")
        tabLayout.addTab(tabLayout.newTab().setText(list[0]))
        tabLayout.addTab(tabLayout.newTab().setText(list[1]))
        // Position 0 ("扬召") gets a fragment built with "2" and position 1 ("网约") one built with
        // "1", so reordering either list without the other mismatches titles and pages.
        mFragmentList.add(YangZhaoFragment.newInstance("2"))
        mFragmentList.add(YangZhaoFragment.newInstance("1"))
        mAdapter = BaseFragmentPagerAdapter(supportFragmentManager, list, mFragmentList)
        viewPager.adapter = mAdapter
        // setupWithViewPager rebuilds the tabs from the adapter and links tab selection to page
        // swipes, so the adapter must be assigned before this call.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.setTabIndicatorFullWidth(false)
    }
}

/*
 * Shows a dialog where the user types a place keyword, searches points of interest for it with the
 * AMap POI search, and lists the places found; tapping a row passes that place's coordinates,
 * title and snippet to the ItemClick callback. Each non-blank text change reaches onTextChanged,
 * which records the keyword and starts keyWordSearchMapLocale. The asynchronous answer returns in
 * onPoiSearched, which refills dataList in place and refreshes the adapter built over it in
 * initList. show() also schedules focus and the soft keyboard for the search field.
 */
package com.braleno.taxidriver.mvp.order.ui.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.braleno.common.base.BaseApplication
import com.braleno.lib_common.app.base.BaseQuickAdapter
import com.braleno.lib_common.ext.uiThreadDelay
import com.braleno.taxidriver.R
import com.braleno.taxidriver.mvp.order.adapter.SearchAddressAdapter

/**
 * 地址搜索
 */
class SearchAddressDialog() : DialogFragment(), TextWatcher, BaseQuickAdapter.OnItemClickListener,
    PoiSearch.OnPoiSearchListener {

    private var window: Window? = null
    /**
     * Given to the adapter in initList and afterwards only cleared and refilled, never reassigned;
     * the row click listener indexes this list by the adapter position.
     */
    private val dataList: MutableList<PoiItem> = ArrayList()
    private var mAdapter: SearchAddressAdapter? = null
    private var mItemClick: ItemClick? = null
    /**
     * Holds the latest non-blank text. For example, if "ab" is typed and then "abc", and the "ab"
     * answer arrives last, its query string "ab" differs from "abc" and onPoiSearched drops it.
     */
    private var mLastKeyWord: String? = null

    override fun onStart() {
        super.onStart()
        dialog?.run {
            setCanceledOnTouchOutside(true)
            //设置弹出动画
            this@SearchAddressDialog.window = window
            window?.setWindowAnimations(R.style.BottomAnimStyle)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if it is called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.MapSearchDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_search_address, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWidgets()
    }

    private fun initWidgets() {


        view!!.findViewById<TextView>(R.id.tvAddressCancel).setOnClickListener {
            dialog?.run {
                if (dialog?.isShowing == true) {
                    dismiss()
                }
            }
        }

        // The fragment is its own TextWatcher, so every edit of the field reaches onTextChanged.
        view!!.findViewById<EditText>(R.id.etAdddressSearch).addTextChangedListener(this)

        view!!.findViewById<ImageView>(R.id.ivAdddressClear).setOnClickListener {
            view!!.findViewById<EditText>(R.id.etAdddressSearch).setText("")
        }

        initList()
    }

    private fun initList() {
        mAdapter = SearchAddressAdapter(requireContext(), data = dataList)
        view!!.findViewById<RecyclerView>(R.id.rvSearchAddress).run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter

        }.also {
            // mItemClick is read at tap time, so the callback may be set after the dialog is
            // shown; without it a tap does nothing.
            mAdapter?.setOnItemClickListener { _, i ->
                dataList[i].run {
                    mItemClick?.onItemClick(
                        latLonPoint.latitude,
                        latLonPoint.longitude,
                        title,
                        snippet)
                }

            }


        }

    }

    fun setOnItemClick(itemClick: ItemClick) {
        this.mItemClick = itemClick
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        showInputKeyboard()
    }

    private fun showInputKeyboard() {
        // show() only commits a fragment transaction, so the view does not exist yet when it
        // returns; the 200 ms delay runs the lookups after onViewCreated, and does nothing if the
        // dialog is already gone.
        uiThreadDelay(200) {
            val rootView = view ?: return@uiThreadDelay
            val ctx = context ?: return@uiThreadDelay
            rootView.findViewById<EditText>(R.id.etAdddressSearch).requestFocus()
            ctx.run {
                showInput(this, rootView.findViewById<View>(R.id.etAdddressSearch))
            }
        }
    }


    /**
     * 地址查询
     */
    private fun keyWordSearchMapLocale(keyWord: String) {
        // Requests one page of up to 100 results for the keyword, with an empty type string and
        // the fixed city value shown.
        val query = PoiSearch.Query(keyWord, "", "027")
        query.pageSize = 100
        query.pageNum = 1
        //改成false,可以搜索出来其他城市地址
        query.isCityLimit = true
        // Each call builds a new PoiSearch, so several searches can be pending at once; the
        // keyword check in onPoiSearched keeps only the newest.
        PoiSearch(BaseApplication.getInstance(), query).apply {
            setOnPoiSearchListener(this@SearchAddressDialog)
            searchPOIAsyn()
        }
    }


    /**
     * Any exception from the input method service is printed and swallowed, so a keyboard failure
     * cannot crash the dialog.
     */
    fun showInput(context: Context, view: View) {
        try {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Null or blank text starts no search and leaves the last results showing; each non-blank
        // change starts its own search, and the list shows only the results of the latest keyword.
        if (s.isNullOrBlank()) {
        } else {
            val keyWord = s.toString()
            mLastKeyWord = keyWord
            keyWordSearchMapLocale(keyWord)
        }
    }

    override fun onItemClick(view: View, position: Int) {

    }

    override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {
    }

    override fun onPoiSearched(poiResult: PoiResult?, rCode: Int) {
        // If both the result's query string and mLastKeyWord are null, this check passes, and the
        // null pois check below then returns.
        if (poiResult?.query?.queryString != mLastKeyWord) {
            return
        }
        // A failed copy yields an empty list, which clears the rows on screen.
        val result: MutableList<PoiItem>? = try {
            poiResult?.pois?.toMutableList()
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }

        // A null pois list leaves the current rows unchanged.
        if (result == null) {
            return
        }
        dataList.clear()
        // Places with a blank title or snippet are dropped, so fewer rows can appear than the
        // search returned.
        val mData = result.filter { it.title.isNotBlank() && it.snippet.isNotBlank() }
        dataList.addAll(mData);
        mAdapter?.notifyDataSetChanged()
    }


    /**
     * Receives the latitude, longitude, title and snippet of the tapped place, in that order.
     */
    interface ItemClick {
        fun onItemClick(endLat: Double, endLon: Double, addressName: String, address: String);
    }
}

/*
 * Shows two tabs, LAN and Bluetooth, in a ViewPager linked to a TabLayout. initData builds the
 * fragment and title lists in matching order. It then passes them to initPager, which installs a
 * FragmentAdapter and opens the tab named by the "page" intent extra, and only after that attaches
 * the tab layout. The view model comes from the app-wide AppViewModelFactory.
 */
package com.belrebex.screlf.ui.local

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.belrebex.screlf.R
import com.belrebex.screlf.adapter.FragmentAdapter
import com.belrebex.screlf.app.AppViewModelFactory
import com.belrebex.screlf.bean.base.BaseActivity
import com.belrebex.screlf.databinding.ActivityAddLocalScreenBinding
import com.belrebex.screlf.ui.local.bluetooth.BlueToothConnectFragment
import com.belrebex.screlf.ui.local.lan.LanFragment

class AddLocalScreenActivity
constructor() : BaseActivity<ActivityAddLocalScreenBinding, AddLocalScreenViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_local_screen
    }

    override fun initVariableId(): Int {
        return 3
    }

    // Fragments and titles are paired by index, so both lists must be filled in the same order.
    private val frags: ArrayList<Fragment> = ArrayList()

    private val titles: ArrayList<String> = ArrayList()

    private lateinit var lanFragment: Fragment
    private lateinit var blueToothFragment: Fragment

    override fun initData() {
        super.initData()
        lanFragment = LanFragment()
        blueToothFragment = BlueToothConnectFragment()
        frags.add(lanFragment)
        frags.add(blueToothFragment)
        titles.add(getString(R.string.lan))
        titles.add(getString(R.string.bluetooth))
        // The pager gets its adapter before setupWithViewPager runs, so the tabs are built from
        // the adapter's titles right away.
        initPager(binding.fragPager, frags, titles)
        binding.tablayout.setupWithViewPager(binding.fragPager)
    }

    fun settingAp() {
        AppViewModelFactory.getInstance(application)
    }

    private fun initPager(
        pager: ViewPager,
        frags: List<Fragment>,
        titles: List<String>
    ) {
        val adapter =
            FragmentAdapter(supportFragmentManager, frags, titles)

        pager.adapter = adapter

        // Optional starting tab passed by the caller
        val index = intent.getIntExtra("page", 0)
        // With no extra the pager opens tab 0 (LAN); ViewPager clamps out-of-range values, so 5
        // would land on the Bluetooth tab. Passing false switches without the scroll animation.
        pager.setCurrentItem(index, false)
    }

    override fun initViewModel(): AddLocalScreenViewModel {
        val factory =
            AppViewModelFactory.getInstance(application)

        // The factory has to build the view model, since its constructor takes an Application and
        // a BasicsRepository.
        return ViewModelProvider(this, factory)[AddLocalScreenViewModel::class.java]
    }

    companion object {
        const val LOCAL_REQUEST = 131
    }
}

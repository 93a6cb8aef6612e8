/*
 * Shows one program's play log as a vertical list with pull-to-refresh and load-more. It reads the
 * program uuid from the activity intent's "bundle" extra and hands it to PlayInfoViewModel.
 * Refresh asks the view model for a fresh first page, and load-more asks for the next page. Each
 * reply raises respFinish, which stops both indicators.
 */
package com.belrebex.screlf.ui.adreport.playinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.belrebex.screlf.R
import com.belrebex.screlf.app.AppViewModelFactory
import com.belrebex.screlf.bean.base.BaseFragment
import com.belrebex.screlf.databinding.FragmentPlayInfoBinding

class PlayInfoFragment : BaseFragment<FragmentPlayInfoBinding, PlayInfoViewModel>() {
    override fun initData() {
        super.initData()
        // This is null if the activity, the "bundle" extra or the key is absent, and it is passed
        // on unchanged.
        val programUuid = activity?.intent?.getBundleExtra("bundle")?.getString("program_uuid")
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.linearLayoutManager = linearLayoutManager
        binding.twinklingRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                viewModel.getPlayLog(true)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                viewModel.getPlayLog(false)
            }
        })
        // This runs after the refresh listener is attached and starts the first request.
        viewModel.initData(programUuid)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // A reply does not say whether it answers a refresh or a load-more, so both indicators are
        // finished every time.
        viewModel.uc.respFinish.observe(this, {
            binding.twinklingRefreshLayout.finishRefreshing()
            binding.twinklingRefreshLayout.finishLoadmore()
        })
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_play_info
    }

    override fun initViewModel(): PlayInfoViewModel {
        val factory =
            AppViewModelFactory.getInstance(activity?.application)
        return ViewModelProvider(this, factory).get(PlayInfoViewModel::class.java)
    }

    override fun initVariableId(): Int {
        return 3
    }
}

/*
 * Screen of the ad play report, bound to AdReportViewModel. The view model posts UI events on its
 * uc fields, and this fragment answers each one. It opens the play-info screen for a program uuid
 * and shows the filter popup. It asks for confirmation before an export and shares an exported
 * file through the system chooser. It also opens the local monitor for TCPManager's main IP.
 * Because onResume rebinds the view model as TCPManager's receive, disconnect and file-receive
 * callback, the report keeps getting socket data after another screen borrowed it.
 */
package com.belrebex.screlf.ui.adreport

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.belrebex.screlf.R
import com.belrebex.screlf.app.AppViewModelFactory
import com.belrebex.screlf.bean.adreport.ReportFilter
import com.belrebex.screlf.bean.base.BaseFragment
import com.belrebex.screlf.databinding.FragmentAdReportBinding
import com.belrebex.screlf.dialog.ConfirmDialog
import com.belrebex.screlf.listener.OnConfirmListener
import com.belrebex.screlf.listener.OnReportFilterListener
import com.belrebex.screlf.popupwindow.ReportFilterPWindow
import com.belrebex.screlf.popupwindow.tcp.TCPManager
import com.belrebex.screlf.ui.BridgeWebViewActivity
import com.belrebex.screlf.ui.adreport.playinfo.PlayInfoFragment
import com.belrebex.screlf.ui.monitor.LocalMonitorFragment
import java.io.File

// 广告播放报表（主连接的屏幕）
class AdReportFragment : BaseFragment<FragmentAdReportBinding, AdReportViewModel>() {

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_ad_report
    }

    override fun initVariableId(): Int {
        return 3
    }

    override fun initViewModel(): AdReportViewModel {
        // The shared application factory builds the view model, and ViewModelProvider scopes it to
        // this fragment.
        val factory = AppViewModelFactory.getInstance(activity?.application)
        return ViewModelProvider(this, factory).get(AdReportViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        viewModel.initData()
    }

    override fun onResume() {
        super.onResume()
        // 投播日志页会取走TCP回调，返回时取回
        TCPManager.getInstance().receivedCallback = viewModel
        TCPManager.getInstance().disconnectedCallback = viewModel
        TCPManager.getInstance().receiveFileCallbackBlock = viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.uc.playInfo.observe(this) { uuid ->
            val bundle = Bundle()
            bundle.putString("program_uuid", uuid)
            // The uuid reaches PlayInfoFragment under the key program_uuid.
            startContainerActivity(PlayInfoFragment::class.java.canonicalName, bundle)
        }
        viewModel.uc.showFilter.observe(this) { filter ->
            ReportFilterPWindow(context, filter!!, object : OnReportFilterListener {
                override fun onReportFilter(reportFilter: ReportFilter) {
                    viewModel.sendFilterCollect()
                }
            }).show(binding.root)
        }
        viewModel.uc.exportPath.observe(this) { path ->
            val dialog = ConfirmDialog(context, object : OnConfirmListener {
                override fun onConfirm(result: String) {
                    // The dialog's result string, not the posted path, goes to sendDownloadFile;
                    // cancel does nothing.
                    viewModel.sendDownloadFile(result)
                }

                override fun onCancel() {
                }
            })
            dialog.setInfo(path, getString(R.string.confirm_your_operation), getString(R.string.confirm), getString(R.string.cancel))
            dialog.show()
        }
        viewModel.uc.shareFile.observe(this) { path ->
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_STREAM, BridgeWebViewActivity.getUriFromFile(requireContext(), File(path)))
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(intent, null))
        }
        viewModel.uc.monitor.observe(this) {
            val bundle = Bundle()
            // Reads the main connection's IP at the moment of the event, not when the fragment was
            // created.
            bundle.putString("ip", TCPManager.getInstance().mainIp)
            startContainerActivity(LocalMonitorFragment::class.java.canonicalName, bundle)
        }
    }
}

/*
 * Sends programs and playlists to screens over TCP and reads a screen's playlist back. Each public
 * method first builds progress records and passes them to the listener's onCreateDialog on the
 * calling thread. It then starts one background thread that works through the records one at a
 * time: it opens a client, sends or fetches, and disconnects. After the loop, the thread calls
 * onUploadDialog and then onFinish with the combined result. File lists for sending come from
 * ProgramUtils with duplicates removed.
 */
package com.belrebex.screlf.popupwindow.tcp

import android.text.TextUtils
import com.belrebex.player.entity.Program
import com.belrebex.player.entity.guides.PlayBill
import com.belrebex.player.utils.ProgramUtils
import com.belrebex.screlf.bean.AdProgram
import com.belrebex.screlf.bean.ReadBackPlaybillProgram
import com.belrebex.screlf.bean.UploadPlaybillProgram
import com.belrebex.screlf.bean.jsbean.PlaybillUpdate
import com.belrebex.screlf.bean.jsbean.ScreenBrief
import com.belrebex.screlf.bean.wifi.BaseLanMsg
import com.belrebex.screlf.listener.OnReadBackPlaybillListener
import com.belrebex.screlf.listener.OnSendProgramListener
import kotlin.LazyThreadSafetyMode

// 天生的纯单例
class TCPSendProgramManager private constructor() {

    companion object {
        /**
         * SYNCHRONIZED lazy initialisation runs the private constructor once, even when several
         * threads call getInstance before the instance exists.
         */
        private val manager: TCPSendProgramManager by lazy (mode= LazyThreadSafetyMode.SYNCHRONIZED) {
            TCPSendProgramManager()
        }

        fun getInstance(): TCPSendProgramManager {
            return manager
        }
    }

    // 读回节目单
    fun readBackPlayBillProgram(screenBrief: ScreenBrief, playBill: PlayBill?, onReadBackPlaybillListener: OnReadBackPlaybillListener) {
        // The list stays empty when playBill is null or has no rows. The dialog then gets an empty
        // list, and the thread still calls onFinish with an empty program list.
        val readbackList = ArrayList<ReadBackPlaybillProgram>()
        if (playBill != null && playBill.rows.isNotEmpty()) {
            for (playProgramItem  in playBill.rows) {
                val readBackPlaybillProgram = ReadBackPlaybillProgram()
                readBackPlaybillProgram.programName = playProgramItem.name
                readBackPlaybillProgram.uuid = playProgramItem.uuid
                readBackPlaybillProgram.screenBrief = screenBrief
                readbackList.add(readBackPlaybillProgram)
            }
        }

        onReadBackPlaybillListener.onCreateDialog(readbackList)

        // The listener callbacks from here on, including onFinish, run on this new thread and not
        // on the caller's.
        Thread(Runnable {
            val programList = ArrayList<Program>()
            for (readbackProgram in readbackList) {
                val ip = screenBrief.ip
                // A new client is created for every row, and every client targets the same screen
                // IP.
                val tcpGetProgramClient = TCPGetProgramClient(ip, onReadBackPlaybillListener)
                // 批量读回
                val program =  tcpGetProgramClient.getProgram(readbackProgram)
                // Rows that come back with an empty uuid are dropped. For example, with 3 rows
                // where one returns an empty uuid, onFinish receives 2 programs.
                if (!TextUtils.isEmpty(program.uuid)) {
                    programList.add(program)
                }
                // Disconnecting inside the loop gives each program its own connection.
                tcpGetProgramClient.disconnect("发送完毕")
            }

            onReadBackPlaybillListener.onUploadDialog()
            onReadBackPlaybillListener.onFinish(programList)

        }).start()
    }

    // 针对播放列表的 发送节目单
    fun sendPlayBillProgram(screenBriefList: List<ScreenBrief>, playbillUpdate: PlaybillUpdate, onSendProgramListener: OnSendProgramListener) {
        val fileList = ArrayList<String>()
        val programList = playbillUpdate.programList
        // Files from every program in the playlist are merged and deduplicated, so a file shared
        // by two programs is counted once in total.
        fileList.addAll(getProgramFileList(programList))

        val uploadPlaybillProgramList = ArrayList<UploadPlaybillProgram>()

        for (screenBrief in screenBriefList) {
            val uploadPlaybillProgram = UploadPlaybillProgram()
            uploadPlaybillProgram.screenBrief = screenBrief
            uploadPlaybillProgram.total = fileList.size
            uploadPlaybillProgram.sendSize = 0
            // Every screen's record holds the same list instance, and total is set from its size.
            uploadPlaybillProgram.fileList = fileList

            uploadPlaybillProgramList.add(uploadPlaybillProgram)
        }

        onSendProgramListener.onCreateDialog(uploadPlaybillProgramList)

        Thread {
            // 发送完毕后才算上传完毕
            var result: Boolean = true
            // Screens are handled one after another. The overall result turns false if any
            // screen's status is anything other than 4 after its send and disconnect.
            for (uploadPlaybillProgram in uploadPlaybillProgramList) {
                val sendPlayProgramClient = TCPSendProgramClient(onSendProgramListener, uploadPlaybillProgram)
                sendPlayProgramClient.sendPlayBillProgram(playbillUpdate)
                sendPlayProgramClient.disconnect("发送完毕")
                // 把发送结果返回回去
                if (uploadPlaybillProgram.status != 4) {
                    result = false
                }
            }
            onSendProgramListener.onUploadDialog()
            // The result is true only when every screen ended with status 4. An empty screen list
            // also gives true.
            onSendProgramListener.onFinish(result)
        }.start()
    }

    /**
     * Works like sendPlayProgram, except that after each screen's upload it also sends the ad
     * program list to that screen as a command message.
     */
    fun sendPlayAdProgram(screenBriefList: List<ScreenBrief>, program: Program, adPrograms: List<AdProgram>,  onSendProgramListener: OnSendProgramListener) {
        val fileList = ArrayList<String>()
        fileList.addAll(getProgramFileList(program))

        val uploadPlaybillProgramList = ArrayList<UploadPlaybillProgram>()

        for (screenBrief in screenBriefList) {
            val uploadPlaybillProgram = UploadPlaybillProgram()
            uploadPlaybillProgram.screenBrief = screenBrief
            uploadPlaybillProgram.total = fileList.size
            uploadPlaybillProgram.sendSize = 0
            uploadPlaybillProgram.fileList = fileList

            uploadPlaybillProgramList.add(uploadPlaybillProgram)
        }

        onSendProgramListener.onCreateDialog(uploadPlaybillProgramList)

        Thread {
            // 发送完毕后才算上传完毕
            var result: Boolean = true
            for (uploadPlaybillProgram in uploadPlaybillProgramList) {
                var playAdProgramClient = TCPSendProgramClient(onSendProgramListener, uploadPlaybillProgram)
                playAdProgramClient.sendProgram(program)
                playAdProgramClient.disconnect("发送完毕")
                // 把发送结果返回回去
                if (uploadPlaybillProgram.status != 4) {
                    result = false
                }

                // 发送列表
                val baseLanMsg = BaseLanMsg<List<AdProgram>>(2022)
                baseLanMsg.data = adPrograms
                // The ad list command goes to each screen regardless of whether that screen's
                // upload reached status 4.
                TCPManager.getInstance().sendCmd(uploadPlaybillProgram.screenBrief, baseLanMsg)
            }
            onSendProgramListener.onUploadDialog()
            onSendProgramListener.onFinish(result)
        }.start()
    }

    /**
     * Sends one program's files to each screen in turn and reports true only if every screen
     * finishes with status 4.
     */
    fun sendPlayProgram(screenBriefList: List<ScreenBrief>, program: Program, onSendProgramListener: OnSendProgramListener) {
        val fileList = ArrayList<String>()
        fileList.addAll(getProgramFileList(program))

        val uploadPlaybillProgramList = ArrayList<UploadPlaybillProgram>()

        for (screenBrief in screenBriefList) {
            val uploadPlaybillProgram = UploadPlaybillProgram()
            uploadPlaybillProgram.screenBrief = screenBrief
            uploadPlaybillProgram.total = fileList.size
            uploadPlaybillProgram.sendSize = 0
            uploadPlaybillProgram.fileList = fileList

            uploadPlaybillProgramList.add(uploadPlaybillProgram)
        }

        onSendProgramListener.onCreateDialog(uploadPlaybillProgramList)

        Thread {
            // 发送完毕后才算上传完毕
            var result: Boolean = true
            for (uploadPlaybillProgram in uploadPlaybillProgramList) {
                var playProgramClient = TCPSendProgramClient(onSendProgramListener, uploadPlaybillProgram)
                playProgramClient.sendProgram(program)
                playProgramClient.disconnect("发送完毕")
                // 把发送结果返回回去
                if (uploadPlaybillProgram.status != 4) {
                    result = false
                }
            }
            onSendProgramListener.onUploadDialog()
            onSendProgramListener.onFinish(result)
        }.start()
    }

    /**
     * distinct keeps the first occurrence of each path in its original order. For example, [a, b,
     * a] becomes [a, b].
     */
    private fun getProgramFileList(programList: List<Program>): List<String> {
        val list = ArrayList<String>()
        for (program in programList) {
            list.addAll(ProgramUtils.getProgramFileSrc(program))
        }
        // 去重
        return list.distinct()
    }

    /**
     * Single-program counterpart of the list overload. It removes repeated paths within one
     * program.
     */
    private fun getProgramFileList(program: Program): List<String> {
        val list = ArrayList<String>()
        list.addAll(ProgramUtils.getProgramFileSrc(program))
        // 去重
        return list.distinct()
    }
}

/*
 * Lets the room owner or an admin rename the room. onCreate reads the RoomInfo that launch passed
 * under "key", prefills the input and adds a save action to the title bar. submitRename checks and
 * filters the text, then sends it through the presenter's owner update or admin update. When the
 * presenter reports success through onRoomEntered, the filtered name goes back to the caller as
 * the activity result under the same key. Several steps are open so that subclasses can change
 * them.
 */
package com.pelridor.selnerex.ui.roomrename

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.TitleBar
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.selnerex.ui.roomchangepw.RoomSettingPresenter
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.utils.WordFilterUtil
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.bean.RoomInfo
import ralvirio.RoomInfoView

@CreatePresenter(RoomSettingPresenter::class)
open class RoomRenameActivity : BaseMvpActivity<RoomInfoView, RoomSettingPresenter>(), RoomInfoView {
    private var roomInfo: RoomInfo? = null
    private lateinit var inputEdit: EditText
    private lateinit var titleBar: TitleBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_room_rename)
        initTitle()
        inputEdit = findViewById(R.id.et_input)
        titleBar = findViewById(R.id.title_bar)
        // Without extras, neither the save action nor the clear button is wired. With extras but
        // no RoomInfo, both are wired, yet saving sends nothing.
        intent.extras?.let {
            roomInfo = it.getParcelable("key") as RoomInfo?
            roomInfo?.let {
                fillRoomName()
            }
            addSaveButton()
            setClickListener()
        }
    }

    protected open fun initTitle() {
        initTitleBar(getString(R.string.room_name))
    }

    protected fun setClickListener() {
        findViewById<View>(R.id.iv_del).setOnClickListener { clearInput() }
    }

    protected open fun clearInput() {
        inputEdit.setText("")
    }

    protected open fun fillRoomName() {
        inputEdit.setText(roomInfo?.title)
    }

    protected fun addSaveButton() {
        val txtRight: TextView = TextView(this).apply {
            text = getString(R.string.save_text)
            // The bar is the primary purple; white reads on it.
            setTextColor(ContextCompat.getColor(context, R.color.white))
            setPadding(5, 5, 5, 5)
            setOnClickListener { submitRename() }
        }
        titleBar.actionLayout.addView(txtRight)
    }

    fun getRoomInfo(): RoomInfo? {
        return roomInfo
    }

    protected open fun submitRename() {
        // The length check counts the characters of the raw input before filtering, so 30
        // characters pass and 31 are rejected.
        if (inputEdit.text.isEmpty()) {
            toast(getString(R.string.room_name_not_empty))
            return
        }
        if (inputEdit.text.length > 30) {
            toast(getString(R.string.room_name_max_length))
            return
        }
        // The name sent is the filtered text, not the text exactly as typed.
        val roomName =
            WordFilterUtil.wordFilter(inputEdit.text.toString(), WordFilterUtil.FILTER_TYPE_1)
        getRoomInfo()?.let {
            // A user who is neither owner nor admin gets no progress dialog and no request.
            if (AvRoomDataManager.get().isRoomOwner || AvRoomDataManager.get().isRoomAdmin) {
                dialogManager?.showProgressDialog()
            }
            if (AvRoomDataManager.get().isRoomOwner) {
                // Only the name changes here; every other field is resent from the stored
                // RoomInfo.
                mvpPresenter.updateRoomInfo(
                    roomName,
                    it.roomDesc,
                    it.roomPwd,
                    it.roomTag,
                    it.tagId,
                    it.backPic,
                    it.micNum
                )
            } else if (AvRoomDataManager.get().isRoomAdmin) {
                // The admin path also passes the room's uid.
                mvpPresenter.updateRoomByAdmin(
                    it.uid,
                    roomName,
                    it.roomDesc,
                    it.roomPwd,
                    it.roomTag,
                    it.tagId,
                    it.backPic,
                    it.micNum
                )
            }
        }
    }

    override fun onRoomEntered(info: RoomInfo) {
        val intent = Intent()
        // The returned name is filtered again from the current input, not taken from info.
        intent.putExtra(
            "key",
            WordFilterUtil.wordFilter(inputEdit.text.toString(), WordFilterUtil.FILTER_TYPE_1)
        )
        setResult(Activity.RESULT_OK, intent)
        dialogManager?.dismissDialog()
        finish()
    }

    /**
     * The presenter's message is toasted and the progress dialog closes, while the screen stays
     * open for another try.
     */
    override fun onNoticeChanged(error: String) {
        dialogManager?.dismissDialog()
        toast(error)
    }

    override fun onNameChanged(error: String) {

    }

    override fun onCountChanged(i: Int) {

    }


    companion object {
        fun launch(activity: Activity, requestCode: Int, roomInfo: RoomInfo) {
            // The caller gets the new name back in onActivityResult under "key", with the given
            // request code.
            activity.startActivityForResult(Intent(
                activity,
                RoomRenameActivity::class.java
            )
                .also {
                    it.putExtras(Bundle().also {
                        it.putParcelable(
                            "key",
                            roomInfo
                        )
                    })
                }, requestCode)
        }
    }
}

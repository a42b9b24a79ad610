/*
 * Reuses the rename screen's flow from RoomRenameActivity to edit a room password instead of a
 * name. initTitle binds a digits-only input and sets the title, fillRoomName shows the current
 * password, and submitRename checks the length before sending the update through
 * RoomSettingPresenter. The update goes to the owner or the admin endpoint depending on the user's
 * role in AvRoomDataManager. start launches the screen for a result with the RoomInfo packed into
 * the extras.
 */
package com.pelridor.selnerex.ui.roomchangepw

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.widget.EditText
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.roomrename.RoomRenameActivity
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.bean.RoomInfo

@CreatePresenter(RoomSettingPresenter::class)
class RoomChangePwActivity : RoomRenameActivity() {
    /**
     * Lateinit and assigned only in initTitle, so initTitle must run before fillRoomName or
     * submitRename, or they throw UninitializedPropertyAccessException.
     */
    private lateinit var mEtInput: EditText

    override fun submitRename() {
        // Counts characters, so 9 digits is rejected with a toast and no request, while 8 is
        // accepted; an empty field passes and is sent as an empty password.
        if (mEtInput.text.length > MAX_PASSWORD_LENGTH) {
            toast(getString(R.string.room_pw_max_length))
            return
        }
        // With no room info nothing happens and no progress dialog is shown.
        getRoomInfo()?.let {
            getDialogManager()?.showProgressDialog(getString(R.string.waiting_text))
            // Owner is checked before admin, so a user with both roles uses the owner endpoint;
            // with neither role the dialog just opened is closed again and nothing is sent.
            when {
                // Every field except the password is copied from the current RoomInfo, so only the
                // password changes; a null title becomes "", which the presenter replaces with a
                // nickname-based title.
                AvRoomDataManager.get().isRoomOwner -> getMvpPresenter().updateRoomInfo(it.title
                        ?: "", it.roomDesc,
                        mEtInput.text.toString(),
                        it.roomTag, it.tagId, it.backPic, it.micNum)
                AvRoomDataManager.get().isRoomAdmin -> getMvpPresenter().updateRoomByAdmin(it.uid, it.title
                        ?: "", it.roomDesc,
                        mEtInput.text.toString(),
                        it.roomTag, it.tagId, it.backPic, it.micNum)
                else -> getDialogManager()?.dismissDialog()
            }
        }
    }

    override fun fillRoomName() {
        mEtInput.hint = getString(R.string.input_password)
        // Prefills only a non-empty password, so the hint stays visible otherwise.
        if (!TextUtils.isEmpty(getRoomInfo()?.roomPwd)) {
            mEtInput.setText(getRoomInfo()?.roomPwd)
        }
    }

    override fun initTitle() {
        mEtInput = findViewById(R.id.et_input)
        mEtInput.inputType = InputType.TYPE_CLASS_NUMBER
        initTitleBar(getString(R.string.room_password))
    }

    companion object {
        const val MAX_PASSWORD_LENGTH = 8

        /**
         * The RoomInfo is stored under the bundle key "key"; the caller gets the outcome in
         * onActivityResult under requestCode.
         */
        fun start(context: Activity, requestCode: Int, roomInfo: RoomInfo) {
            val intent = Intent(context, RoomChangePwActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("key", roomInfo)
            intent.putExtras(bundle)
            context.startActivityForResult(intent, requestCode)
        }
    }
}

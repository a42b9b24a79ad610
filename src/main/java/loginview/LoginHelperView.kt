package loginview

import app.loginhelper.LoginHelperBean
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView

/**
 * The login help screen: shows the FAQ list once it has loaded.
 */
interface LoginHelperView : IMvpBaseView {
    fun onFaqListLoaded(bean: LoginHelperBean)
}

package com.pelridor.xchat_core.result;

import com.pelridor.xchat_core.pay.bean.WalletInfo;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

/**
 * The wallet query's response.
 */
public class WalletInfoResult extends ServiceResult<WalletInfo> {
}

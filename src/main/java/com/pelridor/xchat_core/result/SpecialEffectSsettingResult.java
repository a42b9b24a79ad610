package com.pelridor.xchat_core.result;

import com.pelridor.xchat_core.setting.SpecialEffectsSetting;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

/**
 * The reply of the special effects setting.
 */
public class SpecialEffectSsettingResult extends ServiceResult<SpecialEffectsSetting> {
}

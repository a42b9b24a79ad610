/*
 * Annotation that limits an Int to the four CommodityHornType codes; RUNTIME retention also keeps
 * it visible to reflection.
 */
package com.pelridor.xchat_core.user

import androidx.annotation.IntDef

@Retention(AnnotationRetention.RUNTIME)
@IntDef(CommodityHornType.NORMAL, CommodityHornType.ACTIVITY, CommodityHornType.VIP, CommodityHornType.LEVEL)
annotation class CommodityHornTypeDef

/*
 * Integer codes 1 to 4 for horn kinds, used as the allowed values of CommodityHornTypeDef.
 */
package com.pelridor.xchat_core.user

class CommodityHornType{
    companion object {
        const val NORMAL = 1 //普通喇叭
        const val ACTIVITY = 2 //活动喇叭
        const val VIP = 3 //Vip喇叭
        const val LEVEL = 4 //等级喇叭
    }
}

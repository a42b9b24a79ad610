/*
 * Parameter names used as keys in the map built by CommonParamUtil.defaultParam. Changing a value
 * changes the name the server receives.
 */
package com.pelridor.xchat_core.libcommon.utils

const val keyOfOs = "os"
const val keyOfOsVersion = "osVersion"
const val keyOfApp = "app"
const val keyOfIspType = "ispType"
const val keyNetType = "netType"
const val keyOfModel = "model"
const val keyOfRegion = "region"
const val keyOfSimCountry = "simCountry"
const val keyOfLanguage = "language"
const val keyOfAppVersion = "appVersion"
const val keyOfAppCode = "appCode"
const val keyOfDeviceId = "deviceId"
const val keyOfChannel = "channel"
const val keyOfSimulator = "simulator"

/*
 * Rebinds worldHolder's data when worldHolder is non-null, otherwise does nothing.
 */
package com.pelridor.selnerex.ui.explore

fun AllBannerFragment.refreshWorldBanner(it: Boolean) {
    worldHolder?.bindData()
}

/*
 * Asks each ISP query service in turn and returns the first non-null answer. A null or empty IP
 * gives null.
 */
package com.lanvovo.domain.netdiagnostics

private suspend fun NetworkDiagnosticTool.queryIspInfo(publicIp: String?): IspInfo? {
  if (publicIp.isNullOrEmpty()) return null
  var ispInfo: IspInfo? = null
  for (service in ispQueryServices) {
    ispInfo = service.fetchIspInfo(publicIp)
    if (ispInfo != null) break
  }
  return ispInfo
}

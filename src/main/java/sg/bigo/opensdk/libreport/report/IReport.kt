/*
 * Sends one SDKReportInfo and returns a ReportResult code: 0 success, 1 network, 2 data.
 */
package sg.bigo.opensdk.libreport.report

import sg.bigo.opensdk.libreport.proto.SDKReportInfo

interface IReport {
    object ReportResult {
        val CODE_NOERR = 0
        var CODE_NETWORK = 1
        var CODE_DATAERR = 2
    }

    fun report(reportInfo: SDKReportInfo): Int
}

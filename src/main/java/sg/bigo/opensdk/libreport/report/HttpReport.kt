/*
 * Sends an SDKReportInfo to a stats endpoint by HTTP POST. The public report marshals the record
 * into a little-endian buffer sized by size(), then wraps the bytes as a JSON number array. It
 * hands the encoded JSON to the private report, which opens a connection, posts the body and maps
 * the outcome to an IReport.ReportResult code. httpConnect holds the connection only during one
 * call and is disconnected and cleared in finally.
 */
package sg.bigo.opensdk.libreport.report

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder

import org.json.JSONArray
import org.json.JSONObject

import sg.bigo.opensdk.libreport.proto.SDKReportInfo
import sg.bigo.opensdk.utils.Log

class HttpReport : IReport {

    var httpConnect: HttpURLConnection? = null

    //如果没有通过呼叫应用的接口通知本SDK LRS network的地址，默认使用这个地址
    private val baseLocalUrl = "https://stats.example"

    var baseRemoteUrl: String? = null
        set(value) {
            field = value
            Log.i(TAG, "set baseRemoteUrl : $value")
        }

    /**
     * A null or empty baseRemoteUrl falls back to the built-in host; either way the same upreport
     * path is appended.
     */
    private fun getReportUrl(): String {
        return if (baseRemoteUrl.isNullOrEmpty()) {
            "$baseLocalUrl/statsapi/upreport"
        } else {
            "$baseRemoteUrl/statsapi/upreport"
        }
    }

    private fun report(bs: ByteArray): Int {
        var result = IReport.ReportResult.CODE_NOERR
        try {
            Log.d(TAG, "report url : ${getReportUrl()}")
            // Because finally clears httpConnect, each call normally builds a fresh connection
            // whose Content-Length matches this payload.
            if (httpConnect == null) {
                val connection = URL(getReportUrl()).openConnection() as HttpURLConnection
                connection.connectTimeout = 10000
                connection.readTimeout = 10000
                connection.doOutput = true
                connection.doInput = true
                connection.useCaches = false
                // Redirects are not followed, so a 3xx reply fails the HTTP_OK check below and
                // yields CODE_NETWORK.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty("Content-Type", "application/json;charset=utf-8")
                connection.setRequestProperty("Content-Length", bs.size.toString())
                connection.connect()
                httpConnect = connection
            }
            httpConnect?.outputStream?.write(bs)
            val respCode = httpConnect?.responseCode
            if (respCode == HttpURLConnection.HTTP_OK) {
                val br = BufferedReader(InputStreamReader(httpConnect?.inputStream, "UTF-8"))
                var line = br.readLine()
                val temp = StringBuffer()
                while (line != null) {
                    temp.append(line)
                    line = br.readLine()
                }
                // A 200 reply still gives CODE_DATAERR when the body's code is non-zero. A body
                // that is not JSON, or that lacks code, throws, and the catch reports it as
                // CODE_NETWORK.
                val code = JSONObject(temp.toString()).getInt("code")
                Log.d(TAG, "result:$temp")
                if (code != 0) {
                    result = IReport.ReportResult.CODE_DATAERR
                }
            } else {
                result = IReport.ReportResult.CODE_NETWORK
            }
        } catch (e: Exception) {
            Log.d(TAG, "report() called with: reportInfo = $bs " + e.message)
            result = IReport.ReportResult.CODE_NETWORK
        } finally {
            try {
                httpConnect?.disconnect()
            } catch (e: IOException) {
                Log.d(TAG, "关闭HTTP连接!", e)
            } finally {
                httpConnect = null
            }
        }
        return result
    }

    override fun report(reportInfo: SDKReportInfo): Int {
        return try {
            val bb = ByteBuffer.allocate(reportInfo.size()).order(ByteOrder.LITTLE_ENDIAN)
            reportInfo.marshall(bb)
            // rewind sets the position back to 0, so remaining is the full capacity from size(),
            // not just the bytes marshall wrote.
            bb.rewind()
            val bs = ByteArray(bb.remaining())
            bb.get(bs)
            val obj = JSONObject()
            // Bytes are signed, so 0xFF appears in the array as -1.
            obj.putOpt("data", JSONArray(bs.toList()))
            obj.put("showbody", 0)
            Log.d(TAG, "send info ！-> $reportInfo")
            report(obj.toString().toByteArray())
        } catch (e: Exception) {
            Log.d(TAG, "report: ", e)
            IReport.ReportResult.CODE_DATAERR
        }
    }

    companion object {
        private const val TAG = "HttpReport"
    }
}

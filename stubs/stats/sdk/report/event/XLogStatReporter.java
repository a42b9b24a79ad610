// Stand-in for the bigo SDK's xlog statistics reporter (vendor SDK internals, not served): each step
// of an xlog upload becomes engine event 28 (request type, upload type, result code) for the engine's
// statistics manager.
package stats.sdk.report.event;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import engine.sdk.base.config.keys.ConfigKeys;
import engine.sdk.base.stat.event.SdkStatEvent;
import engine.sdk.base.util.ValueStore;
import sg.bigo.opensdk.api.IAVContext;

public final class XLogStatReporter {
    private XLogStatReporter() {}

    public static void report(IAVContext avContext, int requestType, int uploadType, int resultCode) {
        if (avContext == null || avContext.getStatisticsManager() == null) return;
        String uuid = ValueStore.getString(ConfigKeys.UUID);
        SdkStatEvent event = new SdkStatEvent(28);
        event.addParam("uuid", uuid == null ? "" : uuid);
        event.addParam("upload_type", (byte) uploadType);
        event.addParam("request_type", (byte) requestType);
        event.addParam("result_code", resultCode);
        avContext.getStatisticsManager().notifyEvent(event);
    }

    /** The last {@code days} days up to today, as yyyyMMdd. */
    public static List<String> getRecentDates(int days) {
        List<String> out = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        Calendar cal = Calendar.getInstance();
        for (int i = 0; i < days; i++) {
            out.add(format.format(cal.getTime()));
            cal.add(Calendar.DATE, -1);
        }
        return out;
    }
}

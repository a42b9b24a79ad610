// Stand-in for the bigo SDK's xlog upload task (vendor SDK internals, not served), read from the
// server's JSON answer: {"task_id": ..., "start": ms, "end": ms}.
package sdk.core.base.log.model;

import org.json.JSONObject;

public class XlogUploadTask {
    public static class DateRange {
        private final long start;
        private final long end;

        public DateRange(long start, long end) {
            this.start = start;
            this.end = end;
        }

        public long getStart() {
            return start;
        }

        public long getEnd() {
            return end;
        }
    }

    private int taskId;
    private DateRange dateRange;

    public XlogUploadTask(String json) {
        if (json == null || json.isEmpty()) return;
        try {
            JSONObject o = new JSONObject(json);
            taskId = o.optInt("task_id", 0);
            if (o.has("start") && o.has("end")) dateRange = new DateRange(o.optLong("start"), o.optLong("end"));
        } catch (Exception ignored) {
        }
    }

    public int getTaskId() {
        return taskId;
    }

    public DateRange getDateRange() {
        return dateRange;
    }
}

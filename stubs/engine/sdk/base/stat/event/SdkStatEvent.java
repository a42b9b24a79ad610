// Stand-in for the bigo SDK's engine statistics event (vendor SDK internals, not served): an engine
// report whose values can be filled through its params map or addParam.
package engine.sdk.base.stat.event;

import java.util.Map;

import kit.av.core.stat.event.SdkEvent;

public class SdkStatEvent extends SdkEvent {
    public SdkStatEvent(int eventCode) {
        super(eventCode);
    }

    public Map<String, Object> getParams() {
        return values;
    }

    public SdkStatEvent addParam(String key, Object value) {
        values.put(key, value);
        return this;
    }
}

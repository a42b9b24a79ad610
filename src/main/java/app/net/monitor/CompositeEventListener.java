/*
 * Fans OkHttp call events out to a tree of listeners. Each override first calls the base
 * EventListener method, then forwards the same arguments to every child in the order the children
 * were added, and each child forwards in turn to its own children. A single tag string is shared
 * down the tree: setting it on a node rewrites it on every descendant, and addChild copies the
 * parent's current tag onto the new child. The tree must not contain cycles, because tag
 * propagation and event forwarding both recurse into children with no visited check.
 */
package app.net.monitor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class CompositeEventListener extends EventListener {
    /**
     * Nothing in this class reads the tag; it is only stored and pushed to descendants, and it
     * stays null until setTag or addChild sets it.
     */
    public String tag;

    /**
     * Public and mutable: children appended here directly skip addChild's null and duplicate
     * checks and do not receive the tag. Changing the list while an event is being forwarded can
     * make the for-each loops throw ConcurrentModificationException.
     */
    public List<CompositeEventListener> children = new ArrayList<>();

    /**
     * Recurses through the whole subtree, so the cost grows with the number of descendants.
     */
    public void setTag(String tag) {
        this.tag = tag;
        for (CompositeEventListener child : children) {
            child.setTag(tag);
        }
    }

    public void addChild(CompositeEventListener child) {
        // Null is ignored so that the event loops never meet a null child.
        if (child == null) return;
        // contains compares with equals, so a listener added twice still gets each event only once
        // from this node.
        if (children.contains(child)) return;
        children.add(child);

        // The tag is copied after insertion, so a subtree added later takes on the parent's tag
        // and loses its own, even when the parent's tag is null.
        child.setTag(tag);
    }

    @Override
    public void callEnd(Call call) {
        // The base call comes first and the children follow; every override below uses this same
        // order.
        super.callEnd(call);
        for (EventListener child : children) {
            child.callEnd(call);
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        for (EventListener child : children) {
            child.callFailed(call, ioe);
        }
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        for (EventListener child : children) {
            child.callStart(call);
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        for (EventListener child : children) {
            child.connectEnd(call, inetSocketAddress, proxy, protocol);
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        for (EventListener child : children) {
            child.connectStart(call, inetSocketAddress, proxy);
        }
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        for (EventListener child : children) {
            child.dnsEnd(call, domainName, inetAddressList);
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        for (EventListener child : children) {
            child.dnsStart(call, domainName);
        }
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        for (EventListener child : children) {
            child.requestBodyEnd(call, byteCount);
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        for (EventListener child : children) {
            child.requestBodyStart(call);
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        for (EventListener child : children) {
            child.requestHeadersEnd(call, request);
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        for (EventListener child : children) {
            child.requestHeadersStart(call);
        }
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        for (EventListener child : children) {
            child.responseBodyEnd(call, byteCount);
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        for (EventListener child : children) {
            child.responseBodyStart(call);
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        for (EventListener child : children) {
            child.responseHeadersEnd(call, response);
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        for (EventListener child : children) {
            child.responseHeadersStart(call);
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        for (EventListener child : children) {
            child.secureConnectEnd(call, handshake);
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        for (EventListener child : children) {
            child.secureConnectStart(call);
        }
    }
}

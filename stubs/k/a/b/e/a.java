// Stand-in for the bigo SDK's marshallable protocol item (vendor SDK internals, minified name; not served).
package k.a.b.e;

import java.nio.ByteBuffer;

import sg.bigo.opensdk.proto.InvalidProtocolData;

public interface a {
    ByteBuffer marshall(ByteBuffer out);

    int size();

    void unmarshall(ByteBuffer in) throws InvalidProtocolData;
}

/*
 * Collects candidate overlap pairs for a broad phase whose proxy tree sits behind ProxyAccess.
 * createProxy and moveProxy queue the ids of moved proxies. updatePairs then queries the tree
 * around each queued proxy, and the tree reports hits through addPair while currentProxy names the
 * proxy being queried. Pairs are put in lower/upper order, sorted, deduplicated and handed to the
 * consumer as user-data pairs, after which both counts are reset. Neither buffer ever shrinks:
 * capacity only grows.
 */
package app.physics.pairs;

import java.util.Arrays;

import broadphase.PairConsumer;
import broadphase.PairSink;

import org.jbox2d.collision.AABB;
import org.jbox2d.common.Vec2;

public class PairManager implements PairSink {
    private final ProxyAccess proxyAccess;
    private int proxyCount = 0;

    // Buffer for pair candidates
    private int pairCapacity = 16;
    private int pairCount = 0;
    /**
     * Entries are preallocated and reused, and addPair overwrites their fields rather than
     * allocating a new entry for each pair.
     */
    private PairEntry[] pairBuffer = new PairEntry[pairCapacity];

    // Buffer for move events
    private int moveCapacity = 16;
    private int moveCount = 0;
    private int[] moveBuffer = new int[moveCapacity];

    private int currentProxy;

    public PairManager(ProxyAccess proxyAccess) {
        for (int i = 0; i < pairCapacity; i++) {
            pairBuffer[i] = new PairEntry();
        }

        this.proxyAccess = proxyAccess;
        // -1 marks "no proxy"
        currentProxy = -1;
    }

    @Override
    public final boolean addPair(int proxyId) {
        // A proxy finds itself in its own query; that hit is dropped, yet true is still returned.
        if (proxyId == currentProxy) {
            return true;
        }

        if (pairCount == pairCapacity) {
            // Expand buffer
            PairEntry[] oldBuf = pairBuffer;
            pairCapacity *= 2;
            pairBuffer = new PairEntry[pairCapacity];
            System.arraycopy(oldBuf, 0, pairBuffer, 0, oldBuf.length);

            // After doubling, for example from 16 to 32, slots 16 to 31 still hold null, because
            // only the old references were copied, so they need fresh entries.
            for (int i = oldBuf.length; i < pairCapacity; i++) {
                pairBuffer[i] = new PairEntry();
            }
        }

        // Ordering the ids makes a pair identical whichever side found it: querying 7 and hitting
        // 3, or querying 3 and hitting 7, both store lower 3 and upper 7.
        if (proxyId < currentProxy) {
            pairBuffer[pairCount].lower = proxyId;
            pairBuffer[pairCount].upper = currentProxy;
        } else {
            pairBuffer[pairCount].lower = currentProxy;
            pairBuffer[pairCount].upper = proxyId;
        }

        ++pairCount;

        return true;
    }

    protected final void bufferMove(int proxyId) {
        if (moveCount == moveCapacity) {
            // Expand buffer
            int[] oldBuf = moveBuffer;
            moveCapacity *= 2;
            moveBuffer = new int[moveCapacity];
            System.arraycopy(oldBuf, 0, moveBuffer, 0, oldBuf.length);
        }

        moveBuffer[moveCount] = proxyId;
        ++moveCount;
    }

    public final int createProxy(AABB aabb, Object userData) {
        int proxyId = proxyAccess.createProxy(aabb, userData);
        ++proxyCount;
        bufferMove(proxyId);
        return proxyId;
    }

    public Object getUserData(int proxyId) {
        return proxyAccess.getUserData(proxyId);
    }

    public final void moveProxy(int proxyId, AABB aabb, Vec2 displacement) {
        // Only moves that testMove reports as true are queued for the next updatePairs.
        boolean buffer = proxyAccess.testMove(proxyId, aabb, displacement);
        if (buffer) {
            bufferMove(proxyId);
        }
    }

    public boolean testOverlap(int proxyIdA, int proxyIdB) {
        AABB aabbA = proxyAccess.getFatAabb(proxyIdA);
        AABB aabbB = proxyAccess.getFatAabb(proxyIdB);
        Vec2 e1 = aabbB.lowerBound;
        Vec2 e2 = aabbA.upperBound;
        // The boxes are separated when B starts beyond A's end on either axis. A difference of
        // exactly 0, meaning touching edges, still counts as overlap.
        if ((e1.x - e2.x) > 0.0f || (e1.y - e2.y) > 0.0f) {
            return false;
        }

        e1 = aabbA.lowerBound;
        e2 = aabbB.upperBound;
        return !((e1.x - e2.x) > 0.0f || (e1.y - e2.y) > 0.0f);

    }

    public final void updatePairs(PairConsumer callback) {
        // Reset pair buffer
        pairCount = 0;

        // Perform tree queries for all moving proxies.
        for (int i = 0; i < moveCount; ++i) {
            int queryProxyId = moveBuffer[i];
            currentProxy = queryProxyId;
            // Entries of -1 are skipped without a query.
            if (queryProxyId == -1) {
                continue;
            }

            AABB fatAABB = proxyAccess.getFatAabb(queryProxyId);
            // Hits that the tree reports through this object's addPair are paired with
            // currentProxy, so currentProxy has to be set before this call.
            proxyAccess.queryPairs(this, fatAABB);
        }

        // Reset move buffer
        moveCount = 0;

        // Sort the pair buffer to expose duplicates.
        Arrays.sort(pairBuffer, 0, pairCount);

        // Send the pair buffer
        for (int i = 0; i < pairCount; ) {
            PairEntry primaryPair = pairBuffer[i];

            Object userDataA = proxyAccess.getUserData(primaryPair.lower);
            Object userDataB = proxyAccess.getUserData(primaryPair.upper);

            // When both proxies of a pair moved, the pair was recorded twice. Sorting puts the
            // equal lower/upper entries side by side, so the consumer still receives it only once.
            callback.accept(userDataA, userDataB);
            ++i;

            // Skip any duplicate pairs.
            while (i < pairCount) {
                PairEntry pair = pairBuffer[i];
                if (pair.lower != primaryPair.lower || pair.upper != primaryPair.upper) {
                    break;
                }
                ++i;
            }
        }
    }
}

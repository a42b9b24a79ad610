package app.physics.pairs;

import org.jbox2d.collision.AABB;
import org.jbox2d.common.Vec2;

import broadphase.PairSink;

/**
 * The proxy tree that PairManager drives: it creates proxies, tests moves, looks up fat boxes and
 * user data, and runs region queries that report hits to a PairSink.
 */
public interface ProxyAccess {
    boolean testMove(int proxyId, AABB aabb, Vec2 displacement);

    int createProxy(AABB aabb, Object userData);

    Object getUserData(int proxyId);

    void queryPairs(PairSink sink, AABB aabb);

    AABB getFatAabb(int proxyId);
}

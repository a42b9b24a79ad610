/*
 * Builds a random curve from the bottom of an area upward. The start x lies in roughly the middle
 * half of the width, and each higher point is jittered left or right of it. The points are joined
 * into a cubic Bézier path whose roundness is set by factor.
 */
package com.pelridor.selnerex.utils;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.Random;

public final class CurvePathGenerator {

    public static class PathPoint {// 路径点

        public float x;

        public float y;

        public float tangentX = 0;

        public float tangentY = 0;

        public PathPoint(float x, float y) {
            super();
            this.x = x;
            this.y = y;
        }
    }

    public static Path createRandomPath(int width, int height) {
        return generateCurvePoints(width, height, 10, 25, 0.3f);
    }

    /**
     * @param width     屏幕宽度
     * @param hegiht    屏幕高度
     * @param minPtSize 生成路径点的个数
     * @param vMoveDis  x轴正负最大偏移距离
     * @param factor    弧度
     */
    public static Path generateCurvePoints(int width, int hegiht, int minPtSize, int vMoveDis, float factor) {
        int widthMax = (int) (3 * width / 4.0f);
        int widthMin = (int) (width / 4.0f);
        Random r = new Random();
        ArrayList<PathPoint> points = new ArrayList<PathPoint>();
        // With width 400, widthMax is 300 and widthMin is 100, and nextInt(300) % 201 + 100 gives
        // x from 100 to 300. A width below 2 makes widthMax 0, and nextInt throws.
        PathPoint startP = new PathPoint(r.nextInt(widthMax) % (widthMax - widthMin + 1) + widthMin, hegiht);
        for (int i = minPtSize; i > 0; i--) {
            if (i == minPtSize) {
                points.add(startP);
                continue;
            }
            PathPoint p = new PathPoint(0f, 0f);
            if (r.nextInt(100) % 2 == 0) {
                // nextInt(vMoveDis) yields 0 to vMoveDis-1, so with the default 25 a point lies at
                // most 24 px either side of the start.
                p.x = startP.x + r.nextInt(vMoveDis);
            } else {
                p.x = startP.x - r.nextInt(vMoveDis);
            }
            // With height 1000 and 10 points, the later points sit at y 900, 800, and so on down
            // to 100; y 0 is never reached.
            p.y = (int) ((float) hegiht / minPtSize * i);
            points.add(p);
        }

        return toBezierPath(points, factor);
    }

    public static Path toBezierPath(ArrayList<PathPoint> points, float factor) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PathPoint p = points.get(i);
            if (i == 0) {
                // At least two points are needed. The ends use a one-sided difference and inner
                // points use the difference between their two neighbours.
                PathPoint next = points.get(i + 1);
                p.tangentX = (next.x - p.x) * factor;
                p.tangentY = (next.y - p.y) * factor;
            } else if (i == points.size() - 1) {
                PathPoint prev = points.get(i - 1);
                p.tangentX = (p.x - prev.x) * factor;
                p.tangentY = (p.y - prev.y) * factor;
            } else {
                PathPoint next = points.get(i + 1);
                PathPoint prev = points.get(i - 1);
                p.tangentX = (next.x - prev.x) * factor;
                p.tangentY = (next.y - prev.y) * factor;
            }

            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                PathPoint prev = points.get(i - 1);
                // Control points leave the previous point along its tangent and reach this point
                // against its own, so the joins are smooth.
                path.cubicTo(prev.x + prev.tangentX, prev.y + prev.tangentY, p.x - p.tangentX, p.y - p.tangentY, p.x,
                        p.y);
            }
        }
        return path;
    }
}

/*
 * Draw configuration: how many free draws exist, whether free drawing is on, the price, and the
 * list of offered draw type and count pairs.
 */
package com.pelridor.xchat_core.gift;

import java.util.List;

public class DrawCfg {

    /**
     * 免费抽奖总的次数
     */
    private int freeDrawTimes;
    /**
     * 是否开启免费抽奖
     */
    private int freeDrawEnable;

    /**
     * 关闭
     */
    public static int FREE_DRAW_DISABLE;
    /**
     * 开启
     */
    public static int FREE_DRAW_ENABLE = 1;

    /**
     * 价格
     */
    private int price;

    /**
     * 抽奖组合配置
     */
    private List<DrawConfList> drawConfList;

    /**
     * Null when no list was set; nothing here supplies an empty default.
     */
    public List<DrawConfList> getDrawConfList() {
        return drawConfList;
    }

    /**
     * Compare against FREE_DRAW_ENABLE, which is 1; FREE_DRAW_DISABLE has no initializer and so
     * holds the int default 0.
     */
    public int getFreeDrawEnable() {
        return freeDrawEnable;
    }

    /**
     * Nothing here counts down this total; it changes only through setFreeDrawTimes.
     */
    public int getFreeDrawTimes() {
        return freeDrawTimes;
    }

    public int getPrice() {
        return price;
    }

    public void setDrawConfList(List<DrawConfList> drawConfList) {
        this.drawConfList = drawConfList;
    }

    public void setFreeDrawEnable(int freeDrawEnable) {
        this.freeDrawEnable = freeDrawEnable;
    }

    public void setFreeDrawTimes(int freeDrawTimes) {
        this.freeDrawTimes = freeDrawTimes;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    @Override
    public String toString() {
        // Leaves price out of the logged text.
        return "DrawCfg{" +
                "freeDrawTimes=" + freeDrawTimes +
                ", freeDrawEnable=" + freeDrawEnable +
                ", drawConfList=" + drawConfList +
                '}';
    }

    /**
     * One entry of drawConfList, pairing a draw type with how many draws it makes.
     */
    public static class DrawConfList {
        /**
         * 抽奖的类型
         */
        private int drawType;

        /**
         * 抽奖的次数
         */
        private int drawCount;

        public int getDrawCount() {
            return drawCount;
        }

        public int getDrawType() {
            return drawType;
        }

        public void setDrawCount(int drawCount) {
            this.drawCount = drawCount;
        }

        public void setDrawType(int drawType) {
            this.drawType = drawType;
        }

        @Override
        public String toString() {
            return "DrawConfList{" +
                    "drawType=" + drawType +
                    ", drawCount=" + drawCount +
                    '}';
        }
    }
}

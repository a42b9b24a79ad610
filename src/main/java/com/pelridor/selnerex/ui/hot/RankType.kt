package com.pelridor.selnerex.ui.hot

// 0：游戏Roulette 1：宝石FortuneGems 2：游戏Yummy
// 3：游戏古埃及Tre 4：游戏希腊Olym
enum class RankType(val code: Int) {
    /**
     * Codes repeat across entries (0, 2 and 3), so a code alone does not identify one entry.
     */
    Charisma(3), //貌值
    LocalTyrant(2),// 富豪值
    Room(0),
    Recharge(11), //充值
    GameRoulette(0),
    FortuneGems(1),
    GameYummy(2),
    GameTreasureOfEgypt(3),
    GameOlympians(4),
    GameHide(-1),
    WeekStart(5),
    PK(6),
    CP(7)

}

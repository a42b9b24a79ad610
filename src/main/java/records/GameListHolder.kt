/*
 * Holds a game list in memory; it stays empty until a caller assigns one.
 */
package records

import com.pelridor.xchat_core.bean.GameV2ListResponseItem

class GameListHolder {
    var gameList : List<GameV2ListResponseItem> = emptyList()
}

/*
 * Binds parameters, steps through result rows, reads columns by index, and can be reset for reuse
 * before closing. getBoolean treats any nonzero long as true, so 2 gives true.
 */
package db.sqlite

interface SqliteStatement : AutoCloseable {

    fun isNull(index: Int): Boolean
    fun getText(index: Int): String
    fun getLong(index: Int): Long

    fun bindText(index: Int, value: String)
    fun bindLong(index: Int, value: Long)
    fun bindNull(index: Int)

    fun getColumnCount(): Int
    fun getColumnName(index: Int): String
    
    fun step(): Boolean
    fun reset()

    // 默认方法，基于 getLong 实现
    fun getBoolean(index: Int): Boolean = getLong(index) != 0L

    override fun close()
}

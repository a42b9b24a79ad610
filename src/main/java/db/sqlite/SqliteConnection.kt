/*
 * Prepares statements and is closed after use; inTransaction throws NotImplementedError unless it
 * is overridden.
 */
package db.sqlite

interface SqliteConnection : AutoCloseable {
    fun prepare(sql: String): SqliteStatement
    fun inTransaction(): Boolean{
        throw NotImplementedError("$this does not implement inTransaction().")
    }
    override fun close()
}

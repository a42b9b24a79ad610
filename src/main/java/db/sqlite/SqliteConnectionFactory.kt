/*
 * Opens a connection for a path; isReadOnly reports false unless it is overridden.
 */
package db.sqlite

interface SqliteConnectionFactory {
    fun open(path: String): SqliteConnection
    fun isReadOnly(): Boolean = false
}

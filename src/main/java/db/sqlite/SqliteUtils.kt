/*
 * execute steps a statement once and closes it. throwSqlError always throws; for example, code 7
 * with a null message gives "Error code: 7".
 */
package db.sqlite

import android.database.SQLException

fun SqliteConnection.execute(
    sql: String,
) {
    prepare(sql).use { it.step() }
}

fun throwSqlError(
    code: Int,
    message: String?,
): Nothing = buildString {
    append("Error code: ").append(code)
    if (message != null) {
        append(", message: ").append(message)
    }
}.let { throw SQLException(it) }

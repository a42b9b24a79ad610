/*
 * Keeps an in-memory SQLite table of photo files and answers MediaStore's queries, file opens and
 * inserts from it. addPhoto reads a picture's size and inserts a row through the resolver, which
 * reaches insert here. Both query forms, the older one and the Android 11 one with a Bundle of
 * arguments, build their SQL through one private query. openFile looks up a row's _data path and
 * opens that file for reading. Updates and deletes change nothing, and getType returns null.
 */
package com.pelridor.selnerex.launcher

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File

/**
 * The phone's media store (the "media" provider that MediaStore's addresses name): the photos on the phone, one
 * table of files with MediaStore's columns, which galleries query and read pictures from.
 */
class MediaStoreProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // In-memory database: the rows last only as long as this provider instance, and db is
        // unset until onCreate runs.
        db = SQLiteDatabase.create(null)
        // Columns carry MediaStore's names so that a gallery's projection and selection resolve;
        // duration and orientation default to 0 because addPhoto never sets them.
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT, media_type INTEGER," +
            " width INTEGER, height INTEGER, duration INTEGER DEFAULT 0, _size INTEGER, bucket_id INTEGER, bucket_display_name TEXT," +
            " date_added INTEGER, date_modified INTEGER, orientation INTEGER DEFAULT 0)")
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        query(projection, selection, selectionArgs, sortOrder, null)

    /** The query as MediaStore takes it on Android 11 and later: selection, sort order and limit in the arguments. */
    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor =
        query(projection, queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
            queryArgs?.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
            queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT))

    /**
     * A null projection selects every column; e.g. [_id,_data], "media_type=?", "date_added DESC",
     * "10" gives SELECT _id, _data FROM files WHERE (media_type=?) ORDER BY date_added DESC LIMIT
     * 10.
     */
    private fun query(projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?, limit: String?): Cursor =
        db.rawQuery("SELECT ${projection?.joinToString() ?: "*"} FROM files" + (selection?.let { " WHERE ($it)" } ?: "") +
            (sortOrder?.let { " ORDER BY $it" } ?: "") + (limit?.let { " LIMIT $it" } ?: ""), args)

    /**
     * The new row's id goes onto the end of the caller's address, e.g. id 5 gives …/files/5.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert("files", null, values))

    /**
     * The row id is read from the address's last segment, and the file opens read-only whatever
     * mode is asked for.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        db.rawQuery("SELECT _data FROM files WHERE _id = ?", arrayOf(ContentUris.parseId(uri).toString())).use {
            it.moveToFirst()
            ParcelFileDescriptor.open(File(it.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY)
        }

    override fun getType(uri: Uri): String? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

    companion object {
        /** Puts [file] into the media store as a photo (a JPEG or PNG) in the folder that holds it. */
        fun addPhoto(resolver: ContentResolver, file: File) {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.path, bounds)
            // Seconds, not milliseconds, as MediaStore's date columns hold.
            val now = System.currentTimeMillis() / 1000
            resolver.insert(MediaStore.Files.getContentUri("external"), ContentValues().apply {
                put("_data", file.path)
                put("_display_name", file.name)
                // The extension is compared ignoring case; any file that is not .png is labelled
                // JPEG.
                put("mime_type", if (file.extension.equals("png", true)) "image/png" else "image/jpeg")
                put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
                put("width", bounds.outWidth)
                put("height", bounds.outHeight)
                put("_size", file.length())
                // Files in the same folder share a bucket id because it is the hash of the
                // folder's path.
                put("bucket_id", file.parent.hashCode())
                put("bucket_display_name", file.parentFile?.name)
                put("date_added", now)
                put("date_modified", now)
            })
        }
    }
}

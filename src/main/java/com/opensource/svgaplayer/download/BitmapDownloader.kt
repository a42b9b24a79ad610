/*
 * Returns a bitmap for a URL at a requested size, checking the memory cache first, then the file
 * cache, then the network. File hits are copied into memory. Network results are saved as a PNG
 * file and also put in memory. While a URL is being fetched, other callers for it get null at once
 * instead of starting a second download.
 */
package com.opensource.svgaplayer.download

import android.graphics.Bitmap
import com.opensource.svgaplayer.cache.SVGABitmapCache
import com.opensource.svgaplayer.cache.SVGAFileCache
import java.io.FileOutputStream
import java.net.URL
import java.net.URLDecoder
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.withTimeout
import pa.Decoders
import pa.UrlDecoder
import ta.Logger

internal object BitmapDownloader {

    /**
     * Holds URLs with a download in flight, keyed by URL alone, so the same URL at another size
     * also gets null while one is pending.
     */
    private val pendingUrls = ConcurrentLinkedQueue<String>()

    /**
     * Any existing file for the key is overwritten. PNG is lossless, so the quality argument of
     * 100 has no effect.
     */
    private fun writeBitmapFile(key: String, bitmap : Bitmap){
        val bitmapFile = SVGAFileCache.buildCacheFile(key)
        if(!bitmapFile.exists()){
            bitmapFile.createNewFile()
        }
        FileOutputStream(bitmapFile).use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    /**
     * Returns null when no cache file exists, so the caller goes on to the network.
     */
    private fun loadBitmapFile(key: String, reqWidth : Int, reqHeight : Int) : Bitmap?{
        val bitmapFile = SVGAFileCache.buildCacheFile(key)
        if(!bitmapFile.exists()){
            return null
        }
        return Decoders.fileDecoder.decode(bitmapFile.toString(), reqWidth, reqHeight)
    }

    internal suspend fun downloadBitmap(
        url: String,
        reqWidth : Int,
        reqHeight : Int
    ): Bitmap? {
        val cacheKey = SVGABitmapCache.cacheKey(url, reqWidth, reqHeight)
        val cache = SVGABitmapCache.memoryCache().get(cacheKey)
        if (cache != null) {
            return cache
        }

        val fileBitmap = loadBitmapFile(cacheKey, reqWidth, reqHeight)
        if(fileBitmap != null){
            SVGABitmapCache.memoryCache().put(cacheKey, fileBitmap)
            return fileBitmap
        }

        // The contains check and the add run under one lock, so two callers cannot both pass the
        // check. The caller that loses returns null without waiting.
        if (!synchronized(pendingUrls) { !pendingUrls.contains(url) && pendingUrls.add(url) }) {
            return null
        }

        Logger.instance.log("BitmapDownloader", "downloadBitmap url = $url, reqWidth = $reqWidth, reqHeight = $reqHeight")
        val bitmap = try {
            // A timeout of 30000 ms throws TimeoutCancellationException, which is not caught here.
            // It reaches the caller after the finally block runs.
            withTimeout(30 * 1000) {
                val decoded = UrlDecoder.instance.decode(
                    try {
                        // The URL is decoded once; if decoding fails the raw string is used.
                        var u = url
                        try {
                            // Percent escapes are turned back into characters, for example "a%20b"
                            // becomes "a b".
                            u = URLDecoder.decode(url, "UTF-8")
                        }catch (e : Exception) {
                            e.printStackTrace()
                        }
                        URL(u)
                    }catch (e : Exception) {
                        e.printStackTrace()
                        // A string that URL rejects ends the block with null, so nothing is
                        // decoded or written.
                        return@withTimeout null
                    }, reqWidth, reqHeight
                )
                if(decoded != null){
                    writeBitmapFile(cacheKey, decoded)
                }
                decoded
            }
        } finally {
            // always release the url so a failed or timed-out download can be retried
            pendingUrls.remove(url)
        }
        Logger.instance.log("BitmapDownloader", "downloadBitmap bitmap = $bitmap")
        // Only non-null results are cached, so a failed download is tried again on the next call.
        if(bitmap != null){
            SVGABitmapCache.memoryCache().put(cacheKey, bitmap)
        }
        return bitmap
    }


}

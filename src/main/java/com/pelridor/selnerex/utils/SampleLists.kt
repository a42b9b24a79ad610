package com.pelridor.selnerex.utils

/**
 * Sample image and page addresses for the random and fake UI models used in previews and debug
 * builds. They are built on the server named by the `xchat.api.url` setting (this machine when unset).
 */
object SampleLists {

    private val baseUrl: String
        get() = System.getProperty("xchat.api.url", "http://localhost").trimEnd('/')

    class SampleList(private val paths: List<String>) {
        fun list(): List<String> = paths.map { "$baseUrl/$it" }
    }

    val sampleList = SampleList((1..10).map { "sample/image_$it.png" })

    private val avatarList = SampleList((1..10).map { "sample/avatar_$it.png" })

    private val pageList = SampleList((1..5).map { "sample/page_$it.html" })

    val avatarSampleList: List<String>
        get() = avatarList.list()

    fun items(): List<String> = sampleList.list()

    fun avatarUrls(): List<String> = avatarList.list()

    fun urls(): List<String> = pageList.list()
}

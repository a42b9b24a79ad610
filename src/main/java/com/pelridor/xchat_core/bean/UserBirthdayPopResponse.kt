/*
 * Describes the birthday gift payload that Gson maps from JSON: a background, a car, a headwear
 * and a medal, each a nested data class whose SerializedName keys match its property names. Each
 * nested type has its own fake() factory. The outer fake() calls the four factories in turn to
 * build a filled sample object without any JSON.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName
import fakedata.UrlSource

/**
 * 生日礼物数据
 */
data class UserBirthdayPopResponse(
        @SerializedName("birthdayBackground")
        val birthdayBackground: BirthdayBackground,
        @SerializedName("car")
        val car: Car,
        @SerializedName("headwear")
        val headwear: Headwear,
        @SerializedName("medal")
        val medal: Medal
) {
        companion object {
            /**
             * Builds each part with a separate factory call, so the clock-based ids and names of
             * the parts come from separate reads and may differ by a millisecond or coincide.
             */
            fun fake(): UserBirthdayPopResponse {
                return  UserBirthdayPopResponse(
                        BirthdayBackground.fake(),
                        Car.fake(),
                        Headwear.fake(),
                        Medal.fake()
                )

            }

        }

        /**
         * Unlike the other three parts this one carries no id, and its name is the only property
         * typed as nullable; fake() still always gives it a value.
         */
        data class BirthdayBackground(
                @SerializedName("name")
                val name: String?,
                @SerializedName("url")
                val url: String,
                @SerializedName("num")
                val num: Int
        ) {
             companion object {
                    fun fake(): BirthdayBackground {
                            // name is the current epoch milliseconds as decimal text. url is a
                            // random pick from UrlSource.urls, which must not be empty because
                            // random() throws on an empty collection. num is uniform over 1
                            // through 1000, both ends included.
                            return  BirthdayBackground(
                                    "" +System.currentTimeMillis(),
                                    UrlSource.urls.random(),
                                    (1..1000).random()
                            )
                    }

             }
        }

        data class Car(
                @SerializedName("id")
                val id: Long,
                @SerializedName("name")
                val name: String,
                @SerializedName("url")
                val url: String,
                @SerializedName("num")
                val num: Int
        ) {
                companion object {
                        fun fake(): Car {
                                // id and name come from two separate clock reads, so if the
                                // millisecond ticks between them the name's digits can be one
                                // above the id.
                                return  Car(
                                        System.currentTimeMillis(),
                                        "" +System.currentTimeMillis(),
                                        UrlSource.urls.random(),
                                         (1..1000).random()
                                )

                        }

                }
        }

        data class Headwear(
                @SerializedName("id")
                val id: Long,
                @SerializedName("name")
                val name: String,
                @SerializedName("url")
                val url: String,
                @SerializedName("num")
                val num: Int
        ) {
                companion object {
                        fun fake():  Headwear {
                                // Same recipe as Car.fake(): a millisecond id, the clock as text
                                // for name, a random UrlSource URL and a num from 1 to 1000.
                                return  Headwear(
                                        System.currentTimeMillis(),
                                        "" +System.currentTimeMillis(),
                                        UrlSource.urls.random(),
                                      (1..1000).random()
                                )
                        }

                }
        }

        data class Medal(
                @SerializedName("id")
                val id: Long,
                @SerializedName("name")
                val name: String,
                @SerializedName("url")
                val url: String,
                @SerializedName("num")
                val num: Int
        ) {
                companion object {
                        fun fake():  Medal {
                                // Same recipe again, with the same non-empty requirement on
                                // UrlSource.urls and the same 1 to 1000 range for num.
                                return  Medal(
                                        System.currentTimeMillis(),
                                        "" +System.currentTimeMillis(),
                                        UrlSource.urls.random(),
                                        (1..1000).random()
                                )

                        }

                }
        }
}

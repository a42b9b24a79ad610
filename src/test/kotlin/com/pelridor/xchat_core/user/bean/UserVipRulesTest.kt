/*
 * Builds UserInfo objects with two grade fields and checks the derived grade, three VIP rights,
 * the ban state from behaviorCountdown and the shortened nick.
 */
package com.pelridor.xchat_core.user.bean

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What a user's VIP grade and ban allow: being kicked from a room, the incognito settings, editing the profile. */
@RunWith(RobolectricTestRunner::class)
class UserVipRulesTest {

    private fun user(vipGrade: Int, vipGradeV2: Int) = UserInfo().apply {
        this.vipGrade = vipGrade
        this.vipGradeV2 = vipGradeV2
    }

    private fun rights(user: UserInfo) =
        listOf(user.isAllowKickOutRoom, user.isHasIncognitoRankingPermission, user.isHasIncognitoEnterPartyRoomPermission)

    @Test
    fun theHigherOfTheTwoGradesGrantsTheRights() {
        // The derived grade is the larger of the two fields, whichever holds it.
        assertEquals(6, user(3, 6).realVipGrade)
        assertEquals(6, user(6, 3).realVipGrade)
        // kick-proof from grade 5, incognito in rankings from 7, incognito room entry from 8
        assertEquals(listOf(true, false, false), rights(user(4, 0)))
        assertEquals(listOf(false, false, false), rights(user(0, 5)))
        assertEquals(listOf(false, true, false), rights(user(7, 2)))
        // Grade 8 from vipGradeV2 alone grants both incognito rights.
        assertEquals(listOf(false, true, true), rights(user(1, 8)))
    }

    @Test
    fun aBanLastsWhileItsCountdownRunsAndLongNicksAreCut() {
        val user = UserInfo()
        assertEquals(false, user.isBanned)
        // Read as milliseconds, 5,400,000 is 1.5 hours; the text shows "1", so the fraction is
        // dropped.
        user.behaviorCountdown = 5_400_000
        assertEquals(true, user.isBanned)
        assertEquals("1", user.behaviorCountdownInHour)

        user.nick = "Annabella"
        // Nine characters are cut to the first eight plus "..."; eight are kept whole.
        assertEquals("Annabell...", user.ellipsizeNick)
        user.nick = "Annabell"
        assertEquals("Annabell", user.ellipsizeNick)
    }
}

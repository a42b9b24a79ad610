package grade

/** Formats a VIP grade as the short tag shown on shop and background items. */
object GradeFormatter {
    @JvmStatic
    fun format(grade: Int): String = "VIP$grade"
}

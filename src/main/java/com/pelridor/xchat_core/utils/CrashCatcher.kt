/*
 * Declares an empty class with no members, state or behavior.
 */
package com.pelridor.xchat_core.utils

class CrashCatcher

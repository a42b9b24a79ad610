/*
 * Declares an abstract Application subclass that adds no members of its own.
 */
package com.qualerix.library_base

import android.app.Application

abstract class BaseApplication : Application()

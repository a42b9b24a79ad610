/*
 * Declares an empty subclass of CompatBase that adds no members of its own.
 */
package app.stub

import app.compat.CompatBase

class BaseStubB : CompatBase()

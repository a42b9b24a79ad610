/*
 * Formats one map entry as its key, a colon and its value, for joined stage text.
 */
package com.lanvovo.domain.netdiagnostics

private data object Stage4EntryFormatter : (Map.Entry<String, String>) -> CharSequence {
  override fun invoke(entry: Map.Entry<String, String>): CharSequence {
    return "${entry.key}: ${entry.value}"
  }
}

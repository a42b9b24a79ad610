/*
 * Holds one shared composable lambda that renders a fixed greeting text.
 */
package app.aboutme.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AboutMeComposableSingletons {
  val helloComposableLambda: @Composable () -> Unit = {
    Text("Hello Compose")
  }
}

/*
 * Shows an about-me screen by inflating a view-binding layout and filling its ComposeView with a
 * Compose surface that greets "Android". Callers build the launch intent through the companion's
 * createIntent instead of naming the class.
 */
package com.pelridor.selnerex.ui.aboutme

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.tooling.preview.Preview
import app.databinding.AboutMeActivityBinding

class AboutMeActivity : AppCompatActivity() {

    private lateinit var binding : AboutMeActivityBinding

    @Composable
    fun PlantDetailDescription() {
        Surface {
            Hello(name = "Android")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before its composeView can be configured, and
        // setContentView follows once the content is set.
        binding = AboutMeActivityBinding.inflate(LayoutInflater.from(this))
        binding.composeView.apply {
            // Dispose the Composition when the view tree's lifecycle is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PlantDetailDescription()
            }
        }
        setContentView(binding.root)
    }

    companion object {
        /**
         * The intent carries no extras, so the screen needs no input to start.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context,AboutMeActivity::class.java)
        }
    }
}

/**
 * Top-level so the preview tooling can render it, and AboutMeActivity reuses it inside
 * PlantDetailDescription.
 */
@Preview
@Composable
fun Hello(name: String, modifier: Modifier = Modifier) {
    Text(
        text = "Hello $name!",
        modifier = modifier
    )
}

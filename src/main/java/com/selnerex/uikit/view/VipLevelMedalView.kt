/*
 * Empty image view subclass; its protected constructor takes only a context.
 */
package com.selnerex.uikit.view

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

class VipLevelMedalView protected constructor(context: Context) : AppCompatImageView(context)

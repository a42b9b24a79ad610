/*
 * Shows a debug screen whose Compose view holds a scrolling list of 21 generated users, and
 * tapping a row shows a short toast with that user's name. onCreateView inflates the binding and
 * sets composeLite as the content. composeLite builds the user list once and passes each entry to
 * composeListItem, which draws a row with a fixed avatar, the name and the description.
 */
package com.pelridor.selnerex.ui.debug.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.mooveit.library.Fakeit
import com.pelridor.selnerex.R
import com.pelridor.xchat_framework.util.util.ToastUtils2 as ToastUtils
import app.databinding.ComposeItemListBinding
import app.loginhelper.ImageUIModel

/**
 * A fragment representing a list of Items.
 */
class ComposeItemListFragment : Fragment() {

    private var columnCount = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // When arguments exist but lack this key, getInt returns 0, replacing the default of
            // 1.
            columnCount = it.getInt("column-count")
        }
    }

    /**
     * Set only in onCreateView, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _bindng: ComposeItemListBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _bindng = ComposeItemListBinding.inflate(inflater, container, false)
        val view = _bindng.root
        // The lambda runs on composition, not here, so the list is built once the view is
        // attached.
        _bindng.composeView.setContent {
            composeLite()
        }
        return view
    }

    @Composable
    fun composeLite() {
        // remember keeps the same generated names across recompositions. A recreated view starts a
        // new composition and so gets a fresh list.
        val userList = remember {
            User.sampleUsers()
        }
        val clicked = remember {
            mutableStateOf(false)
        }
        LazyColumn {
            // 增加item
            items(userList.size) {
                // items passes indices 0 to size - 1, so it stays inside the list's bounds.
                composeListItem(user = userList[it])
            }
        }
    }

    //列表项定义
    @Composable
    fun composeListItem(user: User) {
        // The order of modifiers matters here: clickable comes before padding, so the 16dp padding
        // area also takes taps and shows the ripple.
        Row(// ↓ modifier 属性支持链式调用
            modifier = Modifier
                .fillMaxWidth()
                .clickable { ToastUtils.showShort(user.name) }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_no_avatar),
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
            )
            // weight(1f) gives the text column all the width left after the 48dp image and the
            // 16dp start padding.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1f)
            ) {
                // Only the font size is taken from the theme's typography. Other attributes such
                // as font weight stay at their defaults.
                Text(
                    text = user.name,
                    style = TextStyle(fontSize = MaterialTheme.typography.headlineSmall.fontSize)
                )
                Text(
                    text = user.description,
                    style = TextStyle(fontSize = MaterialTheme.typography.bodyMedium.fontSize)
                )
            }
        }
    }

    /**
     * The private fields are not read by the rows, but as constructor properties they still take
     * part in the generated equals, hashCode and toString.
     */
    data class User(
        val name: String,
        val description: String,
        private val avatarResId: Int,
        private val imageUIModel: ImageUIModel
    ) {
        companion object {
            fun sampleUsers(): List<User> =
                (0..20).map {
                    User(
                        Fakeit.name().name(),
                        Fakeit.name().d(),
                        R.drawable.ic_no_avatar,
                        ImageUIModel.defaultBanner()
                    )
                }
        }
    }

    companion object
}

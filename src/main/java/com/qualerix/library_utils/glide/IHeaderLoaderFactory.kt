/*
 * Declares a Glide factory contract that builds GlideUrl-to-InputStream loaders from the
 * registry's MultiModelLoaderFactory and releases them in teardown().
 */
package com.qualerix.library_utils.glide

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

import java.io.InputStream

interface IHeaderLoaderFactory : ModelLoaderFactory<GlideUrl, InputStream> {

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream>

    override fun teardown()
}

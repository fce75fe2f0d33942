/*
 * Turns off Glide's lookup of modules declared in the manifest, so only annotated modules
 * configure Glide.
 */
package com.selroria.client.util;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/** Makes Glide's generated GlideApp in this package. */
@GlideModule
public final class MallGlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}

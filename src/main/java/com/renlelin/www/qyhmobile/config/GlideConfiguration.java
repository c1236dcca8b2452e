/*
 * Glide module that sets the disk cache and replaces the loader for GlideUrl to InputStream.
 * applyOptions places the cache using GlideCatchConfig's folder name and size. registerComponents
 * installs a factory whose loader passes every requested URL through
 * RetrofitCreateHelper.serverUrl and downloads the result with HttpUrlFetcher. Any image fetched
 * through this loader therefore uses the rewritten address, not the one the caller gave.
 */
package com.renlelin.www.qyhmobile.config;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.module.GlideModule;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;

import java.io.InputStream;

/**
 * Glide配置(在AndroidManifest中注册): 图片磁盘缓存按GlideCatchConfig; 图片地址按服务器设置改写.
 */
public class GlideConfiguration implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The cache goes under the app's internal cache directory, capped at the configured size.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, GlideCatchConfig.GLIDE_CARCH_DIR,
                GlideCatchConfig.GLIDE_CATCH_SIZE));
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        glide.register(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
                        // Builds a new fetcher for each request. Width and height are ignored
                        // because the download does not depend on the target size.
                        return new HttpUrlFetcher(new GlideUrl(RetrofitCreateHelper.serverUrl(model.toStringUrl())));
                    }
                };
            }

            // The factory holds no resources, so teardown has nothing to release.
            @Override
            public void teardown() {
            }
        });
    }
}

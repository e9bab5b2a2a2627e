package com.norlemex.classroom.utilities;

import android.content.Context;
import android.net.Uri;

import com.b.a.e_2;

import java.io.File;

/**
 * Follows the same pattern as ImageRequestOptions: named methods call the base and cast, and base
 * overrides forward to the named methods.
 */
public class ImageRequestBuilder<TranscodeType> extends com.b.a.k<TranscodeType> implements Cloneable {

    /**
     * Package-private. ImageRequestManager.asResourceType creates these builders.
     */
    ImageRequestBuilder(e_2 glide, com.b.a.l requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public Object clone() {
        return cloneBuilder();
    }


    public ImageRequestBuilder<TranscodeType> load(String string) {
        return (ImageRequestBuilder<TranscodeType>) super.a(string);
    }

    public ImageRequestBuilder<TranscodeType> addListener(com.b.a.g.d<TranscodeType> d) {
        return (ImageRequestBuilder<TranscodeType>) super.a(d);
    }

    public ImageRequestBuilder<TranscodeType> load(Uri uri) {
        return (ImageRequestBuilder<TranscodeType>) super.a(uri);
    }


    public ImageRequestBuilder<TranscodeType> load(File file) {
        return (ImageRequestBuilder<TranscodeType>) super.a(file);
    }

    public ImageRequestBuilder<TranscodeType> load(Object object) {
        return (ImageRequestBuilder<TranscodeType>) super.a(object);
    }

    public ImageRequestBuilder<TranscodeType> apply(com.b.a.g.e requestOptions) {
        return (ImageRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    public ImageRequestBuilder<TranscodeType> listener(com.b.a.g.d<TranscodeType> requestListener) {
        return (ImageRequestBuilder<TranscodeType>) super.b(requestListener);
    }


    /**
     * This must call super.b(). The override b() would recurse back into cloneBuilder.
     */
    public ImageRequestBuilder<TranscodeType> cloneBuilder() {
        return (ImageRequestBuilder<TranscodeType>) super.b();
    }


    /**
     * Uses the current options if they are already ImageRequestOptions, otherwise copies b into a
     * new one so the typed setter exists. Assigning back to b keeps the change even if the setter
     * returns a copy.
     */
    public ImageRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean onlyFromCache) {
        b = (a() instanceof ImageRequestOptions ? (ImageRequestOptions) a() : new ImageRequestOptions().apply(b))
                .setOnlyRetrieveFromCache(onlyFromCache);
        return this;
    }

    /**
     * Same options conversion as onlyRetrieveFromCache.
     */
    public ImageRequestBuilder<TranscodeType> placeholderId(int placeholderId) {
        b =((a() instanceof ImageRequestOptions ? (ImageRequestOptions) a() : new ImageRequestOptions().apply(b))
                .setPlaceholderId(placeholderId));
        return this;
    }

    /**
     * Same options conversion as onlyRetrieveFromCache.
     */
    public ImageRequestBuilder<TranscodeType> errorId(int errorId) {
        b =(a() instanceof ImageRequestOptions ? (ImageRequestOptions) a() : new ImageRequestOptions().apply(b))
                .setErrorId(errorId);
        return this;
    }


    /**
     * Same options conversion as onlyRetrieveFromCache.
     */
    public ImageRequestBuilder<TranscodeType> diskCacheStrategy(com.b.a.c.b.i diskCacheStrategy) {
        b = (a() instanceof ImageRequestOptions ? (ImageRequestOptions) a() : new ImageRequestOptions().apply(b))
                .setDiskCacheStrategy(diskCacheStrategy);
        return this;
    }

    /**
     * Same options conversion as onlyRetrieveFromCache.
     */
    public ImageRequestBuilder<TranscodeType> overrideSize(int w, int h) {
        b = (a() instanceof ImageRequestOptions ? (ImageRequestOptions) a() : new ImageRequestOptions().apply(b))
                .setOverrideSize(w, h);
        return this;
    }

    /**
     * Same options conversion as onlyRetrieveFromCache.
     */
    public ImageRequestBuilder<TranscodeType> fitCenter() {
        b = (a() instanceof ImageRequestOptions ? (ImageRequestOptions) a() : new ImageRequestOptions().apply(b))
                .fitCenter();
        return this;
    }

    @Override
    public com.b.a.k a(Uri uri) {
        return load(uri);
    }

    @Override
    public com.b.a.k a(com.b.a.g.d requestListener) {
        return addListener(requestListener);
    }

    @Override
    public com.b.a.k a(com.b.a.g.e requestOptions) {
        return apply(requestOptions);
    }

    @Override
    public com.b.a.k a(File file) {
        return load(file);
    }

    @Override
    public com.b.a.k a(Object object) {
        return load(object);
    }

    @Override
    public com.b.a.k a(String string) {
        return load(string);
    }

    @Override
    public com.b.a.k b() {
        return cloneBuilder();
    }

    @Override
    public com.b.a.k b(com.b.a.g.d requestListener) {
        return listener(requestListener);
    }


}

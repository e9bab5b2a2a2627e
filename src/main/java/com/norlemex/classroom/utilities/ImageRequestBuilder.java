/*
 * Glide request builder whose chained methods keep the ImageRequestBuilder type. Each one calls
 * the matching RequestBuilder method and casts the result back, so callers of ImageRequestManager
 * can chain load, option and listener calls without losing it. Instances come from
 * ImageRequestManager.asResourceType, and copies come from clone through cloneBuilder. A cast
 * throws ClassCastException if the base method hands back some other builder type.
 */
package com.norlemex.classroom.utilities;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * Follows the same pattern as ImageRequestOptions: named methods call the base and cast.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private; in this code only ImageRequestManager.asResourceType creates builders,
     * passing its own glide and context.
     */
    ImageRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Narrows the return type only; cloneBuilder does the copying through the base clone.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return cloneBuilder();
    }


    public ImageRequestBuilder<TranscodeType> load(String string) {
        return (ImageRequestBuilder<TranscodeType>) super.load(string);
    }

    /**
     * In Glide, addListener adds to the listeners already set, while listener below replaces them
     * with the one given.
     */
    public ImageRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        return (ImageRequestBuilder<TranscodeType>) super.addListener(listener);
    }

    public ImageRequestBuilder<TranscodeType> load(Uri uri) {
        return (ImageRequestBuilder<TranscodeType>) super.load(uri);
    }


    public ImageRequestBuilder<TranscodeType> load(File file) {
        return (ImageRequestBuilder<TranscodeType>) super.load(file);
    }

    /**
     * Catch-all model overload; overloads are chosen at compile time, so a String, Uri or File
     * argument reaches its own overload instead.
     */
    public ImageRequestBuilder<TranscodeType> load(Object object) {
        return (ImageRequestBuilder<TranscodeType>) super.load(object);
    }

    public ImageRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        return (ImageRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    public ImageRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        return (ImageRequestBuilder<TranscodeType>) super.listener(requestListener);
    }


    /**
     * This must call super.clone(). The override clone() would recurse back into cloneBuilder.
     */
    public ImageRequestBuilder<TranscodeType> cloneBuilder() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }


    /**
     * The builder holds its own options, so each setter below applies to this request and
     * returns it.
     */
    public ImageRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean onlyFromCache) {
        return (ImageRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(onlyFromCache);
    }

    /**
     * Renamed wrappers: placeholderId shows the given drawable resource while loading, and errorId
     * shows its resource when the load fails.
     */
    public ImageRequestBuilder<TranscodeType> placeholderId(int placeholderId) {
        return (ImageRequestBuilder<TranscodeType>) super.placeholder(placeholderId);
    }

    public ImageRequestBuilder<TranscodeType> errorId(int errorId) {
        return (ImageRequestBuilder<TranscodeType>) super.error(errorId);
    }

    public ImageRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (ImageRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    /**
     * Asks Glide to load at w by h pixels instead of the target view's size.
     */
    public ImageRequestBuilder<TranscodeType> overrideSize(int w, int h) {
        return (ImageRequestBuilder<TranscodeType>) super.override(w, h);
    }

    public ImageRequestBuilder<TranscodeType> fitCenter() {
        return (ImageRequestBuilder<TranscodeType>) super.fitCenter();
    }

}

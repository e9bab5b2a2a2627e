/*
 * RequestOptions subclass whose option setters return ImageRequestOptions, so chains keep this
 * type. Each named method calls the matching RequestOptions method on super and casts the result.
 * Each overridden base method, such as placeholder or override, forwards to its named method.
 * Because the named methods always go to super, a base-named call made on this class runs the base
 * code once instead of bouncing between the two. ImageRequestManager.setRequestOptions turns plain
 * options into this type through apply.
 */
package com.norlemex.classroom.utilities;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class ImageRequestOptions extends RequestOptions implements Cloneable {

    /**
     * This must call super.clone(). Calling the override clone() would loop back into cloneOptions without
     * end. Every named method here relies on the same rule.
     */
    public final ImageRequestOptions cloneOptions() {
        // Throws ClassCastException if super.clone() does not return an ImageRequestOptions. The other
        // casts in this class follow the same rule.
        return (ImageRequestOptions) super.clone();
    }

    public final ImageRequestOptions centerCrop() {
        return (ImageRequestOptions) super.centerCrop();
    }

    public final ImageRequestOptions fitCenter() {

        return (ImageRequestOptions) super.fitCenter();
    }

    public final ImageRequestOptions circleCrop() {

        return (ImageRequestOptions) super.circleCrop();
    }

    /**
     * The optional forms, unlike the three above, are skipped by Glide for resource types that
     * have no matching transformation rather than treated as required.
     */
    public final ImageRequestOptions optionalCenterCrop() {
        return (ImageRequestOptions) super.optionalCenterCrop();
    }

    public final ImageRequestOptions optionalFitCenter() {

        return (ImageRequestOptions) super.optionalFitCenter();
    }

    public final ImageRequestOptions optionalCircleCrop() {

        return (ImageRequestOptions) super.optionalCircleCrop();
    }

    /**
     * Glide's base sizeMultiplier throws IllegalArgumentException for values outside 0 to 1; 0.5
     * loads at half the target size in each dimension.
     */
    public final ImageRequestOptions setSizeMultiplier(float sizeMultiplier) {
        return (ImageRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }


    public final ImageRequestOptions setOverrideSize(int width, int height) {
        return (ImageRequestOptions) super.override(width, height);
    }

    public final ImageRequestOptions setDownsample(DownsampleStrategy downsampleStrategy) {
        return (ImageRequestOptions) super.downsample(downsampleStrategy);
    }

    /**
     * The type parameter ties value to the option's type at compile time; the raw override set
     * below forwards here unchecked.
     */
    public final <T> ImageRequestOptions setOption(Option<T> option, T value) {
        return (ImageRequestOptions) super.set(option, value);
    }

    public final ImageRequestOptions setTransform(Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.transform(transformation);
    }

    /**
     * Copies onto this object every option explicitly set on requestOptions, leaving the rest as
     * they were.
     */
    public final ImageRequestOptions apply(BaseRequestOptions<?> requestOptions) {
        return (ImageRequestOptions) super.apply(requestOptions);
    }

    /**
     * Sets the request Priority through super.priority.
     */
    public final ImageRequestOptions setCacheStrategy(Priority strategy) {
        return (ImageRequestOptions) super.priority(strategy);
    }

    public final ImageRequestOptions setPlaceholderId(int resourceId) {
        return (ImageRequestOptions) super.placeholder(resourceId);
    }

    public final ImageRequestOptions setErrorId(int resourceId) {
        return (ImageRequestOptions) super.error(resourceId);
    }

    public final ImageRequestOptions setDiskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    /**
     * Sets the signature Key through super.signature; Glide mixes the signature into the cache
     * key, so a new key makes a cached image miss.
     */
    public final ImageRequestOptions setPriority(Key priority) {
        return (ImageRequestOptions) super.signature(priority);
    }

    /**
     * Sets the resource class the base decodes to, through super.decode.
     */
    public final ImageRequestOptions setResourceClass(Class<?> resourceClass) {
        return (ImageRequestOptions) super.decode(resourceClass);
    }

    public final ImageRequestOptions setUseAnimation(boolean useAnimation) {
        return (ImageRequestOptions) super.useAnimationPool(useAnimation);
    }

    /**
     * When true, a load whose image is not in the memory or disk cache fails rather than fetching
     * from its source.
     */
    public final ImageRequestOptions setOnlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (ImageRequestOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    /**
     * From here on, the base-named methods are overridden only to forward to the named setters
     * above; their declared return type stays RequestOptions.
     */
    @Override
    public RequestOptions sizeMultiplier(float sizeMultiplier) {
        return setSizeMultiplier(sizeMultiplier);
    }

    @Override
    public RequestOptions placeholder(int resourceId) {
        return setPlaceholderId(resourceId);
    }

    @Override
    public RequestOptions override(int width, int height) {
        return setOverrideSize(width, height);
    }

    @Override
    public RequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return setDownsample(downsampleStrategy);
    }

    /**
     * Raw types match the base signatures for set, transform and decode; the forwards to the
     * generic setters are unchecked.
     */
    @Override
    public RequestOptions set(Option option, Object value) {
        return setOption(option, value);
    }

    @Override
    public RequestOptions transform(Transformation transformation) {
        return setTransform(transformation);
    }

    @Override
    public RequestOptions priority(Priority strategy) {
        return setCacheStrategy(strategy);
    }

    @Override
    public RequestOptions useAnimationPool(boolean useAnimation) {
        return setUseAnimation(useAnimation);
    }

    @Override
    public RequestOptions error(int resourceId) {
        return setErrorId(resourceId);
    }

    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return setDiskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public RequestOptions signature(Key priority) {
        return setPriority(priority);
    }

    @Override
    public RequestOptions decode(Class resourceClass) {
        return setResourceClass(resourceClass);
    }

    @Override
    public RequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return setOnlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    /**
     * Narrows clone to this type; the copy itself comes from cloneOptions calling super.clone().
     */
    @Override
    public ImageRequestOptions clone() {
        return cloneOptions();
    }

}

package com.norlemex.classroom.utilities;

import android.graphics.Bitmap;

import com.b.a.i_2;

/**
 * Each named method calls the matching base method and casts the result. Each base override
 * forwards to a named method, so chained calls keep this type.
 */
public final class ImageRequestOptions extends com.b.a.g.e implements Cloneable {

    /**
     * This must call super.a(). Calling the override a() would loop back into cloneOptions without
     * end. Every named method here relies on the same rule.
     */
    public final ImageRequestOptions cloneOptions() {
        // Throws ClassCastException if super.a() does not return an ImageRequestOptions. The other
        // casts in this class follow the same rule.
        return (ImageRequestOptions) super.a();
    }

    public final ImageRequestOptions centerCrop() {
        return (ImageRequestOptions) super.d();
    }

    public final ImageRequestOptions fitCenter() {

        return (ImageRequestOptions) super.e();
    }

    public final ImageRequestOptions circleCrop() {

        return (ImageRequestOptions) super.f();
    }

    public final ImageRequestOptions optionalCenterCrop() {
        return (ImageRequestOptions) super.g();
    }

    public final ImageRequestOptions optionalFitCenter() {

        return (ImageRequestOptions) super.h();
    }

    public final ImageRequestOptions optionalCircleCrop() {

        return (ImageRequestOptions) super.i();
    }

    public final ImageRequestOptions setSizeMultiplier(float sizeMultiplier) {
        return (ImageRequestOptions) super.a(sizeMultiplier);
    }


    public final ImageRequestOptions setOverrideSize(int width, int height) {
        return (ImageRequestOptions) super.a(width, height);
    }

    public final ImageRequestOptions setDownsample(com.b.a.c.d.a.j downsampleStrategy) {
        return (ImageRequestOptions) super.a(downsampleStrategy);
    }

    public final <T> ImageRequestOptions setOption(com.b.a.c.i<T> option, T value) {
        return (ImageRequestOptions) super.a(option, value);
    }

    public final ImageRequestOptions setTransform(com.b.a.c.m<Bitmap> transformation) {
        return (ImageRequestOptions) super.a(transformation);
    }

    /**
     * ImageRequestManager and ImageRequestBuilder call this on a new instance to turn plain base
     * options into this type.
     */
    public final ImageRequestOptions apply(com.b.a.g.e requestOptions) {
        return (ImageRequestOptions) super.a(requestOptions);
    }

    public final ImageRequestOptions setCacheStrategy(i_2 strategy) {
        return (ImageRequestOptions) super.a(strategy);
    }

    public final ImageRequestOptions setPlaceholderId(int resourceId) {
        return (ImageRequestOptions) super.a(resourceId);
    }

    public final ImageRequestOptions setErrorId(int resourceId) {
        return (ImageRequestOptions) super.b(resourceId);
    }

    public final ImageRequestOptions setDiskCacheStrategy(com.b.a.c.b.i diskCacheStrategy) {
        return (ImageRequestOptions) super.b(diskCacheStrategy);
    }

    public final ImageRequestOptions setPriority(com.b.a.c.h priority) {
        return (ImageRequestOptions) super.b(priority);
    }

    public final ImageRequestOptions setResourceClass(Class<?> resourceClass) {
        return (ImageRequestOptions) super.b(resourceClass);
    }

    public final ImageRequestOptions setUseAnimation(boolean useAnimation) {
        return (ImageRequestOptions) super.a(useAnimation);
    }

    public final ImageRequestOptions setOnlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (ImageRequestOptions) super.b(onlyRetrieveFromCache);
    }

    /**
     * The overrides call only the named methods, which go to super, so the pair never recurses.
     */
    @Override
    public com.b.a.g.e a() {
        return cloneOptions();
    }

    @Override
    public com.b.a.g.e a(float sizeMultiplier) {
        return setSizeMultiplier(sizeMultiplier);
    }

    @Override
    public com.b.a.g.e a(int resourceId) {
        return setPlaceholderId(resourceId);
    }

    @Override
    public com.b.a.g.e a(int width, int height) {
        return setOverrideSize(width, height);
    }

    @Override
    public com.b.a.g.e a(com.b.a.c.d.a.j downsampleStrategy) {
        return setDownsample(downsampleStrategy);
    }

    /**
     * The raw types skip the generic check that the value matches the option's type.
     */
    @Override
    public com.b.a.g.e a(com.b.a.c.i option, Object value) {
        return setOption(option, value);
    }

    @Override
    public com.b.a.g.e a(com.b.a.c.m transformation) {
        return setTransform(transformation);
    }

    @Override
    public com.b.a.g.e a(com.b.a.g.e requestOptions) {
        return apply(requestOptions);
    }

    @Override
    public com.b.a.g.e a(i_2 strategy) {
        return setCacheStrategy(strategy);
    }

    @Override
    public com.b.a.g.e a(boolean useAnimation) {
        return setUseAnimation(useAnimation);
    }

    @Override
    public com.b.a.g.e b(int resourceId) {
        return setErrorId(resourceId);
    }

    @Override
    public com.b.a.g.e b(com.b.a.c.b.i diskCacheStrategy) {
        return setDiskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public com.b.a.g.e b(com.b.a.c.h priority) {
        return setPriority(priority);
    }

    @Override
    public com.b.a.g.e b(Class resourceClass) {
        return setResourceClass(resourceClass);
    }

    @Override
    public com.b.a.g.e b(boolean onlyRetrieveFromCache) {
        return setOnlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @Override
    public com.b.a.g.e d() {
        return centerCrop();
    }

    @Override
    public com.b.a.g.e e() {
        return fitCenter();
    }

    @Override
    public com.b.a.g.e f() {
        return circleCrop();
    }

    @Override
    public com.b.a.g.e g() {
        return optionalCenterCrop();
    }

    @Override
    public com.b.a.g.e h() {
        return optionalFitCenter();
    }

    @Override
    public com.b.a.g.e i() {
        return optionalCircleCrop();
    }

    /**
     * clone() goes through the same base copy as cloneOptions, not through Object.clone.
     */
    @Override
    public Object clone() {
        return cloneOptions();
    }

}

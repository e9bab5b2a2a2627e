/*
 * RequestManager subclass that makes the requests it starts come back as ImageRequestBuilder and
 * keeps its default options as ImageRequestOptions. The load overloads go to the loadFromX
 * methods, which call the base load, and as goes to asResourceType, which builds an
 * ImageRequestBuilder directly. The casts in asBitmap, asDrawable and the loadFromX methods hold
 * only while the base builds its builders through that overridden as; otherwise they throw
 * ClassCastException.
 */
package com.norlemex.classroom.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class ImageRequestManager extends RequestManager {

    public ImageRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        // Plain base options are copied into an ImageRequestOptions, so super.setRequestOptions always receives
        // that type from here.
        if (!(requestOptions instanceof ImageRequestOptions)) {
            // ImageRequestOptions.apply copies every option set on the given object onto the fresh
            // instance and returns it with the narrower type.
            requestOptions = new ImageRequestOptions().apply(requestOptions);
        }
        super.setRequestOptions(requestOptions);
    }

    /**
     * Throws ClassCastException if super.asBitmap() does not return an ImageRequestBuilder.
     */
    @Override
    public ImageRequestBuilder<Bitmap> asBitmap() {
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }


    @Override
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }

    /**
     * Calls super.load rather than load, because load(Uri) below delegates here and would
     * otherwise loop without end; the two sibling methods follow the same rule.
     */
    public ImageRequestBuilder<Drawable> loadFromUri(Uri uri) {
        return (ImageRequestBuilder<Drawable>) super.load(uri);
    }

    public  ImageRequestBuilder<Drawable> loadFromString(String string) {
        return (ImageRequestBuilder<Drawable>) super.load(string);
    }

    public  ImageRequestBuilder<Drawable> loadFromFile(File file) {
        return (ImageRequestBuilder<Drawable>) super.load(file);
    }

    public <ResourceType> ImageRequestBuilder<ResourceType> asResourceType(Class<ResourceType> resourceClass) {
        // This is built here rather than through super so the result is an ImageRequestBuilder,
        // passing the manager's glide and context.
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    /**
     * These overrides keep the base signatures but narrow their return types, so code holding an
     * ImageRequestManager gets an ImageRequestBuilder directly.
     */
    @Override
    public ImageRequestBuilder<Drawable> load(Uri uri) {
        return loadFromUri(uri);
    }

    @Override
    public ImageRequestBuilder<Drawable> load(File file) {
        return loadFromFile(file);
    }

    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return asResourceType(resourceClass);
    }

    @Override
    public ImageRequestBuilder<Drawable> load(String string) {
        return loadFromString(string);
    }


}

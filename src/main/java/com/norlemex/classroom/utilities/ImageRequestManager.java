package com.norlemex.classroom.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.b.a.e_2;

import java.io.File;

public class ImageRequestManager extends com.b.a.l {

    public ImageRequestManager(e_2 glide, com.b.a.d.h lifecycle, com.b.a.d.m requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    protected void a(com.b.a.g.e requestOptions) {
        // Plain base options are copied into an ImageRequestOptions, so super.a always receives
        // that type from here.
        if (!(requestOptions instanceof ImageRequestOptions)) {
            requestOptions = new ImageRequestOptions().apply(requestOptions);
        }
        super.a(requestOptions);
    }

    /**
     * Throws ClassCastException if super.f() does not return an ImageRequestBuilder.
     */
    public ImageRequestBuilder<Bitmap> asBitmap() {
        return (ImageRequestBuilder<Bitmap>) super.f();
    }


    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) super.g();
    }

    public ImageRequestBuilder<Drawable> loadFromUri(Uri uri) {
        return (ImageRequestBuilder<Drawable>) super.a(uri);
    }

    public  ImageRequestBuilder<Drawable> loadFromString(String string) {
        return (ImageRequestBuilder<Drawable>) super.a(string);
    }

    public  ImageRequestBuilder<Drawable> loadFromFile(File file) {
        return (ImageRequestBuilder<Drawable>) super.a(file);
    }

    public <ResourceType> ImageRequestBuilder<ResourceType> asResourceType(Class<ResourceType> resourceClass) {
        // This is built here rather than through super so the result is an ImageRequestBuilder,
        // passing fields a and b as they stand.
        return new ImageRequestBuilder<>(a, this, resourceClass, b);
    }

    /**
     * These overrides forward to named methods that call super, so they never recurse.
     */
    @Override
    public com.b.a.k a(Uri uri) {
        return loadFromUri(uri);
    }

    @Override
    public com.b.a.k a(File file) {
        return loadFromFile(file);
    }

    @Override
    public com.b.a.k a(Class resourceClass) {
        return asResourceType(resourceClass);
    }

    @Override
    public com.b.a.k a(String string) {
        return loadFromString(string);
    }

    @Override
    public com.b.a.k f() {
        return asBitmap();
    }

    @Override
    public com.b.a.k g() {
        return asDrawable();
    }


}

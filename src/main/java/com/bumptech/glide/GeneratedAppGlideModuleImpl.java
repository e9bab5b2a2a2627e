/*
 * Connects Glide's generated-module hook to the app's ClassRoomCompatHelper. Glide builds one
 * instance of this class. Each options, components and manifest call is passed unchanged to the
 * helper created in the constructor. Request managers come from a new
 * GeneratedRequestManagerFactory, and no library module is excluded.
 */
package com.bumptech.glide;

import android.content.Context;

import com.norlemex.classroom.utilities.ClassRoomCompatHelper;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app's module (ClassRoomCompatHelper): Glide
 * loads it by this name, and its factory makes the ImageRequestManager that ImageLoaders returns.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final ClassRoomCompatHelper appGlideModule;

    /**
     * The helper is built without the context, so construction does not depend on what the caller
     * passes.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new ClassRoomCompatHelper();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means that no library module Glide discovers is skipped.
        return Collections.emptySet();
    }

    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        return new GeneratedRequestManagerFactory();
    }
}

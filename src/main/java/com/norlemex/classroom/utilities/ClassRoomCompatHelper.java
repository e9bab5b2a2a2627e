package com.norlemex.classroom.utilities;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: final and adds no members of its own.
 */
@GlideModule
public final class ClassRoomCompatHelper extends AppGlideModule {

}

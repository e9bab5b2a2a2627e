/*
 * Gives Glide's request manager retriever its request managers. Each build call wraps the same
 * glide, lifecycle, tree node and context in a new ImageRequestManager, so every image request
 * goes through the app's subclass.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.norlemex.classroom.utilities.ImageRequestManager;

/**
 * What Glide's annotation processor generates with GeneratedAppGlideModuleImpl: request managers
 * are the app's ImageRequestManager.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
                                Context context) {
        return new ImageRequestManager(glide, lifecycle, treeNode, context);
    }
}

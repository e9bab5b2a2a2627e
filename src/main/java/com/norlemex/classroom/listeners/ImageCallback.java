/*
 * Single callback passing a position, a RecordItem and a RoundedImageView together.
 */
package com.norlemex.classroom.listeners;

import com.norlemex.classroom.model.RecordItem;
import com.norlemex.classroom.utilities.RoundedImageView;

public interface ImageCallback {
    void onImageLoaded(int position, RecordItem item, RoundedImageView imageView);
}

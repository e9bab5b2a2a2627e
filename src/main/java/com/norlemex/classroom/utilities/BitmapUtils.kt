package com.norlemex.classroom.utilities

import android.graphics.Bitmap
import android.graphics.BitmapFactory

class BitmapUtils {

    public companion object {

        private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
            // Raw height and width of image
            val (height: Int, width: Int) = options.outHeight to options.outWidth
            // This stays 1 when the image already fits within the request.
            var inSampleSize = 1

            // Example: a 4000x3000 image with a 1000x750 request has halves 2000x1500. The loop
            // goes 1 → 2 → 4 and stops, so the image decodes at 1000x750.
            if (height > reqHeight || width > reqWidth) {

                val halfHeight: Int = height / 2
                val halfWidth: Int = width / 2

                // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                // half height and half width at least the requested height and width.
                while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                    inSampleSize *= 2
                }
            }

            return inSampleSize
        }

        fun decodeSampledBitmap(imagePath: String, reqWidth: Int, reqHeight: Int): Bitmap? {

            // First decode with inJustDecodeBounds=true to check dimensions
            return BitmapFactory.Options().run {
                inJustDecodeBounds = true
                // With inJustDecodeBounds set, this fills only outWidth and outHeight and decodes
                // no pixels.
                BitmapFactory.decodeFile(imagePath, this)

                // Calculate inSampleSize
                inSampleSize = calculateInSampleSize(this, reqWidth, reqHeight)

                // Decode bitmap with inSampleSize set
                inJustDecodeBounds = false

                BitmapFactory.decodeFile(imagePath, this)
            }
        }
    }
}

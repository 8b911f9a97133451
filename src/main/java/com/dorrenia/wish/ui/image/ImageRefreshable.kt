package com.dorrenia.wish.ui.image

/**
 * Something that shows images and can drop them to free memory, then load them again.
 */
interface ImageRefreshable {
    fun refreshImages()
    fun releaseImages()
}
